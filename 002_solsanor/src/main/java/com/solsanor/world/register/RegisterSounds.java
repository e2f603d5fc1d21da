/*
 * Registers one sound event in the solsanor namespace through a DeferredRegister.
 */
package com.solsanor.world.register;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class RegisterSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS=DeferredRegister.create(Registries.f_256840_,"solsanor");
    /**
     * The registry name custom_sound matches the ResourceLocation solsanor:custom_sound passed to
     * m_262824_, so renaming one without the other splits them.
     */
    public static final RegistryObject<SoundEvent> CUSTOM_SOUND=SOUND_EVENTS.register("custom_sound",()->SoundEvent.m_262824_(new ResourceLocation("solsanor","custom_sound")));

}
