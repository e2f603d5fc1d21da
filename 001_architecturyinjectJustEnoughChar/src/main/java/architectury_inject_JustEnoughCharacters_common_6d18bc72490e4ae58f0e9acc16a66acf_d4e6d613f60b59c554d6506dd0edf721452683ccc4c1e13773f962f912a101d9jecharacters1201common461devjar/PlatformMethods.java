/*
 * Exposes one static accessor that reports a constant platform target name.
 */
package architectury_inject_JustEnoughCharacters_common_6d18bc72490e4ae58f0e9acc16a66acf_d4e6d613f60b59c554d6506dd0edf721452683ccc4c1e13773f962f912a101d9jecharacters1201common461devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        // Hard-coded, so every call returns this same literal.
        return "forge";
    }
}
