// Stand-in for Minecraft's AbstractArrow: flies with gravity, damages the entity it hits by its speed and base damage, sticks in blocks.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public abstract class AbstractArrow extends Projectile {
    private double baseDamage = 2.0D;
    protected boolean f_36703_;
    protected int f_36704_;
    private int life;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) { this(type, level); m_6034_(x, y, z); }
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1F, shooter.m_20189_(), level);
        m_5602_(shooter);
    }
    @Override protected void m_8097_() { }
    public void m_36781_(double damage) { this.baseDamage = damage; }
    public boolean inGround() { return f_36703_; }
    @Override public void m_8119_() {
        super.m_8119_();
        // A stuck arrow stays here even if its block is removed; Minecraft's starts falling again.
        if (f_36703_) { if (++life >= 1200) m_146870_(); return; }
        f_36704_++;
        HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        if (hit.m_6662_() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hit)) m_6532_(hit);
        if (m_213877_() || f_36703_) return;
        Vec3 v = m_20184_();
        m_6034_(m_20185_() + v.f_82479_, m_20186_() + v.f_82480_, m_20189_() + v.f_82481_);
        m_37283_();
        float drag = m_20069_() ? 0.6F : 0.99F;
        m_20256_(v.m_82490_(drag).m_82520_(0, m_20068_() ? 0 : -0.05F, 0));
    }
    @Override protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();
        // Minecraft adds a random bonus for critical arrows and handles knockback, fire and
        // piercing; this stub does none.
        int damage = Mth.m_14165_(Mth.m_14008_(m_20184_().m_82553_() * baseDamage, 0.0, 2.147483647E9));
        Entity owner = m_19749_();
        boolean hurt = target.m_6469_(m_269291_().m_269418_(this, owner != null ? owner : this), damage);
        if (hurt) {
            if (owner instanceof LivingEntity l) l.m_21335_(target);
            m_146870_();
        } else {
            m_20256_(m_20184_().m_82490_(-0.1));
            m_146922_(m_146908_() + 180.0F);
        }
    }
    @Override protected void m_8060_(BlockHitResult result) {
        Vec3 at = result.m_82450_();
        m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
        m_20256_(Vec3.f_82478_);
        // Minecraft also sets a shake time, plays the hit sound and clears the crit flag here.
        f_36703_ = true;
    }
    @Override protected void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128347_("damage", baseDamage); tag.m_128379_("inGround", f_36703_); }
    @Override protected void m_7378_(CompoundTag tag) { super.m_7378_(tag); baseDamage = tag.m_128459_("damage"); f_36703_ = tag.m_128471_("inGround"); }
}
