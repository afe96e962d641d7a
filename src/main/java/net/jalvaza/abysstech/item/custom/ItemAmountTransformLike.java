/*
 * Consumable item that upgrades specific crystal blocks into their giant forms when used on them,
 * paying a number of items from the used stack. useOn walks a fixed table of TransformData entries
 * in order and stops at the first entry whose source block matches the clicked block. If the stack
 * holds at least that entry's cost, it places the target block and calls ConsumeCostAndEffects to
 * play a sound and shrink the stack. TallBlock targets go through their own validity check and
 * placement routine; other targets simply replace the clicked block.
 */
package net.jalvaza.abysstech.item.custom;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.TallBlock;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class ItemAmountTransformLike extends Item {
    public ItemAmountTransformLike(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {

        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        Player player = context.getPlayer();
        InteractionHand hand = context.getHand();
        ItemStack itemInHand = context.getItemInHand();
        // The count is read once, before any change, so the cost check uses the stack as it was
        // when the item was used.
        int itemCount = itemInHand.getCount();

        // All world changes and stack shrinking happen only on the server and only with a player
        // present.
        if (!level.isClientSide() && player != null) {

            List<TransformData> transformList = getTransformList();

            blocksFor: for (TransformData td : transformList) {

                if (level.getBlockState(pos).is(td.blockToTransform)) {
                    // Too few items ends the search with nothing changed; for example 12 items
                    // used on a dreaming crystal, which costs 16, do nothing.
                    if (itemCount >= td.itemCost) {

                        BlockState toPlace = td.blockToPlace.defaultBlockState();

                        // Tall targets are placed by the block itself, and the cost is only taken
                        // if validPlace accepts the spot; in either case the loop ends.
                        if (toPlace.getBlock() instanceof TallBlock tallBlock) {

                            if (tallBlock.validPlace(level.getBlockState(pos), level, pos)) {
                                tallBlock.placeInNonAirBlock(level, pos);
                                ConsumeCostAndEffects(level, pos, player, hand, td);
                            }
                            break blocksFor;
                        } else {
                            // Plain targets overwrite the clicked block in place with their
                            // default state.
                            level.setBlockAndUpdate(pos, toPlace);
                            ConsumeCostAndEffects(level, pos, player, hand, td);
                            break blocksFor;
                        }
                    } else {
                        break blocksFor;
                    }
                }

            }
        }

        // The result comes from the superclass whether or not a transform happened.
        return super.useOn(context);
    }

    private void ConsumeCostAndEffects(Level level, BlockPos pos, Player player, InteractionHand hand, TransformData td) {
        // Pitch is a random float from 0 up to 1 plus 0.5, so it lands between 0.5 and 1.5.
        level.playSound(null, pos, AbyssTechSounds.TEAR_BELL_PLACE.get(), SoundSource.BLOCKS, 1.0f, AbyssTechUtility.RANDOM.nextFloat() + 0.5f);
        // Fetches the stack from the hand again and removes exactly the entry's cost, which the
        // caller has already checked is available.
        player.getItemInHand(hand).shrink(td.itemCost);
    }

    /**
     * A new immutable list is built on each call; the dreaming crystal costs 16 items and each
     * colored crystal costs 8.
     */
    private List<TransformData> getTransformList() {
        return List.of(
                new TransformData(16, AbyssTechBlocks.CRYSTAL_DREAMING.get(), AbyssTechBlocks.GIANT_CRYSTAL_DREAMING.get()),
                new TransformData(8, AbyssTechBlocks.CRYSTAL_RED.get(), AbyssTechBlocks.GIANT_CRYSTAL_RED.get()),
                new TransformData(8, AbyssTechBlocks.CRYSTAL_GREEN.get(), AbyssTechBlocks.GIANT_CRYSTAL_GREEN.get()),
                new TransformData(8, AbyssTechBlocks.CRYSTAL_BLUE.get(), AbyssTechBlocks.GIANT_CRYSTAL_BLUE.get()),
                new TransformData(8, AbyssTechBlocks.CRYSTAL_SKY.get(), AbyssTechBlocks.GIANT_CRYSTAL_SKY.get()),
                new TransformData(8, AbyssTechBlocks.CRYSTAL_LIME.get(), AbyssTechBlocks.GIANT_CRYSTAL_LIME.get()),
                new TransformData(8, AbyssTechBlocks.CRYSTAL_YELLOW.get(), AbyssTechBlocks.GIANT_CRYSTAL_YELLOW.get()),
                new TransformData(8, AbyssTechBlocks.CRYSTAL_MIDNIGHT.get(), AbyssTechBlocks.GIANT_CRYSTAL_MIDNIGHT.get()),
                new TransformData(8, AbyssTechBlocks.CRYSTAL_ORANGE.get(), AbyssTechBlocks.GIANT_CRYSTAL_ORANGE.get()),
                new TransformData(8, AbyssTechBlocks.CRYSTAL_PURPLE.get(), AbyssTechBlocks.GIANT_CRYSTAL_PURPLE.get()),
                new TransformData(8, AbyssTechBlocks.CRYSTAL_PINK.get(), AbyssTechBlocks.GIANT_CRYSTAL_PINK.get())
        );

    }

    /**
     * One upgrade rule: how many items it costs, which block it applies to, and which block
     * replaces that block.
     */
    private record TransformData(int itemCost, Block blockToTransform, Block blockToPlace) {}
}
