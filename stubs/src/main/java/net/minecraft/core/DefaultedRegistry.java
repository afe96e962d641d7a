// Stand-in for the host's net.minecraft.core.DefaultedRegistry (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

/** A registry that answers unknown ids with its default entry. */
public interface DefaultedRegistry<T> extends Registry<T> {
    ResourceLocation getDefaultKey();
}
