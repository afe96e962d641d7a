// Stand-in for the host's net.minecraft.world.level.block.state.properties.Property (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

/**
 * A named state property with a finite list of values. Properties are compared by identity, as the host's
 * state maps do: a property created elsewhere with the same name is a different property.
 */
public abstract class Property<T extends Comparable<T>> {
    /**
     * Without equals, properties compare by identity; the game's Property compares value class and
     * name.
     */
    private final Class<T> clazz;
    private final String name;

    protected Property(String name, Class<T> clazz) {
        this.name = name;
        this.clazz = clazz;
    }

    public String getName() { return name; }

    public Class<T> getValueClass() { return clazz; }

    /** All values, in order. */
    public abstract List<T> getPossibleValues();

    public abstract String getName(T value);

    public abstract Optional<T> getValue(String name);

    public Value<T> value(T value) { return new Value<>(this, value); }

    /** A property paired with one of its values. */
    public record Value<T extends Comparable<T>>(Property<T> property, T value) {
        @Override
        public String toString() { return property.getName() + "=" + property.getName(value); }
    }

    @Override
    public String toString() { return getClass().getSimpleName() + "{name=" + name + ", values=" + getPossibleValues() + "}"; }

    static <T> List<T> copyOf(Collection<T> values) { return List.copyOf(values); }
}
