/*
 * Makes a mob holding Items.f_41996_ in its main hand close in on its current target. Once within
 * attackRadius, it stands still and throws a ThrownTNTEntity every attackInterval in-range calls
 * of m_8037_. Both m_8036_ and m_8045_ need a target and that held item. Each throw replaces the
 * main-hand stack, so another throw follows only if the slot again holds that item.
 */
package com.solsanor.world.register.entity.goal;

import com.solsanor.world.register.entity.ThrownTNTEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class ThrowTNTGoal extends Goal {
    private final Mob zombie;
    private final double speedModifier;
    private final int attackInterval;
    private final float attackRadius;
    /**
     * Counts in-range calls of m_8037_ since the last throw. It is reset by m_8056_ and after each
     * throw, but kept while the mob is out of range, so progress carries over when the mob comes
     * back within range.
     */
    private int attackTime;

    public ThrowTNTGoal(Mob zombie, double speedModifier, int attackInterval, float attackRadius) {
        this.zombie = zombie;
        this.speedModifier = speedModifier;
        this.attackInterval = attackInterval;
        this.attackRadius = attackRadius;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = zombie.m_5448_();
        return target != null && zombie.m_21205_().m_41720_() == Items.f_41996_; // 判断 TNT 和目标
    }

    @Override
    public boolean m_8045_() {
        return this.m_8036_(); // 确保 TNT 和目标
    }

    @Override
    public void m_8056_() {
        this.attackTime = 0;
    }

    @Override
    public void m_8041_() {
        this.zombie.m_21561_(false);
    }

    @Override
    public void m_8037_() {
        LivingEntity target = zombie.m_5448_();
        if (target == null) return;

        // The result is compared against attackRadius squared: a radius of 10 allows 100.
        double distance = zombie.m_20280_(target);
        if (distance <= attackRadius * attackRadius) {
            zombie.m_21573_().m_26573_();
            ++attackTime;
            // With attackInterval 20, the throw happens on the 20th in-range call and the count
            // starts again.
            if (attackTime >= attackInterval) {
                performRangedAttack(target);
                attackTime = 0;
            }
        } else {
            zombie.m_21573_().m_5624_(target, speedModifier);
        }

        zombie.m_21563_().m_24960_(target, 30.0F, 30.0F);
    }
    private void performRangedAttack(LivingEntity target) {
        Level world = zombie.m_9236_();
        if (world.f_46443_) return; // 仅在服务器端处理

        ThrownTNTEntity tnt = new ThrownTNTEntity(world, zombie);
        double dx = target.m_20185_() - zombie.m_20185_();
        double dy = target.m_20227_(0.5D) - tnt.m_20186_();
        double dz = target.m_20189_() - zombie.m_20189_();
        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
        // The vertical aim gets 0.2 of the horizontal distance added: a target 6 away along x and
        // 8 along z is 10 away, so dy gains 2.0.
        tnt.shoot(dx, dy + horizontalDistance * 0.2D, dz, 1.0F, 0.0F);
        world.m_7967_(tnt);

        // 移除TNT来表示被抛出
        zombie.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
    }
}
