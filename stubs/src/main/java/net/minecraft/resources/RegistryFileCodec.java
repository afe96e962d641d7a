// Stand-in for the host's net.minecraft.resources.RegistryFileCodec (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.resources;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;

import java.util.Optional;

/** A data registry element named by its id (looked up through {@link RegistryOps}), or written in place. */
public final class RegistryFileCodec {
    private RegistryFileCodec() {
    }

    public static <E> Codec<Holder<E>> create(ResourceKey<? extends Registry<E>> registryKey, Codec<E> elementCodec) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<Holder<E>, T>> decode(DynamicOps<T> ops, T input) {
                DataResult<ResourceLocation> id = ResourceLocation.CODEC.parse(ops, input);
                if (id.isError()) return elementCodec.parse(ops, input).map(e -> Pair.of(Holder.direct(e), input));
                // Unlike Minecraft, which decodes the element in place when the ops carry no
                // registries, this stub fails with "Missing element" for an id input then.
                Optional<HolderGetter<E>> getter = ops instanceof RegistryOps<T> registryOps ? registryOps.getter(registryKey) : Optional.empty();
                return getter.flatMap(g -> g.get(ResourceKey.create(registryKey, id.getOrThrow())))
                        .<DataResult<Pair<Holder<E>, T>>>map(holder -> DataResult.success(Pair.of(holder, input)))
                        .orElseGet(() -> DataResult.error(() -> "Missing element " + id.getOrThrow() + " of " + registryKey.location()));
            }

            @Override
            public <T> DataResult<T> encode(Holder<E> holder, DynamicOps<T> ops, T prefix) {
                return holder.unwrapKey().map(key -> ResourceLocation.CODEC.encode(key.location(), ops, prefix))
                        .orElseGet(() -> elementCodec.encode(holder.value(), ops, prefix));
            }
        };
    }
}
