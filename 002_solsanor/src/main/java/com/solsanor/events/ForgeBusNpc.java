/*
 * Subscribes two handlers on the Forge bus, one for entities joining a level and one for
 * player-entity interaction; neither body contains any statements.
 */
package com.solsanor.events;

import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ForgeBusNpc {
    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
    }

    @SubscribeEvent
    public static void onPlayerInteractEntityInteract(PlayerInteractEvent.EntityInteract event) {
    }
}
