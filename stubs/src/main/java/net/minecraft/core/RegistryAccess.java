// Stand-in for the host's net.minecraft.core.RegistryAccess (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.core;

import com.mojang.serialization.DynamicOps;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

/** Access to every registry: the built-in ones and the data-driven (per server) ones. */
public interface RegistryAccess extends HolderLookup.Provider {
    <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key);

    default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        return this.<E>registry(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
    }

    Stream<RegistryEntry<?>> registries();

    @Override
    default Stream<ResourceKey<? extends Registry<?>>> listRegistries() {
        return registries().map(RegistryEntry::key);
    }

    @Override
    default <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
        return this.<T>registry(key).map(Registry::asLookup);
    }

    default Frozen freeze() {
        return this instanceof Frozen f ? f : new StandIn(this);
    }

    /** Stand-in: a fresh access over the built-in registries with its own (empty) data-driven registries. */
    static Frozen fromBuiltIn() {
        return new StandIn(null);
    }

    record RegistryEntry<T>(ResourceKey<? extends Registry<T>> key, Registry<T> value) {
    }

    interface Frozen extends RegistryAccess {
    }

    /**
     * Stand-in implementation: built-in registries from {@link BuiltInRegistries}; any other key
     * (worldgen, dimension, ...) gets a registry created on first use and kept here.
     */
    final class StandIn implements Frozen {
        private final RegistryAccess parent;
        private final Map<ResourceKey<?>, Registry<?>> dynamic = new LinkedHashMap<>();

        StandIn(RegistryAccess parent) {
            this.parent = parent;
        }

        @Override
        @SuppressWarnings("unchecked")
        public synchronized <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
            if (parent != null) {
                Optional<Registry<E>> r = parent.registry(key);
                if (r.isPresent()) return r;
            }
            Registry<E> builtIn = BuiltInRegistries.byLocation(key.location());
            if (builtIn != null) return Optional.of(builtIn);
            // Any unknown key gets a new empty registry, so this never returns empty and
            // registryOrThrow never throws, unlike Minecraft, where a key the access does not hold
            // gives empty.
            Registry<E> r = (Registry<E>) dynamic.computeIfAbsent(key, k -> new MappedRegistry<>((ResourceKey<Registry<E>>) k));
            return Optional.of(r);
        }

        @Override
        public synchronized Stream<RegistryEntry<?>> registries() {
            List<RegistryEntry<?>> list = new ArrayList<>();
            for (Registry<?> r : BuiltInRegistries.all()) list.add(entry(r));
            for (Registry<?> r : dynamic.values()) list.add(entry(r));
            return list.stream();
        }

        private static <T> RegistryEntry<T> entry(Registry<T> r) {
            return new RegistryEntry<>(r.key(), r);
        }
    }
}
