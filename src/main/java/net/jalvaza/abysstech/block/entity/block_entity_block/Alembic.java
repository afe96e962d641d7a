/*
 * Alembic block: keeps a horizontal FACING state, creates an AlembicBlockEntity at its position
 * and ticks it on the server only. Item clicks go to SingleItemContainer.placeOrTake with the
 * block entity as its store. When the block is replaced by a different block, onRemove drops
 * whatever that store holds before the base class runs.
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
import net.minecraft.world.item.context.BlockPlaceContext;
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
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity.AlembicBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Alembic: holds one item to distil over a campfire into the mixer chamber one block down on its
 * FACING side.
 */
public class Alembic extends BaseEntityBlock {
    /**
     * simpleCodec builds the codec from the block's Properties alone, so nothing else about the
     * block is serialized; codec() returns this instance.
     */
    public static final MapCodec<Alembic> CODEC = simpleCodec(Alembic::new);
    /**
     * Horizontal facing; the same instance as HorizontalDirectionalBlock.FACING, so states can be
     * copied between blocks.
     */
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    /**
     * No default state is registered here, so FACING keeps whatever value stateDefinition.any()
     * gives until getStateForPlacement sets it on placement.
     */
    public Alembic(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING must be added here, or setValue(FACING, ...) in getStateForPlacement throws
        // because the property is not part of this block's states.
        builder.add(FACING);
    }

    /**
     * getHorizontalDirection is the way the player looks, so its opposite points back at them: a
     * player looking north places an alembic with FACING south.
     */
    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Faces the player who placed it.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        // Called for each placed alembic; the block entity is what useItemOn and onRemove later
        // find at the same position.
        return new AlembicBlockEntity(blockPos, blockState);
    }

    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        // BaseEntityBlock defaults to an invisible render shape; MODEL makes the block's baked
        // model draw.
        return RenderShape.MODEL;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // If no AlembicBlockEntity is at pos, for example while it is not yet loaded, the click
        // falls through to the default path below.
        if (level.getBlockEntity(pos) instanceof AlembicBlockEntity blockEntity) {
            // The final argument is true here and for the entropic forge, and false for the
            // ephemeral pot; everything else about the click is decided inside placeOrTake.
            return SingleItemContainer.placeOrTake(level, pos, state, blockEntity, stack, player, hand, true);
        }
        // PASS_TO_DEFAULT_BLOCK_INTERACTION lets the game go on to the block's no-item
        // interaction.
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Only a real removal (another block takes this place) drops the stored items; a state
        // change of this same block keeps them.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof Container container) {
            // This has to run before super.onRemove, because the base class removes the block
            // entity when the block changes and its items would then be lost.
            Containers.dropContents(level, pos, container);
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    /**
     * createTickerHelper returns a ticker only when the requested type is the alembic's registered
     * type, and null otherwise; the lambda forwards each server tick to the block entity.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Server-only ticker, so the block entity's tick never runs on the client.
        return pLevel.isClientSide() ? null : createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.ALEMBIC_BLOCK_ENTITY.get(),
                (level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state));
    }
}
