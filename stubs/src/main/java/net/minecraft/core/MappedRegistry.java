// Stand-in for the host's net.minecraft.core.MappedRegistry (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** The registry implementation: insertion-ordered maps id to holder and value to holder. */
public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final List<Holder.Reference<T>> byId = new ArrayList<>();
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<T, Integer> toId = new IdentityHashMap<>();
    private final Map<TagKey<T>, List<T>> tags = new LinkedHashMap<>();
    private final Map<TagKey<T>, Set<T>> tagSets = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    /** Registers a value; a second registration of the same id throws. */
    public Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
        // Nothing here freezes the registry, so registration is accepted at any time, unlike
        // Minecraft, which throws once the registry is frozen.
        if (value == null) throw new NullPointerException("Null value for " + entryKey);
        ResourceLocation id = entryKey.location();
        if (byLocation.containsKey(id)) {
            throw new IllegalStateException("Adding duplicate key '" + entryKey + "' to registry " + key.location());
        }
        if (byValue.containsKey(value)) {
            throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + key.location());
        }
        Holder.Reference<T> holder = Holder.Reference.create(this, entryKey, value);
        byLocation.put(id, holder);
        byValue.put(value, holder);
        toId.put(value, byId.size());
        byId.add(holder);
        return holder;
    }

    /** Vanilla signature with registration info (ignored here). */
    public Holder.Reference<T> register(ResourceKey<T> entryKey, T value, Object registrationInfo) {
        return register(entryKey, value);
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    @Override
    public @Nullable T get(@Nullable ResourceLocation id) {
        Holder.Reference<T> h = id == null ? null : byLocation.get(id);
        return h == null ? null : h.value();
    }

    @Override
    public @Nullable T get(@Nullable ResourceKey<T> entryKey) {
        return entryKey == null ? null : get(entryKey.location());
    }

    @Override
    public @Nullable ResourceLocation getKey(T value) {
        Holder.Reference<T> h = byValue.get(value);
        return h == null ? null : h.key().location();
    }

    @Override
    public Optional<ResourceKey<T>> getResourceKey(T value) {
        return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key);
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return byLocation.containsKey(id);
    }

    @Override
    public Set<ResourceLocation> keySet() {
        return Collections.unmodifiableSet(byLocation.keySet());
    }

    @Override
    public Set<ResourceKey<T>> registryKeySet() {
        return byId.stream().map(Holder.Reference::key).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    @Override
    public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
        Set<Map.Entry<ResourceKey<T>, T>> set = new LinkedHashSet<>();
        for (Holder.Reference<T> h : byId) set.add(Map.entry(h.key(), h.value()));
        return set;
    }

    @Override
    public Stream<T> stream() {
        return byId.stream().map(Holder.Reference::value);
    }

    @Override
    public Iterator<T> iterator() {
        return stream().iterator();
    }

    @Override
    public int size() {
        return byId.size();
    }

    @Override
    public int getId(@Nullable T value) {
        Integer id = value == null ? null : toId.get(value);
        return id == null ? -1 : id;
    }

    @Override
    public @Nullable T byId(int id) {
        return id >= 0 && id < byId.size() ? byId.get(id).value() : null;
    }

    @Override
    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> entryKey) {
        return getHolder(entryKey.location());
    }

    @Override
    public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) {
        return Optional.ofNullable(byLocation.get(id));
    }

    @Override
    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> h = byValue.get(value);
        return h != null ? h : Holder.direct(value);
    }

    @Override
    public Stream<Holder.Reference<T>> holders() {
        return new ArrayList<>(byId).stream();
    }

    @Override
    public void bindTag(TagKey<T> tag, Collection<T> values) {
        List<T> list = new ArrayList<>(new LinkedHashSet<>(values));
        tags.put(tag, Collections.unmodifiableList(list));
        Set<T> set = Collections.newSetFromMap(new IdentityHashMap<>());
        set.addAll(list);
        tagSets.put(tag, set);
    }

    @Override
    public boolean isInTag(TagKey<T> tag, T value) {
        Set<T> set = tagSets.get(tag);
        return set != null && set.contains(value);
    }

    @Override
    public List<T> getTagValues(TagKey<T> tag) {
        return tags.getOrDefault(tag, List.of());
    }

    @Override
    public Collection<TagKey<T>> getTagNames() {
        return Collections.unmodifiableSet(tags.keySet());
    }

    /** Stand-in: forgets every bound tag (before a reload). */
    public void resetTags() {
        tags.clear();
        tagSets.clear();
    }

    @Override
    public String toString() {
        return "Registry[" + key.location() + " (" + byId.size() + ")]";
    }
}
