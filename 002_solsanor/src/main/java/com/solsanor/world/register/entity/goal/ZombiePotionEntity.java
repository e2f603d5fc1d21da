/*
 * A thrown projectile whose impact, on the server only, plays a level event at its block position,
 * applies effects to nearby zombies and then discards the projectile. applyCustomEffects gathers
 * living entities within 4 blocks of the projectile's bounding box and hands each zombie to
 * applyPotionEffects. applyPotionEffects reads the effects stored on the projectile's item and
 * gives the target full-length copies of those that shouldApplyEffect accepts. It also fills a
 * lingering area cloud with half-length copies of the same effects and spawns the cloud.
 */
package com.solsanor.world.register.entity.goal;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class ZombiePotionEntity extends ThrowableItemProjectile {

    public ZombiePotionEntity(EntityType<? extends ZombiePotionEntity> type, Level level) {
        super(type, level);
    }

    public ZombiePotionEntity(EntityType<? extends ZombiePotionEntity> type, Level level, LivingEntity owner) {
        super(type, owner, level);
    }

    @Override
    protected Item m_7881_() {
        return Items.f_42736_;
    }

    @Override
    protected void m_6532_(HitResult result) {
        // The parent's hit handling runs first on both sides, and only the server branch below
        // removes the projectile.
        super.m_6532_(result);

        // Server-side logic
        if (!this.m_9236_().f_46443_) {
            // Add particle effects
            this.m_9236_().m_46796_(2002, this.m_20183_(), PotionUtils.m_43575_(this.m_7846_()));

            // Apply custom effects
            this.applyCustomEffects();

            // Remove projectile
            this.m_146870_();
        }
    }

    private void applyCustomEffects() {
        // The filter lets in the owner as well as zombies, but the loop below acts only on
        // zombies.
        List<LivingEntity> entities = this.m_9236_().m_6443_(LivingEntity.class,
                m_20191_().m_82400_(4),
                entity -> entity instanceof Zombie || entity == m_19749_()
        );

        for (LivingEntity entity : entities) {
            if (entity instanceof Zombie) {
                applyPotionEffects(entity);
            }
        }
    }

    /**
     * Each zombie gets its own cloud, so a hit that catches three zombies spawns three clouds at
     * the projectile's position.
     */
    private void applyPotionEffects(LivingEntity target) {
        ItemStack item = this.m_7846_();
        List<MobEffectInstance> effects = PotionUtils.m_43547_(item);

        // The three setters below fix the cloud's size, its lifetime and its per-tick change
        // before any effects are added.
        AreaEffectCloud areaEffect = new AreaEffectCloud(m_9236_(), m_20185_(), m_20186_(), m_20189_());
        areaEffect.m_19712_(3.0f);
        areaEffect.m_19734_(100);
        areaEffect.m_19738_(-0.005F);

        for (MobEffectInstance effect : effects) {
            if (shouldApplyEffect(target, effect)) {
                // The target keeps the full duration, while the cloud copy keeps the type and
                // amplifier and halves the duration with integer division, so 200 ticks becomes
                // 100 and 201 becomes 100.
                target.m_7292_(new MobEffectInstance(effect));
                areaEffect.m_19716_(new MobEffectInstance(
                        effect.m_19544_(),
                        effect.m_19557_() / 2,
                        effect.m_19564_()));
            }
        }

        // An item with no effects spawns no cloud; otherwise the cloud is spawned holding whatever
        // effects were accepted above, which may be none.
        if (!effects.isEmpty()) {
            this.m_9236_().m_7967_(areaEffect);
        }
    }

    /**
     * Returns true only in two cases: the effect compared as isHealing when the target is a
     * Zombie, and the effect compared as isHarming when the target is not a Monster. Every other
     * effect returns false.
     */
    private boolean shouldApplyEffect(LivingEntity target, MobEffectInstance effect) {
        boolean isHealing = effect.m_19544_() == MobEffects.f_19605_;
        boolean isHarming = effect.m_19544_() == MobEffects.f_19602_;

        if (isHealing) return target instanceof Zombie;
        if (isHarming) return !(target instanceof Monster);

        return false;
    }
}
