// Stand-in for the host's net.minecraft.core.DefaultedMappedRegistry (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.Nullable;

import java.util.Optional;

/** A {@link MappedRegistry} whose unknown ids (and unknown values' ids) give the default entry once it is registered. */
public class DefaultedMappedRegistry<T> extends MappedRegistry<T> implements DefaultedRegistry<T> {
    /**
     * Unlike vanilla, getId and byId do not fall back to the default entry here.
     */
    private final ResourceLocation defaultKey;

    public DefaultedMappedRegistry(String defaultKey, ResourceKey<? extends Registry<T>> key) {
        super(key);
        this.defaultKey = ResourceLocation.parse(defaultKey);
    }

    @Override
    public ResourceLocation getDefaultKey() {
        return defaultKey;
    }

    @Override
    public @Nullable T get(@Nullable ResourceLocation id) {
        T value = super.get(id);
        return value != null ? value : super.get(defaultKey);
    }

    @Override
    public @Nullable ResourceLocation getKey(T value) {
        ResourceLocation id = super.getKey(value);
        return id != null ? id : (containsKey(defaultKey) ? defaultKey : null);
    }

    @Override
    public Optional<T> getOptional(@Nullable ResourceLocation id) {
        return id == null ? Optional.empty() : Optional.ofNullable(super.get(id));
    }

    @Override
    public boolean containsValue(T value) {
        return super.getResourceKey(value).isPresent();
    }
}
