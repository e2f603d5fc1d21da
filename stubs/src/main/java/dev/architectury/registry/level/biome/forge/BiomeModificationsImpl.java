// Stand-in for Architectury's Forge BiomeModificationsImpl: biome modifiers added by mods, applied to each biome once init has run.
package dev.architectury.registry.level.biome.forge;


public class BiomeModificationsImpl {
    private static boolean initialized;

    public static void init() { initialized = true; }
}
