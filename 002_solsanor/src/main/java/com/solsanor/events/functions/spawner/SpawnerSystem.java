/*
 * Runs configurable mob spawning from level ticks. checkRules counts down the shared static
 * counter, picks a player and chooses which config entries apply: blood-mode entries while the
 * blood flag is set, otherwise the rest within their day window. execute rolls the entry's weight
 * and probability and checks dimension and crowding. getEntityTypes then resolves the types to
 * spawn. spawnEntities asks getRandomPosition for a box or ground position for each attempt,
 * filters it through light, biome, difficulty, chunk, Forge and collision checks, and adds the mob
 * to the level.
 */
package com.solsanor.events.functions.spawner;

import com.solsanor.client.config.Lenum.SpawnerInfoEnum;
import com.solsanor.client.config.data.DayConfig;
import com.solsanor.client.config.data.SpawnerConfig;
import com.solsanor.mod.Box;
import com.solsanor.mod.IMod;
import com.solsanor.mod.Tools;
import com.solsanor.mod.overal.GameOveral;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.QuartPos;
import net.minecraft.core.SectionPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class SpawnerSystem {

    // Ticks left until the next spawn attempt
    private static int counter = 1;


    public static void checkRules(TickEvent.LevelTickEvent event, long daytime, List<ServerPlayer> players, SpawnerConfig spawnerConfig, DayConfig dayConfig) {

        // Spawning stays off until the stored end day reaches the configured spawner_mobs_day
        // value.
        if (GameOveral.OveralData.getEndDayTime() >= dayConfig.getPairOfInts(IMod.SetKey("spawner_mobs_day")).Day) {

            counter--;

            if (counter > 0) {
                return;
            }

            // With a single player that player is used; otherwise the random value is shifted down
            // by one to form a list index.
            ServerPlayer player = players.size() <= 1
                    ? players.get(0)
                    : players.get(event.level.m_213780_().m_216339_(1, players.size()) - 1);


            // While the blood flag is set, only the two blood modes run, and the return keeps
            // normal entries from also firing on this tick.
            if (GameOveral.OveralData.isIsBlood()) {
                final List<SpawnerConfig.SpawnerListInfo> bloodSpawner = spawnerConfig.getPairOfSpawners().stream()
                        .filter(e -> e.mode.equals(SpawnerInfoEnum.BLOOD_ALL_PLAYER_POS) || e.mode.equals(SpawnerInfoEnum.BLOOD_ALL_POS))
                        .toList();

                for (SpawnerConfig.SpawnerListInfo bloodConfig : bloodSpawner) {
                    counter = event.level.m_213780_().m_216339_(bloodConfig.SpawnerTimeMin, bloodConfig.SpawnerTimeMax);
                    processBloodSpawner(event, player, bloodConfig);
                }
                return;
            }

            for (SpawnerConfig.SpawnerListInfo spawnerData : spawnerConfig.getPairOfSpawners()) {
                counter = event.level.m_213780_().m_216339_(spawnerData.SpawnerTimeMin, spawnerData.SpawnerTimeMax);

                if (spawnerData.mode.equals(SpawnerInfoEnum.BLOOD_ALL_PLAYER_POS) || spawnerData.mode.equals(SpawnerInfoEnum.BLOOD_ALL_POS)) {
                    continue;
                }

                // The window is inclusive at both ends: with day 1000 and nightday 13000, daytime
                // 13000 still spawns.
                if (daytime >= spawnerData.day && daytime <= spawnerData.nightday) {
                    processSpawner(event, player, spawnerData, event);
                }
            }
        }
    }

    private static void processSpawner(TickEvent.LevelTickEvent event, ServerPlayer player, SpawnerConfig.SpawnerListInfo spawnerData, TickEvent.LevelTickEvent levelTickEvent) {
        // Each SpawnerInfo row is tried independently with its own weight, targets, count and
        // probability.
        for (int j = 0; j < spawnerData.SpawnerInfo.length; j++) {
            float weight = spawnerData.SpawnerInfo[j].weight;
            List<String> entities = Arrays.stream(spawnerData.SpawnerInfo[j].target).toList();

            if (event.level instanceof ServerLevel serverLevel) {
                execute(serverLevel, player, spawnerData.MaxEntity, weight / spawnerData.MaxWeight, entities, spawnerData.mode, spawnerData, spawnerData.SpawnerInfo[j].SpawnerCount, spawnerData.SpawnerInfo[j].probability, event);
            }
        }
    }

    private static void processBloodSpawner(TickEvent.LevelTickEvent event, ServerPlayer player, SpawnerConfig.SpawnerListInfo bloodConfig) {
        for (int j = 0; j < bloodConfig.SpawnerInfo.length; j++) {
            float weight = bloodConfig.SpawnerInfo[j].weight;
            List<String> entities = Arrays.stream(bloodConfig.SpawnerInfo[j].target).toList();


            if (event.level instanceof ServerLevel serverLevel) {
                // A second gate inside the loop: blood entries only spawn while TimeIsDay reports
                // false for the stored time over a 24000-tick cycle.
                if (GameOveral.OveralData.isIsBlood() && !IMod.TimeIsDay(false, GameOveral.OveralData.getTimes(), 24000)) {
                    execute(serverLevel, player, bloodConfig.MaxEntity, weight / bloodConfig.MaxWeight, entities, bloodConfig.mode, bloodConfig, bloodConfig.SpawnerInfo[j].SpawnerCount, bloodConfig.SpawnerInfo[j].probability, event);
                }
            }
        }
    }

    public static void execute(ServerLevel level, Player player, int maxEntity, float weight, List<String> entities, SpawnerInfoEnum mode, SpawnerConfig.SpawnerListInfo spawerData, int spawnerCount, double probability, TickEvent.LevelTickEvent levelTickEvent) {

        // The weight is already normalised by the caller, e.g. a row weight of 2 with MaxWeight 8
        // gives 0.25, so roughly three rolls in four return here.
        if (level.m_213780_().m_188501_() > weight) {
            return;
        }

        if (level.m_213780_().m_188500_() <= probability) {

            double x = player.m_20185_();
            double y = player.m_20186_();
            double z = player.m_20189_();
            double radius = spawerData.Maxdist;

            // A cube of side 2·Maxdist centred on the player; it is only used for the zombie
            // crowding count below.
            AABB area = new AABB(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);

            List<EntityType<?>> entityTypes = getEntityTypes(mode, entities, player, spawerData);

            // "minecraft:all" in the level field matches any dimension.
            if (!Tools.getDimensionKey(level).m_135782_().equals(new ResourceLocation(spawerData.levelInfo.level)) && !spawerData.levelInfo.level.equals("minecraft:all")) {
                return;
            }

            // Counts Zombie instances in the cube that match the selector; more than MaxEntity
            // blocks the whole attempt, whatever types the entry would spawn.
            if (level.m_6443_(Zombie.class, area, EntitySelector.f_20408_).size() > spawerData.MaxEntity) {
                return;
            }

            // maxEntity is passed on again and becomes the per-type local limit in
            // checkLocalCount.
            spawnEntities(level, spawerData, entityTypes, spawnerCount, maxEntity);
        }
    }

    private static List<EntityType<?>> getEntityTypes(SpawnerInfoEnum mode, List<String> entities, Player player, SpawnerConfig.SpawnerListInfo spawnerData) {
        List<EntityType<?>> entityTypes = new ArrayList<>();

        // The ALL family spawns every listed type; modes outside ALL and RANDOM return an empty
        // list, so spawnEntities does nothing.
        if (mode.equals(SpawnerInfoEnum.ALL) || mode.equals(SpawnerInfoEnum.ALL_PLAYER_POS) || mode.equals(SpawnerInfoEnum.BLOOD_ALL_PLAYER_POS) || mode.equals(SpawnerInfoEnum.BLOOD_ALL_POS)) {
            for (String entity : entities) {
                entityTypes.add(IMod.getEntityType(entity));
                if (mode.equals(SpawnerInfoEnum.ALL_PLAYER_POS)) {

                    // This writes into the shared config object, so the band persists for later
                    // calls; a player at block y 64 gives MinHeiGht 40 and MaxHeiGht 88.
                    spawnerData.MinHeiGht = (player.m_146904_() - 24);
                    spawnerData.MaxHeiGht = (player.m_146904_() + 24);
                }
            }
        } else if (mode.equals(SpawnerInfoEnum.RANDOM)) {
            // A RANDOM entry picks one listed type. An empty list yields no types.
            if (!entities.isEmpty()) {
                entityTypes.add(IMod.getEntityType(entities.get(player.m_9236_().m_213780_().m_188503_(entities.size()))));
            }
        }

        return entityTypes;
    }


    public static boolean isBlockLightInRange(Level level, BlockPos pos, int minBlockLightLevel, int maxBlockLightLevel) {
        int blockLight = level.m_45517_(LightLayer.BLOCK, pos);

        // The bounds are ordered first, so (7, 0) behaves like (0, 7) and accepts block light 0
        // through 7.
        int lowerBound = Math.min(minBlockLightLevel, maxBlockLightLevel);
        int upperBound = Math.max(minBlockLightLevel, maxBlockLightLevel);

        return blockLight >= lowerBound && blockLight <= upperBound;
    }

    private static void spawnEntities(final ServerLevel level, SpawnerConfig.SpawnerListInfo spawnerData, List<EntityType<?>> entityTypes, int spawnerCount, int maxEntity) {
        // Counts successes across all types, so spawnerCount caps the total for the call, not each
        // type.
        int spawned = 0;
        BlockPos groupCenterPos = null;

        for (EntityType<?> entityType : entityTypes) {
            for (int i = 0; i < spawnerCount; i++) {
                // A new entity is built for every attempt; one rejected by a later check is never
                // added to the level.
                final Entity mobEntity = entityType.m_20615_(level);


                BlockPos pos = getRandomPosition(
                        level,
                        entityType,
                        groupCenterPos,
                        spawnerData.groupDistance,
                        spawnerData.isInAir,
                        spawnerData.isInWater,
                        spawnerData.isInLava,
                        spawnerData.isInLiquid,
                        spawnerData.MinHeiGht,
                        spawnerData.MaxHeiGht,
                        spawnerData.Maxdist,
                        spawnerData.MinDist,
                        spawnerData.verticalmin,
                        spawnerData.verticalmax,
                        maxEntity,
                        spawnerData.isValidSpawn,
                        spawnerData.isSturdy
                );

                if (pos == null) {
                    continue;
                }

                // The upper light limit comes from MaxLight and the lower one is fixed at 0.
                if (!isSpawnPos(pos, level) || !isBlockLightInRange(level, pos, 0, spawnerData.MaxLight)) {
                    continue;
                }


                Biome biome = getRoughBiome(pos, level.m_46865_(pos));
                Biome biomeLocate = ForgeRegistries.BIOMES.getValue(ResourceLocation.m_135820_(spawnerData.levelInfo.biome));


                // A biome name that resolves to nothing rejects every position unless the entry
                // uses "minecraft:all".
                if ((biomeLocate == null || !biomeLocate.equals(biome)) && !spawnerData.levelInfo.biome.equals("minecraft:all")) {
                    continue;
                }


                // Rejects positions where block light exceeds 1 and the block at the position
                // itself emits more than 1.
                if (getLightSourceRadiusAndCheck(level, pos) > 1) {
                    continue;
                }


                if (mobEntity instanceof Enemy && level.m_46791_() == Difficulty.PEACEFUL) {
                    continue;
                }


                // Converts block x and z to chunk coordinates, so positions in unloaded chunks are
                // skipped.
                if (!level.m_7232_(SectionPos.m_123171_(pos.m_123341_()), SectionPos.m_123171_(pos.m_123343_()))) {
                    continue;
                }


                if (!(mobEntity instanceof Mob mob)) {
                    continue;
                }

                // Placed at the block corner with a random yaw, so the Forge and collision checks
                // below test the real spawn spot.
                mobEntity.m_7678_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), level.m_213780_().m_188501_() * 360.0F, 0);


                if (!canSpawn(level, mob, spawnerData.isNoRestrictions)) {
                    continue;
                }


                if (!isNotColliding(level, mob, spawnerData.isInLiquid, spawnerData.isInWater, spawnerData.isInLava)) {
                    continue;
                }


                // The spawn must also lie within a third of Maxdist of some player, e.g. about
                // 10.7 blocks when Maxdist is 32.
                if (!IMod.isNearPlayer(level, pos, spawnerData.Maxdist / 3.0D)) {
                    continue;
                }

                ForgeEventFactory.onFinalizeSpawn(mob, level, level.m_6436_(pos), MobSpawnType.NATURAL, null, null);

                if (mob.isSpawnCancelled()) {
                    continue;
                }
                level.m_47205_(mobEntity);

                // The return happens before groupCenterPos is set, so with spawnerCount 1 no group
                // centre is ever used.
                if (++spawned >= spawnerCount) {
                    return;
                }

                // Only the first successful spawn becomes the group centre; later picks are passed
                // it together with groupDistance.
                if (groupCenterPos == null) {
                    groupCenterPos = pos;
                }


            }
        }
    }

    static Biome getRoughBiome(BlockPos pPos, ChunkAccess pChunk) {
        // QuartPos turns block coordinates into the 4-block cells in which biomes are stored.
        return pChunk.m_203495_(QuartPos.m_175400_(pPos.m_123341_()), QuartPos.m_175400_(pPos.m_123342_()), QuartPos.m_175400_(pPos.m_123343_())).m_203334_();
    }

    /** Air or a liquid (where water, lava and liquid entries spawn) at the position and above; not air below. */
    private static boolean isSpawnPos(BlockPos blockPos, ServerLevel level) {
        return (level.m_8055_(blockPos.m_7494_()).m_60795_() || !level.m_8055_(blockPos.m_7494_()).m_60819_().m_76178_())
                && (level.m_8055_(blockPos).m_60795_() || !level.m_8055_(blockPos).m_60819_().m_76178_())
                && !level.m_8055_(blockPos.m_7495_()).m_60795_();
    }


    private static boolean canSpawn(Level world, Mob mobEntity, boolean isNoRestrictions) {
        // Bypasses Forge's spawn-position check entirely for entries flagged with no restrictions.
        if (isNoRestrictions) {
            return true;
        }
        return ForgeEventFactory.checkSpawnPosition(mobEntity, (ServerLevelAccessor) world, MobSpawnType.NATURAL);
    }

    private static boolean isNotColliding(Level world, Mob mobEntity, boolean isInLiquid, boolean isWater, boolean isLava) {
        // The flags are tested in order, so isInLiquid wins over isInWater, and isInWater over
        // isInLava; water and lava need the bounding box to contain that fluid tag.
        if (isInLiquid) {
            return world.m_46855_(mobEntity.m_20191_()) && world.m_45784_(mobEntity);
        } else if (isWater) {
            return IMod.containsLiquid(world, mobEntity.m_20191_(), FluidTags.f_13131_);
        } else if (isLava) {
            return IMod.containsLiquid(world, mobEntity.m_20191_(), FluidTags.f_13132_);
        }
        // Without any liquid flag, the mob's own check decides.
        return mobEntity.m_6914_(world);
    }


    public static int getLightSourceRadiusAndCheck(Level world, BlockPos pos) {
        BlockState state = world.m_8055_(pos);
        int lightLevel = state.m_60739_(world, pos);

        int blockLight = world.m_45517_(LightLayer.BLOCK, pos);

        // When block light is 0 or 1, the block's own emission is ignored and 0 is returned.
        boolean isLightGreaterThanOne = blockLight > 1;

        if (isLightGreaterThanOne) {
            return Math.min(lightLevel, 15);
        }

        return 0;
    }


    @Nullable
    private static BlockPos getRandomPosition(Level world, EntityType<?> mob, @Nullable BlockPos groupCenterPos, int groupDistance, boolean isInAir, boolean isInWater, boolean isInLava, boolean isInLiquid, int MinHeiGht, int MaxHeiGht, int Maxdist, int MinDist, int verticalmin, int verticalmax, int maxlocal, boolean isValidSpawn, boolean isSturdy) {
        // Any air or liquid flag samples freely inside the box; otherwise the ground search looks
        // for a standing spot in a column.
        if (isInAir || isInWater || isInLava || isInLiquid) {
            return getRandomPositionInBox(world, mob, groupCenterPos, groupDistance, MinHeiGht, MaxHeiGht, Maxdist, MinDist, verticalmin, verticalmax, maxlocal);
        }
        return getRandomPositionOnGround(world, mob, groupCenterPos, groupDistance, MinHeiGht, MaxHeiGht, Maxdist, MinDist, verticalmin, verticalmax, maxlocal, isValidSpawn, isSturdy);
    }

    @Nullable
    private static BlockPos getRandomPositionInBox(Level world, EntityType<?> mob, @Nullable BlockPos groupCenterPos, int groupDistance, int MinHeiGht, int MaxHeiGht, int Maxdist, int MinDist, int verticalmin, int verticalmax, int maxlocal) {
        // The player here is picked afresh from all players in the level and may differ from the
        // one execute used.
        List<? extends Player> players = world.m_6907_();
        Player player = players.get(world.m_213780_().m_188503_(players.size()));
        Box box = createSpawnBox(player.m_20183_(), MinHeiGht, MaxHeiGht, Maxdist);
        if (!box.isValid()) return null;

        // A full local count cancels the search before any sampling.
        if (checkLocalCount((ServerLevel) world, mob, box, maxlocal)) {
            return null;
        }

        BlockPos pos = null;
        double sqdist = Double.MAX_VALUE;
        // Decremented before each try, so at most 39 positions are sampled before null is
        // returned.
        int counter = 40;
        // The loop runs until a sample falls inside the distance ring; with MinDist 8 and Maxdist
        // 32, squared distances from 64 to 1024 pass.
        while (pos == null || sqdist < MinDist * MinDist || sqdist > Maxdist * Maxdist) {
            // Every attempt counts, including rejected ones
            if (--counter <= 0) {
                return null;
            }

            pos = box.randomPos(world.m_213780_(), groupCenterPos, groupDistance);

            LevelChunk chunk = world.m_7726_().m_7131_(pos.m_123341_() >> 4, pos.m_123343_() >> 4);

            // Only chunks that are already loaded and at the status compared here are sampled; the
            // chunk lookup does not load them.
            if (chunk == null || chunk.m_6415_() != ChunkStatus.f_62326_) {
                continue;
            }

            // Check vertical distance
            if (verticalmin != -1 || verticalmax != -1) {
                int y = pos.m_123342_();
                int verticalDist = Math.abs(y - player.m_20183_().m_123342_());
                if (verticalmin != -1 && verticalDist < verticalmin) {
                    pos = null;
                    continue;
                }
                if (verticalmax != -1 && verticalDist > verticalmax) {
                    pos = null;
                    continue;
                }
            }

            sqdist = pos.m_203198_(player.m_20183_().m_123341_(), player.m_20183_().m_123342_(), player.m_20183_().m_123343_());
        }
        return pos;
    }

    @Nullable
    private static BlockPos getRandomPositionOnGround(Level world, EntityType<?> mob, @Nullable BlockPos groupCenterPos, int groupDistance, int MinHeiGht, int MaxHeiGht, int Maxdist, int MinDist, int verticalmin, int verticalmax, int maxlocal, boolean isValidSpawn, boolean isSturdy) {
        List<? extends Player> players = world.m_6907_();
        Player player = players.get(world.m_213780_().m_188503_(players.size()));
        // Same box as the air search, centred on a randomly picked player and clipped to the
        // height band.
        Box box = createSpawnBox(player.m_20183_(), MinHeiGht, MaxHeiGht, Maxdist);
        if (!box.isValid()) return null;

        if (checkLocalCount((ServerLevel) world, mob, box, maxlocal)) {
            return null;
        }

        BlockPos pos = null;
        double sqdist = Double.MAX_VALUE;

        // Built once per search, since it depends only on the world, the type and the flags.
        Predicate<BlockPos> validSpawn = getValidPosConditions(world, mob, isValidSpawn, isSturdy);

        int counter = 40;
        while (pos == null
                || sqdist < MinDist * MinDist
                || sqdist > Maxdist * Maxdist) {
            // Every attempt counts, including rejected ones
            if (--counter <= 0) {
                return null;
            }

            pos = box.randomPos(world.m_213780_(), groupCenterPos, groupDistance);

            LevelChunk chunk = world.m_7726_().m_7131_(pos.m_123341_() >> 4, pos.m_123343_() >> 4);

            if (chunk == null || chunk.m_6415_() != ChunkStatus.f_62326_) {
                continue;
            }

            // Only x and z of the sample are kept; y is replaced by the column search, which
            // returns null when no spot fits.
            pos = getValidSpawnablePosition(world, pos.m_123341_(), pos.m_123343_(), MinHeiGht, MaxHeiGht, validSpawn);

            if (pos == null) {
                continue;
            }

            if (verticalmin != -1 || verticalmax != -1) {
                int y = pos.m_123342_();
                int verticalDist = Math.abs(y - player.m_20183_().m_123342_());

                if (verticalmin != -1 && verticalDist < verticalmin) {
                    pos = null;
                    continue;
                }

                if (verticalmax != -1 && verticalDist > verticalmax) {
                    pos = null;
                    continue;
                }
            }

            // pos cannot be null here because of the check above, so a distance is always taken.
            sqdist = pos == null
                    ? Double.MAX_VALUE
                    : pos.m_203198_(
                    player.m_20183_().m_123341_(),
                    player.m_20183_().m_123342_(),
                    player.m_20183_().m_123343_()
            );
        }
        return pos;
    }


    private static Box createSpawnBox(BlockPos center, int MinHeiGht, int MaxHeiGht, int Maxdist) {
        // The box reaches one block past Maxdist on each axis; a centre x of 100 with Maxdist 32
        // gives x from 67 to 133.
        int minX = center.m_123341_() - (Maxdist + 1);
        int minY = center.m_123342_() - (Maxdist + 1);
        int minZ = center.m_123343_() - (Maxdist + 1);
        int maxX = center.m_123341_() + (Maxdist + 1);
        int maxY = center.m_123342_() + (Maxdist + 1);
        int maxZ = center.m_123343_() + (Maxdist + 1);
        // y is then clipped to one block outside the height band; with MinHeiGht 40 and a player
        // at y 64 with Maxdist 32, minY becomes 39 instead of 31.
        minY = Math.max(minY, MinHeiGht - 1);
        maxY = Math.min(maxY, MaxHeiGht + 1);
        return new Box(minX, minY, minZ, maxX, maxY, maxZ);
    }

    private static boolean checkLocalCount(ServerLevel world, EntityType<?> mob, Box box, int maxlocal) {
        // -1 turns the limit off; otherwise every loaded entity is scanned, and the limit is
        // reached as soon as the count of that exact type in the box hits maxlocal.
        if (maxlocal != -1) {
            LevelEntityGetter<Entity> entities = world.m_142646_();
            long count = 0;
            for (Entity entity : entities.m_142273_()) {
                if (entity.m_6095_() == mob && box.in(entity.m_20183_())) {
                    if (++count >= maxlocal) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    private static BlockPos getValidSpawnablePosition(LevelReader worldIn, int x, int z, int minHeight, int maxHeight, Predicate<BlockPos> validSpawn) {
        // The start is one above the surface heightmap, clipped to maxHeight.
        int height = worldIn.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z) + 1;

        height = Math.min(height, maxHeight);

        int minBuildHeight = worldIn.m_141937_();
        // The start height is then drawn at random between the build floor and that clipped
        // height, so caves below the surface can be chosen.
        height = GameOveral.OveralData.getOveralRandom().m_188503_(height + 1 - minBuildHeight) + minBuildHeight;

        BlockPos blockPos = new BlockPos(x, height - 1, z);

        // Walks down one block at a time until the predicate accepts or the walk drops below
        // minHeight, which yields null.
        while (blockPos.m_123342_() >= minHeight && !validSpawn.test(blockPos)) {
            blockPos = blockPos.m_7495_();
        }

        return blockPos.m_123342_() < minHeight ? null : blockPos;
    }

    @NotNull
    private static Predicate<BlockPos> getValidPosConditions(Level world, EntityType<?> mob, boolean isValidSpawn, boolean isSturdy) {
        Predicate<BlockPos> validSpawn;

        // isValidSpawn takes priority over isSturdy, and every variant first requires
        // isValidSpawnPos.
        if (isValidSpawn) {
            validSpawn = blockPos -> {
                if (!isValidSpawnPos(world, blockPos)) {
                    return false;
                }

                return isValidSpawn(world, blockPos, mob);
            };
        } else if (isSturdy) {
            validSpawn = blockPos -> {
                if (!isValidSpawnPos(world, blockPos)) {
                    return false;
                }
                return isPositionSturdy(world, blockPos);
            };
        } else {
            validSpawn = blockPos -> isValidSpawnPos(world, blockPos);
        }
        return validSpawn;
    }

    private static boolean isValidSpawnPos(LevelReader world, BlockPos pos) {
        // The block at the position must be pathfindable for land movement, and the block below
        // must pass the state check on the last line.
        if (!world.m_8055_(pos).m_60647_(world, pos, PathComputationType.LAND)) {
            return false;
        }

        return world.m_8055_(pos.m_7495_()).m_60815_();
    }

    private static boolean isPositionSturdy(LevelReader world, BlockPos pos) {
        // The top face of the block below must be sturdy.
        return world.m_8055_(pos.m_7495_())
                .m_60783_(world, pos.m_7495_(), Direction.UP);
    }

    private static boolean isValidSpawn(LevelReader world, BlockPos pos, EntityType<?> entityType) {
        // The block below must allow this entity type to spawn on it.
        return world.m_8055_(pos.m_7495_())
                .m_60643_(world, pos.m_7495_(), entityType);
    }
}
