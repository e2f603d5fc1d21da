package com.solsanor.world.register.entity;

import com.solsanor.world.register.RegisterEntity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/**
 * Lit TNT thrown by a zombie (ThrowTNTGoal). It flies in an arc and explodes where it lands, or
 * when its fuse runs out first.
 */
public class ThrownTNTEntity extends ThrowableProjectile {
    private static final float EXPLOSION_POWER = 3.0F;
    private int fuse = 80;

    public ThrownTNTEntity(EntityType<? extends ThrownTNTEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Starts at the thrower's eyes, with the thrower as owner.
     */
    public ThrownTNTEntity(Level level, LivingEntity thrower) {
        super(RegisterEntity.THROWN_TNT.get(), thrower, level);
    }

    /**
     * Aims the throw: the direction (x, y, z) at the given speed, spread by inaccuracy.
     */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        this.m_6686_(x, y, z, velocity, inaccuracy);
    }

    public int m_32100_() {
        return this.fuse;
    }

    @Override
    protected float m_7139_() {
        // Heavier than a snowball, so the arc drops faster.
        return 0.05F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_213877_()) {
            return;
        }
        if (this.m_9236_().f_46443_) {
            this.m_9236_().m_7106_(ParticleTypes.f_123762_, this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(), 0.0D, 0.0D, 0.0D);
        } else if (--this.fuse <= 0) {
            this.explode();
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!this.m_9236_().f_46443_) {
            this.explode();
        }
    }

    private void explode() {
        this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20227_(0.0625D), this.m_20189_(), EXPLOSION_POWER, Level.ExplosionInteraction.TNT);
        this.m_146870_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128376_("Fuse", (short) this.fuse);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.fuse = tag.m_128448_("Fuse");
    }
}
