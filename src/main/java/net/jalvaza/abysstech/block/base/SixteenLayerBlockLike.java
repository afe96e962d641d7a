/*
 * A block with sixteen heights, stored in AMOUNT from 0 to 15. On the server, useItemOn turns each
 * use into an action code, and actionResult carries it out and plays the sound. Using the block's
 * own item adds a layer and consumes one item. Any other use removes a layer and drops one item,
 * and a use on the last layer removes the block. The outline grows with AMOUNT.
 */
package net.jalvaza.abysstech.block.base;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class SixteenLayerBlockLike extends HorizontalBlock {
    private final Supplier<SoundEvent> sound;
    /**
     * 0 means one layer, so a block holds 1 to 16 layers.
     */
    public static final IntegerProperty AMOUNT = IntegerProperty.create("amount", 0, 15);

    public SixteenLayerBlockLike(Properties pProperties, Supplier<SoundEvent> sound) {
        super(pProperties);
        this.sound = sound;
        registerDefaultState(stateDefinition.any().setValue(AMOUNT, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        super.createBlockStateDefinition(pBuilder);
        pBuilder.add(AMOUNT);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack pStack, BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHitResult) {
        if (!pLevel.isClientSide()) {
            // Only the block's own item adds layers; any other held item, including an empty hand,
            // counts as taking one away.
            if (pPlayer.getItemInHand(pHand).is(pState.getBlock().asItem())) {
                // At AMOUNT 15 a matching item does nothing, uses no item and plays no sound, yet
                // the use still reports SUCCESS.
                if (pState.getValue(AMOUNT) < 15) actionResult(pLevel, pPos, pState, pPlayer, pHand, 1);
            } else if (pState.getValue(AMOUNT) > 0) {
                // Action 2: take one layer off a block that still has more than one.
                actionResult(pLevel, pPos, pState, pPlayer, pHand, 2);
            } else {
                // Action 3: the single remaining layer is taken, so the block itself goes.
                actionResult(pLevel, pPos, pState, pPlayer, pHand, 3);
            }
        }
        return ItemInteractionResult.SUCCESS;
    }

    /**
     * Codes: 1 adds a layer, 2 removes one, 3 removes the block. For example, from AMOUNT 4,
     * action 1 writes 5 and takes one item from the hand, action 2 writes 3 and drops one item,
     * and action 3 drops one item and clears the position. Any other code only plays the sound.
     */
    protected void actionResult(Level pLevel, BlockPos pPos, BlockState pState, Player pPlayer, InteractionHand pHand, int action) {
        if (action == 1) pPlayer.getItemInHand(pHand).shrink(1);
        if (action == 1 || action == 2) pLevel.setBlockAndUpdate(pPos, pState.setValue(AMOUNT, pState.getValue(AMOUNT) + (action == 1 ? 1 : -1)));
        if (action == 2 || action == 3) AbyssTechUtility.itemSimpleSpawn(pLevel, pPos, pState.getBlock().asItem());
        if (action == 3) pLevel.removeBlock(pPos, false);
        // The sound supplier is dereferenced unchecked, so this block must be built with a
        // non-null one.
        pLevel.playSound(null, pPos, sound.get(), SoundSource.BLOCKS);
    }


    @Override
    protected VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // The height is AMOUNT + 1 sixteenths over a centred 12 by 12 footprint; AMOUNT 7 gives
        // 8/16, half a block.
        return Block.box(2.0, 0.0, 2.0, 14.0, (double)pState.getValue(AMOUNT) + 1, 14.0);
    }
}
