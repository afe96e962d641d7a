// Stand-in for the host's net.minecraft.core.Registry (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import org.jetbrains.annotations.Nullable;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

/** Maps ids to entries and back. {@link MappedRegistry} is the implementation. */
public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();

    @Nullable T get(ResourceLocation id);

    @Nullable T get(@Nullable ResourceKey<T> key);

    @Nullable ResourceLocation getKey(T value);

    Optional<ResourceKey<T>> getResourceKey(T value);

    boolean containsKey(ResourceLocation id);

    default boolean containsKey(ResourceKey<T> key) {
        return key.registry().equals(key().location()) && containsKey(key.location());
    }

    Set<ResourceLocation> keySet();

    Set<ResourceKey<T>> registryKeySet();

    Set<Map.Entry<ResourceKey<T>, T>> entrySet();

    Stream<T> stream();

    int size();

    int getId(@Nullable T value);

    @Nullable T byId(int id);

    Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);

    Optional<Holder.Reference<T>> getHolder(ResourceLocation id);

    Holder<T> wrapAsHolder(T value);

    Stream<Holder.Reference<T>> holders();

    default Optional<T> getOptional(@Nullable ResourceLocation id) {
        return id == null || !containsKey(id) ? Optional.empty() : Optional.ofNullable(get(id));
    }

    default Optional<T> getOptional(@Nullable ResourceKey<T> key) {
        return key == null || !containsKey(key) ? Optional.empty() : Optional.ofNullable(get(key));
    }

    default T getOrThrow(ResourceKey<T> key) {
        T value = get(key);
        if (value == null) throw new IllegalStateException("Missing key in " + key() + ": " + key);
        return value;
    }

    default Optional<Holder.Reference<T>> getRandom(RandomSource random) {
        List<Holder.Reference<T>> all = holders().toList();
        return all.isEmpty() ? Optional.empty() : Optional.of(all.get(random.nextInt(all.size())));
    }

    default boolean containsValue(T value) {
        return getKey(value) != null;
    }

    // ---- tags (stand-in extras) ----

    /** Stand-in: binds (replaces) the values of a tag. */
    void bindTag(TagKey<T> tag, Collection<T> values);

    /** Stand-in: tag membership. */
    boolean isInTag(TagKey<T> tag, T value);

    /** Stand-in: the values of a tag, empty if unknown. */
    List<T> getTagValues(TagKey<T> tag);

    /** Stand-in: every bound tag. */
    Collection<TagKey<T>> getTagNames();

    default Optional<HolderSet.Named<T>> getTag(TagKey<T> tag) {
        return getTagNames().contains(tag) ? Optional.of(new HolderSet.Named<>(this, tag)) : Optional.empty();
    }

    default Stream<com.mojang.datafixers.util.Pair<TagKey<T>, HolderSet.Named<T>>> getTags() {
        return getTagNames().stream().map(t -> com.mojang.datafixers.util.Pair.of(t, new HolderSet.Named<>(this, t)));
    }

    // ---- codecs and lookups ----

    default Codec<T> byNameCodec() {
        return ResourceLocation.CODEC.flatXmap(
                id -> containsKey(id) ? DataResult.success(get(id)) : DataResult.error(() -> "Unknown registry key in " + key() + ": " + id),
                value -> {
                    ResourceLocation id = getKey(value);
                    return id != null ? DataResult.success(id) : DataResult.error(() -> "Unknown registry element in " + key() + ": " + value);
                });
    }

    default Codec<Holder<T>> holderByNameCodec() {
        return ResourceLocation.CODEC.flatXmap(
                id -> getHolder(id).<DataResult<Holder<T>>>map(DataResult::success)
                        .orElseGet(() -> DataResult.error(() -> "Unknown registry key in " + key() + ": " + id)),
                holder -> holder.unwrapKey().map(k -> DataResult.success(k.location()))
                        .orElseGet(() -> {
                            ResourceLocation id = getKey(holder.value());
                            return id != null ? DataResult.success(id) : DataResult.error(() -> "Unregistered holder in " + key() + ": " + holder);
                        }));
    }

    default HolderLookup.RegistryLookup<T> asLookup() {
        Registry<T> self = this;
        return new HolderLookup.RegistryLookup<>() {
            @Override
            public ResourceKey<? extends Registry<? extends T>> key() {
                return self.key();
            }

            @Override
            public Stream<Holder.Reference<T>> listElements() {
                return self.holders();
            }

            @Override
            public Stream<HolderSet.Named<T>> listTags() {
                return self.getTagNames().stream().map(t -> new HolderSet.Named<>(self, t));
            }

            @Override
            public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
                return self.getHolder(key);
            }

            /** As the host's lookup while data loads: any tag is handed out as a named set, bound when tags load. */
            @Override
            public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
                return Optional.of(new HolderSet.Named<>(self, tag));
            }
        };
    }

    // ---- static registration helpers ----

    static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        return register(registry, ResourceKey.create(registry.key(), id), value);
    }

    static <V, T extends V> T register(Registry<V> registry, String id, T value) {
        return register(registry, ResourceLocation.withDefaultNamespace(id), value);
    }

    static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        asMapped(registry).register(key, value);
        return value;
    }

    static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
        return registerForHolder(registry, ResourceKey.create(registry.key(), id), value);
    }

    static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceKey<T> key, T value) {
        return asMapped(registry).register(key, value);
    }

    /**
     * Only a MappedRegistry accepts registrations here, and any other registry fails with
     * IllegalArgumentException; the host instead casts to its writable registry type and fails
     * with a ClassCastException.
     */
    private static <T> MappedRegistry<T> asMapped(Registry<T> registry) {
        if (registry instanceof MappedRegistry<T> mapped) return mapped;
        throw new IllegalArgumentException("Registry " + registry.key() + " is not writable");
    }
}
