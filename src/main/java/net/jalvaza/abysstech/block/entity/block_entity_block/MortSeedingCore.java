/*
 * Registers the mort seeding core block. It has no state properties, so all of its work and state
 * sit in the MortSeedingCoreBlockEntity that the engine creates for each placed core. getTicker
 * drives that entity's tick on the server only.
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
import net.jalvaza.abysstech.block.entity.block_entity.MortSeedingCoreBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Mort seeding core: seeds mort stone, cocoons and hay around it with essence.
 */
public class MortSeedingCore extends BaseEntityBlock {
    /**
     * simpleCodec rebuilds the block from its Properties alone, matching the one-argument
     * constructor.
     */
    public static final MapCodec<MortSeedingCore> CODEC = simpleCodec(MortSeedingCore::new);

    public MortSeedingCore(BlockBehaviour.Properties properties) {
        // Without registerDefaultState, the default state is just the block with no properties.
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        // BaseEntityBlock requires codec() to hand back this block's own CODEC.
        return CODEC;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        // The engine calls this on placement or load, binding the entity to this position and
        // state.
        return new MortSeedingCoreBlockEntity(blockPos, blockState);
    }

    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        // BaseEntityBlock defaults to INVISIBLE, so MODEL is needed for the core's model to
        // render.
        return RenderShape.MODEL;
    }

    /**
     * createTickerHelper yields the lambda only if the requested type is the registered seeding
     * core entity type, otherwise null.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Server-only ticker, so the block entity's tick never runs on the client.
        return pLevel.isClientSide() ? null : createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.MORT_SEEDING_CORE_BLOCK_ENTITY.get(),
                (level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state));
    }
}
