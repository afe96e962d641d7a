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
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity.AbyssalTomeBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * The abyssal tome. A click takes a finished result out of the book; otherwise it starts the
 * ritual (CLICKED), which the block entity turns into IS_CRAFTING.
 */
public class AbyssalTome extends BaseEntityBlock {
    /**
     * simpleCodec builds the block from its Properties alone, so the (Properties) constructor must
     * stay.
     */
    public static final MapCodec<AbyssalTome> CODEC = simpleCodec(AbyssalTome::new);
    /**
     * Horizontal facing; the same instance as HorizontalDirectionalBlock.FACING, so states can be
     * copied between blocks.
     */
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    /**
     * Set by a click; the block entity clears it when the ritual starts.
     */
    public static final BooleanProperty CLICKED = BooleanProperty.create("clicked");
    /**
     * Set by the block entity while a ritual runs. While it is true, clicks do not set CLICKED
     * again.
     */
    public static final BooleanProperty IS_CRAFTING = BooleanProperty.create("is_crafting");

    public AbyssalTome(BlockBehaviour.Properties properties) {
        super(properties);
        // Both flags start false. FACING keeps the definition's default until getStateForPlacement
        // sets it.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(CLICKED, false)
                .setValue(IS_CRAFTING, false));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
        builder.add(CLICKED);
        builder.add(IS_CRAFTING);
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
        // Gives every placed state of this block an AbyssalTomeBlockEntity.
        return new AbyssalTomeBlockEntity(blockPos, blockState);
    }

    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        // BaseEntityBlock renders as INVISIBLE by default; MODEL makes the tome's model show.
        return RenderShape.MODEL;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Only the main hand counts, so one click is not handled a second time for the off hand.
        if (hand != InteractionHand.MAIN_HAND || !(level.getBlockEntity(pos) instanceof AbyssalTomeBlockEntity tome)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // World changes happen only on the server. The client still returns SUCCESS below, so the
        // arm swings.
        if (!level.isClientSide()) {
            if (!tome.isEmpty()) {
                // A finished result is handed out first (empty hand only).
                SingleItemContainer.placeOrTake(level, pos, state, tome, stack, player, hand, true);
            } else if (!state.getValue(IS_CRAFTING) && !state.getValue(CLICKED)) {
                // Only fires while idle, so extra clicks during a ritual, or before it starts, do
                // nothing.
                level.setBlockAndUpdate(pos, state.setValue(CLICKED, true));
            }
        }
        // The click is always consumed, even when nothing changed, so no default block interaction
        // follows.
        return ItemInteractionResult.SUCCESS;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Only a real removal (another block takes this place) drops the stored items; a state
        // change of this same block keeps them.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof Container container) {
            // Drops whatever result is still in the book.
            Containers.dropContents(level, pos, container);
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Server-only ticker, so the block entity's tick never runs on the client.
        return pLevel.isClientSide() ? null : createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.ABYSSAL_TOME_BLOCK_ENTITY.get(),
                (level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state));
    }
}
