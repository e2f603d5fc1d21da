// Stand-in for Minecraft's Score: one owner's value on an objective.
package net.minecraft.world.scores;

public class Score {
    private final Objective objective;
    private final String owner;
    private int count;

    public Score(Scoreboard scoreboard, Objective objective, String owner) { this.objective = objective; this.owner = owner; }

    public int m_83400_() { return count; }
    public void m_83402_(int v) { count = v; }
}
