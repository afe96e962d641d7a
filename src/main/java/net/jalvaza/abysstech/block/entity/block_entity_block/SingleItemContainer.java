package net.jalvaza.abysstech.block.entity.block_entity_block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity.SingleItemContainerBlockEntity;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

/**
 * Block for the one-item holders: mort pedestal, tear vat, mixer chamber and hanging hook. A click
 * puts one item in or takes it out.
 */
public class SingleItemContainer extends BaseEntityBlock {
    public static final MapCodec<SingleItemContainer> CODEC = simpleCodec(SingleItemContainer::new);
    /**
     * Horizontal facing; the same instance as HorizontalDirectionalBlock.FACING, so states can be
     * copied between blocks.
     */
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    /**
     * Kept in step with the slot by the block entity.
     */
    public static final BooleanProperty HAS_ITEM = BooleanProperty.create("has_item");

    public SingleItemContainer(BlockBehaviour.Properties properties) {
        super(properties);
        // FACING here is only a fallback; placement through getStateForPlacement sets it from the
        // player.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(HAS_ITEM, false));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
        builder.add(HAS_ITEM);
    }

    /**
     * Worked case: a player looking north while placing gets a block whose FACING is south.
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
        return new SingleItemContainerBlockEntity(blockPos, blockState);
    }

    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        return RenderShape.MODEL;
    }

    /**
     * Shared put/take click for one-slot machines (slot 0): an item in the main hand goes in when
     * the slot is empty and the container accepts it; an empty main hand takes the item out,
     * when checkTake is false or the container's canTakeItem allows it. Runs on the server only.
     */
    public static ItemInteractionResult placeOrTake(Level level, BlockPos pos, BlockState state, Container container,
                                                    ItemStack stack, Player player, InteractionHand hand, boolean checkTake) {
        // Off-hand clicks are passed on so one click never places or takes twice, once per hand;
        // an item in the off hand can't go in.
        if (hand != InteractionHand.MAIN_HAND) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // The client changes nothing; the server changes the slot and the block state, and the
        // client gets them through sync.
        if (!level.isClientSide()) {
            // Placing needs an empty slot, so a held item never swaps with or stacks onto the
            // stored one.
            boolean place = container.isEmpty() && !stack.isEmpty() && container.canPlaceItem(0, stack);
            // Taking needs an empty hand; a full hand on a full slot does nothing.
            boolean take = stack.isEmpty() && !container.isEmpty()
                    && (!checkTake || container.canTakeItem(container, 0, container.getItem(0)));
            // When neither applies nothing changes, yet SUCCESS is still returned below and the
            // click is used up.
            if (place || take) {
                AbyssTechUtility.playerPlaceTakeItem(level, pos, state, container, stack, player);
            }
        }
        // SUCCESS on both sides swings the hand and keeps the held item's own use from running,
        // even when no move happened.
        return ItemInteractionResult.SUCCESS;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // By hand any item can be taken back; hoppers follow the block entity's canTakeItem (a
        // tear vat only gives up faded tear blocks).
        if (level.getBlockEntity(pos) instanceof SingleItemContainerBlockEntity blockEntity) {
            // false lets a player take anything by hand; checkTake true would apply the hopper
            // rule to players as well.
            return SingleItemContainer.placeOrTake(level, pos, state, blockEntity, stack, player, hand, false);
        }
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Only a real removal (another block takes this place) drops the stored items; a state
        // change of this same block keeps them.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof Container container) {
            // Drops happen only when the holder is broken or replaced by another block.
            Containers.dropContents(level, pos, container);
        }
        // super removes the block entity on a real removal, so the contents must be dropped before
        // this call.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Server-only ticker, so the block entity's tick never runs on the client.
        return pLevel.isClientSide() ? null : createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.SINGLE_ITEM_CONTAINER_BLOCK_ENTITY.get(),
                (level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state));
    }
}
