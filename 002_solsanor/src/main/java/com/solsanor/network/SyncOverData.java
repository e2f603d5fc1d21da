/*
 * Holds a bundle of world state: day, time, blood and day flags, mspt, tps and a biome name. When
 * one arrives on a non-client side, it is sent straight back to the player who sent it, as a
 * SyncOverDataClient carrying the same values. The server never stores or checks the values.
 */
package com.solsanor.network;

import dev.architectury.networking.NetworkManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;

public class SyncOverData{
    private int day;
    private int time;
    private long mspt;
    private double tps;
    private String biomeName;
    private boolean isBlood;
    private boolean isday;
    


    public SyncOverData(int day,int time,boolean isBlood,boolean isday,long mspt,double tps,String biomeName) {
        this.day = day;
        this.time = time;
        this.isBlood = isBlood;
        this.isday = isday;
        this.mspt = mspt;
        this.tps = tps;
        this.biomeName = biomeName;

    }

    /**
     * Reads in the same order that encode writes: int, int, boolean, boolean, long, double,
     * string. Changing either method alone breaks every message.
     */
    public static SyncOverData decode(FriendlyByteBuf friendlyByteBuf) {
        return new SyncOverData(friendlyByteBuf.readInt(), friendlyByteBuf.readInt(), friendlyByteBuf.readBoolean(), friendlyByteBuf.readBoolean(), friendlyByteBuf.readLong(), friendlyByteBuf.readDouble(), friendlyByteBuf.m_130277_());
    }

    public void encode(FriendlyByteBuf friendlyByteBuf) {
        friendlyByteBuf.writeInt(day);
        friendlyByteBuf.writeInt(time);
        friendlyByteBuf.writeBoolean(isBlood);
        friendlyByteBuf.writeBoolean(isday);
        friendlyByteBuf.writeLong(mspt);
        friendlyByteBuf.writeDouble(tps);
        friendlyByteBuf.m_130070_(biomeName);
    }
    

    /**
     * A client-side arrival does nothing. Only a context whose player is a ServerPlayer gets the
     * values echoed back.
     */
    public void handle(Supplier<NetworkManager.PacketContext> packetContextSupplier) {
        if(packetContextSupplier.get().getEnv() != Dist.CLIENT){
            if(packetContextSupplier.get().getPlayer() instanceof ServerPlayer serverPlayer){
                PacketHandler.sendToPlayer(new SyncOverDataClient(day, time,isBlood,isday,mspt,tps,biomeName), serverPlayer);
            }
        }

	}

    

   
}
