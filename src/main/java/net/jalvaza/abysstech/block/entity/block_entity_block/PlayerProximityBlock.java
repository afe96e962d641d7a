/*
 * Defines the proximity lily block: one STAGE property plus a PlayerProximityBlockEntity ticked
 * only on the server. The block itself never changes STAGE; it only declares the property, starts
 * it at 0 and wires up the ticker.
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
import net.jalvaza.abysstech.block.entity.block_entity.PlayerProximityBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Lily that opens as a player comes near: STAGE 0 (closed) to 3 (player within 3 blocks).
 */
public class PlayerProximityBlock extends BaseEntityBlock {
    public static final MapCodec<PlayerProximityBlock> CODEC = simpleCodec(PlayerProximityBlock::new);
    /**
     * Holds four values, 0 to 3; setting anything outside that range throws.
     */
    public static final IntegerProperty STAGE = IntegerProperty.create("stage", 0, 3);

    public PlayerProximityBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Every new lily starts at stage 0, the closed stage.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(STAGE, 0));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // STAGE must be added here, or the setValue in the constructor would throw.
        builder.add(STAGE);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new PlayerProximityBlockEntity(blockPos, blockState);
    }

    /**
     * Overrides the BaseEntityBlock default of INVISIBLE so the model is drawn for each stage.
     */
    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        return RenderShape.MODEL;
    }

    /**
     * The ticker is bound to LILY_BLOCK_ENTITY. createTickerHelper returns the lambda only when
     * the requested type matches that type; otherwise it returns null and no tick runs.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Server-only ticker, so the block entity's tick never runs on the client.
        return pLevel.isClientSide() ? null : createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.LILY_BLOCK_ENTITY.get(),
                (level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state));
    }
}
