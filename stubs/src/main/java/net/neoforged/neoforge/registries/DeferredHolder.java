// Stand-in for the host's net.neoforged.neoforge.registries.DeferredHolder (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Supplier;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/**
 * A named entry of a registry that is looked up when first read, after {@link RegisterEvent} has
 * filled that registry.
 *
 * @param <R> the registry's type
 * @param <T> the entry's own type
 */
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;
    @Nullable
    private T value;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = Objects.requireNonNull(key);
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
        return create(ResourceKey.create(registryKey, id));
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) {
        return new DeferredHolder<>(key);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    private Registry<R> registry() {
        ResourceKey<? extends Registry<R>> registryKey = ResourceKey.createRegistryKey(key.registry());
        return BuiltInRegistries.byKey(registryKey);
    }

    @SuppressWarnings("unchecked")
    private void bind(boolean throwOnMissing) {
        if (value != null) {
            return;
        }
        Registry<R> registry = registry();
        R found = registry == null || !registry.containsKey(key.location()) ? null : registry.get(key);
        if (found != null) {
            value = (T) found;
        } else if (throwOnMissing) {
            // This stub throws this also when the registry itself is absent, while NeoForge throws
            // IllegalStateException for a missing registry and this NullPointerException only for
            // a missing entry.
            throw new NullPointerException("Trying to access unbound value: " + key);
        }
    }

    @Override
    public T value() {
        bind(true);
        return value;
    }

    @Override
    public T get() {
        return value();
    }

    public boolean isBound() {
        bind(false);
        return value != null;
    }

    public ResourceLocation getId() {
        return key.location();
    }

    public ResourceKey<R> getKey() {
        return key;
    }

    @Override
    public Optional<ResourceKey<R>> unwrapKey() {
        return Optional.of(key);
    }

    @Override
    public boolean is(ResourceLocation id) {
        return key.location().equals(id);
    }

    @Override
    public boolean is(ResourceKey<R> otherKey) {
        return key.equals(otherKey);
    }

    @Override
    public boolean is(TagKey<R> tag) {
        Registry<R> registry = registry();
        return registry != null && isBound() && registry.isInTag(tag, value);
    }

    @Override
    public boolean equals(Object obj) {
        // Only another DeferredHolder with an equal key matches here, while NeoForge's version
        // also equals any reference Holder with the same key.
        return this == obj || obj instanceof DeferredHolder<?, ?> other && other.key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "DeferredHolder{" + key + "}";
    }
}
