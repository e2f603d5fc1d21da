// Stand-in for Minecraft's Level: keeps chunks of blocks, block entities, entities, biomes, time and light, and answers the game's queries.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Level implements LevelAccessor, AutoCloseable {
    protected static final Logger LOGGER = LoggerFactory.getLogger("Level");
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_nether"));
    public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_end"));

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final ResourceKey<Level> dimension;
    protected long gameTime, dayTime;
    protected Difficulty difficulty = Difficulty.NORMAL;
    private final Map<Long, LevelChunk> chunks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Set<BlockPos> lightSources = new HashSet<>();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Map<Long, Holder<Biome>> biomes = new HashMap<>();
    private Holder<Biome> defaultBiome;
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    /** What was played or shown in this level (sounds, particles, level events), for a run to print. */
    public final List<String> recorded = Collections.synchronizedList(new ArrayList<>());
    private final ChunkSource chunkSource = new ChunkSource(this);

    private record ScheduledTick(BlockPos pos, Block block, long due) { }

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
    }

    // ---- identity, time, difficulty ----
    public ResourceKey<Level> m_46472_() { return dimension; }
    @Override public boolean m_5776_() { return f_46443_; }
    public RandomSource m_213780_() { return f_46441_; }
    public long m_46467_() { return gameTime; }
    public long m_46468_() { return dayTime; }
    public void setGameTime(long t) { gameTime = t; }
    public void setDayTimeRaw(long t) { dayTime = t; }
    /** Whether nothing that blocks motion is above the position. */
    public boolean m_45527_(BlockPos pos) { return pos.m_123342_() >= m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_(), pos.m_123343_()); }
    /**
     * Minecraft judges day by sky darkness, which rain and thunder raise, and never in fixed-time
     * dimensions; time alone decides here.
     */
    public boolean m_46461_() { long t = dayTime % 24000L; return t < 12542L || t > 23459L; }
    public Difficulty m_46791_() { return difficulty; }
    public void setDifficulty(Difficulty d) { difficulty = d; }
    /**
     * Minecraft uses the chunk's inhabited time and the moon's brightness here; this stub always
     * passes 0 and 0.25.
     */
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(difficulty, dayTime, 0, 0.25F); }
    @Nullable public MinecraftServer m_7654_() { return null; }
    public abstract Scoreboard m_6188_();
    /**
     * Fixed at 384 high from -64 in every dimension, whereas Minecraft's nether and end run from 0
     * to 256.
     */
    @Override public int m_141928_() { return 384; }
    @Override public int m_141937_() { return -64; }
    @Override public void close() { }

    // ---- chunks ----
    /** The chunk at chunk coordinates, loaded (and generated) when absent. */
    public LevelChunk m_6325_(int x, int z) {
        return chunks.computeIfAbsent(ChunkPos.m_45589_(x, z), k -> {
            LevelChunk c = new LevelChunk(this, new ChunkPos(x, z));
            generate(c);
            c.setStatus(ChunkStatus.f_62326_);
            return c;
        });
    }
    /** Fills a newly loaded chunk; a server level runs its generator here. */
    protected void generate(LevelChunk chunk) { }
    public LevelChunk m_46865_(BlockPos pos) { return m_6325_(pos.m_123341_() >> 4, pos.m_123343_() >> 4); }
    @Nullable public LevelChunk getLoadedChunk(int x, int z) { return chunks.get(ChunkPos.m_45589_(x, z)); }
    @Override public boolean m_7232_(int x, int z) { return chunks.containsKey(ChunkPos.m_45589_(x, z)); }
    public ChunkSource m_7726_() { return chunkSource; }

    // ---- blocks ----
    @Override public BlockState m_8055_(BlockPos pos) {
        // Minecraft returns void air above or below the build height, and a server level loads an
        // absent chunk instead of returning air.
        if (m_151570_(pos)) return Blocks.f_50016_.m_49966_();
        LevelChunk c = getLoadedChunk(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
        return c == null ? Blocks.f_50016_.m_49966_() : c.m_8055_(pos);
    }
    /** Sets the state; a block entity goes with an entity block. Returns false when nothing changed. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // The flags are ignored: no neighbour or shape updates and no client syncing, all of which
        // Minecraft's flags drive.
        if (m_151570_(pos)) return false;
        BlockPos at = pos.m_7949_();
        BlockState old = m_46865_(at).m_6978_(at, state, false);
        if (old == null || old == state) return false;
        // On a server Minecraft calls the old block's remove hook and the new one's place hook on
        // every state change; here only when the block changes.
        if (old.m_60734_() != state.m_60734_()) {
            BlockEntity be = blockEntities.remove(at);
            if (be != null) be.m_7651_();
            if (state.m_60734_() instanceof EntityBlock eb) {
                BlockEntity created = eb.m_142194_(at, state);
                if (created != null) m_151523_(created);
            }
            old.m_60734_().m_6810_(old, this, at, state, false);
            state.m_60734_().m_6807_(state, this, at, old, false);
        }
        if (state.m_60791_() > 0) lightSources.add(at); else lightSources.remove(at);
        return true;
    }
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }
    public boolean m_46961_(BlockPos pos, boolean drop) { return m_7740_(pos, drop, null, 512); }
    /** Breaks the block (level event 2001), dropping its item when asked. */
    public boolean m_7740_(BlockPos pos, boolean drop, @Nullable Entity breaker, int limit) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        // Minecraft passes the broken state's id as the event data and skips the event for fire;
        // this always sends 0.
        m_46796_(2001, pos, 0);
        if (drop && !f_46443_ && state.m_60819_().m_76178_()) {
            // Minecraft drops the block's loot-table items instead of only its own item.
            net.minecraft.world.item.Item item = state.m_60734_().m_5456_();
            if (item != net.minecraft.world.item.Items.f_41852_)
                m_7967_(new net.minecraft.world.entity.item.ItemEntity(this, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, new net.minecraft.world.item.ItemStack(item)));
        }
        return m_7731_(pos, m_6425_(pos).m_76188_(), 3);
    }
    @Nullable @Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public void m_151523_(BlockEntity be) { be.m_142339_(this); be.m_6339_(); blockEntities.put(be.m_58899_(), be); }
    /** The positions of the block entities in the chunk holding pos. */
    public List<BlockPos> blockEntityPositions(ChunkPos chunk) {
        List<BlockPos> out = new ArrayList<>();
        for (BlockPos p : blockEntities.keySet()) if (p.m_123341_() >> 4 == chunk.f_45578_ && p.m_123343_() >> 4 == chunk.f_45579_) out.add(p);
        return out;
    }
    public Map<BlockPos, BlockEntity> blockEntities() { return Collections.unmodifiableMap(blockEntities); }
    @Override public int m_6924_(Heightmap.Types type, int x, int z) {
        if (!m_7232_(x >> 4, z >> 4)) return m_141937_();
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        for (int y = m_151558_() - 1; y >= m_141937_(); y--) if (type.m_64299_().test(m_8055_(p.m_122178_(x, y, z)))) return y + 1;
        return m_141937_();
    }
    /** A neighbour's shape update from the block at neighborPos; shapes are not modelled here. */
    public void m_213683_(net.minecraft.core.Direction direction, BlockState state, BlockPos pos, BlockPos neighborPos, int flags, int recursionLeft) { }
    /**
     * Minecraft ignores a tick already pending for the same position and block; each call here
     * adds one, so duplicates all run.
     */
    public void m_186460_(BlockPos pos, Block block, int delay) { scheduledTicks.add(new ScheduledTick(pos.m_7949_(), block, gameTime + delay)); }
    /** Runs the block ticks that are due, for blocks still in place. */
    protected void runScheduledTicks() {
        List<ScheduledTick> due = new ArrayList<>();
        scheduledTicks.removeIf(t -> t.due <= gameTime && due.add(t));
        for (ScheduledTick t : due) {
            BlockState s = m_8055_(t.pos);
            if (s.m_60734_() == t.block && this instanceof net.minecraft.server.level.ServerLevel sl) t.block.m_213897_(s, sl, t.pos, f_46441_);
        }
    }

    // ---- light ----
    /** Block light spreads from light sources and loses one level per block (taxicab distance); sky light is 15 above the surface. */
    @Override public int m_45517_(LightLayer layer, BlockPos pos) {
        // Sky light is just 15 or 0 here; Minecraft's fades under overhangs and is 0 in dimensions
        // without skylight.
        if (layer == LightLayer.SKY) return pos.m_123342_() >= m_6924_(Heightmap.Types.MOTION_BLOCKING, pos.m_123341_(), pos.m_123343_()) ? 15 : 0;
        int best = 0;
        for (BlockPos src : lightSources) best = Math.max(best, m_8055_(src).m_60791_() - src.m_123333_(pos));
        return Math.max(0, best);
    }

    // ---- biomes ----
    @Override public Holder<Biome> m_204166_(BlockPos pos) {
        // One biome per block column at any height; Minecraft keeps biomes per 4-block cell in
        // three dimensions and blends lookups near cell edges.
        Holder<Biome> h = biomes.get(ChunkPos.m_45589_(pos.m_123341_(), pos.m_123343_()));
        return h != null ? h : defaultBiome();
    }
    public Holder<Biome> defaultBiome() {
        if (defaultBiome == null) defaultBiome = ForgeRegistries.BIOMES.getHolder(Biomes.f_48202_.m_135782_()).orElseThrow();
        return defaultBiome;
    }
    /** Sets the biome of the block columns from (x1, z1) to (x2, z2). */
    public void setBiome(int x1, int z1, int x2, int z2, Holder<Biome> biome) {
        for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++) for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) biomes.put(ChunkPos.m_45589_(x, z), biome);
    }

    // ---- entities ----
    /** Adds an entity after EntityJoinLevelEvent; a cancelled event keeps it out. */
    public boolean m_7967_(Entity entity) {
        // Duplicates are found by numeric id; Minecraft's server instead refuses an entity whose
        // UUID is already in use.
        if (entity.m_213877_() || entities.containsKey(entity.m_19879_())) return false;
        if (entity.m_9236_() != this) entity.m_284535_(this);
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        entities.put(entity.m_19879_(), entity);
        return true;
    }
    /**
     * Passengers join only when their vehicle did; Minecraft tries to add the vehicle and each
     * passenger separately.
     */
    public void m_47205_(Entity entity) { if (m_7967_(entity)) entity.m_20197_().forEach(this::m_47205_); }
    /** Takes an entity out of the level without removing it (a player changing dimension). */
    public void removeEntityFromLevel(Entity entity) { entities.remove(entity.m_19879_()); }
    protected void purgeRemoved() { entities.values().removeIf(Entity::m_213877_); }
    public List<Entity> entityList() { return List.copyOf(entities.values()); }
    @Nullable public Entity m_6815_(int id) { Entity e = entities.get(id); return e == null || e.m_213877_() ? null : e; }
    @Nullable public Entity getEntityByUuid(UUID uuid) { for (Entity e : entities.values()) if (!e.m_213877_() && e.m_20148_().equals(uuid)) return e; return null; }
    public LevelEntityGetter<Entity> m_142646_() {
        return new LevelEntityGetter<>() {
            @Override public Entity m_142597_(int id) { return m_6815_(id); }
            @Override public Entity m_142694_(UUID uuid) { return getEntityByUuid(uuid); }
            @Override public Iterable<Entity> m_142273_() { return entityList().stream().filter(e -> !e.m_213877_()).toList(); }
            @Override public void m_142232_(AABB box, Consumer<Entity> consumer) { m_6249_(null, box, e -> true).forEach(consumer); }
        };
    }
    public List<? extends Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities.values()) if (e instanceof Player p && !p.m_213877_()) out.add(p);
        return out;
    }
    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entityList()) if (e != except && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(e)) out.add(e);
        return out;
    }
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entityList()) if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> !e.m_5833_()); }
    public <T extends LivingEntity> List<T> m_45971_(Class<T> type, TargetingConditions conditions, LivingEntity looker, AABB box) {
        List<T> out = new ArrayList<>();
        for (T e : m_6443_(type, box, e -> true)) if (conditions.m_26885_(looker, e)) out.add(e);
        return out;
    }
    /** The nearest player within range (any range when it is negative), spectators aside. */
    @Nullable public Player m_45924_(double x, double y, double z, double range, @Nullable Predicate<Entity> filter) {
        Player best = null; double bestD = -1;
        for (Player p : m_6907_()) {
            if (p.m_5833_() || filter != null && !filter.test(p)) continue;
            double d = p.m_20275_(x, y, z);
            if ((range < 0 || d < range * range) && (bestD < 0 || d < bestD)) { bestD = d; best = p; }
        }
        return best;
    }
    @Nullable public Player m_45924_(double x, double y, double z, double range, boolean skipCreative) { return m_45924_(x, y, z, range, skipCreative ? (Predicate<Entity>) e -> !((Player) e).m_7500_() : null); }
    @Nullable public Player m_45930_(Entity entity, double range) { return m_45924_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), range, false); }
    public boolean m_45914_(double x, double y, double z, double range) {
        for (Player p : m_6907_()) if (!p.m_5833_() && p.m_6084_() && p.m_20275_(x, y, z) < range * range) return true;
        return false;
    }
    /** Whether no other entity that blocks building (not living, not an item, not a projectile) overlaps the entity. */
    public boolean m_45784_(Entity entity) {
        for (Entity e : m_6249_(entity, entity.m_20191_(), e -> true))
            if (!(e instanceof LivingEntity) && !(e instanceof net.minecraft.world.entity.item.ItemEntity) && !(e instanceof net.minecraft.world.entity.projectile.Projectile) && !entity.m_20363_(e)) return false;
        return true;
    }
    /** Ticks every entity that rides nothing (riders tick with their vehicle), then drops removed ones. */
    protected void tickEntities() {
        for (Entity e : entityList()) {
            if (e.m_213877_() || e.m_20159_() || e instanceof net.minecraft.server.level.ServerPlayer) continue;
            e.m_8119_();
            for (Entity rider : e.m_20197_()) if (!rider.m_213877_()) rider.m_6083_();
        }
        for (BlockEntity be : List.copyOf(blockEntities.values())) if (!be.m_58901_()) be.serverTick();
        purgeRemoved();
    }

    // ---- sounds, particles, events, explosions ----
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        record("sound " + sound.m_11660_() + " " + source.m_12676_() + String.format(" at %.1f %.1f %.1f", x, y, z));
    }
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch); }
    public void m_7106_(net.minecraft.core.particles.ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        record("particle " + particle + String.format(" at %.1f %.1f %.1f", x, y, z));
    }
    public void m_46796_(int type, BlockPos pos, int data) { record("event " + type + " at " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + " data " + data); }
    public void m_7605_(Entity entity, byte event) { record("entity event " + event + " for " + entity.m_19879_()); }
    protected void record(String what) { if (recorded.size() > 1000) recorded.remove(0); recorded.add(what); }

    /** An explosion: breaks blocks in the sphere (unless it interacts with none) and hurts entities within twice the radius. */
    public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        // Any interaction but NONE breaks blocks; Minecraft keeps them for MOB with mobGriefing
        // off, and Forge's explosion start event can cancel the blast.
        Explosion explosion = new Explosion(this, source, x, y, z, radius, interaction != ExplosionInteraction.NONE);
        explosion.m_46061_();
        explosion.m_46075_(true);
        return explosion;
    }

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }

    public Vec3 center(BlockPos pos) { return Vec3.m_82512_(pos); }
}
