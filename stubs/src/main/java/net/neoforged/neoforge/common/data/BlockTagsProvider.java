// Stand-in for the host's net.neoforged.neoforge.common.data.BlockTagsProvider (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.common.data;

import java.util.concurrent.CompletableFuture;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/** Data-generation shell for block tags: it collects nothing and writes nothing. */
public abstract class BlockTagsProvider {
    protected final PackOutput output;
    protected final CompletableFuture<HolderLookup.Provider> lookupProvider;
    protected final String modId;

    public BlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId,
            @Nullable ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.lookupProvider = lookupProvider;
        this.modId = modId;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender tag(TagKey<Block> tag) {
        return new TagAppender();
    }

    /** An appender that ignores what it is given. */
    public static class TagAppender {
        public TagAppender add(Block... blocks) {
            return this;
        }

        public TagAppender addTag(TagKey<Block> tag) {
            return this;
        }
    }
}
