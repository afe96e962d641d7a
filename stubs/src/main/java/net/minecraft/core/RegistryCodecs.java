// Stand-in for the host's net.minecraft.core.RegistryCodecs (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.core;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

import java.util.Optional;

/** Codecs for sets of a registry's entries. The stand-in reads and writes the tag form, {@code "#ns:tag"}, through {@link RegistryOps}. */
public final class RegistryCodecs {
    private RegistryCodecs() {
    }

    public static <E> Codec<HolderSet<E>> homogeneousList(ResourceKey<? extends Registry<E>> registryKey) {
        // A bare id or a list of ids, both of which the host accepts for a homogeneous list, fails
        // here with "Not a tag".
        Codec<TagKey<E>> tagCodec = Codec.STRING.comapFlatMap(s -> s.startsWith("#")
                ? ResourceLocation.read(s.substring(1)).map(id -> TagKey.create(registryKey, id))
                : DataResult.error(() -> "Not a tag: " + s), tag -> "#" + tag.location());
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<HolderSet<E>, T>> decode(DynamicOps<T> ops, T input) {
                Optional<HolderGetter<E>> getter = ops instanceof RegistryOps<T> registryOps ? registryOps.getter(registryKey) : Optional.empty();
                return tagCodec.parse(ops, input).flatMap(tag -> getter.flatMap(g -> g.get(tag))
                        .<DataResult<Pair<HolderSet<E>, T>>>map(set -> DataResult.success(Pair.of(set, input)))
                        .orElseGet(() -> DataResult.error(() -> "Missing tag " + tag.location() + " of " + registryKey.location())));
            }

            @Override
            public <T> DataResult<T> encode(HolderSet<E> set, DynamicOps<T> ops, T prefix) {
                return set.unwrapKey().map(tag -> tagCodec.encode(tag, ops, prefix))
                        .orElseGet(() -> DataResult.error(() -> "Only tags are written for sets of " + registryKey.location()));
            }
        };
    }
}
