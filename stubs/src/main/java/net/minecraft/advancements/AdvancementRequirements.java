// Stand-in for the host's net.minecraft.advancements.AdvancementRequirements (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/** Groups of criteria: every group needs one done criterion. */
public record AdvancementRequirements(List<List<String>> requirements) {
    public static final AdvancementRequirements EMPTY = new AdvancementRequirements(List.of());

    /** Every criterion required on its own. */
    public static AdvancementRequirements allOf(Collection<String> criteria) {
        List<List<String>> list = new ArrayList<>();
        for (String c : criteria) list.add(List.of(c));
        return new AdvancementRequirements(List.copyOf(list));
    }

    public boolean test(Predicate<String> done) {
        if (requirements.isEmpty()) return false;
        for (List<String> group : requirements) {
            if (group.stream().noneMatch(done)) return false;
        }
        return true;
    }

    public int count(Predicate<String> done) {
        int n = 0;
        for (List<String> group : requirements) {
            if (group.stream().anyMatch(done)) n++;
        }
        return n;
    }

    public Set<String> names() {
        Set<String> names = new HashSet<>();
        requirements.forEach(names::addAll);
        return names;
    }

    public int size() {
        return requirements.size();
    }

    public boolean isEmpty() {
        return requirements.isEmpty();
    }
}
