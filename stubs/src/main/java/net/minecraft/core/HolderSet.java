// Stand-in for the host's net.minecraft.core.HolderSet (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Stream;

/** An ordered set of holders, either a direct list or a named tag. */
public interface HolderSet<T> extends Iterable<Holder<T>> {
    List<Holder<T>> contents();

    default Stream<Holder<T>> stream() {
        return contents().stream();
    }

    default int size() {
        return contents().size();
    }

    default Holder<T> get(int index) {
        return contents().get(index);
    }

    default boolean contains(Holder<T> holder) {
        // Matches by equal values through Holder.is, so a direct holder and a registry reference
        // to the same value both count, unlike Minecraft, which checks a direct list's holders by
        // equality and a named set by the holder's tags.
        for (Holder<T> h : contents()) {
            if (h.is(holder)) return true;
        }
        return false;
    }

    default Optional<TagKey<T>> unwrapKey() {
        return Optional.empty();
    }

    @Override
    default Iterator<Holder<T>> iterator() {
        return contents().iterator();
    }

    static <T> HolderSet<T> empty() {
        return new Direct<>(List.of());
    }

    @SafeVarargs
    static <T> HolderSet<T> direct(Holder<T>... holders) {
        return new Direct<>(List.copyOf(Arrays.asList(holders)));
    }

    static <T> HolderSet<T> direct(List<? extends Holder<T>> holders) {
        return new Direct<>(List.copyOf(holders));
    }

    @SafeVarargs
    static <E, T> HolderSet<T> direct(Function<E, Holder<T>> mapper, E... values) {
        return direct(mapper, Arrays.asList(values));
    }

    static <E, T> HolderSet<T> direct(Function<E, Holder<T>> mapper, Collection<E> values) {
        List<Holder<T>> list = new ArrayList<>();
        for (E e : values) list.add(mapper.apply(e));
        return new Direct<>(List.copyOf(list));
    }

    record Direct<T>(List<Holder<T>> contents) implements HolderSet<T> {
    }

    /** A tag's holders; the contents are read from the registry each time. */
    class Named<T> implements HolderSet<T> {
        private final Registry<T> registry;
        private final TagKey<T> key;

        public Named(Registry<T> registry, TagKey<T> key) {
            this.registry = registry;
            this.key = key;
        }

        public TagKey<T> key() {
            return key;
        }

        @Override
        public List<Holder<T>> contents() {
            List<Holder<T>> list = new ArrayList<>();
            for (T value : registry.getTagValues(key)) list.add(registry.wrapAsHolder(value));
            return list;
        }

        @Override
        public Optional<TagKey<T>> unwrapKey() {
            return Optional.of(key);
        }

        @Override
        public String toString() {
            return "NamedSet(" + key + ")";
        }
    }
}
