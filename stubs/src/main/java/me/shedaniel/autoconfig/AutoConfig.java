// Stand-in for AutoConfig's entry point: registers a config class with its serializer.
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;

public final class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

    private AutoConfig() {
    }

    /** A new game start in the same JVM registers the class again and replaces its holder. */
    public static synchronized <T extends ConfigData> ConfigHolder<T> register(Class<T> configClass, ConfigSerializer.Factory<T> factory) {
        Config definition = Objects.requireNonNull(configClass.getAnnotation(Config.class), "no @Config on " + configClass);
        ConfigHolder<T> holder = new ConfigHolder<>(definition, configClass, factory.create(definition, configClass));
        HOLDERS.put(configClass, holder);
        return holder;
    }
}
