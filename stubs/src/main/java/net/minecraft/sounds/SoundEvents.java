// Stand-in for Minecraft's SoundEvents: the vanilla sounds that the code names, registered under their ids.
package net.minecraft.sounds;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    private static final Map<String, SoundEvent> BY_ID = new ConcurrentHashMap<>();
    public static final SoundEvent f_11857_ = of("entity.ender_pearl.throw");
    public static final SoundEvent f_12318_ = of("entity.zombie.break_wooden_door");
    public static final SoundEvent f_11941_ = of("entity.fishing_bobber.throw");

    /** The vanilla sound of an id, registered on first use. */
    public static SoundEvent of(String id) {
        return BY_ID.computeIfAbsent(id, k -> {
            SoundEvent e = SoundEvent.m_262824_(new ResourceLocation(k));
            ForgeRegistries.SOUND_EVENTS.register("minecraft:" + k, e);
            return e;
        });
    }
}
