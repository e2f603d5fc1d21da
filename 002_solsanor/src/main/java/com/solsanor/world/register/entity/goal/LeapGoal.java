/*
 * Makes a grounded mob that has a target lunge toward it once its navigation has stayed in a
 * qualifying state long enough. m_8036_ counts consecutive calls in which either navigation check
 * holds, in ticksWithoutPath. m_8056_ sets the owner's velocity to a unit vector toward the target
 * plus a small upward push, then calls m_8041_ to reset the counter.
 */
package com.solsanor.world.register.entity.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class LeapGoal extends Goal {

    protected LivingEntity target;
    protected Mob goalOwner;
    protected int ticksWithoutPath;

    public LeapGoal(Mob goalOwner) {
        this.goalOwner = goalOwner;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
    }

    public boolean m_8036_() {
        if (!this.goalOwner.m_20096_()) {
            return false;
        } else {
            this.target = this.goalOwner.m_5448_();
            if (this.target == null) {
                return false;
            } else if (!this.goalOwner.m_21573_().m_26571_() && !this.goalOwner.m_21573_().m_26577_()) {
                this.ticksWithoutPath = 0;
                return false;
            } else {
                ++this.ticksWithoutPath;
                // The counter has to exceed m_183277_(15), and the m_20280_ value to the target
                // has to be below 100.0, before the leap fires.
                return this.goalOwner.m_20280_(this.target) < 100.0D && this.ticksWithoutPath > this.m_183277_(15);
            }
        }
    }

    public void m_8041_() {
        this.ticksWithoutPath = 0;
    }

    public void m_8056_() {
        this.goalOwner.m_6862_(true);
        double dy = this.target.m_20186_() - this.goalOwner.m_20186_();
        double dx = this.target.m_20185_() - this.goalOwner.m_20185_();
        double dz = this.target.m_20189_() - this.goalOwner.m_20189_();
        Vec3 motion = new Vec3(dx, dy, dz);
        // Normalizing gives a push of length 1 at any distance; for example, a target 6 away along
        // x gives (1, 0.2, 0) after the 0.2 lift.
        this.goalOwner.m_20256_(motion.m_82541_().m_82520_(0, 0.2, 0));
        // Zeroing the counter here means another leap needs a fresh run of qualifying calls.
        this.m_8041_();
    }
}
