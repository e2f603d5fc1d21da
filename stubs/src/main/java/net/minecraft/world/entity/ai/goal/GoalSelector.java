// Stand-in for Minecraft's GoalSelector: starts, ticks and stops goals by priority and control flags.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class GoalSelector {
    private static final WrappedGoal NO_GOAL = new WrappedGoal(Integer.MAX_VALUE, new Goal() { public boolean m_8036_() { return false; } }) { public boolean m_7620_() { return false; } };
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    private final EnumSet<Goal.Flag> disabledFlags = EnumSet.noneOf(Goal.Flag.class);

    /**
     * Takes no profiler supplier, unlike Minecraft's constructor, and nothing in this stub records
     * profiling sections.
     */
    public GoalSelector() { }

    public void m_25352_(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }
    public void m_262460_(Predicate<Goal> filter) { availableGoals.removeIf(w -> filter.test(w.m_26015_())); }

    private static boolean goalContainsAnyFlags(WrappedGoal goal, EnumSet<Goal.Flag> flags) {
        for (Goal.Flag f : goal.m_7684_()) if (flags.contains(f)) return true;
        return false;
    }
    private static boolean goalCanBeReplacedForAllFlags(WrappedGoal goal, Map<Goal.Flag, WrappedGoal> locked) {
        for (Goal.Flag f : goal.m_7684_()) if (!locked.getOrDefault(f, NO_GOAL).m_26002_(goal)) return false;
        return true;
    }

    /** Stops goals that may not continue, starts usable goals whose flags are free or held by lower-priority goals, then ticks running goals. */
    public void m_25373_() {
        for (WrappedGoal w : java.util.List.copyOf(availableGoals))
            if (w.m_7620_() && (goalContainsAnyFlags(w, disabledFlags) || !w.m_8045_())) w.m_8041_();
        lockedFlags.entrySet().removeIf(e -> !e.getValue().m_7620_());
        for (WrappedGoal w : java.util.List.copyOf(availableGoals)) {
            if (!w.m_7620_() && !goalContainsAnyFlags(w, disabledFlags) && goalCanBeReplacedForAllFlags(w, lockedFlags) && w.m_8036_()) {
                for (Goal.Flag f : w.m_7684_()) {
                    WrappedGoal old = lockedFlags.getOrDefault(f, NO_GOAL);
                    old.m_8041_();
                    lockedFlags.put(f, w);
                }
                w.m_8056_();
            }
        }
        m_186081_(true);
    }

    public void m_186081_(boolean all) {
        for (WrappedGoal w : java.util.List.copyOf(availableGoals))
            if (w.m_7620_() && (all || w.m_183429_())) w.m_8037_();
    }

    public Set<WrappedGoal> m_148105_() { return availableGoals; }
}
