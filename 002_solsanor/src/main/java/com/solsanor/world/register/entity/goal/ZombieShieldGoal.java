/*
 * A goal that raises the mob's off-hand shield when a projectile close by is flying toward it, and
 * turns the mob to face back along the projectile's path. The start check scans projectiles near
 * the bounding box and takes the first one within 2 blocks that is heading at the mob. It stores
 * that projectile's reversed, normalized motion in targetDirection and sets a 40-check cooldown.
 * Starting raises the shield only with probability shieldProbability, tick re-aims every 5 ticks,
 * and the goal runs for shieldUsingMax ticks before stop releases the hand and clears
 * targetDirection.
 */
package com.solsanor.world.register.entity.goal;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.phys.Vec3;

public class ZombieShieldGoal extends Goal {

    private final Mob zombie;
    private final double shieldProbability;
    private int cooldown = 0;
    private int shieldUsingTicks = 0;
    private Vec3 targetDirection;
    private int shieldUsingMax;

    public ZombieShieldGoal(Mob zombie, double shieldProbability, int shieldUsingMax) {
        this.zombie = zombie;
        this.shieldProbability = shieldProbability;
        this.shieldUsingMax = shieldUsingMax;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // The cooldown drops by one per call to this check, not per game tick, so it lasts 40
        // checks.
        if (cooldown > 0) {
            cooldown--;
            return false;
        }

        if (!(zombie.m_21206_().m_41720_() instanceof ShieldItem)) return false;
        List<Projectile> projectiles = zombie.m_9236_().m_45976_(
                Projectile.class,
                zombie.m_20191_().m_82400_(2)
        );
        for (Projectile projectile : projectiles) {
            // A squared distance of 4.0 means within 2 blocks.
            if (zombie.m_20280_(projectile) <= 4.0 && isProjectileComingTowardsZombie(projectile)) {
                // The negated motion points from the mob back toward where the projectile came
                // from, which is the direction the mob turns to face.
                targetDirection = projectile.m_20184_().m_82548_().m_82541_();
                cooldown = 40;
                return true;
            }
        }
        return false;
    }

    @Override
    public void m_8056_() {
        // If the roll fails the shield stays down, but the goal still runs and tick still turns
        // the mob toward targetDirection.
        if (zombie.m_217043_().m_188500_() < shieldProbability) {
            zombie.m_6672_(InteractionHand.OFF_HAND);
            shieldUsingTicks = 0;
            updateRotation();
        }
    }

    @Override
    public void m_8037_() {
        super.m_8037_();
        // The post-increment re-aims when the count before the increment is a multiple of 5, so on
        // ticks 0, 5, 10 and so on; with shieldUsingMax 20 the mob turns four times.
        if (shieldUsingTicks++ % 5 == 0) {
            updateRotation();
        }
    }

    @Override
    public void m_8041_() {
        zombie.m_5810_();
        shieldUsingTicks = 0;
        targetDirection = null;
    }

    @Override
    public boolean m_8045_() {
        // shieldUsingTicks grows only in tick, so the goal lasts shieldUsingMax ticks after it
        // starts.
        return shieldUsingTicks < shieldUsingMax;
    }

    private void updateRotation() {
        if (targetDirection == null) return;

        double dx = targetDirection.m_7096_();
        double dz = targetDirection.m_7094_();
        // The yaw comes from the horizontal direction as atan2(-dx, dz); a direction of (1, 0, 0)
        // gives atan2(-1, 0), which is -90 degrees.
        float targetYRot = (float)Math.toDegrees(Math.atan2(-dx, dz));

        double dy = targetDirection.m_7098_();
        double horizontalDist = Math.sqrt(dx * dx + dz * dz);
        // The pitch uses -dy, so a direction pointing upward gives a negative pitch.
        float targetXRot = (float)Math.toDegrees(Math.atan2(-dy, horizontalDist));

        // Each update covers 67% of the remaining angle, so a 90 degree gap shrinks to about 30
        // degrees and then to about 10 degrees.
        zombie.m_146922_(rotlerp(zombie.m_146908_(), targetYRot, 0.67F));
        zombie.m_146926_(rotlerp(zombie.m_146909_(), targetXRot, 0.67F));

        // Both fields are given the body's new yaw, so they turn along with the body.
        zombie.f_20885_ = zombie.m_146908_();
        zombie.f_20886_ = zombie.f_20885_;
    }

    private float rotlerp(float current, float target, float ratio) {
        // The difference is wrapped first so that the turn goes the short way; going from 170 to
        // -170 gives a step of 20 degrees, not -340.
        float wrapped = Mth.m_14177_(target - current);
        return current + wrapped * ratio;
    }

    private boolean isProjectileComingTowardsZombie(Projectile projectile) {
        Vec3 zombiePos = zombie.m_20182_();
        Vec3 projectilePos = projectile.m_20182_();
        Vec3 motion = projectile.m_20184_();

        // Projectiles that are nearly still (squared speed under 0.001) are ignored, which also
        // avoids normalizing a zero vector.
        if (motion.m_82556_() < 0.001) return false;

        Vec3 toZombie = zombiePos.m_82546_(projectilePos).m_82541_();
        // The dot product of two unit vectors is the cosine of the angle between them, so values
        // above 0.7 mean the projectile is within about 45 degrees of flying straight at the mob.
        return toZombie.m_82526_(motion.m_82541_()) > 0.7;
    }
}
