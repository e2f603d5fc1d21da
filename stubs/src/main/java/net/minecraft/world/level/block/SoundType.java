// Stand-in for Minecraft's SoundType: a block's break, step and place sounds.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public class SoundType {
    /**
     * Only place and step events exist here, with no break sound, volume or pitch, unlike
     * Minecraft's SoundType.
     */
    public static final SoundType f_56736_ = new SoundType("wood"), f_56742_ = new SoundType("stone"), f_56739_ = new SoundType("gravel"),
            f_56740_ = new SoundType("grass"), f_56744_ = new SoundType("glass"),
            f_56743_ = new SoundType("metal"), f_56749_ = new SoundType("ladder");
    private final String name;

    public SoundType(String name) { this.name = name; }

    public SoundEvent m_56775_() { return SoundEvents.of("block." + name + ".place"); }
    public SoundEvent m_56776_() { return SoundEvents.of("block." + name + ".step"); }
}
