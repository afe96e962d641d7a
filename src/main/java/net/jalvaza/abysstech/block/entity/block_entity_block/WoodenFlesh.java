/*
 * Declares the wooden flesh block, which holds a SPREAD_SEARCH budget from 0 to 30 in its block
 * state and owns a WoodenFleshBlockEntity ticked only on the server. The block only defines the
 * state, the entity and the ticker; reading and lowering the budget is left to the entity. A block
 * placed without an explicit budget starts at 0.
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
import net.jalvaza.abysstech.block.entity.block_entity.WoodenFleshBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Wooden flesh left by the arboreal maw: eats neighbouring logs while SPREAD_SEARCH lasts, then
 * drops two logs and goes.
 */
public class WoodenFlesh extends BaseEntityBlock {
    public static final MapCodec<WoodenFlesh> CODEC = simpleCodec(WoodenFlesh::new);
    /**
     * Spread budget; the maw sets 30 and each new block gets one less.
     */
    public static final IntegerProperty SPREAD_SEARCH = IntegerProperty.create("spread_search", 0, 30);

    public WoodenFlesh(BlockBehaviour.Properties properties) {
        super(properties);
        // A default of 0 gives any block placed by ordinary means no spread budget.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(SPREAD_SEARCH, 0));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // SPREAD_SEARCH has to be registered here before the constructor's setValue can use it.
        builder.add(SPREAD_SEARCH);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        // Each placed block gets its own entity; the budget stays in the block state, not in the
        // entity.
        return new WoodenFleshBlockEntity(blockPos, blockState);
    }

    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        return RenderShape.MODEL;
    }

    /**
     * Returns null on the client or for any other entity type, so the entity's tick runs only
     * server-side.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Server-only ticker, so the block entity's tick never runs on the client.
        return pLevel.isClientSide() ? null : createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.WOODEN_FLESH_BLOCK_ENTITY.get(),
                (level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state));
    }
}
