// Stand-in for Forge's per-mod loading context: the mod being constructed, its configs and extension points.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    static final ThreadLocal<ModLoadingContext> CURRENT = new ThreadLocal<>();

    private final String modId;
    public final List<ModConfig> configs = new ArrayList<>();
    public final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();

    protected ModLoadingContext(String modId) {
        this.modId = modId;
    }

    /**
     * Null outside a mod's construction or a postModBus call, unlike Forge, whose thread-local
     * context always exists.
     */
    public static ModLoadingContext get() {
        return CURRENT.get();
    }

    public String getActiveNamespace() {
        return modId;
    }

    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) {
        configs.add(new ModConfig(type, spec, modId));
    }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) {
        extensionPoints.put(point, extension);
    }
}
