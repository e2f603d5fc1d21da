/*
 * Keeps a mob afloat in water and steers it toward its target. Each tick in water it replaces the
 * mob's vertical motion with an upward push toward the water surface, capped in size, or with zero
 * once the eye height reaches the surface. If the mob has a target, the mob's motion is then set
 * to a small step straight toward it and the mob turns to look at it. The goal starts and stops on
 * the same in-water check.
 */
package com.solsanor.world.register.entity.goal;

import java.util.EnumSet;

import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class ZombieSwimGoal extends Goal {

    private final Mob zombie;

    public ZombieSwimGoal(Mob zombie) {
        this.zombie = zombie;
        // Claiming MOVE and JUMP keeps other goals that need movement or jumping from running at
        // the same time.
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        return zombie.m_20069_();
    }

    @Override
    public boolean m_8045_() {
        return zombie.m_20069_();
    }

    @Override
    public void m_8037_() {
        if (zombie.m_20069_()) {
            Vec3 movement = zombie.m_20184_();
            // The fluid height is added to the mob's Y to estimate the Y of the water surface.
            double waterSurfaceY = zombie.m_204036_(FluidTags.f_13131_) + zombie.m_20186_();

            if (zombie.m_20186_() + zombie.m_20192_() < waterSurfaceY) {
                double deltaY = waterSurfaceY - (zombie.m_20186_() + zombie.m_20192_());
                // The push grows with depth but is capped: eyes 0.5 blocks under the surface give
                // 0.05, and 1 block or more gives 0.1.
                double buoyancy = Math.min(0.1, deltaY * 0.1);
                zombie.m_20334_(movement.f_82479_, buoyancy, movement.f_82481_);
            } else {
                zombie.m_20334_(movement.f_82479_, 0.0, movement.f_82481_);
            }

            // Swim straight towards the target
            if (zombie.m_5448_() != null) {
                Vec3 targetPos = zombie.m_5448_().m_20182_();
                Vec3 direction = new Vec3(
                        targetPos.f_82479_ - zombie.m_20185_(),
                        targetPos.f_82480_ - zombie.m_20186_(),
                        targetPos.f_82481_ - zombie.m_20189_()
                ).m_82541_();

                double speed = 0.05;
                // This replaces the motion set above, so when there is a target the buoyancy is
                // dropped and the mob moves 0.05 per tick along the line to the target, including
                // up or down.
                zombie.m_20256_(direction.m_82490_(speed));
                zombie.m_21563_().m_24960_(zombie.m_5448_(), 30.0F, 30.0F);
            }
        }
    }
}
