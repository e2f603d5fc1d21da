// Stand-in for Minecraft's Boat: a vehicle that breaks after enough damage.
package net.minecraft.world.entity.vehicle;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;

public class Boat extends Entity {
    private float damage;
    private int hurtTime;

    public Boat(EntityType<? extends Boat> type, Level level) { super(type, level); }
    @Override protected void m_8097_() { }
    @Override public boolean m_6087_() { return !m_213877_(); }
    @Override public double m_6048_() { return -0.1; }
    @Override public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source) || f_19853_.f_46443_ || m_213877_()) return false;
        hurtTime = 10;
        damage += amount * 10.0F;
        // Minecraft also breaks it at once for creative attackers and drops the boat item; here
        // nothing drops.
        if (damage > 40.0F) { m_20153_(); m_146870_(); }
        return true;
    }
    @Override public void m_8119_() {
        super.m_8119_();
        if (hurtTime > 0) hurtTime--;
        if (damage > 0) damage = Math.max(0, damage - 1);
        if (!m_20069_()) m_20256_(m_20184_().m_82520_(0, -0.04, 0));
        m_6478_(MoverType.SELF, m_20184_());
        m_20256_(m_20184_().m_82490_(0.9));
        for (Entity p : m_20197_()) m_7332_(p);
    }
    @Override protected void m_7380_(CompoundTag tag) { }
    @Override protected void m_7378_(CompoundTag tag) { }
}
