// Stand-in for Minecraft's Projectile: owner, shooting, hit dispatch and rotation from motion.
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    @Nullable private UUID ownerUUID;
    @Nullable private Entity cachedOwner;
    private boolean leftOwner, hasBeenShot;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void m_5602_(@Nullable Entity owner) { if (owner != null) { ownerUUID = owner.m_20148_(); cachedOwner = owner; } }
    /**
     * Only the cached entity; Minecraft falls back to a UUID lookup on the server, so here a
     * projectile loaded from a tag has no owner.
     */
    @Nullable public Entity m_19749_() { return cachedOwner; }
    @Override public void m_8119_() {
        // Minecraft emits a projectile-shoot game event here; this stub only sets the flag.
        if (!hasBeenShot) hasBeenShot = true;
        if (!leftOwner) leftOwner = checkLeftOwner();
        super.m_8119_();
    }
    private boolean checkLeftOwner() {
        Entity owner = m_19749_();
        if (owner == null) return true;
        return !m_20191_().m_82369_(m_20184_()).m_82400_(1.0).m_82381_(owner.m_20191_());
    }
    /** Sets the motion toward (x, y, z) at the given speed, spread by inaccuracy, and turns to face it. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 v = new Vec3(x, y, z).m_82541_().m_82520_(f_19796_.m_216328_(0.0, 0.0172275 * inaccuracy), f_19796_.m_216328_(0.0, 0.0172275 * inaccuracy), f_19796_.m_216328_(0.0, 0.0172275 * inaccuracy)).m_82490_(velocity);
        m_20256_(v);
        double h = v.m_165924_();
        m_146922_((float) (Mth.m_14136_(v.f_82479_, v.f_82481_) * (180F / Math.PI)));
        m_146926_((float) (Mth.m_14136_(v.f_82480_, h) * (180F / Math.PI)));
        f_19859_ = m_146908_(); f_19860_ = m_146909_();
    }
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        float x = -Mth.m_14031_(yRot * Mth.f_144842_) * Mth.m_14089_(xRot * Mth.f_144842_);
        float y = -Mth.m_14031_((xRot + roll) * Mth.f_144842_);
        float z = Mth.m_14089_(yRot * Mth.f_144842_) * Mth.m_14089_(xRot * Mth.f_144842_);
        m_6686_(x, y, z, velocity, inaccuracy);
        Vec3 sm = shooter.m_20184_();
        m_20256_(m_20184_().m_82520_(sm.f_82479_, shooter.m_20096_() ? 0.0 : sm.f_82480_, sm.f_82481_));
    }
    protected void m_6532_(HitResult result) {
        HitResult.Type type = result.m_6662_();
        if (type == HitResult.Type.ENTITY) m_5790_((EntityHitResult) result);
        else if (type == HitResult.Type.BLOCK) m_8060_((BlockHitResult) result);
    }
    protected void m_5790_(EntityHitResult result) { }
    protected void m_8060_(BlockHitResult result) { }
    protected boolean m_5603_(Entity target) {
        if (target.m_5833_() || !target.m_6084_() || !target.m_6087_()) return false;
        Entity owner = m_19749_();
        return owner == null || leftOwner || !owner.m_20365_(target);
    }
    /**
     * Angles jump straight to the motion here; Minecraft eases them in from the last tick's with
     * lerpRotation.
     */
    protected void m_37283_() {
        Vec3 v = m_20184_();
        double h = v.m_165924_();
        m_146926_((float) (Mth.m_14136_(v.f_82480_, h) * (180F / Math.PI)));
        m_146922_((float) (Mth.m_14136_(v.f_82479_, v.f_82481_) * (180F / Math.PI)));
    }
    @Override protected void m_7380_(CompoundTag tag) { if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID); tag.m_128379_("LeftOwner", leftOwner); tag.m_128379_("HasBeenShot", hasBeenShot); }
    @Override protected void m_7378_(CompoundTag tag) { if (tag.m_128403_("Owner")) ownerUUID = tag.m_128342_("Owner"); leftOwner = tag.m_128471_("LeftOwner"); hasBeenShot = tag.m_128471_("HasBeenShot"); }
}
