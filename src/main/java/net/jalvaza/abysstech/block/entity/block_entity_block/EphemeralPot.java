/*
 * Ephemeral pot block: creates an EphemeralPotBlockEntity, ticks it on the server only, and sends
 * item clicks to SingleItemContainer.placeOrTake with that block entity as the store. When the pot
 * is replaced by another block, onRemove drops the block entity's contents before the base class
 * removes it. Any pulling of nearby items happens in the block entity's tick.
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
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity.EphemeralPotBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Ephemeral pot: pulls one nearby dropped item into itself. A click puts an item in or takes the
 * held one out.
 */
public class EphemeralPot extends BaseEntityBlock {
    /**
     * simpleCodec builds the codec from Properties only; codec() returns this instance.
     */
    public static final MapCodec<EphemeralPot> CODEC = simpleCodec(EphemeralPot::new);

    /**
     * No properties are added, so the pot has a single state.
     */
    public EphemeralPot(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        // Each pot gets its own block entity, which both useItemOn and onRemove look up at pos.
        return new EphemeralPotBlockEntity(blockPos, blockState);
    }

    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        // This overrides BaseEntityBlock's invisible default so the pot model renders.
        return RenderShape.MODEL;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // If no pot block entity is at pos, the click passes to the default interaction below.
        if (level.getBlockEntity(pos) instanceof EphemeralPotBlockEntity blockEntity) {
            // The final argument is false here, unlike the alembic and the forge, which pass true;
            // the rest of the click is handled inside placeOrTake.
            return SingleItemContainer.placeOrTake(level, pos, state, blockEntity, stack, player, hand, false);
        }
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Only a real removal (another block takes this place) drops the stored items; a state
        // change of this same block keeps them.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof Container container) {
            // The drop has to come before super.onRemove, because the base class removes the block
            // entity on a block change and its item would be lost.
            Containers.dropContents(level, pos, container);
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    /**
     * createTickerHelper returns null unless the type is EPHEMERAL_POT_BLOCK_ENTITY's; the lambda
     * forwards each server tick to the pot's block entity.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Server-only ticker, so the block entity's tick never runs on the client.
        return pLevel.isClientSide() ? null : createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.EPHEMERAL_POT_BLOCK_ENTITY.get(),
                (level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state));
    }
}
