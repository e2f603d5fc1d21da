// Stand-in for Minecraft's ServerPlayer: a player on the server, with its game mode, ticking and sleep.
package net.minecraft.server.level;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    private final MinecraftServer server;
    private GameType gameMode = GameType.SURVIVAL;
    private BlockPos sleepingPos;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
    }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
    @Override public boolean m_5833_() { return gameMode == GameType.SPECTATOR; }
    @Override public boolean m_7500_() { return gameMode == GameType.CREATIVE; }
    public GameType gameMode() { return gameMode; }
    /** Operators (the player list's ops) hold permission level 4, other players 0. */
    @Override public boolean m_20310_(int level) { return (server.m_6846_().ops.contains(m_6302_()) ? 4 : 0) >= level; }
    public boolean m_143403_(GameType mode) { gameMode = mode; return true; }
    public net.minecraft.commands.CommandSourceStack m_20203_() { return new net.minecraft.commands.CommandSourceStack(this, m_284548_(), server); }

    /** What the server's connection does each tick: the player's own tick between PlayerTickEvent START and END. */
    public void m_9240_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    /** Tries to sleep in the bed at pos: PlayerSleepInBedEvent may refuse; otherwise only at night. Returns the problem, or null once asleep. */
    public BedSleepingProblem trySleep(BlockPos pos) {
        PlayerSleepInBedEvent event = new PlayerSleepInBedEvent(this, Optional.of(pos));
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getResultStatus() != null) return event.getResultStatus();
        if (m_9236_().m_46461_()) return BedSleepingProblem.NOT_POSSIBLE_NOW;
        sleepingPos = pos;
        return null;
    }
    @Override public String toString() { return "ServerPlayer['" + m_6302_() + "'/" + m_19879_() + "]"; }
}
