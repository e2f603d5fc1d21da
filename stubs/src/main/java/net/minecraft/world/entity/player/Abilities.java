// Stand-in for Minecraft's Abilities: a player's game-mode abilities.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35934_, f_35935_, f_35936_, f_35937_;
    public boolean f_35938_ = true;
    private float flyingSpeed = 0.05F, walkingSpeed = 0.1F;
    public float m_35942_() { return flyingSpeed; }
    public float m_35947_() { return walkingSpeed; }
}
