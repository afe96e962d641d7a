/*
 * Builds a tome from a base block by feeding it items from the player's main hand, one per click.
 * Up to 2 leather and 4 parchment are counted in the block state. With both counts full, a big
 * book-like item plus essence taken from around the block replaces the base with the finished
 * tome, keeping its facing. Leather is checked first, then parchment, then the book, so each click
 * changes at most one thing.
 */
package net.jalvaza.abysstech.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.HorizontalBlock;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechTags;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class TomeAbyssBase extends HorizontalBlock {

    /**
     * 14 by 14 pixels wide and 10 high, centered in the block.
     */
    public static final VoxelShape SHAPE = box(1, 0, 1, 15, 10, 15);

    /**
     * Fill levels. The tome can only be finished at 2 leather and 4 parchment.
     */
    public static final IntegerProperty SUPPLIED_LEATHER = IntegerProperty.create("supplied_leather", 0, 2);
    public static final IntegerProperty SUPPLIED_PARCHMENT = IntegerProperty.create("supplied_parchment", 0, 4);

    public TomeAbyssBase(Properties properties) {
        super(properties);

        registerDefaultState(this.stateDefinition.any().setValue(SUPPLIED_LEATHER, 0).setValue(SUPPLIED_PARCHMENT, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(SUPPLIED_LEATHER);
        builder.add(SUPPLIED_PARCHMENT);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        if (!level.isClientSide()) {

            // Counts are read from the level, and items are taken from the main hand rather than
            // from the stack passed in.
            int currentLeatherValue = level.getBlockState(pos).getValue(SUPPLIED_LEATHER);
            int currentParchmentValue = level.getBlockState(pos).getValue(SUPPLIED_PARCHMENT);
            ItemStack mainHandItem = player.getMainHandItem();

            // A full leather count falls through to the later checks, so extra leather is not
            // taken.
            if (mainHandItem.is(Items.LEATHER) && currentLeatherValue < 2) {

                mainHandItem.shrink(1);
                level.setBlockAndUpdate(pos, level.getBlockState(pos).setValue(SUPPLIED_LEATHER, currentLeatherValue + 1));
                level.playSound(null, pos, SoundEvents.ITEM_FRAME_ADD_ITEM, SoundSource.BLOCKS, 1, 1);

            } else if (mainHandItem.is(AbyssTechBlocks.PARCHMENT.asItem()) && currentParchmentValue < 4) {

                mainHandItem.shrink(1);
                level.setBlockAndUpdate(pos, level.getBlockState(pos).setValue(SUPPLIED_PARCHMENT, currentParchmentValue + 1));
                level.playSound(null, pos, SoundEvents.BOOK_PAGE_TURN, SoundSource.BLOCKS, 1, 1);

            } else if (mainHandItem.is(AbyssTechTags.Items.BIG_BOOK_LIKE) && currentLeatherValue == 2 && currentParchmentValue == 4) {

                final int searchRadius = 4;
                // Essence is searched for within 4 blocks. The book is only used if the essence
                // was found; otherwise nothing changes.
                boolean foundEssence = AbyssTechUtility.searchAndTakeEssence(level, pos, searchRadius, 50, 20);

                if (foundEssence) {
                    mainHandItem.shrink(1);
                    // The new tome copies FACING from the base, and its other properties start at
                    // their defaults.
                    level.setBlockAndUpdate(pos, AbyssTechBlocks.TOME_ABYSS.get().defaultBlockState().setValue(FACING, level.getBlockState(pos).getValue(FACING)));

                    level.playSound(null, pos, SoundEvents.BOOK_PUT, SoundSource.BLOCKS, 1, 1);
                    level.playSound(null, pos, AbyssTechSounds.MIRROR_TUNE.get(), SoundSource.BLOCKS, 1, 1);
                }

            }


        }
        // Success is returned for leather, parchment and a big book even when nothing changed. Any
        // other item falls through to the default interaction and its own use.
        ItemStack held = player.getMainHandItem();
        return held.is(Items.LEATHER) || held.is(AbyssTechBlocks.PARCHMENT.asItem()) || held.is(AbyssTechTags.Items.BIG_BOOK_LIKE) ? ItemInteractionResult.SUCCESS : ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }
}
