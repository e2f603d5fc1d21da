package com.solsanor.world.register.entity.goal;

import com.solsanor.mod.IMod;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.player.Player;

/**
 * Targets the nearest entity of targetType whose registry id is in targets. A candidate within
 * followRange counts when the mob can see it; within xrayRange it counts through walls too. With
 * mustSee the target is dropped after it has stayed out of sight for a while.
 */
public class NearestAttackTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> targetType;
    private final double followRange;
    private final double xrayRange;
    private final List<String> targets;
    @Nullable
    private LivingEntity found;

    public NearestAttackTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, double followRange, double xrayRange, List<String> targets) {
        super(mob, mustSee);
        this.targetType = targetType;
        this.followRange = followRange;
        this.xrayRange = xrayRange;
        this.targets = targets;
        this.m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        // Searches on about one call in ten, as the vanilla target goals do.
        if (this.f_26135_.m_217043_().m_188503_(m_186073_(10)) != 0) {
            return false;
        }
        this.found = this.findTarget();
        return this.found != null;
    }

    @Override
    protected double m_7623_() {
        return Math.max(this.followRange, this.xrayRange);
    }

    private boolean isListed(LivingEntity entity) {
        return this.targets.contains(IMod.getEntityRegistryName(entity.m_6095_()));
    }

    private boolean isValid(LivingEntity entity) {
        if (entity == this.f_26135_ || !entity.m_6084_() || !this.f_26135_.m_6779_(entity) || !this.isListed(entity)) {
            return false;
        }
        if (entity instanceof Player player && (player.m_5833_() || player.m_7500_())) {
            return false;
        }
        double distance = this.f_26135_.m_20280_(entity);
        if (distance <= this.xrayRange * this.xrayRange) {
            return true;
        }
        return distance <= this.followRange * this.followRange && this.f_26135_.m_21574_().m_148306_(entity);
    }

    @Nullable
    private LivingEntity findTarget() {
        double range = this.m_7623_();
        LivingEntity best = null;
        double bestDistance = Double.MAX_VALUE;
        for (T entity : this.f_26135_.m_9236_().m_6443_(this.targetType, this.f_26135_.m_20191_().m_82377_(range, range, range), e -> true)) {
            double distance = this.f_26135_.m_20280_(entity);
            if (distance < bestDistance && this.isValid(entity)) {
                best = entity;
                bestDistance = distance;
            }
        }
        return best;
    }

    @Override
    public void m_8056_() {
        this.f_26135_.m_6710_(this.found);
        super.m_8056_();
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
        this.found = null;
    }
}
