// Stand-in for Minecraft's CommandSourceStack: who runs a command, where, and where its feedback goes.
package net.minecraft.commands;

import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    @Nullable private final Entity entity;
    private final ServerLevel level;
    private final MinecraftServer server;
    /** Feedback for a source without an entity (the console). */
    public final java.util.List<Component> consoleFeedback = new java.util.ArrayList<>();

    public CommandSourceStack(@Nullable Entity entity, ServerLevel level, MinecraftServer server) { this.entity = entity; this.level = level; this.server = server; }

    public ServerLevel m_81372_() { return level; }
    public void m_81352_(Component message) { send(message); }
    private void send(Component message) { if (entity != null) entity.m_213846_(message); else consoleFeedback.add(message); }
}
