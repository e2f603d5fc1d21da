// Stand-in for Forge's CapabilityManager: one Capability per type name.
package net.minecraftforge.common.capabilities;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum CapabilityManager {
    INSTANCE;

    private static final Map<String, Capability<?>> PROVIDERS = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Capability<T> get(CapabilityToken<T> type) { return (Capability<T>) get(type.getType()); }

    static Capability<?> get(String name) { return PROVIDERS.computeIfAbsent(name.intern(), Capability::new); }

    static void register(Class<?> type) { get(type.getName()).registered = true; }
}
