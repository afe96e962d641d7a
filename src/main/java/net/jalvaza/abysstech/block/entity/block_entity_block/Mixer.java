/*
 * Defines the mixer base block, whose FUNCTION_TYPE property runs from 0 to 2 and starts at 0.
 * Each placed mixer gets a MixerBlockEntity, which is ticked only on the server. A click with an
 * item goes through SingleItemContainer.placeOrTake with that entity, and when another block
 * replaces the mixer the entity's items are dropped first. This class itself never changes
 * FUNCTION_TYPE.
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
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity.MixerBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Mixer base: holds one item to boil into tears or brew into oils with the chambers above.
 * FUNCTION_TYPE shows what it is doing.
 */
public class Mixer extends BaseEntityBlock {
    /**
     * simpleCodec rebuilds the block from its Properties alone, matching the one-argument
     * constructor.
     */
    public static final MapCodec<Mixer> CODEC = simpleCodec(Mixer::new);
    /**
     * Allowed values are 0, 1 and 2; setValue with any other number throws
     * IllegalArgumentException.
     */
    public static final IntegerProperty FUNCTION_TYPE = IntegerProperty.create("function_type", 0, 2);

    public Mixer(BlockBehaviour.Properties properties) {
        super(properties);
        // There is no placement hook, so every newly placed mixer starts at FUNCTION_TYPE 0.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FUNCTION_TYPE, 0));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        // BaseEntityBlock requires codec() to hand back this block's own CODEC.
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // FUNCTION_TYPE must be registered here, or the setValue in the constructor would throw.
        builder.add(FUNCTION_TYPE);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        // useItemOn and onRemove both find this entity through level.getBlockEntity at the same
        // position.
        return new MixerBlockEntity(blockPos, blockState);
    }

    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        // BaseEntityBlock defaults to INVISIBLE, so MODEL is needed for the mixer's model to
        // render.
        return RenderShape.MODEL;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // The pattern match checks the entity's type and binds it, so a missing or different
        // entity falls through to PASS instead of failing a cast.
        if (level.getBlockEntity(pos) instanceof MixerBlockEntity blockEntity) {
            // This method only finds the entity; placeOrTake's result goes back to the engine
            // unchanged.
            return SingleItemContainer.placeOrTake(level, pos, state, blockEntity, stack, player, hand, true);
        }
        // PASS lets the engine go on to the block's plain use action.
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Only a real removal (another block takes this place) drops the stored items; a state
        // change of this same block keeps them.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof Container container) {
            // Each stored stack is spawned as item entities at the mixer's position.
            Containers.dropContents(level, pos, container);
        }
        // super.onRemove removes the block entity when the block changes, so the drop above must
        // come first.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    /**
     * createTickerHelper yields the lambda only if the requested type is the registered mixer
     * entity type, otherwise null.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Server-only ticker, so the block entity's tick never runs on the client.
        return pLevel.isClientSide() ? null : createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.MIXER_BLOCK_ENTITY.get(),
                (level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state));
    }
}
