/*
 * Walks the mob to the bottom of the nearest ladder-like column while its live target stands more
 * than 1.5 blocks higher. m_8036_ runs the block search at most once per cooldown and stores the
 * hit in ladderPos. m_8056_ then starts navigation to that cell, m_8037_ pushes the mob the last
 * stretch once navigation reports done, and m_8041_ clears ladderPos and stops navigation. m_8045_
 * re-reads the stored cell each time, so a ladder that is removed mid-walk ends the goal.
 */
package com.solsanor.world.register.entity.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;

/**
 * When the target stands higher than the mob can step, walks to the nearest climbable block
 * (BlockTags.f_13082_, ladders and the like) within SEARCH_RADIUS. ClimbLaddersGoal takes over
 * once the mob is on it.
 */
public class FindLaddersGoal extends Goal {
    private static final int SEARCH_RADIUS = 8;
    protected final Mob goalOwner;
    @Nullable
    private BlockPos ladderPos;
    /**
     * Set to m_186073_(20) after every search, whether or not it finds a ladder, then lowered by
     * one per m_8036_ call that gets past the target checks.
     */
    private int searchCooldown;

    public FindLaddersGoal(Mob goalOwner) {
        this.goalOwner = goalOwner;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    private boolean targetAbove() {
        LivingEntity target = this.goalOwner.m_5448_();
        // Heights are compared feet to feet: with the mob at y 64, a target at 65.6 qualifies and
        // one at 65.5 does not.
        return target != null && target.m_6084_() && target.m_20186_() - this.goalOwner.m_20186_() > 1.5D;
    }

    @Override
    public boolean m_8036_() {
        if (this.goalOwner.m_20202_() != null || this.goalOwner.m_6147_() || !this.targetAbove()) {
            return false;
        }
        if (this.searchCooldown > 0) {
            this.searchCooldown--;
            return false;
        }
        this.searchCooldown = m_186073_(20);
        this.ladderPos = this.findLadder();
        return this.ladderPos != null;
    }

    @Override
    public boolean m_8045_() {
        // BlockTags.f_13082_ is tested against the live block state rather than a cached result,
        // so the goal stops if the cell stops carrying the tag.
        return this.ladderPos != null && !this.goalOwner.m_6147_() && this.targetAbove()
                && this.goalOwner.m_9236_().m_8055_(this.ladderPos).m_204336_(BlockTags.f_13082_);
    }

    @Override
    public void m_8056_() {
        // ladderPos is used without a null check; this relies on m_8036_ having just stored a
        // non-null position.
        this.goalOwner.m_21573_().m_26519_(this.ladderPos.m_123341_() + 0.5D, this.ladderPos.m_123342_(), this.ladderPos.m_123343_() + 0.5D, 1.0D);
    }

    @Override
    public void m_8037_() {
        if (this.ladderPos == null) {
            return;
        }
        if (this.goalOwner.m_21573_().m_26571_()) {
            double dx = this.ladderPos.m_123341_() + 0.5D - this.goalOwner.m_20185_();
            double dz = this.ladderPos.m_123343_() + 0.5D - this.goalOwner.m_20189_();
            // 0.04 is 0.2 squared, so the push only applies while the mob is more than 0.2 blocks
            // from the column centre horizontally.
            if (dx * dx + dz * dz > 0.04D) {
                // The last half block: step straight onto the ladder.
                this.goalOwner.m_21566_().m_6849_(this.ladderPos.m_123341_() + 0.5D, this.ladderPos.m_123342_(), this.ladderPos.m_123343_() + 0.5D, 1.0D);
            }
        }
    }

    @Override
    public void m_8041_() {
        this.ladderPos = null;
        // Stopping navigation here keeps the mob from walking on toward a ladder the goal has
        // given up on.
        this.goalOwner.m_21573_().m_26573_();
    }

    /**
     * The lowest cell of the nearest ladder column whose bottom is about at the mob's height.
     */
    @Nullable
    private BlockPos findLadder() {
        Level level = this.goalOwner.m_9236_();
        BlockPos origin = this.goalOwner.m_20183_();
        BlockPos best = null;
        double bestDistance = Double.MAX_VALUE;
        // The box is 17 by 17 columns and four layers (y -1 to 2), so each search reads 1156
        // cells.
        for (int x = -SEARCH_RADIUS; x <= SEARCH_RADIUS; x++) {
            for (int z = -SEARCH_RADIUS; z <= SEARCH_RADIUS; z++) {
                for (int y = -1; y <= 2; y++) {
                    BlockPos pos = origin.m_7918_(x, y, z);
                    // The block below must lack the tag, so only the bottom cell of a column
                    // qualifies; a stack of three ladders gives one candidate.
                    if (level.m_8055_(pos).m_204336_(BlockTags.f_13082_) && !level.m_8055_(pos.m_7495_()).m_204336_(BlockTags.f_13082_)) {
                        double distance = pos.m_123331_(origin);
                        // The strict comparison keeps the first hit on ties, in loop order x, then
                        // z, then y.
                        if (distance < bestDistance) {
                            bestDistance = distance;
                            best = pos;
                        }
                    }
                }
            }
        }
        return best;
    }
}
