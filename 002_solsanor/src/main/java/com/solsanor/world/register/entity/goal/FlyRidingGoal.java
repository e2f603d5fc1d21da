package com.solsanor.world.register.entity.goal;

import com.solsanor.world.register.entity.FlyingSummonEntity;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.phys.Vec3;

/**
 * Summons a FlyingSummonEntity under the mob when its target is out of reach on foot (well above
 * it, or the ground path is stuck) and rides it toward the target. The flight path is planned as
 * for a flyer with FlyNodeEvalRider, which leaves room for the rider on the mount. The mob
 * dismounts next to the target, or when the flight takes too long.
 */
public class FlyRidingGoal extends Goal {
    private static final double FLY_SPEED = 0.4D;
    private static final int MAX_FLIGHT_TICKS = 400;
    private static final int COOLDOWN = 200;
    private final Mob mob;
    private final FlyingPathNavigation flightPlanner;
    @Nullable
    private FlyingSummonEntity mount;
    @Nullable
    private Path path;
    private int flightTicks;
    private int cooldown;

    public FlyRidingGoal(Mob mob) {
        this.mob = mob;
        this.flightPlanner = new FlyingPathNavigation(mob, mob.m_9236_()) {
            @Override
            protected PathFinder m_5532_(int maxVisitedNodes) {
                this.f_26508_ = new FlyNodeEvalRider();
                return new PathFinder(this.f_26508_, maxVisitedNodes);
            }
        };
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP));
    }

    private boolean outOfReach(LivingEntity target) {
        return target.m_20186_() - this.mob.m_20186_() > 3.0D || this.mob.m_21573_().m_26577_();
    }

    @Override
    public boolean m_8036_() {
        if (this.cooldown > 0) {
            this.cooldown--;
            return false;
        }
        LivingEntity target = this.mob.m_5448_();
        return target != null && target.m_6084_() && this.mob.m_20202_() == null && this.mob.m_20096_() && this.outOfReach(target);
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.mob.m_5448_();
        if (target == null || !target.m_6084_() || this.mount == null || this.mount.m_213877_() || this.mob.m_20202_() != this.mount || this.flightTicks > MAX_FLIGHT_TICKS) {
            return false;
        }
        double dx = target.m_20185_() - this.mob.m_20185_();
        double dz = target.m_20189_() - this.mob.m_20189_();
        // Arrived: next to the target and no lower than it.
        return !(dx * dx + dz * dz < 2.25D && this.mob.m_20186_() >= target.m_20186_() - 0.5D);
    }

    @Override
    public boolean m_6767_() {
        // A flight is not cut short by other movement goals; it ends on arrival or timeout.
        return false;
    }

    @Override
    public void m_8056_() {
        Level level = this.mob.m_9236_();
        this.flightTicks = 0;
        this.path = null;
        this.mount = new FlyingSummonEntity(level, this.mob.m_20185_(), this.mob.m_20186_(), this.mob.m_20189_());
        level.m_7967_(this.mount);
        this.mob.m_7998_(this.mount, true);
        this.mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();
        if (target == null || this.mount == null) {
            return;
        }
        this.flightTicks++;
        this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        if (this.path == null || this.path.m_77392_() || this.flightTicks % 20 == 0) {
            this.path = this.flightPlanner.m_6570_(target, 1);
        }
        if (this.path == null || this.path.m_77392_()) {
            // No plan: head for a point just above the target.
            this.mount.flyTo(new Vec3(target.m_20185_(), target.m_20186_() + 1.0D, target.m_20189_()), FLY_SPEED);
            return;
        }
        Vec3 next = this.path.m_77380_(this.mount);
        if (this.mount.m_20182_().m_82557_(next) < 1.0D) {
            this.path.m_77374_();
            if (this.path.m_77392_()) {
                return;
            }
            next = this.path.m_77380_(this.mount);
        }
        this.mount.flyTo(next, FLY_SPEED);
    }

    @Override
    public void m_8041_() {
        if (this.mount != null) {
            if (this.mob.m_20202_() == this.mount) {
                this.mob.m_8127_();
            }
            this.mount.m_146870_();
        }
        this.mount = null;
        this.path = null;
        this.cooldown = COOLDOWN;
    }
}
