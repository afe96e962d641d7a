/*
 * Runs a small fluid simulation for a gel block on the server, moving one volume unit at a time
 * between this block and its neighbours. Each tick advances a four-step cycle: on one step the gel
 * tries to drain downward, on another it tries to spread to one random horizontal neighbour, and
 * on the last it refreshes its CONNECTED flag. Every transfer adds a unit at the target and then
 * either lowers this block's VOLUME or removes the block once it holds only one unit.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity_block.FlowingGel;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class FlowingGelBlockEntity extends BlockEntity {

    public FlowingGelBlockEntity(BlockPos pos, BlockState state) {
        super(AbyssTechBlockEntities.FLOWING_GEL_BLOCK_ENTITY.get(), pos, state);
    }

    private final int tickRate = 4;
    /**
     * The random starting count spreads gel blocks that were created together across different
     * steps of the cycle.
     */
    private int tickCounter = AbyssTechUtility.RANDOM.nextInt(0, tickRate - 1);

    /**
     * With the counter at 1 the gel flows down, at 3 it flows sideways, and at 4 it resets to 0
     * and refreshes CONNECTED, so each action happens once every four ticks.
     */
    public void tick(Level level, BlockPos pos, BlockState state) {
        if(!level.isClientSide()) {
            tickCounter++;

            if(tickCounter == 1)
                flowDown(level, pos, state);
            if(tickCounter == tickRate - 1)
                flowSide(level, pos, state);

            if(tickCounter < tickRate)
                return;

            tickCounter = 0;

            updateConnected(level, pos, state);
        }
    }

    /**
     * Air below gets a new one-unit gel block, while gel below with VOLUME under 7 gains one unit.
     * For example, VOLUME 3 above VOLUME 5 becomes 2 above 6.
     */
    private void flowDown(Level level, BlockPos pos, BlockState state) {
        BlockPos downPos = pos.below(1);
        BlockState downState = level.getBlockState(downPos);

        if(downState.isAir()) {
            // The new block is marked CONNECTED because the source gel sits directly above it.
            level.setBlockAndUpdate(downPos, state.setValue(FlowingGel.VOLUME, 0).setValue(FlowingGel.CONNECTED, true));
            decreaseVolumeOrRemove(level, pos, state);
        } else if(downState.is(state.getBlock())) {
            if(downState.getValue(FlowingGel.VOLUME) < 7) {
                level.setBlockAndUpdate(downPos, downState.setValue(FlowingGel.VOLUME, downState.getValue(FlowingGel.VOLUME) + 1));
                decreaseVolumeOrRemove(level, pos, state);
            }
        }
    }

    /**
     * Spreading into gel needs a difference of at least two units, so levels even out without
     * swapping back and forth. For example, VOLUME 4 beside 2 becomes 3 and 3, but 3 beside 2
     * stays put.
     */
    private void flowSide(Level level, BlockPos pos, BlockState state) {
        BlockPos sidePos = randomAdjacentPos(pos);
        BlockState sideState = level.getBlockState(sidePos);

        // A block holding its last unit never spreads into air, because the transfer would remove
        // it and so just move it sideways.
        if(sideState.isAir() && state.getValue(FlowingGel.VOLUME) > 0) {
            // Starts from the default state instead of a copy of this one, so properties other
            // than VOLUME take their defaults.
            level.setBlockAndUpdate(sidePos, state.getBlock().defaultBlockState().setValue(FlowingGel.VOLUME, 0));
            decreaseVolumeOrRemove(level, pos, state);
        } else if(sideState.is(state.getBlock())) {
            if(sideState.getValue(FlowingGel.VOLUME) < 7 && (sideState.getValue(FlowingGel.VOLUME) < (state.getValue(FlowingGel.VOLUME) - 1))) {
                level.setBlockAndUpdate(sidePos, sideState.setValue(FlowingGel.VOLUME, sideState.getValue(FlowingGel.VOLUME) + 1));
                decreaseVolumeOrRemove(level, pos, state);
            }
        }
    }

    /**
     * Works from the state the caller read. VOLUME 0 means a single unit, so taking it removes the
     * block.
     */
    private void decreaseVolumeOrRemove(Level level, BlockPos pos, BlockState state) {
        if(state.getValue(FlowingGel.VOLUME) > 0) {
            level.setBlockAndUpdate(pos, state.setValue(FlowingGel.VOLUME, state.getValue(FlowingGel.VOLUME) - 1));
        } else {
            level.removeBlock(pos, false);
        }
    }

    /**
     * CONNECTED is true exactly when gel of the same block sits directly above. The state is
     * written only when the flag disagrees, which avoids needless block updates.
     */
    private void updateConnected(Level level, BlockPos pos, BlockState state) {
        if(level.getBlockState(pos.above(1)).is(state.getBlock()) && !state.getValue(FlowingGel.CONNECTED)) {
            level.setBlockAndUpdate(pos, state.setValue(FlowingGel.CONNECTED, true));
        } else if(!level.getBlockState(pos.above(1)).is(state.getBlock()) && state.getValue(FlowingGel.CONNECTED)) {
            level.setBlockAndUpdate(pos, state.setValue(FlowingGel.CONNECTED, false));
        }
    }

    private BlockPos randomAdjacentPos(BlockPos pos) {
        BlockPos[] rPos = { pos.north(1), pos.east(1), pos.south(1), pos.west(1) };
        return rPos[AbyssTechUtility.RANDOM.nextInt(rPos.length)];
    }
}
