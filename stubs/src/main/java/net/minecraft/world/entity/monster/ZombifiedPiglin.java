// Stand-in for Minecraft's ZombifiedPiglin: a fire-proof zombie that does not burn in daylight.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class ZombifiedPiglin extends Zombie {
    public ZombifiedPiglin(EntityType<? extends ZombifiedPiglin> type, Level level) { super(type, level); }
    public static AttributeSupplier.Builder m_34470_() { return Zombie.m_34328_().m_22268_(Attributes.f_22287_, 0.0D).m_22268_(Attributes.f_22279_, 0.23F).m_22268_(Attributes.f_22281_, 5.0D); }
    /**
     * Unlike Minecraft, hurting one does not anger nearby zombified piglins here, and it keeps no
     * anger timer.
     */
    @Override protected void m_8099_() { this.f_21345_.m_25352_(2, new net.minecraft.world.entity.ai.goal.ZombieAttackGoal(this, 1.0D, false)); this.f_21346_.m_25352_(1, new net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal(this)); }
    @Override protected boolean isSunSensitive() { return false; }
    @Override protected boolean convertsInWater() { return false; }
}
