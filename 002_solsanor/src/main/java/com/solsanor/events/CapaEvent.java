/*
 * Gives each server-side player a player-data capability and moves that data to the new player
 * object whenever Forge clones a player. Both handlers reach the data through PLAYER_ATTRIBUTE,
 * which finds nothing unless CapaPlayerDatas has been registered.
 */
package com.solsanor.events;

import com.solsanor.events.capabilities.EndofDayCapabilityProvider;
import com.solsanor.events.capabilities.CapaPlayerDatas;
import com.solsanor.mod.IMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CapaEvent {


    @SubscribeEvent
    public static void onAttachCapabilitiesPlayer(AttachCapabilitiesEvent<Entity> event) {
        // This handler attaches nothing to client-side players, so lookups on them find no data
        // from here.
        if (event.getObject() instanceof ServerPlayer) {

            // The presence check means the key is added at most once per entity.
            if (!event.getObject().getCapability(EndofDayCapabilityProvider.PLAYER_ATTRIBUTE).isPresent()) {
                event.addCapability(new ResourceLocation("solsanor", IMod.SetKey("player_data")), new EndofDayCapabilityProvider());
            }
        }
    }

    /**
     * The class must be registered before PLAYER_ATTRIBUTE can resolve to a present capability.
     * Fired on the mod bus, where Solsanor registers this listener.
     */
    @SubscribeEvent
    public static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
        event.register(CapaPlayerDatas.class);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
    }


    @SubscribeEvent
    public static void endFix(PlayerEvent.Clone event) {
        // Both branches run the same steps, so whenever f_46443_ of m_9236_() is false the data is
        // copied whether the clone came from death or not; otherwise nothing happens.
        if (!event.isWasDeath() && !event.getEntity().m_9236_().f_46443_) {
            Player oldPlayer = event.getOriginal();
            // Reviving makes the old player's capabilities readable for the copy, and invalidating
            // them afterwards puts them back out of reach.
            oldPlayer.reviveCaps();
            // copy is called on the new player's data with the old player's data as argument; if
            // either player lacks the capability, nothing is copied.
            event.getEntity().getCapability(EndofDayCapabilityProvider.PLAYER_ATTRIBUTE).ifPresent(data ->
                    oldPlayer.getCapability(EndofDayCapabilityProvider.PLAYER_ATTRIBUTE).ifPresent(data::copy));
            oldPlayer.invalidateCaps();
        } else if (!event.getEntity().m_9236_().f_46443_) {
            Player oldPlayer = event.getOriginal();
            oldPlayer.reviveCaps();
            event.getEntity().getCapability(EndofDayCapabilityProvider.PLAYER_ATTRIBUTE).ifPresent(data ->
                    oldPlayer.getCapability(EndofDayCapabilityProvider.PLAYER_ATTRIBUTE).ifPresent(data::copy));
            oldPlayer.invalidateCaps();
        }
    }
}
