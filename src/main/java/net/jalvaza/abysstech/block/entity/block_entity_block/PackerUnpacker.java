/*
 * Defines the packer/unpacker block, which owns a PackerUnpackerBlockEntity ticked only on the
 * server. A main-hand click is handed to SingleItemContainer.placeOrTake, with hand-taking subject
 * to the block entity's canTakeItem. When the block is replaced by a different block, the
 * container's items drop before the block entity goes away.
 */
package net.jalvaza.abysstech.block.entity.block_entity_block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity.PackerUnpackerBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Block for the essence packer and unpacker, which move essence between the jar above and ampules.
 * A click takes out or puts in an ampule.
 */
public class PackerUnpacker extends BaseEntityBlock {
    /**
     * Rebuilds the block from its Properties only; codec() returns it because BaseEntityBlock
     * requires one.
     */
    public static final MapCodec<PackerUnpacker> CODEC = simpleCodec(PackerUnpacker::new);

    /**
     * No state properties are defined, so the block has a single state.
     */
    public PackerUnpacker(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new PackerUnpackerBlockEntity(blockPos, blockState);
    }

    /**
     * BaseEntityBlock defaults to INVISIBLE; MODEL makes the block model draw.
     */
    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        return RenderShape.MODEL;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Any other block entity at pos, or none, leaves the click to default handling.
        if (level.getBlockEntity(pos) instanceof PackerUnpackerBlockEntity blockEntity) {
            // With checkTake true, a player can only take the item out when the block entity's
            // canTakeItem allows it, the same test hoppers face. This differs from the mortar and
            // single-item holders, which pass false.
            return SingleItemContainer.placeOrTake(level, pos, state, blockEntity, stack, player, hand, true);
        }
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Only a real removal (another block takes this place) drops the stored items; a state
        // change of this same block keeps them.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof Container container) {
            Containers.dropContents(level, pos, container);
        }
        // super removes the block entity, so the drop must happen before this call.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    /**
     * createTickerHelper yields the lambda only for PACKER_UNPACKER_BLOCK_ENTITY; for any other
     * type it returns null.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Server-only ticker, so the block entity's tick never runs on the client.
        return pLevel.isClientSide() ? null : createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.PACKER_UNPACKER_BLOCK_ENTITY.get(),
                (level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state));
    }
}
