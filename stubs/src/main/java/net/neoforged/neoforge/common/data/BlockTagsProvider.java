// Stand-in for the host's net.neoforged.neoforge.common.data.BlockTagsProvider (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.common.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.jetbrains.annotations.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/** Data generation of block tags: each tag the provider opens is written to {@code data/<ns>/tags/block/<path>.json}. */
public abstract class BlockTagsProvider implements DataProvider {
    protected final PackOutput output;
    protected final CompletableFuture<HolderLookup.Provider> lookupProvider;
    protected final String modId;
    private final Map<TagKey<Block>, TagAppender> builders = new LinkedHashMap<>();

    public BlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId,
            @Nullable ExistingFileHelper existingFileHelper) {
        // The file helper is dropped here; NeoForge uses it to check referenced tags.
        this.output = output;
        this.lookupProvider = lookupProvider;
        this.modId = modId;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender tag(TagKey<Block> tag) {
        return builders.computeIfAbsent(tag, t -> new TagAppender());
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        builders.clear();
        // Blocks on the lookup, where NeoForge chains the writing onto it.
        addTags(lookupProvider.join());
        PackOutput.PathProvider paths = output.createRegistryTagsPathProvider(Registries.BLOCK);
        builders.forEach((tag, appender) -> {
            JsonObject json = new JsonObject();
            json.add("values", appender.values);
            DataProvider.saveStable(cache, json, paths.json(tag.location()));
        });
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() {
        return "Tags for minecraft:block mod id " + modId;
    }

    /** A tag's entries: the stand-in's appender takes none (the mod adds none), so an opened tag is written empty. */
    public static class TagAppender {
        private final JsonArray values = new JsonArray();
    }
}
