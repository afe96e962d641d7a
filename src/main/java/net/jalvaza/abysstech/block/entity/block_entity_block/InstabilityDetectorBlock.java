/*
 * Block with a ticking block entity that keeps three state values: an instability amount from 0 to
 * 3, a redstone power from 0 to 15 and a NOISY flag. Both redstone and comparator output come
 * straight from the stored REDSTONE_POWER, and a sneaking use flips NOISY. This class only reads
 * INSTABILITY_AMOUNT and REDSTONE_POWER and never writes them after the default state.
 */
package net.jalvaza.abysstech.block.entity.block_entity_block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity.InstabilityDetectorBlockEntity;

import org.jetbrains.annotations.Nullable;

public class InstabilityDetectorBlock extends BaseEntityBlock {
    public static final IntegerProperty INSTABILITY_AMOUNT = IntegerProperty.create("instability_amount", 0, 3);
    public static final IntegerProperty REDSTONE_POWER = IntegerProperty.create("redstone_power", 0, 15);
    public static final BooleanProperty NOISY = BooleanProperty.create("noisy");
    /**
     * Builds the block from its Properties constructor; codec() returns it.
     */
    public static final MapCodec<InstabilityDetectorBlock> CODEC = simpleCodec(InstabilityDetectorBlock::new);

    public InstabilityDetectorBlock(Properties properties) {
        super(properties);
        // A new detector starts at 0 instability and 0 power, with NOISY on.
        registerDefaultState(stateDefinition.any()
                .setValue(INSTABILITY_AMOUNT, 0)
                .setValue(NOISY, true)
                .setValue(REDSTONE_POWER, 0)
        );
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(INSTABILITY_AMOUNT);
        builder.add(NOISY);
        builder.add(REDSTONE_POWER);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        // Each placed block gets its own block entity, created with the same position and state.
        return new InstabilityDetectorBlockEntity(blockPos, blockState);
    }

    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        // BaseEntityBlock defaults to an invisible render shape, so this override is needed for
        // the block model to be drawn.
        return RenderShape.MODEL;
    }

    @Override
    protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Gives the same power to every side whatever the direction; for example, a REDSTONE_POWER
        // of 7 gives 7 to any neighbour.
        return state.getValue(REDSTONE_POWER);
    }

    @Override
    protected boolean hasAnalogOutputSignal(BlockState state) {
        // Declares comparator output, supplied by getAnalogOutputSignal below.
        return true;
    }

    @Override
    protected int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) {
        // Comparators read the same value as direct redstone, so both give 0 to 15 alike.
        return state.getValue(REDSTONE_POWER);
    }

    protected InteractionResult useWithoutItem(BlockState blockState, Level level, BlockPos blockPos, Player player, BlockHitResult blockHitResult) {
        if (!level.isClientSide()) {
            // Only a sneaking use toggles NOISY; a plain use changes nothing but still returns
            // SUCCESS on both sides.
            if (player.isShiftKeyDown()) {
                if (level.getBlockState(blockPos).getValue(NOISY)) {
                    level.setBlockAndUpdate(blockPos, level.getBlockState(blockPos).setValue(NOISY, false));
                } else {
                    level.setBlockAndUpdate(blockPos, level.getBlockState(blockPos).setValue(NOISY, true));
                }
            }
        }

        return InteractionResult.SUCCESS;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // The client gets no ticker, so the block entity's tick runs only on the server.
        if (pLevel.isClientSide()) {
            return null;
        }

        // createTickerHelper gives the lambda only when the requested type matches the detector's
        // registered type, and null otherwise.
        return createTickerHelper(pBlockEntityType, AbyssTechBlockEntities.INSTABILITY_DETECTOR_BLOCK_ENTITY.get(),
                ((level, pos, state, entity) -> entity.tick(pLevel, pos, state)));
    }
}
