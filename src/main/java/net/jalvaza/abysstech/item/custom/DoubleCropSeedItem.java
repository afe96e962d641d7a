package net.jalvaza.abysstech.item.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Seed for a two-block-tall crop. It keeps its own item name like the other seeds, and clears the
 * space above before placing, so the crop's upper half can grow into it; the crop block places
 * the upper half itself once the lower half is set.
 */
public class DoubleCropSeedItem extends ItemNameBlockItem {
    public DoubleCropSeedItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    protected boolean placeBlock(BlockPlaceContext context, BlockState state) {
        Level level = context.getLevel();
        // The clicked position here is where the crop goes, so this is the cell for its upper
        // half.
        BlockPos above = context.getClickedPos().above();
        if (!level.getBlockState(above).canBeReplaced(context)) {
            // A blocked cell above fails the placement, and the seed is not used.
            return false;
        }
        // 27 = notify neighbours, send to clients, update at once and skip shape updates, so
        // clearing the space does not break anything placed next to it.
        level.setBlock(above, Blocks.AIR.defaultBlockState(), 27);
        // If this placement then fails, the cell above stays cleared.
        return super.placeBlock(context, state);
    }
}
