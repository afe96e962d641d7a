/*
 * Defines a block that holds books in a MixableFourBlockStackBlockEntity, with ITEMS_IN counting
 * the filled slots. A main-hand click with a BIG_BOOK_LIKE item puts one copy into the next free
 * slot and raises ITEMS_IN by one. Breaking or replacing the block drops every stored book. It has
 * no getTicker, so BaseEntityBlock's default null ticker applies and its entity never ticks. With
 * no placement hook here, FACING stays NORTH unless another block copies its state in.
 */
package net.jalvaza.abysstech.block.entity.block_entity_block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.jalvaza.abysstech.block.entity.block_entity.MixableFourBlockStackBlockEntity;
import net.jalvaza.abysstech.util.AbyssTechTags;

import org.jetbrains.annotations.Nullable;

/**
 * A stack of two to four big books made by clicking one book with another. Another book adds to
 * the stack.
 */
public class MixableFourBlockStack extends BaseEntityBlock {
    /**
     * simpleCodec rebuilds the block from its Properties alone, matching the one-argument
     * constructor.
     */
    public static final MapCodec<MixableFourBlockStack> CODEC = simpleCodec(MixableFourBlockStack::new);
    /**
     * Horizontal facing; the same instance as HorizontalDirectionalBlock.FACING, so states can be
     * copied between blocks.
     */
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    /**
     * Books in the stack; the renderer draws slots 0 to ITEMS_IN - 1.
     */
    public static final IntegerProperty ITEMS_IN = IntegerProperty.create("items_in", 1, 4);

    public MixableFourBlockStack(BlockBehaviour.Properties properties) {
        super(properties);
        // A fresh state counts one book; the stack's own state starts there and the adding code
        // grows it from that count.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(ITEMS_IN, 1));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        // BaseEntityBlock requires codec() to hand back this block's own CODEC.
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here before setValue on them can work.
        builder.add(FACING);
        builder.add(ITEMS_IN);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        // useItemOn and onRemove both find this entity through level.getBlockEntity at the same
        // position.
        return new MixableFourBlockStackBlockEntity(blockPos, blockState);
    }

    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        // BaseEntityBlock defaults to INVISIBLE, so MODEL is needed for the block model to render.
        return RenderShape.MODEL;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // ITEMS_IN doubles as the index of the next empty slot, because slots 0 to ITEMS_IN - 1
        // are already filled.
        int itemsIn = state.getValue(ITEMS_IN);
        // Any failed check passes: an off hand, a non-book item, a missing entity, or a full
        // stack. Because ITEMS_IN stops at 4, this size check must end filling before the count
        // passes 4, since setting 5 would throw.
        if (hand != InteractionHand.MAIN_HAND || !stack.is(AbyssTechTags.Items.BIG_BOOK_LIKE)
                || !(level.getBlockEntity(pos) instanceof MixableFourBlockStackBlockEntity books)
                || itemsIn >= books.getContainerSize()) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // Only the server changes the slots and the state; the client just returns SUCCESS so the
        // hand swing plays without changing anything.
        if (!level.isClientSide()) {
            // copyWithCount(1) stores a separate one-item stack, so shrinking the held stack next
            // does not touch what is stored. For example, with ITEMS_IN at 2 and 5 books held,
            // slot 2 gets one book, the hand keeps 4, and ITEMS_IN becomes 3.
            books.setItem(itemsIn, stack.copyWithCount(1));
            stack.shrink(1);
            // setBlockAndUpdate sends the new count to clients, so the renderer draws the added
            // slot.
            level.setBlockAndUpdate(pos, state.setValue(ITEMS_IN, itemsIn + 1));
            // A null player means every nearby player hears it, including the one who clicked; the
            // 0.5 pitch plays the book sound lower.
            level.playSound(null, pos, SoundEvents.BOOK_PUT, SoundSource.BLOCKS, 1.0f, 0.5f);
        }
        return ItemInteractionResult.SUCCESS;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Only a real removal (another block takes this place) drops the stored items; a state
        // change of this same block keeps them.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof Container container) {
            // Each stored book is spawned as item entities at the stack's position.
            Containers.dropContents(level, pos, container);
        }
        // super.onRemove removes the block entity when the block changes, so the drop above must
        // run before it.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
