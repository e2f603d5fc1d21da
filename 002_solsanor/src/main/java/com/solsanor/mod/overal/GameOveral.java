/*
 * Keeps game-wide state in one shared static instance, OveralData: biome name, end-of-day time,
 * day count, blood and day flags, tick figures, online players, a random source and a string-keyed
 * map of PlayerListCache entries. Other code writes these through the setters and reads them
 * through the getters; nothing here updates them on its own. The player list is static, and the
 * blood and day setters write to OveralData, so those values are shared whichever instance is
 * used.
 */
package com.solsanor.mod.overal;

import java.util.HashMap;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

public class GameOveral {
    public static GameOveral OveralData = new GameOveral();

    public final String ISBLOOD = "blood";
    public final String TTIME_ISDAY = "is_day";
    public final String TTIMES = "day_times";
    public final String TTIME_DAY = "day";

    private final RandomSource OveralRandom = RandomSource.m_216327_();

    /**
     * getPlayerListCaches returns this map itself, so callers add and remove entries by changing
     * it directly.
     */
    private HashMap<String, PlayerListCache> playerListCaches = new HashMap<>();

    public HashMap<String, PlayerListCache> getPlayerListCaches() {
        return playerListCaches;
    }

    /**
     * Returns null when no entry has this key.
     */
    public PlayerListCache getPlayerCaches(String key) {
        return playerListCaches.get(key);
    }

    /**
     * Non-static inner class, so each entry needs an enclosing instance, e.g. OveralData.new
     * PlayerListCache(...). It pairs a player with a target player, a PlayerCacheEnum mode, a
     * block position array and a server level.
     */
    public class PlayerListCache {

        Player PlayerName;

        Player TarghtPlayer;

        PlayerCacheEnum PlayerCacheModel;

        BlockPos[] PosList;

        ServerLevel level;

        public Player getPlayerName() {
            return PlayerName;
        }

        public void setPlayerName(Player playerName) {
            PlayerName = playerName;
        }

        public Player getTarghtPlayer() {
            return TarghtPlayer;
        }

        public void setTarghtPlayer(Player targhtPlayer) {
            TarghtPlayer = targhtPlayer;
        }

        public PlayerCacheEnum getPlayerCacheModel() {
            return PlayerCacheModel;
        }

        public void setPlayerCacheModel(PlayerCacheEnum playerCacheModel) {
            PlayerCacheModel = playerCacheModel;
        }

        public BlockPos[] getPosList() {
            return PosList;
        }

        public void setPosList(BlockPos[] posList) {
            PosList = posList;
        }

        public ServerLevel getLevel() {
            return level;
        }

        public void setLevel(ServerLevel level) {
            this.level = level;
        }

        public PlayerListCache(Player playerName, Player targhtPlayer, PlayerCacheEnum playerCacheModel, BlockPos[] posList, ServerLevel level) {
            PlayerName = playerName;
            TarghtPlayer = targhtPlayer;
            PlayerCacheModel = playerCacheModel;
            PosList = posList;
            this.level = level;
        }
    }

    /**
     * Gets the biome holder at pos. If the holder's optional key is present, returns the string
     * form of that key's location; otherwise returns the empty string, never null.
     */
    public String getBiome(Level level, BlockPos pos) {
        Holder<Biome> biome = level.m_204166_(pos);
        if (biome.m_203543_().isPresent()) {
            return biome.m_203543_().get().m_135782_().toString();
        } else {

            return "";
        }
    }

    /**
     * Returns the empty string until a setBiome call stores a name.
     */
    public String getBiome() {
        if (BiomeName != null) {
            return BiomeName;
        } else
            return "";

    }


    // Stores the biome of the block below the given position
    public void setBiome(Level level, BlockPos pos) {
        BiomeName = getBiome(level, pos.m_7495_());
    }


    public void setBiome(String biomeName) {
        BiomeName = biomeName;
    }


    private long EndDayTime;
    private String BiomeName;

    public long getEndDayTime() {
        return EndDayTime;
    }

    public void setEndDayTime(long endDayTime) {
        EndDayTime = endDayTime;
    }

    private int Times;

    public int getTimes() {
        return Times;
    }

    public void setTimes(int times) {
        Times = times;
    }

    private boolean isBlood;

    public boolean isIsBlood() {
        return isBlood;
    }

    /**
     * Writes to OveralData, not this, so on any other instance isIsBlood() does not see the
     * change.
     */
    public void setIsBlood(boolean isBlood) {
        OveralData.isBlood = isBlood;
    }

    private boolean isDay;

    public boolean isIsDay() {
        return isDay;
    }

    /**
     * Like setIsBlood, this sets OveralData's flag whatever the receiver.
     */
    public void setIsDay(boolean isDay) {
        OveralData.isDay = isDay;
    }

    private double tps;

    public double getTps() {
        return tps;
    }

    public void setTps(double tps) {
        this.tps = tps;
    }

    private long mspt;

    public long getMspt() {
        return mspt;
    }

    public void setMspt(long mspt) {
        this.mspt = mspt;
    }

    /**
     * Static, so every instance shares one list, which stays null until setPlayers is called.
     */
    private static List<ServerPlayer> players;

    public List<ServerPlayer> getPlayers() {
        return players;
    }

    public void setPlayers(List<ServerPlayer> players) {
        GameOveral.players = players;
    }

    public RandomSource getOveralRandom() {
        return OveralRandom;
    }
}
