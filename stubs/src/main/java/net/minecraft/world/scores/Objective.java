// Stand-in for Minecraft's scoreboard Objective.
package net.minecraft.world.scores;

import net.minecraft.network.chat.Component;

/**
 * No getters here, unlike the game's Objective.
 */
public class Objective {
    private final Scoreboard scoreboard;
    private final String name;
    private Component displayName;

    public Objective(Scoreboard scoreboard, String name, Component displayName) { this.scoreboard = scoreboard; this.name = name; this.displayName = displayName; }
}
