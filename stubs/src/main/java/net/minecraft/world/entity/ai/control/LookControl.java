// Stand-in for Minecraft's LookControl: turns the mob's head (and pitch) toward a wanted point.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookControl implements Control {
    protected final Mob f_24937_;
    protected float f_24938_, f_24939_;
    protected int f_186068_;
    protected double f_24941_, f_24942_, f_24943_;

    public LookControl(Mob mob) { this.f_24937_ = mob; }
    public void m_24960_(Entity e, float yMax, float xMax) { m_24950_(e.m_20185_(), e instanceof LivingEntity l ? l.m_20188_() : e.m_20186_() + e.m_20206_() / 2, e.m_20189_(), yMax, xMax); }
    public void m_24946_(double x, double y, double z) { m_24950_(x, y, z, 10.0F, 40.0F); }
    public void m_24950_(double x, double y, double z, float yMax, float xMax) { f_24941_ = x; f_24942_ = y; f_24943_ = z; f_24938_ = yMax; f_24939_ = xMax; f_186068_ = 2; }
    /**
     * When the countdown is spent, this stub leaves the head still, while Minecraft turns it back
     * toward the body and keeps head yaw clamped near the body.
     */
    public void m_8128_() {
        if (f_186068_ > 0) {
            f_186068_--;
            double dx = f_24941_ - f_24937_.m_20185_(), dy = f_24942_ - f_24937_.m_20188_(), dz = f_24943_ - f_24937_.m_20189_();
            double h = Math.sqrt(dx * dx + dz * dz);
            if (h > 1.0E-5 || Math.abs(dy) > 1.0E-5) {
                float yaw = (float) (Mth.m_14136_(dz, dx) * (180F / Math.PI)) - 90.0F;
                float pitch = (float) -(Mth.m_14136_(dy, h) * (180F / Math.PI));
                f_24937_.f_20885_ = m_24956_(f_24937_.f_20885_, yaw, f_24938_);
                f_24937_.m_146926_(m_24956_(f_24937_.m_146909_(), pitch, f_24939_));
            }
        }
    }
    protected float m_24956_(float from, float to, float max) { float f = Mth.m_14118_(from, to); return from + Mth.m_14036_(f, -max, max); }
}
