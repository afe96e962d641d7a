/*
 * Item that moves an essence jar along with its contents. Used on an essence jar while empty, it
 * copies the jar block entity's essence into the stack's STORED_ESSENCE component and removes the
 * block. Used while holding essence, it places a new jar above the clicked block or in the clicked
 * air, writes the stored essence into the new block entity, and clears the component. Whether that
 * component is null decides between picking up and placing.
 */
package net.jalvaza.abysstech.item.custom;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceJarBlockEntity;
import net.jalvaza.abysstech.component.AbyssTechDataComponentTypes;

public class JarRelocator extends Item {
    public JarRelocator(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {

        Level level = context.getLevel();

        // Both blocks are read before any change, so the checks below see the world as it was when
        // clicked.
        Block clickedBlock = level.getBlockState(context.getClickedPos()).getBlock();
        Block checkAbove = level.getBlockState(context.getClickedPos().above(1)).getBlock();

        if (!level.isClientSide()) {

            // Pickup needs an empty relocator; a loaded relocator used on a jar falls through to
            // the placement branch, which then needs air above the jar.
            if (clickedBlock == AbyssTechBlocks.ESSENCE_JAR.get() && context.getItemInHand().get(AbyssTechDataComponentTypes.STORED_ESSENCE) == null) {

                if (level.getBlockEntity(context.getClickedPos()) instanceof EssenceJarBlockEntity essenceJarBlock) {
                    context.getItemInHand().set(AbyssTechDataComponentTypes.STORED_ESSENCE, essenceJarBlock.getEssence());

                    // The block is removed only after its essence has been copied, so from here on
                    // the contents live in the item.
                    level.removeBlock(context.getClickedPos(), false);
                    level.playSound(null, context.getClickedPos(), SoundEvents.DECORATED_POT_PLACE, SoundSource.BLOCKS);
                }

            } else if ((checkAbove == Blocks.AIR || checkAbove == Blocks.CAVE_AIR || clickedBlock == Blocks.AIR || clickedBlock == Blocks.CAVE_AIR)
                    && context.getItemInHand().get(AbyssTechDataComponentTypes.STORED_ESSENCE) != null) {

                // Clicking a non-air block puts the jar on top of it, which the outer condition
                // only allows when the space above is plain or cave air; clicking air puts the jar
                // right there.
                if (clickedBlock != Blocks.AIR && clickedBlock != Blocks.CAVE_AIR) {

                    level.setBlockAndUpdate(context.getClickedPos().above(1), AbyssTechBlocks.ESSENCE_JAR.get().defaultBlockState());

                    // The block entity is looked up after the new block is set, so the essence
                    // goes into the freshly placed jar.
                    if (level.getBlockEntity(context.getClickedPos().above(1)) instanceof EssenceJarBlockEntity essenceJarBlock) {
                        essenceJarBlock.setEssence(context.getItemInHand().get(AbyssTechDataComponentTypes.STORED_ESSENCE));
                    }

                } else {

                    level.setBlockAndUpdate(context.getClickedPos(), AbyssTechBlocks.ESSENCE_JAR.get().defaultBlockState());

                    if (level.getBlockEntity(context.getClickedPos()) instanceof EssenceJarBlockEntity essenceJarBlock) {
                        essenceJarBlock.setEssence(context.getItemInHand().get(AbyssTechDataComponentTypes.STORED_ESSENCE));
                    }

                }

                // Clearing the component returns the relocator to its empty state, so the next use
                // picks a jar up again.
                context.getItemInHand().set(AbyssTechDataComponentTypes.STORED_ESSENCE, null);
                level.playSound(null, context.getClickedPos(), SoundEvents.DECORATED_POT_PLACE, SoundSource.BLOCKS);

            }
        }

        // SUCCESS is returned on both sides, even when nothing happened.
        return InteractionResult.SUCCESS;
    }
}
