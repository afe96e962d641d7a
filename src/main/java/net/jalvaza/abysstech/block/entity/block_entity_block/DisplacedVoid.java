/*
 * Displaced void block: holds an UNSTABLE level from 0 to 50 in its block state and creates a
 * DisplacedVoidBlockEntity that ticks on the server only. Any change to UNSTABLE, whether rising,
 * draining or dissolving at 0, happens in the block entity's tick. This class only defines the
 * property, its starting value and the ticker.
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
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity.DisplacedVoidBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * A displaced void left by a broken essence jar. UNSTABLE rises while below 50; a packer two
 * blocks below drains it, and at 0 it dissolves.
 */
public class DisplacedVoid extends BaseEntityBlock {
    /**
     * simpleCodec builds the codec from Properties only; codec() returns this instance.
     */
    public static final MapCodec<DisplacedVoid> CODEC = simpleCodec(DisplacedVoid::new);
    /**
     * Allowed values are 0 to 50 inclusive; setValue with any value outside that range throws.
     */
    public static IntegerProperty UNSTABLE = IntegerProperty.create("unstable", 0, 50);

    public DisplacedVoid(BlockBehaviour.Properties properties) {
        super(properties);
        // A new void starts at 1, not 0, the value the class comment ties to dissolving.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(UNSTABLE, 1));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // UNSTABLE has to be registered here before the constructor's setValue can use it.
        builder.add(UNSTABLE);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        // The block entity is what reads and changes UNSTABLE on each tick.
        return new DisplacedVoidBlockEntity(blockPos, blockState);
    }

    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        // This overrides BaseEntityBlock's invisible default so the model renders.
        return RenderShape.MODEL;
    }

    /**
     * createTickerHelper returns null unless the type is DISPLACED_VOID_BLOCK_ENTITY's, so the
     * lambda only runs for this block's entity.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Server-only ticker, so the block entity's tick never runs on the client.
        return pLevel.isClientSide() ? null : createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.DISPLACED_VOID_BLOCK_ENTITY.get(),
                (level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state));
    }
}
