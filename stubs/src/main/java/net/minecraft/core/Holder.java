// Stand-in for the host's net.minecraft.core.Holder (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.core;

import com.mojang.datafixers.util.Either;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;

/** A reference to a (possibly registered) value. */
public interface Holder<T> {
    T value();

    Optional<ResourceKey<T>> unwrapKey();

    default boolean isBound() {
        return true;
    }

    default boolean is(ResourceLocation location) {
        return unwrapKey().map(k -> k.location().equals(location)).orElse(false);
    }

    default boolean is(ResourceKey<T> key) {
        return unwrapKey().map(k -> k == key).orElse(false);
    }

    default boolean is(Predicate<ResourceKey<T>> predicate) {
        return unwrapKey().map(predicate::test).orElse(false);
    }

    default boolean is(Holder<T> other) {
        return Objects.equals(value(), other.value());
    }

    default boolean is(TagKey<T> tag) {
        // A direct holder is matched here through the registry named by the tag, so it can be in a
        // tag, unlike Minecraft, where a direct holder is in no tag.
        Registry<T> registry = BuiltInRegistries.byKey(tag.registry());
        return registry != null && registry.isInTag(tag, value());
    }

    default Stream<TagKey<T>> tags() {
        Registry<T> registry = unwrapKey().map(k -> BuiltInRegistries.<T>byLocation(k.registry())).orElse(null);
        if (registry == null) return Stream.empty();
        return registry.getTagNames().stream().filter(t -> registry.isInTag(t, value()));
    }

    default Either<ResourceKey<T>, T> unwrap() {
        return unwrapKey().<Either<ResourceKey<T>, T>>map(Either::left).orElseGet(() -> Either.right(value()));
    }

    default @Nullable ResourceKey<T> getKey() {
        return unwrapKey().orElse(null);
    }

    static <T> Holder<T> direct(T value) {
        return new Direct<>(value);
    }

    enum Kind {
        REFERENCE,
        DIRECT
    }

    record Direct<T>(T value) implements Holder<T> {
        @Override
        public Optional<ResourceKey<T>> unwrapKey() {
            return Optional.empty();
        }

        @Override
        public String toString() {
            return "Direct{" + value + "}";
        }
    }

    /** A registry entry holder; its value may be bound after creation. */
    class Reference<T> implements Holder<T> {
        private final @Nullable Registry<T> owner;
        private @Nullable ResourceKey<T> key;
        private @Nullable T value;

        protected Reference(@Nullable Registry<T> owner, @Nullable ResourceKey<T> key, @Nullable T value) {
            this.owner = owner;
            this.key = key;
            this.value = value;
        }

        /** Stand-in: a reference with both key and value known. */
        public static <T> Reference<T> create(@Nullable Registry<T> owner, ResourceKey<T> key, @Nullable T value) {
            return new Reference<>(owner, key, value);
        }

        public ResourceKey<T> key() {
            if (key == null) throw new IllegalStateException("Trying to access unbound value '" + value + "' from registry " + owner);
            return key;
        }

        @Override
        public T value() {
            if (value == null) throw new IllegalStateException("Trying to access unbound value '" + key + "' from registry " + owner);
            return value;
        }

        @Override
        public boolean isBound() {
            return key != null && value != null;
        }

        @Override
        public Optional<ResourceKey<T>> unwrapKey() {
            return Optional.ofNullable(key);
        }

        @Override
        public boolean is(TagKey<T> tag) {
            // Asks the owning registry's bound tags, falling back to the built-in registry lookup,
            // unlike Minecraft, where a reference reads the tag set bound to the holder itself and
            // throws while none is bound.
            if (owner != null && value != null) return owner.isInTag(tag, value);
            return Holder.super.is(tag);
        }

        @Override
        public Stream<TagKey<T>> tags() {
            if (owner == null || value == null) return Stream.empty();
            return owner.getTagNames().stream().filter(t -> owner.isInTag(t, value));
        }

        @Override
        public String toString() {
            return "Reference{" + key + "=" + value + "}";
        }
    }
}
