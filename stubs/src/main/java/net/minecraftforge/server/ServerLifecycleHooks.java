// Stand-in for Forge's ServerLifecycleHooks: the running server.
package net.minecraftforge.server;

import javax.annotation.Nullable;
import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static volatile MinecraftServer currentServer;

    @Nullable public static MinecraftServer getCurrentServer() { return currentServer; }
    public static void setCurrentServer(@Nullable MinecraftServer server) { currentServer = server; }
}
