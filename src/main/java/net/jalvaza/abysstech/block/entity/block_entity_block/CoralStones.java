/*
 * Coral stones block: a single-state block that only creates a CoralStonesBlockEntity. It has no
 * ticker, no click handling and no item storage, so its block entity never ticks.
 */
package net.jalvaza.abysstech.block.entity.block_entity_block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.entity.block_entity.CoralStonesBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Coral stones with fish swimming around them (drawn by the block entity renderer).
 */
public class CoralStones extends BaseEntityBlock {
    /**
     * simpleCodec builds the codec from Properties only; codec() returns this instance.
     */
    public static final MapCodec<CoralStones> CODEC = simpleCodec(CoralStones::new);

    public CoralStones(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        // The entity is created for each placed block even though nothing here ticks it.
        return new CoralStonesBlockEntity(blockPos, blockState);
    }

    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        // MODEL overrides BaseEntityBlock's invisible default so the stones themselves render.
        return RenderShape.MODEL;
    }
}
