// Stand-in for Minecraft's BaseSpawner: spawns its entity type near its block while a player is within range.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.event.ForgeEventFactory;

public class BaseSpawner {
    private EntityType<?> type;
    private int spawnDelay = 20, minSpawnDelay = 200, maxSpawnDelay = 800, spawnCount = 4, maxNearbyEntities = 6, requiredPlayerRange = 16, spawnRange = 4;

    public void m_253197_(EntityType<?> type, Level level, RandomSource random, BlockPos pos) { this.type = type; }
    public EntityType<?> getEntityType() { return type; }

    /** One server tick: counts down, then spawns up to spawnCount entities around pos, each through MobSpawnEvent.FinalizeSpawn. */
    public void m_151311_(ServerLevel level, BlockPos pos) {
        if (type == null || !level.m_45914_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, requiredPlayerRange)) return;
        if (spawnDelay > 0) { spawnDelay--; return; }
        RandomSource random = level.m_213780_();
        boolean spawned = false;
        for (int i = 0; i < spawnCount; i++) {
            double x = pos.m_123341_() + (random.m_188500_() - random.m_188500_()) * spawnRange + 0.5;
            double y = pos.m_123342_() + random.m_188503_(3) - 1;
            double z = pos.m_123343_() + (random.m_188500_() - random.m_188500_()) * spawnRange + 0.5;
            BlockPos at = BlockPos.m_274561_(x, y, z);
            if (!level.m_8055_(at).m_60647_(level, at, net.minecraft.world.level.pathfinder.PathComputationType.LAND)) continue;
            Entity entity = type.m_20615_(level);
            // Minecraft resets the delay before returning here; this leaves it at 0, so the next
            // tick tries again.
            if (entity == null) return;
            net.minecraft.world.phys.AABB near = new net.minecraft.world.phys.AABB(pos).m_82400_(spawnRange);
            // Minecraft also resets the delay when the area is full, even with nothing spawned;
            // here a full area skips that.
            if (level.m_6443_(Entity.class, near, e -> e.m_6095_() == type).size() >= maxNearbyEntities) break;
            entity.m_7678_(x, y, z, random.m_188501_() * 360.0F, 0.0F);
            if (entity instanceof Mob mob) {
                ForgeEventFactory.onFinalizeSpawn(mob, level, level.m_6436_(at), MobSpawnType.SPAWNER, null, null);
                if (mob.isSpawnCancelled()) continue;
            }
            if (level.m_7967_(entity)) spawned = true;
        }
        if (spawned) spawnDelay = minSpawnDelay + random.m_188503_(maxSpawnDelay - minSpawnDelay + 1);
    }
}
