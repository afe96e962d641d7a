// Stand-in for the host's net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

/** Reads every {@code data/<ns>/<directory>/**.json} into a map keyed by {@code ns:<path without directory and .json>}. */
public abstract class SimpleJsonResourceReloadListener extends SimplePreparableReloadListener<Map<ResourceLocation, JsonElement>> {
    private final Gson gson;
    private final String directory;

    public SimpleJsonResourceReloadListener(Gson gson, String directory) {
        this.gson = gson;
        this.directory = directory;
    }

    @Override
    protected Map<ResourceLocation, JsonElement> prepare(ResourceManager resourceManager, ProfilerFiller profiler) {
        Map<ResourceLocation, JsonElement> out = new HashMap<>();
        scanDirectory(resourceManager, directory, out);
        return out;
    }

    public static void scanDirectory(ResourceManager resourceManager, String directory, Map<ResourceLocation, JsonElement> output) {
        int prefix = directory.length() + 1;
        resourceManager.listResources(directory, id -> id.getPath().endsWith(".json")).forEach((fileId, resource) -> {
            String path = fileId.getPath();
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(fileId.getNamespace(), path.substring(prefix, path.length() - 5));
            try (Reader reader = resource.openAsReader()) {
                // The gson field goes unused here: each file is read with JsonParser, where the
                // host parses it through that Gson.
                JsonElement json = JsonParser.parseReader(reader);
                if (output.putIfAbsent(id, json) != null) throw new IllegalStateException("Duplicate data file ignored with ID " + id);
            } catch (Exception e) {
                // Any failure is only printed to standard error, not to the game's logger.
                System.err.println("Couldn't parse data file " + id + " from " + fileId + ": " + e);
            }
        });
    }
}
