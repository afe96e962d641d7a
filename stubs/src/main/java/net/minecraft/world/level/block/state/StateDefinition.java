// Stand-in for the host's net.minecraft.world.level.block.state.StateDefinition (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Pattern;
import org.jetbrains.annotations.Nullable;
import net.minecraft.world.level.block.state.properties.Property;

/** All property combinations of an owner, each built once. */
public class StateDefinition<O, S extends StateHolder<O, S>> {
    private static final Pattern NAME_PATTERN = Pattern.compile("^[a-z0-9_]+$");

    private final O owner;
    private final Map<String, Property<?>> propertiesByName;
    private final List<S> states;

    protected StateDefinition(Function<O, S> defaultStateFn, O owner, Factory<O, S> factory, Map<String, Property<?>> properties) {
        this.owner = owner;
        this.propertiesByName = java.util.Collections.unmodifiableMap(new LinkedHashMap<>(properties));
        List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (Property<?> property : properties.values()) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> combo : combos) {
                for (Comparable<?> v : property.getPossibleValues()) {
                    Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(combo);
                    m.put(property, v);
                    next.add(m);
                }
            }
            combos = next;
        }
        Map<Map<Property<?>, Comparable<?>>, S> all = new LinkedHashMap<>();
        List<S> list = new ArrayList<>();
        for (Map<Property<?>, Comparable<?>> combo : combos) {
            S state = factory.create(owner, combo);
            all.put(combo, state);
            list.add(state);
        }
        for (S state : list) state.populateNeighbours(all);
        this.states = List.copyOf(list);
    }

    public List<S> getPossibleStates() { return states; }

    public S any() { return states.getFirst(); }

    public O getOwner() { return owner; }

    public Collection<Property<?>> getProperties() { return propertiesByName.values(); }

    @Nullable
    public Property<?> getProperty(String name) { return propertiesByName.get(name); }

    @Override
    public String toString() { return "StateDefinition{owner=" + owner + ", properties=" + propertiesByName.keySet() + "}"; }

    /** Builds the state object for one combination. */
    @FunctionalInterface
    public interface Factory<O, S> {
        S create(O owner, Map<Property<?>, Comparable<?>> values);
    }

    /** Collects the properties of an owner. */
    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) { this.owner = owner; }

        public Builder<O, S> add(Property<?>... toAdd) {
            for (Property<?> property : toAdd) {
                String name = property.getName();
                // Only the property name is checked against the pattern here. The real Builder
                // also rejects any possible value whose name fails the same pattern.
                if (!NAME_PATTERN.matcher(name).matches())
                    throw new IllegalArgumentException(owner + " has invalidly named property: " + name);
                if (property.getPossibleValues().size() <= 1)
                    throw new IllegalArgumentException(owner + " attempted use property " + name + " with <= 1 possible values");
                if (properties.containsKey(name))
                    throw new IllegalArgumentException(owner + " has duplicate property: " + name);
                properties.put(name, property);
            }
            return this;
        }

        public StateDefinition<O, S> create(Function<O, S> defaultStateFn, Factory<O, S> factory) {
            return new StateDefinition<>(defaultStateFn, owner, factory, properties);
        }
    }
}
