/*
 * A goal that makes a mob holding one specific main-hand item walk toward its target until it is
 * within attackRadius. In range it stops, starts using the item, and once attackInterval in-range
 * ticks have passed it spawns an arrow aimed at the target. attackTime counts in-range ticks and
 * resets after each shot. isDrawingBow keeps the use call from repeating every tick and is cleared
 * whenever the mob leaves range, fires or stops.
 */
package com.solsanor.world.register.entity.goal;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class ZombieRangedAttackGoal extends Goal {
    private final Mob mob;
    private final double speedModifier;
    private final int attackInterval;
    private final float attackRadius;
    private int attackTime;
    private boolean isDrawingBow;

    public ZombieRangedAttackGoal(Mob mob, double speedModifier, int attackInterval, float attackRadius) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.attackInterval = attackInterval;
        this.attackRadius = attackRadius;
        // Claiming MOVE and LOOK keeps other goals that need those controls from running at the
        // same time.
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        return target != null && mob.m_21205_().m_41720_() == Items.f_42411_;
    }

    @Override
    public boolean m_8045_() {
        // Continuing uses the same check as starting, so the goal ends as soon as the target is
        // lost or the held item changes.
        return m_8036_();
    }

    @Override
    public void m_8056_() {
        attackTime = 0;
        isDrawingBow = false;
    }

    @Override
    public void m_8041_() {
        mob.m_21561_(false);
        mob.m_5810_();
        isDrawingBow = false;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target == null) return;

        // This is a squared distance, which is compared with attackRadius squared so that no
        // square root is needed; a radius of 10 means within 100.
        double distance = mob.m_20280_(target);

        if (distance <= attackRadius * attackRadius) {
            mob.m_21573_().m_26573_();
            // attackTime grows only while in range and is not reset on leaving range, so ticks
            // already counted carry over when the mob comes back.
            attackTime++;

            // With attackInterval 20, the first shot comes on the 20th in-range tick after start
            // and later shots follow every 20 in-range ticks.
            if (attackTime >= attackInterval) {
                performRangedAttack(target);
                attackTime = 0;
            } else if (!isDrawingBow) {
                mob.m_6672_(InteractionHand.MAIN_HAND);
                isDrawingBow = true;
            }
        } else {
            mob.m_21573_().m_5624_(target, speedModifier);
            isDrawingBow = false;
        }

        mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
    }

    private void performRangedAttack(LivingEntity target) {
        Level world = mob.m_9236_();
        // Only the server spawns arrows; on the client this returns at once, yet tick still resets
        // attackTime.
        if (world.f_46443_) return;

        ItemStack bow = mob.m_21205_();
        AbstractArrow arrow = ProjectileUtil.m_37300_(mob, bow, 1.0f);

        double dx = target.m_20185_() - mob.m_20185_();
        double dy = target.m_20227_(0.5) - arrow.m_20186_();
        double dz = target.m_20189_() - mob.m_20189_();
        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);

        // The upward aim adds 20% of the horizontal distance to allow for drop, so a target 10
        // blocks away gets 2 added to dy; the last two arguments set speed and spread.
        arrow.m_6686_(dx, dy + horizontalDistance * 0.2, dz, 1.6F, 1.0F);
        world.m_7967_(arrow);

        mob.m_5810_();
        isDrawingBow = false;
    }
}
