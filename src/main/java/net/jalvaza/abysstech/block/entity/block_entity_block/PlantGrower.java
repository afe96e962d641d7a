/*
 * Defines the plant grower block: no state properties and no click handling. It creates a
 * PlantGrowerBlockEntity and gives it a server-only ticker, so all of its work happens in that
 * block entity's tick.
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
import net.jalvaza.abysstech.block.entity.block_entity.PlantGrowerBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Plant grower: bone-meals plants around it with essence.
 */
public class PlantGrower extends BaseEntityBlock {
    /**
     * codec() returns this because BaseEntityBlock declares codec abstract; it rebuilds the block
     * from Properties alone.
     */
    public static final MapCodec<PlantGrower> CODEC = simpleCodec(PlantGrower::new);

    public PlantGrower(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new PlantGrowerBlockEntity(blockPos, blockState);
    }

    /**
     * Without this the BaseEntityBlock default of INVISIBLE would hide the model.
     */
    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        return RenderShape.MODEL;
    }

    /**
     * createTickerHelper hands back the lambda only when the requested type is
     * PLANT_GROWER_BLOCK_ENTITY; otherwise it returns null and nothing ticks.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Server-only ticker, so the block entity's tick never runs on the client.
        return pLevel.isClientSide() ? null : createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.PLANT_GROWER_BLOCK_ENTITY.get(),
                (level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state));
    }
}
