package com.solsanor.world.register.entity;

import com.solsanor.world.register.RegisterEntity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The flying mount that FlyRidingGoal summons under a zombie. It has no attributes of its own: it
 * flies (no gravity) toward the destination its rider's goal gives it, carries the rider, and
 * vanishes once it has been without a rider for a second, after 60 seconds, or when hit.
 */
public class FlyingSummonEntity extends Entity {
    private static final int MAX_LIFE = 1200;
    private static final int MAX_IDLE = 20;
    @Nullable
    private Vec3 destination;
    private double speed = 0.4D;
    private int life;
    private int idle;

    public FlyingSummonEntity(EntityType<? extends FlyingSummonEntity> type, Level level) {
        super(type, level);
        this.m_20242_(true);
    }

    public FlyingSummonEntity(Level level, double x, double y, double z) {
        this(RegisterEntity.FLYING_SUMMON_ENTITY.get(), level);
        this.m_6034_(x, y, z);
    }

    @Override
    protected void m_8097_() {
    }

    /**
     * Where to fly next, in blocks per tick at most speed. Null makes it hover.
     */
    public void flyTo(@Nullable Vec3 destination, double speed) {
        this.destination = destination;
        this.speed = speed;
    }

    @Nullable
    public Vec3 getDestination() {
        return this.destination;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            return;
        }
        if (++this.life > MAX_LIFE) {
            this.m_146870_();
            return;
        }
        if (!this.m_20160_()) {
            if (++this.idle > MAX_IDLE) {
                this.m_146870_();
            }
            this.destination = null;
        } else {
            this.idle = 0;
        }
        Vec3 motion;
        if (this.destination != null) {
            Vec3 offset = this.destination.m_82546_(this.m_20182_());
            double distance = offset.m_82553_();
            motion = distance < 1.0E-3D ? Vec3.f_82478_ : offset.m_82490_(Math.min(this.speed, distance) / distance);
            if (offset.m_165925_() > 1.0E-4D) {
                this.m_146922_((float) (Mth.m_14136_(offset.f_82481_, offset.f_82479_) * (180F / Math.PI)) - 90.0F);
            }
        } else {
            motion = this.m_20184_().m_82490_(0.5D);
        }
        this.m_20256_(motion);
        this.m_6478_(MoverType.SELF, motion);
        for (Entity passenger : this.m_20197_()) {
            this.m_7332_(passenger);
        }
    }

    @Override
    public double m_6048_() {
        return this.m_20206_() * 0.35D;
    }

    @Override
    public boolean m_6087_() {
        return !this.m_213877_();
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source) || this.m_9236_().f_46443_) {
            return false;
        }
        // Any hit brings the mount down and drops its rider.
        this.m_20153_();
        this.m_146870_();
        return true;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Life", this.life);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        this.life = tag.m_128451_("Life");
    }
}
