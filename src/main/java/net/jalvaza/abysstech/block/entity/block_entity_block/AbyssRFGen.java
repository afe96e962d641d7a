/*
 * Defines the block side of a generator. It creates an AbyssRFGenBlockEntity for each placed
 * block, draws with its model, and gives the server a ticker that forwards every tick to that
 * block entity.
 */
package net.jalvaza.abysstech.block.entity.block_entity_block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity.AbyssRFGenBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.TallEntityBlock;

import org.jetbrains.annotations.Nullable;

/**
 * Two-high RF generator that sits on an abyssal engine; the BOTTOM segment's block entity turns
 * essence into Forge Energy.
 */
public class AbyssRFGen extends TallEntityBlock {
    /**
     * Built from block properties alone, which matches the one-argument constructor.
     */
    public static final MapCodec<AbyssRFGen> CODEC = simpleCodec(AbyssRFGen::new);

    public AbyssRFGen(BlockBehaviour.Properties properties) {
        super(properties, false);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new AbyssRFGenBlockEntity(blockPos, blockState);
    }

    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        // BaseEntityBlock renders invisible by default, so MODEL is needed for the block model to
        // show.
        return RenderShape.MODEL;
    }

    /**
     * createTickerHelper returns null when the given type is not the generator's, so other block
     * entity types get no ticker.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Server-only ticker, so the block entity's tick never runs on the client.
        return pLevel.isClientSide() ? null : createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.ABYSS_RF_GEN_BLOCK_ENTITY.get(),
                (level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state));
    }
}
