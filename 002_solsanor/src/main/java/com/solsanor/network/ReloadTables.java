/*
 * Carries a request to reload the server's loot tables. The sender's boolean is sent and read
 * back, but handle never reads it. Receiving the message on a non-client side starts
 * reloadLootTables, which runs the server's m_278653_() reload listener and returns at once.
 * Success and failure are only reported later, through the future that reload returns.
 */
package com.solsanor.network;

import com.solsanor.impl.PreparationBarrierImpl;
import com.solsanor.mod.IMod;

import dev.architectury.networking.NetworkManager;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.api.distmarker.Dist;

public class ReloadTables  {
   
    /**
     * Written and read on the wire, but handle never checks it.
     */
    private boolean Reloadtables;

    public ReloadTables(boolean reloadtables) {
        this.Reloadtables = reloadtables;
    }
    /**
     * A ReloadTables made this way sends false.
     */
    public ReloadTables(){
    }
    
    public void encode(FriendlyByteBuf  friendlyByteBuf) {
        friendlyByteBuf.writeBoolean(Reloadtables);
    }
    
    public static ReloadTables decode(FriendlyByteBuf friendlyByteBuf) {
        return new ReloadTables(friendlyByteBuf.readBoolean());
    }
    
    
	public void handle(Supplier<NetworkManager.PacketContext> packetContextSupplier) {              
        // The check passes whenever the side is not CLIENT, so in practice the message is only
        // acted on where a server handles it.
        if(packetContextSupplier.get().getEnv() != Dist.CLIENT || packetContextSupplier.get().getEnv() == Dist.DEDICATED_SERVER) {
            //判断是否为ClientSide
            MinecraftServer minecraftserver = packetContextSupplier.get().getPlayer().m_20194_();
            // Reloads only when the server exists and the sender passes m_20310_(2).
            if (minecraftserver != null && packetContextSupplier.get().getPlayer().m_20310_(2)) {
                reloadLootTables(minecraftserver);
            }
        }
    }
    @SuppressWarnings("removal")
    public static void reloadLootTables(MinecraftServer minecraftServer) {
        // Made fresh on each call; what it does is set by PreparationBarrierImpl.
        PreparableReloadListener.PreparationBarrier preparationBarrier = new PreparationBarrierImpl();
        ResourceManager resourceManager = minecraftServer.m_177941_();
        ProfilerFiller preparationsProfiler = minecraftServer.m_129905_();
        ProfilerFiller reloadProfiler = minecraftServer.m_129905_();
        // Returns at once. The reload runs behind the future, so this method never waits for it
        // and never throws from it.
        CompletableFuture<Void> reloadFuture = minecraftServer.m_278653_().m_5540_(preparationBarrier, resourceManager, preparationsProfiler, reloadProfiler, minecraftServer, minecraftServer);
        // Taken before the reload starts, so a failure notice goes only to players online at call
        // time.
        List<ServerPlayer> playerlist = minecraftServer.m_6846_().m_11314_();
        // 重新加载数据包
        reloadFuture.thenRun(() -> {
            IMod.Info("Loot tables reloaded successfully!");

        }).exceptionally(ex -> {
            // 处理异常
            IMod.Error("Loot tables failed to reload: %s", ex);
            // Each player in the list taken earlier gets the same fixed chat notice.
            playerlist.forEach(player->{
                player.m_213846_(Component.m_237113_("【solsanor】 ").m_7220_(Component.m_237113_("重载掉落物配置出错,无法在服务端处理重载,需要你进行服务端重启,看到请忽略.")));
            });
            
            // Returning null ends the chain normally, so the error is not passed on.
            return null;
        });


        


    }
   

   
}
