// Stand-in for Minecraft's Creeper: swells when ignited and explodes.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Creeper extends Monster {
    private int swell = -1;
    private final int maxSwell = 30;
    private final int explosionRadius = 3;

    public Creeper(EntityType<? extends Creeper> type, Level level) { super(type, level); }
    public static AttributeSupplier.Builder m_32318_() { return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.25D); }
    public void m_32312_() { if (swell < 0) swell = 0; }
    @Override public void m_8119_() {
        // Here swell never falls once begun, unlike Minecraft's creeper, whose swell drops when
        // its target leaves.
        if (m_6084_() && swell >= 0 && ++swell >= maxSwell && !f_19853_.f_46443_) {
            f_19853_.m_254849_(this, m_20185_(), m_20186_(), m_20189_(), explosionRadius, Level.ExplosionInteraction.MOB);
            m_146870_();
            return;
        }
        super.m_8119_();
    }
}
