/*
 * Data generator for block states and models in the abysstech namespace. As written,
 * registerStatesAndModels registers nothing, and blockWithItem is a helper for cube-shaped blocks.
 */
package net.jalvaza.abysstech.datagen;

import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredBlock;

public class AbyssTechBlockStateProvider extends BlockStateProvider {
    public AbyssTechBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "abysstech", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {

    }

    private void blockWithItem(DeferredBlock<Block> deferredBlock)
    {
        //Simple cube-all block state, block model and item model
        this.simpleBlockWithItem(deferredBlock.get(), this.cubeAll(deferredBlock.get()));
    }
}
