// Stand-in for Minecraft's MinecraftServer: the levels, players, commands, loot and scoreboard, with the start, tick and stop a host calls.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.players.PlayerList;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.level.storage.loot.LootDataManager;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;

public class MinecraftServer implements Executor {
    private final Path worldDir;
    private final boolean dedicated;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands;
    private final Scoreboard scoreboard = new Scoreboard();
    private final LootDataManager lootData = new LootDataManager();
    private final ResourceManager resources = ResourceManager.classPath();
    private final List<ServerPlayer> pendingLogins = new ArrayList<>();
    private int tickCount;
    private boolean running;

    public MinecraftServer(Path worldDir, boolean dedicated) {
        this.worldDir = worldDir;
        this.dedicated = dedicated;
        this.commands = new Commands(dedicated ? Commands.CommandSelection.DEDICATED : Commands.CommandSelection.INTEGRATED);
    }

    /** A superflat overworld: bedrock, two dirt and grass from the build floor, so the surface is at y -60. */
    public static ChunkGenerator flatOverworld() {
        return new FlatLevelSource(List.of(Blocks.f_50752_.m_49966_(), Blocks.f_50493_.m_49966_(), Blocks.f_50493_.m_49966_(), Blocks.f_50440_.m_49966_()), -64);
    }

    public ServerLevel createLevel(ResourceKey<Level> dimension, ChunkGenerator generator) {
        ServerLevel level = new ServerLevel(this, dimension, generator);
        levels.put(dimension, level);
        return level;
    }

    /** Starts the server: the overworld (flat unless already created), commands (RegisterCommandsEvent), loot tables (LootTableLoadEvent), then LevelEvent.Load for each level and a first tick, before any player can log in. */
    public void start() {
        if (!levels.containsKey(Level.f_46428_)) createLevel(Level.f_46428_, flatOverworld());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.m_82094_(), commands.selection()));
        lootData.m_5540_(null, resources, ProfilerFiller.f_18554_, ProfilerFiller.f_18554_, this, this).join();
        loadLevelData();
        for (ServerLevel level : levels.values()) level.loadChunksAround(0, 0);
        running = true;
        net.minecraftforge.server.ServerLifecycleHooks.setCurrentServer(this);
        for (ServerLevel level : levels.values()) MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
        // As in the game, the server ticks before a client's login is handled.
        tick();
    }

    /** One server tick: ServerTickEvent START, each level between LevelTickEvent START and END, each player's tick, ServerTickEvent END. */
    public void m_5705_(BooleanSupplier haveTime) {
        serverThread = Thread.currentThread();
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, haveTime, this));
        for (ServerLevel level : List.copyOf(levels.values())) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(net.minecraftforge.fml.LogicalSide.SERVER, TickEvent.Phase.START, level, haveTime));
            level.m_8793_(haveTime);
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(net.minecraftforge.fml.LogicalSide.SERVER, TickEvent.Phase.END, level, haveTime));
        }
        // The connections' tick: logins waiting since the last tick are placed now, after the levels ticked, as in the game.
        List<ServerPlayer> logins = List.copyOf(pendingLogins);
        pendingLogins.clear();
        logins.forEach(playerList::m_11261_);
        for (ServerPlayer player : List.copyOf(playerList.m_11314_())) if (!player.m_213877_()) player.m_9240_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, haveTime, this));
    }
    public void tick() { m_5705_(() -> true); }

    /** A client connects: the player logs in (PlayerLoggedInEvent) during the next tick, after the levels ticked. */
    public void login(ServerPlayer player) { pendingLogins.add(player); }

    /** Stops the server: saves and logs out players, posts LevelEvent.Unload and saves each level's data. */
    public void stop() {
        for (ServerPlayer p : List.copyOf(playerList.m_11314_())) playerList.m_11286_(p);
        for (ServerLevel level : levels.values()) { MinecraftForge.EVENT_BUS.post(new LevelEvent.Unload(level)); level.m_8643_(); }
        saveLevelData();
        running = false;
        if (net.minecraftforge.server.ServerLifecycleHooks.getCurrentServer() == this) net.minecraftforge.server.ServerLifecycleHooks.setCurrentServer(null);
    }

    /** level.dat: the world's game time and day time (Data.Time, Data.DayTime), as the game keeps them. */
    private void saveLevelData() {
        ServerLevel overworld = m_129783_();
        if (overworld == null) return;
        net.minecraft.nbt.CompoundTag data = new net.minecraft.nbt.CompoundTag();
        data.m_128356_("Time", overworld.m_46467_());
        data.m_128356_("DayTime", overworld.m_46468_());
        data.m_128344_("Difficulty", (byte) overworld.m_46791_().m_19028_());
        net.minecraft.nbt.CompoundTag root = new net.minecraft.nbt.CompoundTag();
        root.m_128365_("Data", data);
        try {
            java.nio.file.Files.createDirectories(worldDir);
            net.minecraft.nbt.NbtIo.m_128944_(root, worldDir.resolve("level.dat").toFile());
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private void loadLevelData() {
        java.io.File file = worldDir.resolve("level.dat").toFile();
        if (!file.exists()) return;
        try {
            net.minecraft.nbt.CompoundTag data = net.minecraft.nbt.NbtIo.m_128937_(file).m_128469_("Data");
            for (ServerLevel level : levels.values()) {
                level.setGameTime(data.m_128454_("Time"));
                level.setDayTimeRaw(data.m_128454_("DayTime"));
                level.setDifficulty(net.minecraft.world.Difficulty.m_19029_(data.m_128445_("Difficulty")));
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Runs a command line (with or without its slash) for a source; returns the command's result, or 0 after telling the source why it failed. */
    public int runCommand(CommandSourceStack source, String line) { return commands.m_230957_(source, line); }

    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
    public PlayerList m_6846_() { return playerList; }
    public Scoreboard m_129896_() { return scoreboard; }
    public ProfilerFiller m_129905_() { return ProfilerFiller.f_18554_; }
    public ResourceManager m_177941_() { return resources; }
    public LootDataManager m_278653_() { return lootData; }
    public Path m_129843_(LevelResource resource) { return worldDir.resolve(resource.m_78187_()).normalize(); }
    private final java.util.Queue<Runnable> tasks = new java.util.concurrent.ConcurrentLinkedQueue<>();
    private volatile Thread serverThread;
    /** As the game's event loop: on the server thread a task runs at once; from other threads it waits for the next tick. */
    @Override public void execute(Runnable task) { if (serverThread == null || Thread.currentThread() == serverThread) task.run(); else tasks.add(task); }
}
