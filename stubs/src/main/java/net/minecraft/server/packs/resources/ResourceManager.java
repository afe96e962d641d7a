// Stand-in for the host's net.minecraft.server.packs.resources.ResourceManager (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.server.packs.resources;

import net.minecraft.resources.ResourceLocation;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/** Lists and opens the resources of the loaded packs. */
public interface ResourceManager extends ResourceProvider {
    Set<String> getNamespaces();

    /** Resources under {@code <ns>/<path>/}, keyed by {@code ns:<path>/<rest>}, filtered by {@code filter}. */
    Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter);
}
