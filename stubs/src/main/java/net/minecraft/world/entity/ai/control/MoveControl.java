// Stand-in for Minecraft's MoveControl: turns the mob toward the wanted position and sets its walking speed; jumps up steps.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl implements Control {
    protected final Mob f_24974_;
    protected double f_24975_, f_24976_, f_24977_;
    protected double f_24978_;
    protected Operation f_24981_ = Operation.WAIT;

    public MoveControl(Mob mob) { this.f_24974_ = mob; }
    public void m_6849_(double x, double y, double z, double speed) { f_24975_ = x; f_24976_ = y; f_24977_ = z; f_24978_ = speed; if (f_24981_ != Operation.JUMPING) f_24981_ = Operation.MOVE_TO; }
    public void m_8126_() {
        if (f_24981_ == Operation.MOVE_TO) {
            f_24981_ = Operation.WAIT;
            double dx = f_24975_ - f_24974_.m_20185_(), dz = f_24977_ - f_24974_.m_20189_(), dy = f_24976_ - f_24974_.m_20186_();
            double d = dx * dx + dy * dy + dz * dz;
            if (d < 2.5E-7) { f_24974_.m_21564_(0.0F); return; }
            float yaw = (float) (Mth.m_14136_(dz, dx) * (180F / Math.PI)) - 90.0F;
            f_24974_.m_146922_(m_24991_(f_24974_.m_146908_(), yaw, 90.0F));
            f_24974_.f_20883_ = f_24974_.m_146908_();
            f_24974_.m_7910_((float) (f_24978_ * f_24974_.m_21133_(Attributes.f_22279_)));
            // This stub jumps on a sideways collision while on the ground; Minecraft instead tests
            // the collision shape of the block ahead and does not jump at doors or fences.
            if ((dy > f_24974_.m_274421_() && dx * dx + dz * dz < Math.max(1.0F, f_24974_.m_20205_())) || (f_24974_.f_19862_ && f_24974_.m_20096_())) {
                f_24974_.m_21569_().m_24901_();
                f_24981_ = Operation.JUMPING;
            }
        } else if (f_24981_ == Operation.JUMPING) {
            f_24974_.m_7910_((float) (f_24978_ * f_24974_.m_21133_(Attributes.f_22279_)));
            if (f_24974_.m_20096_()) f_24981_ = Operation.WAIT;
        } else {
            f_24974_.m_21564_(0.0F);
        }
    }
    protected float m_24991_(float from, float to, float max) {
        float f = Mth.m_14177_(to - from);
        if (f > max) f = max;
        if (f < -max) f = -max;
        float r = from + f;
        if (r < 0.0F) r += 360.0F; else if (r > 360.0F) r -= 360.0F;
        return r;
    }
    public enum Operation { WAIT, MOVE_TO, STRAFE, JUMPING }
}
