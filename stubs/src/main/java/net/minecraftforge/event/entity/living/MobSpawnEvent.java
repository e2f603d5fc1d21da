// Stand-in for Forge's MobSpawnEvent: a mob about to spawn; FinalizeSpawn's spawn-cancel flag keeps the mob out of the level.
package net.minecraftforge.event.entity.living;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.BaseSpawner;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.eventbus.api.Cancelable;

public class MobSpawnEvent extends LivingEvent {
    private final ServerLevelAccessor level;
    private final double x, y, z;

    protected MobSpawnEvent(Mob mob, ServerLevelAccessor level, double x, double y, double z) { super(mob); this.level = level; this.x = x; this.y = y; this.z = z; }

    @Override public Mob getEntity() { return (Mob) super.getEntity(); }
    public ServerLevelAccessor getLevel() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public static class PositionCheck extends MobSpawnEvent {
        private final MobSpawnType spawnType;
        @Nullable private final BaseSpawner spawner;
        public PositionCheck(Mob mob, ServerLevelAccessor level, MobSpawnType spawnType, @Nullable BaseSpawner spawner) { super(mob, level, mob.m_20185_(), mob.m_20186_(), mob.m_20189_()); this.spawnType = spawnType; this.spawner = spawner; }
        public MobSpawnType getSpawnType() { return spawnType; }
        @Nullable public BaseSpawner getSpawner() { return spawner; }
    }

    /** Cancelling skips only the mob's finalizeSpawn; setSpawnCancelled also keeps the mob from being added. */
    @Cancelable
    public static class FinalizeSpawn extends MobSpawnEvent {
        private final MobSpawnType spawnType;
        @Nullable private final BaseSpawner spawner;
        private DifficultyInstance difficulty;
        @Nullable private SpawnGroupData spawnData;
        @Nullable private CompoundTag spawnTag;

        public FinalizeSpawn(Mob mob, ServerLevelAccessor level, double x, double y, double z, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag spawnTag, @Nullable BaseSpawner spawner) {
            super(mob, level, x, y, z);
            this.difficulty = difficulty; this.spawnType = spawnType; this.spawnData = spawnData; this.spawnTag = spawnTag; this.spawner = spawner;
        }

        public DifficultyInstance getDifficulty() { return difficulty; }
        public void setDifficulty(DifficultyInstance d) { difficulty = d; }
        public MobSpawnType getSpawnType() { return spawnType; }
        @Nullable public SpawnGroupData getSpawnData() { return spawnData; }
        @Nullable public CompoundTag getSpawnTag() { return spawnTag; }
        @Nullable public BaseSpawner getSpawner() { return spawner; }
        public void setSpawnCancelled(boolean cancel) { getEntity().setSpawnCancelled(cancel); }
        public boolean isSpawnCancelled() { return getEntity().isSpawnCancelled(); }
    }
}
