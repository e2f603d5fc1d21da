// Stand-in for Minecraft's NearestAttackableTargetGoal: every so often picks the nearest matching entity within follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.phys.AABB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> f_26048_;
    protected final int f_26049_;
    @Nullable protected LivingEntity f_26050_;
    protected TargetingConditions f_26051_;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { this(mob, targetType, 10, mustSee, null); }
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int interval, boolean mustSee, @Nullable Predicate<LivingEntity> selector) {
        super(mob, mustSee);
        this.f_26048_ = targetType;
        this.f_26049_ = m_186073_(interval);
        this.m_7021_(EnumSet.of(Flag.TARGET));
        this.f_26051_ = TargetingConditions.m_148352_().m_26883_(m_7623_()).m_26888_(selector);
        if (!mustSee) this.f_26051_.m_148355_();
    }
    @Override public boolean m_8036_() {
        if (f_26049_ > 0 && f_26135_.m_217043_().m_188503_(f_26049_) != 0) return false;
        m_26073_();
        return f_26050_ != null;
    }
    protected AABB m_7255_(double range) { return f_26135_.m_20191_().m_82377_(range, 4.0, range); }
    protected void m_26073_() {
        f_26051_.m_26883_(m_7623_());
        LivingEntity best = null; double bestD = Double.MAX_VALUE;
        // Player targets go through this box search too, so they must be within 4 blocks
        // vertically; Minecraft picks player targets from the level's players, bound only by the
        // targeting conditions.
        for (T e : f_26135_.m_9236_().m_6443_(f_26048_, m_7255_(m_7623_()), x -> true)) {
            double d = f_26135_.m_20280_(e);
            if (d < bestD && f_26051_.m_26885_(f_26135_, e)) { best = e; bestD = d; }
        }
        f_26050_ = best;
    }
    @Override public void m_8056_() { f_26135_.m_6710_(f_26050_); super.m_8056_(); }
}
