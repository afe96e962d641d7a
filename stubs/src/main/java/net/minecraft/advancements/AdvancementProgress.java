// Stand-in for the host's net.minecraft.advancements.AdvancementProgress (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Which criteria of an advancement are done. Without {@link #update} (no requirements known) any
 * criterion may be granted, but the progress is never done.
 */
public class AdvancementProgress {
    private AdvancementRequirements requirements = AdvancementRequirements.EMPTY;
    private final Set<String> done = new LinkedHashSet<>();

    public AdvancementProgress() {
    }

    public void update(AdvancementRequirements requirements) {
        this.requirements = requirements;
        if (!requirements.isEmpty()) done.retainAll(requirements.names());
    }

    public boolean isDone() {
        return requirements.test(done::contains);
    }

    /**
     * Without requirements this grants any name; Minecraft refuses criteria it does not hold.
     */
    public boolean grantProgress(String criterion) {
        if (!requirements.isEmpty() && !requirements.names().contains(criterion)) return false;
        return done.add(criterion);
    }

    public Iterable<String> getRemainingCriteria() {
        List<String> remaining = new ArrayList<>();
        for (List<String> group : requirements.requirements()) {
            for (String c : group) {
                if (!done.contains(c) && !remaining.contains(c)) remaining.add(c);
            }
        }
        return remaining;
    }
}
