/*
 * Multi-segment obelisk whose bottom segment holds a CHARGE from 0 to 10 and a SWAY from 0 to 2.
 * Using a boundary gem block on an empty bottom refills it to 10. On random server ticks,
 * depending on SWAY, it calls AbyssTechUtility.setThresholdIntegrity with 200 and spends one
 * charge. Every charge change goes through replaceObelisk, which also rewrites the segments above.
 */
package net.jalvaza.abysstech.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.MultiBlockSegment;
import net.jalvaza.abysstech.block.base.TallBlock;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class ThresholdObelisk extends TallBlock {
    public static final IntegerProperty CHARGE = IntegerProperty.create("charge", 0, 10);
    public static final IntegerProperty SWAY = IntegerProperty.create("sway", 0, 2);

    public ThresholdObelisk(BlockBehaviour.Properties properties, boolean threeHigh, @Nullable VoxelShape shape) {
        super(properties, threeHigh, shape == null ? null : new VoxelShape[]{shape});
        // Starts empty with SWAY 1, a value randomTick does nothing for.
        registerDefaultState(stateDefinition.any().setValue(CHARGE, 0).setValue(SWAY, 1));
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack itemStack, BlockState blockState, Level level, BlockPos blockPos, Player player, InteractionHand interactionHand, BlockHitResult blockHitResult) {
        // Refills only from empty, only on the bottom segment and only on the server, consuming
        // one gem per refill.
        if (!level.isClientSide() && blockState.getValue(SEGMENT) == MultiBlockSegment.BOTTOM
                && player.getItemInHand(interactionHand).is(AbyssTechBlocks.BOUNDARY_GEM_BLOCK.asItem())
                && blockState.getValue(CHARGE) == 0) {
            replaceObelisk(level, blockPos, blockState, 10);
            player.getItemInHand(interactionHand).shrink(1);
        }
        // Returns SUCCESS for any held item on either side, so no item falls through to its own
        // use on this block.
        return ItemInteractionResult.SUCCESS;
    }

    // sway 0 lowers threshold integrity, sway 2 raises it, each use costs one charge
    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Only the bottom segment's CHARGE and SWAY are read here; ticks on the other segments
        // change nothing.
        if (!level.isClientSide() && state.getValue(SEGMENT) == MultiBlockSegment.BOTTOM && state.getValue(CHARGE) > 0) {
            if (state.getValue(SWAY) == 0) {
                // With sway 0, a charge is spent only when the integrity read at pos is at least
                // 200; below that, the tick does nothing.
                if (AbyssTechUtility.getThresholdIntegrity(level, pos) >= 200) {
                    AbyssTechUtility.setThresholdIntegrity(level, pos, 200, false);
                    replaceObelisk(level, pos, state, state.getValue(CHARGE) - 1);
                }
            } else if (state.getValue(SWAY) == 2) {
                // Sway 2 spends a charge on every tick that reaches here, with no integrity check.
                AbyssTechUtility.setThresholdIntegrity(level, pos, 200, true);
                replaceObelisk(level, pos, state, state.getValue(CHARGE) - 1);
            }
        }
    }

    private void replaceObelisk(Level level, BlockPos pos, BlockState state, int newCharge) {
        // Only the bottom gets newCharge. The segments above are built from the incoming state
        // with only SEGMENT changed, so they keep its earlier CHARGE and SWAY.
        level.setBlockAndUpdate(pos, state.setValue(CHARGE, newCharge));
        // In a two-high obelisk the block above is TOP; in a three-high one it is MIDDLE, with TOP
        // one block higher.
        level.setBlockAndUpdate(pos.above(1), state.setValue(FACING, state.getValue(FACING)).setValue(SEGMENT, threeHigh ? MultiBlockSegment.MIDDLE : MultiBlockSegment.TOP));
        if (threeHigh) {
            level.setBlockAndUpdate(pos.above(2), state.setValue(FACING, state.getValue(FACING)).setValue(SEGMENT, MultiBlockSegment.TOP));
        }
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(CHARGE);
        builder.add(SWAY);
    }
}
