/*
 * A block that keeps two flags in its state. One flag records whether an activating machine sits
 * at its required vertical offset, and the other records whether a gem tube touches one of its
 * four horizontal sides. Both flags are recomputed on the server when a neighbor changes. While
 * the active flag is set, random ticks sometimes crack an adjacent gem tube into its broken
 * variant. Neighbor updates are the only thing that refreshes the flags, so random ticks act on
 * the last recorded activity.
 */
package net.jalvaza.abysstech.block.custom;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.jalvaza.abysstech.block.AbyssTechBlocks;

public class AbyssalEngine extends Block {
    /**
     * True while a green, yellow or red gem tube sits on any of the four horizontal sides.
     */
    public static final BooleanProperty HAS_TUBE = BooleanProperty.create("has_tube");
    /**
     * True while an activating block is at its offset; randomTick breaks tubes only when this is
     * set.
     */
    public static final BooleanProperty IS_ACTIVE = BooleanProperty.create("is_active");

    public AbyssalEngine(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(HAS_TUBE, false).setValue(IS_ACTIVE, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(HAS_TUBE);
        builder.add(IS_ACTIVE);
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        if(!level.isClientSide()) {
            // Both flags are recomputed from the world rather than toggled, so after any neighbor
            // update the state matches the current surroundings.
            BlockState newState = state
                    .setValue(IS_ACTIVE, checkForActive(level, pos))
                    .setValue(HAS_TUBE, checkForTube(level, pos));

            // Block states are shared instances per property combination, so a reference
            // comparison detects a real change and skips the write when neither flag changed.
            if(state != newState) {
                level.setBlockAndUpdate(pos, newState);
            }
        }

        super.neighborChanged(state, level, pos, neighborBlock, neighborPos, movedByPiston);
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if(!level.isClientSide()) {
            if (state.getValue(IS_ACTIVE)) {
                // nextInt(30) returns 0 to 29, and both 0 and 1 pass. Each random tick of an
                // active engine therefore breaks a tube with probability 2/30, about one in
                // fifteen.
                if (random.nextInt(30) <= 1) {
                    breakRandomTube(level, pos);
                }
            }
        }

        super.randomTick(state, level, pos, random);
    }

    /**
     * Horizontal offsets only, in the fixed order +X, -X, +Z, -Z; both the tube search and tube
     * breaking walk this order.
     */
    private final Vec3i[] neighbors = new Vec3i[] {
            new Vec3i(1, 0, 0),
            new Vec3i(-1, 0, 0),
            new Vec3i(0, 0, 1),
            new Vec3i(0 , 0, -1)
    };

    // Blocks that activate the engine, keyed to their vertical offset from it
    private final Map<Block, Integer> activatingBlocksMap = Map.of(
            AbyssTechBlocks.ABYSS_RF_GEN.get(), 1,
            AbyssTechBlocks.BREAKER.get(), -1,
            AbyssTechBlocks.XP_MACHINE.get(), 2
    );

    /**
     * Only whether a tube breaks is random. The first tube found in neighbors order is broken and
     * the loop stops, so at most one tube breaks per call. Example: with tubes on +X and -Z, the
     * +X tube breaks.
     */
    private void breakRandomTube(Level level, BlockPos pos) {
        for(Vec3i v : neighbors) {
            BlockState checkBlock = level.getBlockState(pos.offset(v));

            if(checkBlock.is(AbyssTechBlocks.GEM_TUBE_GREEN) || checkBlock.is(AbyssTechBlocks.GEM_TUBE_YELLOW) || checkBlock.is(AbyssTechBlocks.GEM_TUBE_RED)) {
                // withPropertiesOf copies the values of every property the broken tube shares with
                // the old tube, so matching state carries over across the swap.
                level.setBlockAndUpdate(pos.offset(v), AbyssTechBlocks.GEM_TUBE_BROKE.get().withPropertiesOf(checkBlock));
                // The sound plays at the engine's position, not the tube's; with a null player,
                // every nearby player hears it.
                level.playSound(null, pos, SoundEvents.GLASS_BREAK, SoundSource.BLOCKS);
                break;
            }
        }
    }

    /**
     * Returns on the first match, so the map's unspecified iteration order cannot change the
     * result. Example: a breaker directly below (offset -1) activates the engine even with nothing
     * above it.
     */
    private boolean checkForActive(Level level, BlockPos pos) {
        for(Map.Entry<Block, Integer> e : activatingBlocksMap.entrySet()) {
            if(level.getBlockState(pos.offset(0, e.getValue(), 0)).is(e.getKey())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same neighbor set and tube types as breakRandomTube and returns as soon as one tube
     * is found.
     */
    private boolean checkForTube(Level level, BlockPos pos) {
        for(int i = 0; i < neighbors.length; i++) {
            BlockState s = level.getBlockState(pos.offset(neighbors[i]));
            if(s.is(AbyssTechBlocks.GEM_TUBE_GREEN) || s.is(AbyssTechBlocks.GEM_TUBE_YELLOW) || s.is(AbyssTechBlocks.GEM_TUBE_RED)) {
                return true;
            }
        }
        return false;
    }
}
