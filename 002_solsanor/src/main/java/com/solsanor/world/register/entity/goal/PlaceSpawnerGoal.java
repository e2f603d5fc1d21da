/*
 * Lets a mob put a spawner block in the cell in front of itself when a player is near, then wait
 * out a long cooldown. The gate m_8036_ runs its checks in a fixed order: a one-time start delay,
 * the post-placement cooldown, a nearby player, a cap on spawners within 30 blocks, the target
 * cell and its neighbours, spacing from other spawners, and finally range plus a random roll.
 * m_8056_ then works out the same front cell, sets the block, configures its spawn data, schedules
 * a tick at spawnerLifetime and arms the cooldown. The player field is shared between the gate and
 * m_8041_, which clears it.
 */
package com.solsanor.world.register.entity.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;

public class PlaceSpawnerGoal extends Goal {
    private final Mob goalOwner;
    /**
     * Set by each gate call that reaches the player lookup, read only by the final range check,
     * and cleared by m_8041_.
     */
    private Player player;
    private int spawnerLifetime;
    /**
     * Serves as the search radius for the nearest player and, squared, as the final range check: a
     * threshold of 16 is compared against 256.
     */
    private final double distanceThreshold;
    private final float chance; // 放置概率
    /**
     * Never reset once set, so after the first placement every later gate call goes through the
     * cooldown check.
     */
    private boolean hasPlacedSpawner = false;
    private int cooldown = 0;
    /**
     * Counted in gate calls rather than game ticks: each gate call while cooling down takes one
     * off, so 2000 calls must pass before another placement.
     */
    private final int maxCooldown = 2000;
    private final int initialCooldownDuration = 600;
    /**
     * Counted down once per gate call from 600 before any other check runs, so a new goal cannot
     * place anything during its first 600 gate calls.
     */
    private int initialCooldown = initialCooldownDuration;

    // 刷怪笼之间保持的最小距离
    private static final int MIN_SPAWNER_DISTANCE = 12;

    // 构造函数，包含概率参数
    public PlaceSpawnerGoal(Mob goalOwner, double distanceThreshold, int spawnerLifetime, float chance) {
        this.goalOwner = goalOwner;
        this.distanceThreshold = distanceThreshold;
        this.spawnerLifetime = spawnerLifetime;
        this.chance = chance; // 初始化概率
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // 初始冷却检查
        if (initialCooldown > 0) {
            initialCooldown--;
            return false;
        }

        // 检查冷却时间
        if (hasPlacedSpawner && cooldown > 0) {
            cooldown--;
            return false;
        }

        // 检查附近是否有玩家
        this.player = this.goalOwner.m_9236_().m_45930_(this.goalOwner, this.distanceThreshold);
        if (this.player == null) {
            return false;
        }

        // 检查最大数量限制
        if (countSpawnersInRadius(30) > 4) {
            return false;
        }

        // 检查目标位置及其相邻位置是否已有刷怪笼
        BlockPos targetPos = this.goalOwner.m_20183_().m_121945_(this.goalOwner.m_6350_());
        if (isPositionBlocked(targetPos)) {
            return false;
        }

        // 检查与其他刷怪笼的距离
        if (!isFarEnoughFromExistingSpawners(targetPos)) {
            return false;
        }

        // 最终条件判断，含概率检查
        return this.goalOwner.m_20280_(this.player) < this.distanceThreshold * this.distanceThreshold &&
                this.goalOwner.m_217043_().m_188501_() < this.chance;
    }

    @Override
    public void m_8056_() {
        // Placement needs the state at the front cell to pass m_247087_. If it does not, nothing
        // changes and no cooldown is set, so a later gate call can try again.
        BlockPos pos = this.goalOwner.m_20183_().m_121945_(this.goalOwner.m_6350_());
        if (this.goalOwner.m_9236_().m_8055_(pos).m_247087_()) {
            // 放置刷怪笼
            this.goalOwner.m_9236_().m_46597_(pos, Blocks.f_50085_.m_49966_());

            // The block entity is looked up right after the block is set, and the entity type is
            // applied only if it is a SpawnerBlockEntity.
            BlockEntity blockEntity = this.goalOwner.m_9236_().m_7702_(pos);
            if (blockEntity instanceof SpawnerBlockEntity spawner) {
                spawner.m_59801_().m_253197_(EntityType.f_20501_, this.goalOwner.m_9236_(), RandomSource.m_216343_(), pos);
            }

            // spawnerLifetime is only used here, as the delay passed for pos; SpawnerBlockMixin
            // removes the spawner when that tick comes.
            this.goalOwner.m_9236_().m_186460_(pos, Blocks.f_50085_, this.spawnerLifetime);

            // Setting the flag and arming the cooldown here makes the gate refuse the next 2000
            // calls.
            this.hasPlacedSpawner = true;
            this.cooldown = maxCooldown;
            performPlaceAction();
            this.goalOwner.m_21573_().m_26573_();
        }
    }

    @Override
    public void m_8041_() {
        // Only the player reference is dropped; the cooldowns and the placed flag are kept across
        // runs.
        this.player = null;
    }

    // 检查指定范围内刷怪笼的数量
    private int countSpawnersInRadius(int radius) {
        // The cube spans radius blocks on each side of the owner's block: 61 per axis for radius
        // 30, or 226,981 positions. It returns as soon as the count passes 4, so the result is at
        // most 5.
        BlockPos centerPos = this.goalOwner.m_20183_();
        int spawnerCount = 0;

        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos checkPos = centerPos.m_7918_(x, y, z);
                    if (this.goalOwner.m_9236_().m_8055_(checkPos).m_60734_() == Blocks.f_50085_) {
                        spawnerCount++;
                    }
                    if (spawnerCount > 4) {
                        return spawnerCount; // 提前终止
                    }
                }
            }
        }
        return spawnerCount;
    }

    // 检查位置是否被阻挡
    private boolean isPositionBlocked(BlockPos pos) {
        // A spawner in the cell itself, or in any cell one step away along a Direction value,
        // blocks placement.
        if (this.goalOwner.m_9236_().m_8055_(pos).m_60734_() == Blocks.f_50085_) {
            return true;
        }

        for (Direction direction : Direction.values()) {
            BlockPos adjacentPos = pos.m_121945_(direction);
            if (this.goalOwner.m_9236_().m_8055_(adjacentPos).m_60734_() == Blocks.f_50085_) {
                return true;
            }
        }
        return false;
    }

    // 检查与现有刷怪笼的距离
    private boolean isFarEnoughFromExistingSpawners(BlockPos pos) {
        // The scan is centred on the candidate cell with half-width MIN_SPAWNER_DISTANCE, so only
        // spawners inside that cube can fail the check.
        BlockPos centerPos = pos;
        int radius = MIN_SPAWNER_DISTANCE;

        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos checkPos = centerPos.m_7918_(x, y, z);
                    if (this.goalOwner.m_9236_().m_8055_(checkPos).m_60734_() == Blocks.f_50085_) {
                        // The m_123331_ value from a found spawner to pos is compared with radius
                        // * radius, which is 144 for the default of 12.
                        double distance = checkPos.m_123331_(pos);
                        if (distance < radius * radius) {
                            return false; // 距离不够
                        }
                    }
                }
            }
        }
        return true;
    }

    // 执行放置动作
    private void performPlaceAction() {
        // 挥动手臂
        this.goalOwner.m_6674_(this.goalOwner.m_7655_());
    }
}
