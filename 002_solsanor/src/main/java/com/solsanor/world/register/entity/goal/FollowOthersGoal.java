/*
 * Moves the owner toward the nearest mob of a partner class and keeps it looking that way; the
 * partner class defaults to the owner's own runtime class. m_8036_ refreshes the shared partner
 * field on random draws through getFreePartner. m_8045_ keeps the goal going while that partner
 * passes m_6084_ or any candidate remains. m_8037_ re-issues the path on each call, and m_8041_
 * clears partner so that the next selection starts from nothing.
 */
package com.solsanor.world.register.entity.goal;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.level.Level;

public class FollowOthersGoal extends Goal {
    /**
     * Each goal's own 32.0 range and selector.
     */
    private final TargetingConditions partnerTargeting;
    protected final Level level;
    protected final Mob mob;
    private final Class<? extends Mob> partnerClass;
    @Nullable
    protected Mob partner;
    private final double speedModifier;

    public FollowOthersGoal(Mob mob, double speedModifier)
    {
        this(mob, speedModifier, mob.getClass());
    }
    public FollowOthersGoal(Mob mob, double speedModifier, Class<? extends Mob> partnerClass) {
        this(mob,speedModifier,partnerClass, null);
    }

    public FollowOthersGoal(Mob mob, double speedModifier, Class<? extends Mob> partnerClass, @Nullable Predicate<LivingEntity> selector) {
        this.level = mob.m_9236_();
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.partnerClass = partnerClass;
        partnerTargeting = TargetingConditions.m_148353_().m_26883_(32.0D).m_26888_(selector);
        // Claiming the MOVE and LOOK flags lets the goal selector keep this goal from running
        // alongside other goals that claim either flag.
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    public boolean m_8036_() {
        //don't follow while having a target
        if(this.mob.m_5448_() != null) return false;
        // Only when the draw m_188503_(15) yields 0 is a scan done here, and an empty result
        // blocks the goal; other draws skip this check entirely.
        if(this.mob.m_217043_().m_188503_(15) == 0 && this.getFreePartner() == null) return false;
        //randomly chase partner
        if(this.mob.m_217043_().m_188503_(5) == 1) {
            this.partner = this.getFreePartner();
        }
        if(this.partnerClass == null)return false;
        return this.partner != null;
    }

    @Override
    public boolean m_8045_() {
        // If the partner fails m_6084_, the goal still continues whenever any candidate is found,
        // even though partner itself is not replaced.
        return this.partner == null ? false : this.partner.m_6084_() || this.getFreePartner() != null;
    }

    @Override
    public void m_8041_() {
        // Because partner is now null, the next m_8036_ returns true only after the 1-in-5 draw
        // stores a non-null scan result.
        this.partner = null;
        this.mob.m_21561_(false);
    }

    @Override
    public void m_8037_() {
        // Re-pathing on every call makes the navigation track the partner as it moves, always at
        // speedModifier.
        if(this.partner != null)
            this.mob.m_21573_().m_5624_(this.partner, this.speedModifier);
    }

    /**
     * Returns the candidate with the smallest m_20280_ value to the owner, or null when the list
     * is empty; ties keep the earlier entry because the comparison is strict.
     */
    @Nullable
    private PathfinderMob getFreePartner() {
        // Candidates are limited to a box grown by the mob's own attribute value, then filtered by
        // partnerTargeting.
        List<? extends Mob> candidates = this.level.m_45971_(this.partnerClass, partnerTargeting, this.mob, this.mob.m_20191_().m_82400_(this.mob.m_21172_(Attributes.f_22277_)));
        // Starting at Double.MAX_VALUE lets the first candidate with a finite m_20280_ value
        // become nearest.
        double bestDistance = Double.MAX_VALUE;
        PathfinderMob nearest = null;

        for(Mob candidate : candidates) {
            // Every candidate must be a PathfinderMob, since each one is cast before it is
            // compared.
            PathfinderMob pathfinderMob = (PathfinderMob)candidate;
            if (this.mob.m_20280_(pathfinderMob) < bestDistance) {
                nearest = pathfinderMob;
                bestDistance = this.mob.m_20280_(pathfinderMob);
            }
        }

        return nearest;
    }
}
