// Stand-in for Architectury's NetworkManager: packet sides and the context a handler gets.
package dev.architectury.networking;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;

public class NetworkManager {
    public enum Side { S2C, C2S }

    public interface PacketContext {
        /** The client's player when handled on the client, the sending player when handled on the server. */
        Player getPlayer();
        Dist getEnv();
        void queue(Runnable runnable);
    }

    static PacketContext context(Player player, Dist env) {
        return new PacketContext() {
            @Override public Player getPlayer() { return player; }
            @Override public Dist getEnv() { return env; }
            @Override public void queue(Runnable runnable) { runnable.run(); }
        };
    }
}
