/*
 * Block tag data generator registered under the abysstech mod id. addTags fills tags against the
 * registry lookup it is given.
 */
package net.jalvaza.abysstech.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class AbyssTechTagProvider extends BlockTagsProvider {
    public AbyssTechTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper exFileHelper) {
        super(output, lookupProvider, "abysstech", exFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider pProvider) {
        // Opening the builder for the pickaxe-mineable tag adds no blocks to it; entries are
        // chained onto this builder with add.
        this.tag(BlockTags.MINEABLE_WITH_PICKAXE);

    }
}
