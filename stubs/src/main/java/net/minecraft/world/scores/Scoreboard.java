// Stand-in for Minecraft's Scoreboard: objectives and their scores per owner.
package net.minecraft.world.scores;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;

public class Scoreboard {
    private final Map<String, Objective> objectives = new LinkedHashMap<>();
    private final Map<String, Map<Objective, Score>> scores = new LinkedHashMap<>();

    @Nullable public Objective m_83477_(@Nullable String name) { return name == null ? null : objectives.get(name); }
    /** Adds an objective (the criteria and render type of the game are not kept). */
    public Objective addObjective(String name, Component displayName) {
        if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
        Objective o = new Objective(this, name, displayName);
        objectives.put(name, o);
        return o;
    }
    public Score m_83471_(String owner, Objective o) { return scores.computeIfAbsent(owner, k -> new LinkedHashMap<>()).computeIfAbsent(o, k -> new Score(this, o, owner)); }
}
