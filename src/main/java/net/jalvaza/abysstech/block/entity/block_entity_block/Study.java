/*
 * Defines the study desk: a facing property and a StudyBlockEntity that holds one item and an ink
 * amount, ticked only on the server. A click with an ink sac adds ink when there is room. Any
 * other click, or an ink sac when the ink is too full, goes to SingleItemContainer.placeOrTake,
 * with hand-taking subject to canTakeItem. Replacing the block with a different one drops the held
 * item before the block entity is removed.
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
import net.minecraft.world.item.Items;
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
import net.jalvaza.abysstech.block.entity.block_entity.StudyBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Study desk: holds one item to study under a magnifying glass. Ink sacs refill its ink; other
 * clicks put an item in or take it out.
 */
public class Study extends BaseEntityBlock {
    public static final MapCodec<Study> CODEC = simpleCodec(Study::new);
    /**
     * Horizontal facing; the same instance as HorizontalDirectionalBlock.FACING, so states can be
     * copied between blocks.
     */
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    /**
     * Studies one ink sac pays for.
     */
    public static final int INK_PER_SAC = 4;
    /**
     * Ceiling on the ink amount; a sac is accepted only while the total after adding INK_PER_SAC
     * stays within it.
     */
    public static final int MAX_INK = 64;

    /**
     * No default state is registered, so FACING starts at the value stateDefinition.any() gives
     * until getStateForPlacement sets it.
     */
    public Study(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    /**
     * FACING is the only property, so each study has four states.
     */
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Faces the player who placed it.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new StudyBlockEntity(blockPos, blockState);
    }

    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        return RenderShape.MODEL;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Any other block entity at pos, or none, leaves the click to default handling.
        if (!(level.getBlockEntity(pos) instanceof StudyBlockEntity study)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // The ink branch has no hand check, so a sac in either hand refills. For example, with ink
        // 60, 60 + 4 = 64 is not over 64, so the sac is taken. With ink 61, 65 is over the limit,
        // and the click falls through to placeOrTake, where a main-hand sac may go into the empty
        // slot instead.
        if (stack.is(Items.INK_SAC) && study.getInkAmount() + INK_PER_SAC <= MAX_INK) {
            if (!level.isClientSide()) {
                // One sac is used up from the held stack per click, and only on the server.
                stack.shrink(1);
                study.setInkAmount(study.getInkAmount() + INK_PER_SAC);
                // Marks the block entity dirty so the new ink amount is saved.
                study.setChanged();
            }
            // SUCCESS on both sides, so the client shows the use while only the server changes the
            // ink.
            return ItemInteractionResult.SUCCESS;
        }
        // With checkTake true, taking the item by hand needs canTakeItem's approval, the same as
        // for hoppers.
        return SingleItemContainer.placeOrTake(level, pos, state, study, stack, player, hand, true);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Only a real removal (another block takes this place) drops the stored items; a state
        // change of this same block keeps them.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof Container container) {
            Containers.dropContents(level, pos, container);
        }
        // super removes the block entity, so the drop above must come first.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    /**
     * createTickerHelper returns the lambda only when the requested type is STUDY_BLOCK_ENTITY,
     * and null otherwise.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Server-only ticker, so the block entity's tick never runs on the client.
        return pLevel.isClientSide() ? null : createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.STUDY_BLOCK_ENTITY.get(),
                (level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state));
    }
}
