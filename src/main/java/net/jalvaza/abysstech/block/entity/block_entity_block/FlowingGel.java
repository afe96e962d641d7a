/*
 * Defines the gel block, whose state holds VOLUME and CONNECTED. Each placed gel gets a
 * FlowingGelBlockEntity, which is ticked only on the server, and no method here changes either
 * property. New gel starts at VOLUME 7 with CONNECTED false.
 */
package net.jalvaza.abysstech.block.entity.block_entity_block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity.FlowingGelBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Gel that flows: VOLUME (0..7) spreads down and sideways through its block entity; CONNECTED
 * marks gel joined to gel above.
 */
public class FlowingGel extends BaseEntityBlock {
    /**
     * simpleCodec rebuilds the block from its Properties alone, matching the one-argument
     * constructor.
     */
    public static final MapCodec<FlowingGel> CODEC = simpleCodec(FlowingGel::new);
    /**
     * The range is 0 to 7 inclusive; setValue with 8 or a negative number throws
     * IllegalArgumentException.
     */
    public static final IntegerProperty VOLUME = IntegerProperty.create("volume", 0, 7);
    /**
     * This property is false in the default state, and nothing in this class sets it.
     */
    public static final BooleanProperty CONNECTED = BooleanProperty.create("connected");

    public FlowingGel(BlockBehaviour.Properties properties) {
        super(properties);
        // Placement uses this default state, because no getStateForPlacement override exists here,
        // so placed gel begins at the top volume of 7.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(VOLUME, 7)
                .setValue(CONNECTED, false));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        // BaseEntityBlock requires codec() to hand back this block's own CODEC.
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here before the constructor's setValue calls can use
        // them.
        builder.add(VOLUME);
        builder.add(CONNECTED);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        // The engine calls this on placement or load, binding the entity to this position and
        // state.
        return new FlowingGelBlockEntity(blockPos, blockState);
    }

    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        // BaseEntityBlock defaults to INVISIBLE, so MODEL is needed for the gel model to render.
        return RenderShape.MODEL;
    }

    /**
     * createTickerHelper yields the lambda only if the requested type is the registered gel entity
     * type, otherwise null.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Server-only ticker, so the block entity's tick never runs on the client.
        return pLevel.isClientSide() ? null : createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.FLOWING_GEL_BLOCK_ENTITY.get(),
                (level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state));
    }
}
