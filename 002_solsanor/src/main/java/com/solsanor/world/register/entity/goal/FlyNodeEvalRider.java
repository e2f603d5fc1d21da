/*
 * Extends the fly node evaluator for riding mobs, raising f_77316_ after the parent setup by a
 * height taken from EntityType.f_20509_ and the mob's m_6049_().
 */
package com.solsanor.world.register.entity.goal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.PathNavigationRegion;
import net.minecraft.world.level.pathfinder.FlyNodeEvaluator;

import org.jetbrains.annotations.NotNull;

public class FlyNodeEvalRider extends FlyNodeEvaluator {
    @Override
    public void m_6028_(@NotNull PathNavigationRegion level, @NotNull Mob mob) {
        super.m_6028_(level, mob);
        double heightInc = EntityType.f_20509_.m_20680_().f_20378_ * 0.35 + mob.m_6049_();
        // Math.ceil rounds up, so any positive fraction, such as 0.2, adds a whole 1.
        this.f_77316_ = (int) (this.f_77316_ + Math.ceil(heightInc));
    }
}
