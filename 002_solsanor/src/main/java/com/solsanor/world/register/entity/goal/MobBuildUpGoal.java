package com.solsanor.world.register.entity.goal;

import com.solsanor.client.config.data.ListConfig;
import com.solsanor.mod.IMod;

import java.util.Arrays;
import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Pillars up toward a target that stands higher: the mob jumps and puts a block under its feet.
 * It runs when the target (a ServerPlayer or an entity in listConfig.target) is at least two blocks
 * higher and no more than range blocks away horizontally. buildSpeed is counted as in
 * BlockBuildBridGeGoal: 0.1 per tick, one jump when the count reaches it.
 */
public class MobBuildUpGoal extends Goal {
    private final Mob mob;
    private final int range;
    private final double buildSpeed;
    private final ListConfig listConfig;
    private final Block blockType = Blocks.f_50652_;
    @Nullable
    private Entity target;
    private double buildTick;
    @Nullable
    private BlockPos jumpFrom;

    public MobBuildUpGoal(Mob mob, int range, double buildSpeed, ListConfig listConfig) {
        this.mob = mob;
        this.range = range;
        this.buildSpeed = buildSpeed;
        this.listConfig = listConfig;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP));
    }

    private boolean isTarget(Entity entity) {
        return entity instanceof ServerPlayer || Arrays.stream(this.listConfig.target).toList().contains(IMod.getEntityRegistryName(entity.m_6095_()));
    }

    private boolean isBelowTarget() {
        if (this.target == null || !this.target.m_6084_()) {
            return false;
        }
        double dx = this.target.m_20185_() - this.mob.m_20185_();
        double dz = this.target.m_20189_() - this.mob.m_20189_();
        return this.target.m_20186_() - this.mob.m_20186_() >= 2.0D && dx * dx + dz * dz <= this.range * this.range;
    }

    private boolean hasHeadroom() {
        BlockPos head = this.mob.m_20183_().m_6630_(2);
        return this.mob.m_9236_().m_8055_(head).m_60795_();
    }

    @Override
    public boolean m_8036_() {
        this.target = this.mob.m_5448_();
        if (this.mob.m_20202_() != null || this.target == null || !this.isTarget(this.target)) {
            return false;
        }
        return this.isBelowTarget() && this.hasHeadroom();
    }

    @Override
    public boolean m_8045_() {
        // A jump under way always ends with its block placed (or given up).
        return this.mob.m_20202_() == null && (this.jumpFrom != null || this.isBelowTarget() && this.hasHeadroom());
    }

    @Override
    public void m_8056_() {
        this.buildTick = 0.0D;
        this.jumpFrom = null;
        this.mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8041_() {
        this.jumpFrom = null;
        this.target = null;
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        if (this.target != null) {
            this.mob.m_21563_().m_24960_(this.target, 30.0F, 30.0F);
        }
        if (this.jumpFrom != null) {
            // Once the feet are above the block the jump started from, that cell is filled.
            if (this.mob.m_20186_() >= this.jumpFrom.m_123342_() + 1.0D) {
                this.placeBlock(this.jumpFrom);
                this.jumpFrom = null;
            } else if (this.mob.m_20096_() && this.mob.m_20184_().f_82480_ <= 0.0D && this.buildTick > 1.0D) {
                // Landed without gaining height (something above): give up this jump.
                this.jumpFrom = null;
            }
            this.buildTick += 0.1D;
            return;
        }
        this.buildTick += 0.1D;
        if (this.buildTick >= this.buildSpeed && this.mob.m_20096_() && this.hasHeadroom()) {
            this.buildTick = 0.0D;
            this.jumpFrom = this.mob.m_20183_();
            // Centre on the block so the new block ends up right under the feet.
            this.mob.m_6034_(this.jumpFrom.m_123341_() + 0.5D, this.mob.m_20186_(), this.jumpFrom.m_123343_() + 0.5D);
            this.mob.m_20334_(0.0D, 0.42D, 0.0D);
        }
    }

    private void placeBlock(BlockPos pos) {
        Level level = this.mob.m_9236_();
        if (!level.m_8055_(pos).m_60795_()) {
            return;
        }
        level.m_46597_(pos, this.blockType.m_49966_());
        SoundEvent sound = this.blockType.m_49962_(this.blockType.m_49966_()).m_56775_();
        level.m_5594_(null, pos, sound, SoundSource.BLOCKS, 0.6F, 0.5F);
        this.mob.m_6674_(this.mob.m_7655_());
    }
}
