// Stand-in for the host's net.minecraft.world.level.block.state.StateHolder (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * One combination of property values of an owner. The combinations are built once by {@link StateDefinition};
 * {@link #setValue} returns the shared neighbouring object.
 */
public abstract class StateHolder<O, S> {
    protected final O owner;
    private final Map<Property<?>, Comparable<?>> values;
    private Map<Property<?>, Map<Comparable<?>, S>> neighbours = Map.of();

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public O getOwner() { return owner; }

    public Map<Property<?>, Comparable<?>> getValues() { return values; }

    public java.util.Collection<Property<?>> getProperties() { return values.keySet(); }

    /**
     * This reads neighbours rather than values, so until populateNeighbours has run, this method
     * and getValue report every property as missing. The real StateHolder checks the values map,
     * so it finds them at once.
     */
    public boolean hasProperty(Property<?> property) { return neighbours.containsKey(property); }

    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> value = neighbours.containsKey(property) ? values.get(property) : null;
        if (value == null)
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return property.getValueClass().cast(value);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>, V extends T> S setValue(Property<T> property, V value) {
        Map<Comparable<?>, S> row = neighbours.get(property);
        if (row == null)
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        if (value.equals(values.get(property))) return (S) this;
        S state = row.get(value);
        if (state == null)
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner
                    + ", it is not an allowed value");
        return state;
    }

    /** The next value of the property, wrapping around. */
    public <T extends Comparable<T>> S cycle(Property<T> property) {
        java.util.List<T> all = property.getPossibleValues();
        T next = all.get((all.indexOf(getValue(property)) + 1) % all.size());
        return setValue(property, next);
    }

    /** Called once by the state definition with the table of all combinations. */
    void populateNeighbours(Map<Map<Property<?>, Comparable<?>>, S> all) {
        // Nothing stops a second call here; it just replaces the table. The real class throws
        // IllegalStateException when its neighbours are already set.
        Map<Property<?>, Map<Comparable<?>, S>> table = new IdentityHashMap<>();
        for (Property<?> property : values.keySet()) {
            Map<Comparable<?>, S> row = new LinkedHashMap<>();
            for (Comparable<?> v : property.getPossibleValues()) {
                Map<Property<?>, Comparable<?>> key = new LinkedHashMap<>(values);
                key.put(property, v);
                row.put(v, all.get(key));
            }
            table.put(property, row);
        }
        this.neighbours = table;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(String.valueOf(owner));
        if (!values.isEmpty()) {
            sb.append('[');
            boolean first = true;
            for (Map.Entry<Property<?>, Comparable<?>> e : values.entrySet()) {
                if (!first) sb.append(',');
                first = false;
                sb.append(e.getKey().getName()).append('=').append(nameOf(e.getKey(), e.getValue()));
            }
            sb.append(']');
        }
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String nameOf(Property<T> property, Comparable<?> value) {
        return property.getName((T) value);
    }
}
