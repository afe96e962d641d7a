// Stand-in for the host's net.minecraft.data.worldgen.BootstrapContext (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.data.worldgen;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

/** What a {@link net.minecraft.core.RegistrySetBuilder.RegistryBootstrap} registers into. */
public interface BootstrapContext<T> {
    Holder.Reference<T> register(ResourceKey<T> key, T value);

    /**
     * The lifecycle is ignored in this stub, while Minecraft's context records it.
     */
    default Holder.Reference<T> register(ResourceKey<T> key, T value, Object lifecycle) {
        return register(key, value);
    }

    <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registryKey);
}
