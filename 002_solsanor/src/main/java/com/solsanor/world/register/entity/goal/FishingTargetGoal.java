/*
 * Throws a FishingHook from the mob at its target and retrieves it either REEL_DELAY ticks after
 * getHookedIn reports a hooked entity or when the cast times out. m_8036_ checks the cooldown, the
 * off-hand item, sight of the target and a distance window. m_8056_ spawns and aims a new hook,
 * and m_8037_ counts ticks. m_8041_ retrieves the hook and restarts the cooldown. hook, castTicks
 * and hookedTicks belong to a single cast and are reset at each start.
 */
package com.solsanor.world.register.entity.goal;

import com.solsanor.world.register.entity.goal.hook.FishingHook;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Casts the fishing rod held in the off hand at a target between MIN_RANGE and MAX_RANGE blocks
 * away, and reels it in once it has hooked the target (pulling it toward the mob) or after
 * fishingTime ticks. Waits COOLDOWN ticks between casts.
 */
public class FishingTargetGoal extends Goal {
    private static final double MIN_RANGE = 4.0D;
    private static final double MAX_RANGE = 20.0D;
    private static final int COOLDOWN = 60;
    private static final int REEL_DELAY = 5;
    private final Mob mob;
    private final int fishingTime;
    @Nullable
    private FishingHook hook;
    /**
     * Ticks since the cast; m_8045_ ends the goal once this reaches fishingTime.
     */
    private int castTicks;
    private int hookedTicks;
    /**
     * Set to COOLDOWN on stop and lowered by one per m_8036_ call, so the next cast waits 60
     * calls.
     */
    private int cooldown;

    public FishingTargetGoal(Mob mob, int fishingTime) {
        this.mob = mob;
        this.fishingTime = fishingTime;
        // No control flags: the rod is cast while the mob keeps chasing its target.
    }

    private boolean holdsRod() {
        return this.mob.m_21206_().m_41720_() == Items.f_42523_;
    }

    @Override
    public boolean m_8036_() {
        if (this.cooldown > 0) {
            this.cooldown--;
            return false;
        }
        LivingEntity target = this.mob.m_5448_();
        if (target == null || !target.m_6084_() || !this.holdsRod() || !this.mob.m_21574_().m_148306_(target)) {
            return false;
        }
        double distance = this.mob.m_20280_(target);
        // Compared in squared units, 16 to 400: a target 10 blocks away gives 100 and passes, one
        // 3 blocks away gives 9 and fails.
        return distance >= MIN_RANGE * MIN_RANGE && distance <= MAX_RANGE * MAX_RANGE;
    }

    @Override
    public boolean m_8045_() {
        // reel() nulls the hook, so a retrieve in m_8037_ makes this return false on the next
        // check.
        return this.hook != null && !this.hook.m_213877_() && this.castTicks < this.fishingTime && this.holdsRod();
    }

    @Override
    public void m_8056_() {
        Level level = this.mob.m_9236_();
        LivingEntity target = this.mob.m_5448_();
        this.castTicks = 0;
        this.hookedTicks = 0;
        this.hook = new FishingHook(this.mob, level);
        this.hook.m_6034_(this.mob.m_20185_(), this.mob.m_20188_() - 0.1D, this.mob.m_20189_());
        double dx = target.m_20185_() - this.mob.m_20185_();
        // dy is measured from the hook's spawn height, not from the mob's feet.
        double dy = target.m_20227_(0.5D) - this.hook.m_20186_();
        double dz = target.m_20189_() - this.mob.m_20189_();
        // Horizontal distance sets the extra lift: a target 10 blocks away raises the aim by 1.5.
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        // Aimed a little above the target to make up for the line's drop.
        this.hook.m_6686_(dx, dy + horizontal * 0.15D, dz, 1.4F, 1.0F);
        level.m_7967_(this.hook);
        level.m_6263_(null, this.mob.m_20185_(), this.mob.m_20186_(), this.mob.m_20189_(), SoundEvents.f_11941_, SoundSource.HOSTILE, 0.5F, 0.4F / (this.mob.m_217043_().m_188501_() * 0.4F + 0.8F));
        this.mob.m_6674_(InteractionHand.OFF_HAND);
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();
        if (target != null) {
            this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        }
        this.castTicks++;
        // hookedTicks only advances while something is hooked, because the pre-increment sits
        // after the null checks, so retrieval happens on the fifth hooked tick.
        if (this.hook != null && this.hook.getHookedIn() != null && ++this.hookedTicks >= REEL_DELAY) {
            this.reel();
        }
    }

    @Override
    public void m_8041_() {
        // Stopping for any reason, whether timeout, a removed hook or a lost rod, goes through the
        // same retrieve path.
        this.reel();
        this.cooldown = COOLDOWN;
    }

    private void reel() {
        // A hook that is already removed is neither retrieved nor followed by a swing.
        if (this.hook != null && !this.hook.m_213877_()) {
            this.hook.retrieve(false);
            this.mob.m_6674_(InteractionHand.OFF_HAND);
        }
        // Cleared in every case so a stale hook never carries into the next cast.
        this.hook = null;
    }
}
