// Stand-in for the host's net.minecraft.world.entity.ai.goal.GoalSelector (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Predicate;

/** The goals of a mob by priority (registered only; the stand-in does not run them). */
public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();

    public void addGoal(int priority, Goal goal) {
        availableGoals.add(new WrappedGoal(priority, goal));
    }

    /**
     * Runs nothing, whereas Minecraft's runs the goals.
     */
    public void tick() {
    }
}
