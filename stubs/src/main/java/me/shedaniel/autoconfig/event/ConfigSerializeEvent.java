// Stand-in for AutoConfig's ConfigSerializeEvent: listeners told of each save and load; FAIL stops it.
package me.shedaniel.autoconfig.event;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.ConfigHolder;
import net.minecraft.world.InteractionResult;

public final class ConfigSerializeEvent {
    private ConfigSerializeEvent() {
    }

    @FunctionalInterface
    public interface Save<T extends ConfigData> {
        InteractionResult onSave(ConfigHolder<T> holder, T config);
    }

    @FunctionalInterface
    public interface Load<T extends ConfigData> {
        InteractionResult onLoad(ConfigHolder<T> holder, T config);
    }
}
