/*
 * Two-high entropic forge built on TallEntityBlock, which supplies the SEGMENT property; this
 * class adds a FORGE_FIRED flag. Clicks on either segment go to the bottom segment's block entity
 * through SingleItemContainer.placeOrTake. Items are dropped only when the bottom segment is
 * replaced by another block. newBlockEntity and getTicker don't check the segment, so each segment
 * gets its own server-ticked block entity.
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
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.jalvaza.abysstech.block.base.MultiBlockSegment;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity.EntropicForgeBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.TallEntityBlock;

import org.jetbrains.annotations.Nullable;

/**
 * Two-high entropic forge. Only the BOTTOM segment holds the item; clicking either segment puts an
 * item in or takes a finished one out.
 */
public class EntropicForge extends TallEntityBlock {
    /**
     * simpleCodec builds the codec from Properties only; codec() returns this instance.
     */
    public static final MapCodec<EntropicForge> CODEC = simpleCodec(EntropicForge::new);
    /**
     * Set by the block entity while it has just processed an item.
     */
    public static final BooleanProperty FORGE_FIRED = BooleanProperty.create("forge_fired");

    public EntropicForge(BlockBehaviour.Properties properties) {
        // The second argument goes to TallEntityBlock as false.
        super(properties, false);
        // This starts from defaultBlockState(), the state the superclass registered, so its values
        // are kept and only FORGE_FIRED false is added.
        this.registerDefaultState(this.defaultBlockState()
                .setValue(FORGE_FIRED, false));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The superclass's properties must be added too; SEGMENT, read in useItemOn and onRemove,
        // has to be part of the state, or getValue throws.
        super.createBlockStateDefinition(builder);
        builder.add(FORGE_FIRED);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        // No segment check, so the upper segment also gets an EntropicForgeBlockEntity.
        return new EntropicForgeBlockEntity(blockPos, blockState);
    }

    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        // This overrides BaseEntityBlock's invisible default so both segment models render.
        return RenderShape.MODEL;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // The upper segment passes the click down to the bottom, which holds the item.
        BlockPos bottomPos = state.getValue(SEGMENT) == MultiBlockSegment.BOTTOM ? pos : pos.below();
        // A click on an upper segment at y = 65 uses bottomPos at y = 64, and the block entity
        // found there is the one used.
        if (level.getBlockEntity(bottomPos) instanceof EntropicForgeBlockEntity forge) {
            // The bottom's own state is fetched and passed, not the clicked state, so placeOrTake
            // works on the bottom segment throughout.
            return SingleItemContainer.placeOrTake(level, bottomPos, level.getBlockState(bottomPos), forge, stack, player, hand, true);
        }
        // No forge entity at bottomPos (for example, a lone upper segment) sends the click to the
        // default path.
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Only the bottom segment drops its container, so breaking the forge spills the item once,
        // at the bottom's position; this runs before super.onRemove, which removes the block
        // entity.
        if (!state.is(newState.getBlock()) && state.getValue(SEGMENT) == MultiBlockSegment.BOTTOM
                && level.getBlockEntity(pos) instanceof Container container) {
            Containers.dropContents(level, pos, container);
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    /**
     * Both segments tick, because the segment isn't checked; createTickerHelper returns null only
     * for a different entity type.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Server-only ticker, so the block entity's tick never runs on the client.
        return pLevel.isClientSide() ? null : createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.ENTROPIC_FORGE_BLOCK_ENTITY.get(),
                (level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state));
    }
}
