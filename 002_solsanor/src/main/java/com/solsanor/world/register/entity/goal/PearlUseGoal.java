/*
 * Lets a mob holding the f_42584_ item in either hand throw a ThrownEnderpearl at a seen, distant
 * target, and keeps the goal active while that pearl lives. m_8036_ screens the target, m_5842_,
 * sight and distance, and only then counts down cooldown. m_8056_ plays a sound, spawns the pearl
 * at the eye position aimed by a computed pitch and yaw, uses up one item and resets cooldown.
 * m_8041_ clears the stored pearl and target and calls m_26573_ on navigation.
 */
package com.solsanor.world.register.entity.goal;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

public class PearlUseGoal extends Goal {
    private final Mob pearler;
    private LivingEntity target;
    private int cooldown;
    ThrownEnderpearl thrownEnderPearl;

    public PearlUseGoal(Mob pGoalOwner) {
        cooldown = m_186073_(50);
        this.pearler = pGoalOwner;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.pearler.m_5448_();
        if (target == null) {
            return false;
        }
        if (this.pearler.m_5842_()) {
            return false;
        }
        if (!this.pearler.m_21574_().m_148306_(target)) {
            return false;
        }
        double distance = pearler.m_20280_(target);
        // Values of m_20280_ under 25.0 rule out a throw without decrementing cooldown, so the
        // countdown only runs while the target is far enough away.
        if (distance < 25.0D) {
            return false;
        }
        else {
            // cooldown starts at m_186073_(50); the hand check comes after it, so the counter can
            // reach zero while nothing is held, and the throw then happens on the first call where
            // the item appears.
            cooldown --;
            if (cooldown > 0) {
                return false;
            }
            return this.pearler.m_21205_().m_41720_() == Items.f_42584_ || this.pearler.m_21206_().m_41720_() == Items.f_42584_;
        }
    }

    @Override
    public boolean m_8045_() {
        // Activity is tied to the pearl entity, not the target: the goal stays active until
        // thrownEnderPearl fails m_6084_.
        return thrownEnderPearl != null && thrownEnderPearl.m_6084_();
    }

    @Override
    public void m_8056_() {
        this.target = pearler.m_5448_();
        // The main hand wins when both hands hold f_42584_; otherwise the off hand is used, since
        // m_8036_ required one of the two.
        EquipmentSlot slot = pearler.m_21205_().m_41720_() == Items.f_42584_ ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
        pearler.m_9236_().m_6263_(null, pearler.m_20185_(), pearler.m_20186_(), pearler.m_20189_(), SoundEvents.f_11857_, SoundSource.HOSTILE, 1.0F, 0.4F / (pearler.m_217043_().m_188501_() * 0.4F + 0.8F));
        ItemStack stack = pearler.m_6844_(slot);
        thrownEnderPearl = new ThrownEnderpearl(pearler.m_9236_(), pearler);
        thrownEnderPearl.m_6034_(pearler.m_20299_(1.0f).f_82479_,pearler.m_20299_(1.0f).f_82480_,pearler.m_20299_(1.0f).f_82481_);
        thrownEnderPearl.m_37446_(stack); 
        Vec3 eyePos = pearler.m_20299_(1.0f);
        double deltaX = target.m_20185_() - eyePos.f_82479_;
        double deltaY = target.m_20299_(1.0f).f_82480_ - eyePos.f_82480_;
        double deltaZ = target.m_20189_() - eyePos.f_82481_;
        double horizontalDistance = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);
        // radians to degrees
        double pitch = Mth.m_14177_((float) (-(Mth.m_14136_(deltaY, horizontalDistance) * 57.2957763671875D)));
        double yaw = Mth.m_14177_((float) (Mth.m_14136_(deltaZ, deltaX) * 57.2957763671875D) - 90.0F);
        // The pitch is lowered further by 3.0 plus deltaY, so a target 2 above the eyes with pitch
        // -10 is thrown at -15.
        thrownEnderPearl.m_37251_(pearler, (float) (pitch - 3.0D - deltaY), (float) yaw, 0.0F, 1.5F, 3.0F);
        pearler.m_9236_().m_7967_(thrownEnderPearl);
        // One item is removed only after the pearl is added to the level, and cooldown restarts at
        // m_186073_(100) for the next throw.
        stack.m_41774_(1);
        cooldown = m_186073_(100);
    }

    @Override
    public void m_8041_() {
        this.target = null;
        this.thrownEnderPearl = null;
        pearler.m_21573_().m_26573_();
    }
}
