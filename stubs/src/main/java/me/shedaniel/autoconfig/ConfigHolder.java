// Stand-in for AutoConfig's ConfigHolder: holds the live config object; save writes it, load replaces it.
package me.shedaniel.autoconfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.event.ConfigSerializeEvent;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;
import net.minecraft.world.InteractionResult;

public class ConfigHolder<T extends ConfigData> {
    private final Config definition;
    private final Class<T> configClass;
    private final ConfigSerializer<T> serializer;
    /**
     * Nothing in this stub adds save listeners, unlike AutoConfig's registerSaveListener, so save
     * always writes.
     */
    private final List<ConfigSerializeEvent.Save<T>> saveListeners = new ArrayList<>();
    private final List<ConfigSerializeEvent.Load<T>> loadListeners = new ArrayList<>();
    private T config;

    ConfigHolder(Config definition, Class<T> configClass, ConfigSerializer<T> serializer) {
        this.definition = definition;
        this.configClass = configClass;
        this.serializer = serializer;
        if (load()) {
            save();
        }
    }

    public T get() {
        return config;
    }

    public void resetToDefault() {
        config = serializer.createDefault();
    }

    public void registerLoadListener(ConfigSerializeEvent.Load<T> listener) {
        loadListeners.add(listener);
    }

    /** Writes the held object, unless a save listener answers FAIL. */
    public void save() {
        for (ConfigSerializeEvent.Save<T> listener : saveListeners) {
            InteractionResult result = listener.onSave(this, config);
            if (result == InteractionResult.FAIL) {
                return;
            }
            if (result != InteractionResult.PASS) {
                break;
            }
        }
        try {
            serializer.serialize(config);
        } catch (ConfigSerializer.SerializationException e) {
            LogManager.getLogger("AutoConfig").error("Failed to save config '{}'", configClass, e);
        }
    }

    /**
     * Replaces the held object with the file's, after the load listeners saw it (FAIL keeps the old one);
     * false, and the defaults, when the file cannot be read.
     */
    public boolean load() {
        try {
            T loaded = serializer.deserialize();
            loaded.validatePostLoad();
            for (ConfigSerializeEvent.Load<T> listener : loadListeners) {
                InteractionResult result = listener.onLoad(this, loaded);
                if (result == InteractionResult.FAIL) {
                    return false;
                }
                if (result != InteractionResult.PASS) {
                    break;
                }
            }
            config = loaded;
            return true;
        } catch (ConfigSerializer.SerializationException | ConfigData.ValidationException e) {
            LogManager.getLogger("AutoConfig").error("Failed to load config '{}', using default!", configClass, e);
            resetToDefault();
            return false;
        }
    }
}
