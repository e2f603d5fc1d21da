/*
 * Tells a receiver which chunk to act on, by sending its two chunk coordinates. The receiver calls
 * m_171649_ for that chunk position, but only when the context's player is in a ClientLevel, so
 * the message has an effect only on a client.
 */
package com.solsanor.network;

import dev.architectury.networking.NetworkManager;

import java.util.function.Supplier;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;

public class UpdataBiomePaket {
    private  int  chunkX;
    private  int   chunkZ;

    public UpdataBiomePaket(int x,int z) {
        chunkX = x;
        chunkZ = z;
    }

    public void encode(FriendlyByteBuf  friendlyByteBuf) {
        friendlyByteBuf.writeInt(chunkX);
        friendlyByteBuf.writeInt(chunkZ);
    }

    public static UpdataBiomePaket decode(FriendlyByteBuf friendlyByteBuf) {
        return new UpdataBiomePaket(friendlyByteBuf.readInt(),friendlyByteBuf.readInt());
    }

    public void handle( Supplier<NetworkManager.PacketContext> packetContextSupplier) {
        Player player = packetContextSupplier.get().getPlayer();
        // A null player, or a level that is not a ClientLevel, makes this a no-op. The ints are
        // chunk coordinates, not block coordinates.
        if(player != null && player.m_9236_() instanceof ClientLevel clientLevel){
            clientLevel.m_171649_(new ChunkPos(chunkX, chunkZ));
        }
    }

}
