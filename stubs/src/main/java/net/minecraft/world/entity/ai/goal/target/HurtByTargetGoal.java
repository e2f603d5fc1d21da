// Stand-in for Minecraft's HurtByTargetGoal: targets whoever last hurt the mob.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class HurtByTargetGoal extends TargetGoal {
    private static final TargetingConditions HURT_BY_TARGETING = TargetingConditions.m_148352_().m_148355_().m_26893_();
    private int timestamp;

    /**
     * The ignored classes are dropped; in Minecraft, attackers of those types do not become
     * targets.
     */
    public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignore) { super(mob, true); this.m_7021_(EnumSet.of(Flag.TARGET)); }
    @Override public boolean m_8036_() {
        LivingEntity last = f_26135_.m_21188_();
        return f_26135_.m_21213_() != timestamp && last != null && m_26150_(last, HURT_BY_TARGETING);
    }
    @Override public void m_8056_() { f_26135_.m_6710_(f_26135_.m_21188_()); f_26137_ = f_26135_.m_5448_(); timestamp = f_26135_.m_21213_(); f_26138_ = 300; super.m_8056_(); }
}
