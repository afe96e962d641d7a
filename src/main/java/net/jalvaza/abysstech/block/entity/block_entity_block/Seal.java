/*
 * Defines the seal block, with one ACTIVE property and a SealBlockEntity ticked only on the
 * server. Stepping on the block flips ACTIVE from false to true on the server. Nothing in this
 * class sets it back, so any later handling of an active seal runs in the block entity.
 */
package net.jalvaza.abysstech.block.entity.block_entity_block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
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
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity.SealBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Wax seal trap. A living entity stepping on it sets ACTIVE, and the block entity then springs the
 * trap written by its distillates.
 */
public class Seal extends BaseEntityBlock {
    public static final MapCodec<Seal> CODEC = simpleCodec(Seal::new);
    /**
     * Starts false, and stepOn only ever sets it to true.
     */
    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");

    public Seal(BlockBehaviour.Properties properties) {
        super(properties);
        // New seals start inactive; createBlockStateDefinition must add ACTIVE for this setValue
        // to succeed.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(ACTIVE, false));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(ACTIVE);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new SealBlockEntity(blockPos, blockState);
    }

    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        return RenderShape.MODEL;
    }

    @Override
    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
        // All three checks must pass. The server check keeps the client from changing state on its
        // own. LivingEntity excludes items and other non-living entities. The ACTIVE check stops
        // repeat calls, while an entity stays on the block, from rewriting an already active
        // state.
        if (!level.isClientSide() && entity instanceof LivingEntity && !state.getValue(ACTIVE)) {
            // setBlockAndUpdate notifies neighbours and sends the new state to clients. Because
            // the block stays the same, only ACTIVE changes.
            level.setBlockAndUpdate(pos, state.setValue(ACTIVE, true));
        }
        // Runs for every entity and every side, whether or not the seal was just activated.
        super.stepOn(level, pos, state, entity);
    }

    /**
     * createTickerHelper gives the lambda only for SEAL_BLOCK_ENTITY; any other type gets null.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Server-only ticker, so the block entity's tick never runs on the client.
        return pLevel.isClientSide() ? null : createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.SEAL_BLOCK_ENTITY.get(),
                (level, pos, state, blockEntity) -> blockEntity.tick(level, pos, state));
    }
}
