// Stand-in for the host's net.minecraft.core.RegistrySetBuilder (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.core;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/** Collects bootstrap functions for data-driven registries; {@link #buildInto} runs them. */
public class RegistrySetBuilder {
    private final List<Entry<?>> entries = new ArrayList<>();

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }

    private record Entry<T>(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
    }

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.add(new Entry<>(key, bootstrap));
        return this;
    }

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, Object lifecycle, RegistryBootstrap<T> bootstrap) {
        // The lifecycle argument is ignored in this stub; Minecraft keeps it with the registry.
        return add(key, bootstrap);
    }

    /** Stand-in: runs every bootstrap, in order, registering into {@code access}'s registries (ids already present are skipped). */
    public void buildInto(RegistryAccess access) {
        for (Entry<?> e : entries) run(e, access);
    }

    private static <T> void run(Entry<T> entry, RegistryAccess access) {
        Registry<T> registry = access.registryOrThrow(entry.key());
        entry.bootstrap().run(new BootstrapContext<>() {
            @Override
            public Holder.Reference<T> register(ResourceKey<T> key, T value) {
                Optional<Holder.Reference<T>> existing = registry.getHolder(key);
                return existing.orElseGet(() -> Registry.registerForHolder(registry, key, value));
            }

            @Override
            public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registryKey) {
                return access.<S>registryOrThrow(registryKey).asLookup();
            }
        });
    }
}
