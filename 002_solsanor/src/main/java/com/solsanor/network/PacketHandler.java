/*
 * Sets up one shared network channel, registers four message types on it, and wraps the channel's
 * three ways of sending. init must run before any of these messages is sent or received, since
 * each type's encode, decode and handle methods are only attached here. The send helpers only
 * forward to the channel; they check nothing themselves.
 */
package com.solsanor.network;

import dev.architectury.networking.NetworkChannel;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

public class PacketHandler {
    private static final String version = "1.0";
    
    /**
     * Both sides must build the same "solsanor:network" channel, or neither can read the other's
     * messages.
     */
    public static final NetworkChannel CHANNEL = NetworkChannel.create(new ResourceLocation("solsanor", "network"));

    /**
     * Each line links a message class to its writer, reader and handler.
     */
    public static void init() {
        CHANNEL.register(UpdataBiomePaket.class, UpdataBiomePaket::encode, UpdataBiomePaket::decode, UpdataBiomePaket::handle);

        CHANNEL.register(ReloadTables.class, ReloadTables::encode, ReloadTables::decode, ReloadTables::handle);
      
        CHANNEL.register(SyncOverData.class, SyncOverData::encode, SyncOverData::decode, SyncOverData::handle);

        CHANNEL.register(SyncOverDataClient.class, SyncOverDataClient::encode, SyncOverDataClient::decode, SyncOverDataClient::handle);

    }

    public static <MSG> void sendToServer(MSG message) {
        CHANNEL.sendToServer(message);
    }


    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        CHANNEL.sendToPlayer(player, message);
    }

    /**
     * Sends to every ServerPlayer that the current server's m_6846_().m_11314_() chain returns, so
     * it needs a running server.
     */
    public static <MSG> void sendTo(MSG message) {
        CHANNEL.sendToPlayers(ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_(), message);
    }

    
}
