// Stand-in for Minecraft's PlayerList: the logged-in players; login, respawn (PlayerEvent.Clone) and logout with playerdata saving.
package net.minecraft.server.players;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    /** The names of the operators. */
    public final Set<String> ops = new HashSet<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public List<ServerPlayer> m_11314_() { return players; }

    private File dataFile(ServerPlayer player) { return server.m_129843_(LevelResource.f_78174_).resolve(player.m_20149_() + ".dat").toFile(); }

    /** Logs a player in: loads its saved data, adds it to its level and the list, then posts PlayerLoggedInEvent. */
    public void m_11261_(ServerPlayer player) {
        File file = dataFile(player);
        if (file.exists()) {
            try { player.m_20258_(NbtIo.m_128937_(file)); } catch (IOException e) { throw new IllegalStateException("Failed to load player data for " + player.m_6302_(), e); }
        }
        players.add(player);
        player.m_9236_().m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** Saves the player's NBT (with its capabilities) to playerdata/<uuid>.dat. */
    public void m_6765_(ServerPlayer player) {
        File file = dataFile(player);
        file.getParentFile().mkdirs();
        try { NbtIo.m_128944_(player.m_20240_(new CompoundTag()), file); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    /** Logs a player out: PlayerLoggedOutEvent, save, removal. */
    public void m_11286_(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        m_6765_(player);
        player.m_9236_().removeEntityFromLevel(player);
        players.remove(player);
    }

    /** Replaces a player after death (keepEverything false) or the return from the End (true): the new player gets the old one's id and PlayerEvent.Clone. */
    public ServerPlayer m_11236_(ServerPlayer old, boolean keepEverything) {
        players.remove(old);
        old.m_9236_().removeEntityFromLevel(old);
        ServerLevel level = server.m_129783_();
        ServerPlayer fresh = new ServerPlayer(server, level, old.m_6302_());
        fresh.m_20084_(old.m_20148_());
        fresh.m_20234_(old.m_19879_());
        fresh.m_143403_(old.gameMode());
        old.invalidateCaps();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, old, !keepEverything));
        var spawn = level.m_5452_(net.minecraft.world.level.levelgen.Heightmap.Types.MOTION_BLOCKING, new net.minecraft.core.BlockPos(0, 0, 0));
        fresh.m_6034_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5);
        level.m_7967_(fresh);
        players.add(fresh);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(fresh, keepEverything));
        return fresh;
    }
}
