package com.solsanor.world.register.entity.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Breaks the blocks that stand between the mob and its target. Without xray it digs only the
 * blocks in front of it (feet and head height) while it is pressed against them; with xray it
 * breaks the first block on the straight line from its eyes to the target's eyes. breakSpeed is
 * counted like BlockBuildBridGeGoal's speed: 0.1 per tick, and a block (times its hardness, at
 * least 1) goes when the count reaches it.
 */
public class BlockBreakerGoal extends Goal {
    private final Mob mob;
    // Blocks harder than this are left alone; 0 or less means no limit.
    private final double maxHardness;
    private final double breakSpeed;
    private final boolean dropBlocks;
    private final boolean breakUnbreakable;
    private final boolean onlyWhenStuck;
    private final boolean xray;
    @Nullable
    private BlockPos breakPos;
    private double breakTick;

    public BlockBreakerGoal(Mob mob, double maxHardness, double breakSpeed, boolean dropBlocks, boolean breakUnbreakable, boolean onlyWhenStuck, boolean xray) {
        this.mob = mob;
        this.maxHardness = maxHardness;
        this.breakSpeed = breakSpeed;
        this.dropBlocks = dropBlocks;
        this.breakUnbreakable = breakUnbreakable;
        this.onlyWhenStuck = onlyWhenStuck;
        this.xray = xray;
        this.m_7021_(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.mob.m_5448_();
        if (target == null || !target.m_6084_() || this.mob.m_20202_() != null) {
            return false;
        }
        if (this.onlyWhenStuck && !this.mob.m_21573_().m_26577_()) {
            return false;
        }
        this.breakPos = this.findBlock(target);
        return this.breakPos != null;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.mob.m_5448_();
        return target != null && target.m_6084_() && this.breakPos != null && this.canBreak(this.breakPos)
                && this.mob.m_20275_(this.breakPos.m_123341_() + 0.5D, this.breakPos.m_123342_() + 0.5D, this.breakPos.m_123343_() + 0.5D) < 36.0D;
    }

    @Override
    public void m_8056_() {
        this.breakTick = 0.0D;
    }

    @Override
    public void m_8041_() {
        this.breakPos = null;
        this.breakTick = 0.0D;
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        if (this.breakPos == null) {
            return;
        }
        Level level = this.mob.m_9236_();
        this.mob.m_21563_().m_24946_(this.breakPos.m_123341_() + 0.5D, this.breakPos.m_123342_() + 0.5D, this.breakPos.m_123343_() + 0.5D);
        this.breakTick += 0.1D;
        if (this.mob.f_19797_ % 5 == 0) {
            this.mob.m_6674_(InteractionHand.MAIN_HAND);
        }
        BlockState state = level.m_8055_(this.breakPos);
        float hardness = state.m_60800_(level, this.breakPos);
        if (this.breakTick >= this.breakSpeed * Math.max(1.0F, hardness)) {
            level.m_46961_(this.breakPos, this.dropBlocks);
            this.breakTick = 0.0D;
            LivingEntity target = this.mob.m_5448_();
            // Moves on to the next block in the way, if any.
            this.breakPos = target == null ? null : this.findBlock(target);
        }
    }

    @Nullable
    private BlockPos findBlock(LivingEntity target) {
        if (this.xray) {
            Vec3 from = this.mob.m_146892_();
            Vec3 to = target.m_146892_();
            double length = from.m_82554_(to);
            int steps = Math.max(1, (int) Math.ceil(length * 4.0D));
            for (int i = 1; i <= steps; i++) {
                Vec3 point = from.m_165921_(to, (double) i / steps);
                BlockPos pos = BlockPos.m_274561_(point.f_82479_, point.f_82480_, point.f_82481_);
                if (this.blocks(pos)) {
                    return this.canBreak(pos) && this.mob.m_20238_(point) < 16.0D ? pos : null;
                }
            }
            return null;
        }
        if (!this.mob.f_19862_ && !this.mob.m_21573_().m_26577_()) {
            return null;
        }
        double dx = target.m_20185_() - this.mob.m_20185_();
        double dz = target.m_20189_() - this.mob.m_20189_();
        BlockPos feet = this.mob.m_20183_();
        BlockPos ahead = Math.abs(dx) > Math.abs(dz) ? feet.m_7918_((int) Math.signum(dx), 0, 0) : feet.m_7918_(0, 0, (int) Math.signum(dz));
        // The target is above: clear the head room first so the mob can climb.
        int headFirst = target.m_20186_() > this.mob.m_20186_() + 1.0D ? 1 : 0;
        for (int dy : headFirst == 1 ? new int[]{1, 0} : new int[]{0, 1}) {
            BlockPos pos = ahead.m_6630_(dy);
            if (this.blocks(pos) && this.canBreak(pos)) {
                return pos;
            }
        }
        return null;
    }

    private boolean blocks(BlockPos pos) {
        BlockState state = this.mob.m_9236_().m_8055_(pos);
        return !state.m_60795_() && state.m_60815_();
    }

    private boolean canBreak(BlockPos pos) {
        Level level = this.mob.m_9236_();
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        float hardness = state.m_60800_(level, pos);
        if (hardness < 0.0F) {
            return this.breakUnbreakable;
        }
        return this.maxHardness <= 0.0D || hardness <= this.maxHardness;
    }
}
