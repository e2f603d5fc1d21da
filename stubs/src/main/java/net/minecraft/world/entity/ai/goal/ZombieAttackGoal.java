// Stand-in for Minecraft's ZombieAttackGoal: melee attack that raises the zombie's arms while closing in.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.monster.Zombie;

public class ZombieAttackGoal extends MeleeAttackGoal {
    private final Zombie zombie;
    private int raiseArmTicks;
    public ZombieAttackGoal(Zombie zombie, double speed, boolean followEvenIfNotSeen) { super(zombie, speed, followEvenIfNotSeen); this.zombie = zombie; }
    @Override public void m_8056_() { super.m_8056_(); raiseArmTicks = 0; }
    @Override public void m_8041_() { super.m_8041_(); zombie.m_21561_(false); }
    @Override public void m_8037_() { super.m_8037_(); ++raiseArmTicks; zombie.m_21561_(raiseArmTicks >= 5 && m_25565_() < 10); }
}
