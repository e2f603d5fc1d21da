// Stand-in for Minecraft's ServerLevel: a level of the server with its generator, saved data, scoreboard and tick.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.scores.Scoreboard;

public class ServerLevel extends Level implements ServerLevelAccessor {
    /** Chunks kept loaded around each player, in chunks. */
    public static int loadRadius = 4;
    private final MinecraftServer server;
    private final ChunkGenerator generator;
    private final DimensionDataStorage dataStorage;
    private boolean doDaylightCycle = true;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, ChunkGenerator generator) {
        super(dimension, false);
        this.server = server;
        this.generator = generator;
        this.dataStorage = new DimensionDataStorage(dimensionPath(server.m_129843_(net.minecraft.world.level.storage.LevelResource.f_78182_), dimension).resolve("data").toFile());
    }

    /** The folder of a dimension in the world folder: the root for the overworld, DIM-1 and DIM1 for the nether and the end. */
    public static Path dimensionPath(Path world, ResourceKey<Level> dimension) {
        if (dimension == Level.f_46428_) return world;
        if (dimension == Level.f_46429_) return world.resolve("DIM-1");
        if (dimension == Level.f_46430_) return world.resolve("DIM1");
        return world.resolve("dimensions").resolve(dimension.m_135782_().m_135827_()).resolve(dimension.m_135782_().m_135815_());
    }

    @Override public MinecraftServer m_7654_() { return server; }
    @Override public ServerLevel m_6018_() { return this; }
    public DimensionDataStorage m_8895_() { return dataStorage; }
    @Override public Scoreboard m_6188_() { return server.m_129896_(); }
    public void m_8615_(long time) { dayTime = time; }
    @Override protected void generate(LevelChunk chunk) { if (generator != null) generator.fill(chunk); }

    @Override public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : entityList()) if (e instanceof ServerPlayer p && !p.m_213877_()) out.add(p);
        return out;
    }
    public Iterable<Entity> m_8583_() { return entityList(); }

    /** Loads (generating as needed) the chunks within loadRadius of a block position. */
    public void loadChunksAround(int blockX, int blockZ) {
        int cx = blockX >> 4, cz = blockZ >> 4;
        for (int x = -loadRadius; x <= loadRadius; x++) for (int z = -loadRadius; z <= loadRadius; z++) m_6325_(cx + x, cz + z);
    }

    /** A player joining a level gets the chunks around it loaded first. */
    @Override public boolean m_7967_(Entity entity) {
        if (entity instanceof ServerPlayer p) loadChunksAround(p.m_146903_(), p.m_146907_());
        return super.m_7967_(entity);
    }

    /** One level tick: keeps chunks loaded around players, runs block ticks, advances time and ticks the entities (players are ticked by the server). */
    public void m_8793_(BooleanSupplier haveTime) {
        for (ServerPlayer p : m_6907_()) loadChunksAround(p.m_146903_(), p.m_146907_());
        gameTime++;
        if (doDaylightCycle) dayTime++;
        runScheduledTicks();
        tickEntities();
    }

    public void m_8643_() { dataStorage.m_78151_(); }
    @Override public String toString() { return "ServerLevel[" + m_46472_().m_135782_() + "]"; }
}
