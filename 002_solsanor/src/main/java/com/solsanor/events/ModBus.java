/*
 * Hooks the mod event bus's attribute-creation event so the registered EvoZombie entity type
 * receives the attribute set produced from EvoZombie.createAttributes().
 */
package com.solsanor.events;

import com.solsanor.world.register.RegisterEntity;
import com.solsanor.world.register.entity.evolutionary.EvoZombie;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModBus {
    @SubscribeEvent
    public static void onAttributeCreate(EntityAttributeCreationEvent event){
        event.put(RegisterEntity.EvoZombie.get(),EvoZombie.createAttributes().m_22265_());
    }
}
