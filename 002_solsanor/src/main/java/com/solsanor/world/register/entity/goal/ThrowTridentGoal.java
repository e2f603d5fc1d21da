/*
 * Makes a mob holding Items.f_42713_ move toward its target and, within attackRadius, throw a
 * ThrownTrident from 0.8 of its height every attackInterval in-range calls of m_8037_. The gate
 * and the continuation check both need a target and that main-hand item. After each throw the main
 * hand is replaced, so further throws depend on the slot holding that item again. The aim tilts
 * upward in proportion to horizontal distance.
 */
package com.solsanor.world.register.entity.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class ThrowTridentGoal extends Goal {
    private final Mob zombie;
    private final double speedModifier;
    private final int attackInterval;
    private final float attackRadius;
    /**
     * Counts in-range calls of m_8037_ since the last throw. It is reset by m_8056_ and after each
     * throw, but kept while the mob chases an out-of-range target.
     */
    private int attackTime;

    public ThrowTridentGoal(Mob zombie, double speedModifier, int attackInterval, float attackRadius) {
        this.zombie = zombie;
        this.speedModifier = speedModifier;
        this.attackInterval = attackInterval;
        this.attackRadius = attackRadius;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = zombie.m_5448_();
        return target != null && zombie.m_21205_().m_41720_() == Items.f_42713_; // 判断是否有三叉戟和目标
    }

    @Override
    public boolean m_8045_() {
        return this.m_8036_(); // 继续处于攻击模式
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

        double distance = zombie.m_20280_(target);
        if (distance <= attackRadius * attackRadius) { // 确保在攻击范围内
            zombie.m_21573_().m_26573_(); // 停止移动
            ++attackTime;
            // With attackInterval 20, the trident leaves on the 20th in-range call and the count
            // restarts.
            if (attackTime >= attackInterval) {
                performRangedAttack(target);
                attackTime = 0;
            }
        } else {
            zombie.m_21573_().m_5624_(target, speedModifier); // 追击目标
        }

        zombie.m_21563_().m_24960_(target, 30.0F, 30.0F);
    }

    private void performRangedAttack(LivingEntity target) {
        Level world = zombie.m_9236_();
        if (world.f_46443_) return; // 仅在服务器端处理

        // 生成高度为实体身高的 0.8 倍
        double offsetY = zombie.m_20206_() * 0.8;
        // For a mob height of 2.0, startY lies 1.6 above m_20186_.
        double startX = zombie.m_20185_();
        double startY = zombie.m_20186_() + offsetY; // 增加高度
        double startZ = zombie.m_20189_();

        ThrownTrident trident = new ThrownTrident(world, zombie, new ItemStack(Items.f_42713_));
        // The trident is moved to the start point before aiming, so dx, dy and dz are measured
        // from where it actually spawns.
        trident.m_6034_(startX, startY, startZ); // 设置生成位置

        double dx = target.m_20185_() - startX;
        double dy = target.m_20227_(0.5D) - startY; // 调整目标高度
        double dz = target.m_20189_() - startZ;
        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
        // As in the TNT throw, 0.2 of the horizontal distance is added to dy: dx 3 and dz 4 give a
        // distance of 5 and a lift of 1.0.
        trident.m_6686_(dx, dy + horizontalDistance * 0.2D, dz, 1.5F, 1.0F); // 设置初速度和偏差

        world.m_7967_(trident);

        // 移除三叉戟来表示被抛出
        zombie.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
    }
}
