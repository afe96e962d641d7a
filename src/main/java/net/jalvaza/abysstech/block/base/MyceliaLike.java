/*
 * A mycelium-like ground block that, on each random tick, picks one spot in the 3x3x3 cube around
 * it. It either converts podzol at that spot into abyssal mycelia or, failing that, may grow a
 * random mushroom on top of itself. SPREAD counts remaining generations: each converted block gets
 * one less than its source, so spreading dies out, and a block at 0 only grows plants.
 */
package net.jalvaza.abysstech.block.base;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class MyceliaLike extends Block {
    /**
     * A block set to 9 can pass the spread on through at most 9 further conversions.
     */
    public static final int MAX_SPREAD = 9;
    public static final IntegerProperty SPREAD =
            IntegerProperty.create("spread", 0, MAX_SPREAD);

    public MyceliaLike(Properties properties) {
        super(properties);
        // Default 0 means a freshly placed block never spreads unless its state is set higher.
        registerDefaultState(stateDefinition.any().setValue(SPREAD, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(SPREAD);
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!level.isClientSide()) {
            // Decide which block in the 3x3x3 area to spread to
            BlockPos spreadToPos = pos.offset(
                    AbyssTechUtility.RANDOM.nextInt(3) - 1,
                    AbyssTechUtility.RANDOM.nextInt(3) - 1,
                    AbyssTechUtility.RANDOM.nextInt(3) - 1
            );


            // Check if there should be a spread
            if (level.getBlockState(spreadToPos).is(Blocks.PODZOL) && state.getValue(SPREAD) > 0) {
                // The new block is always ABYSSAL_MYCELIA, whatever this block is. An offset of
                // 0,0,0 lands on this block, which is not podzol, so that tick goes to the plant
                // branch. That branch runs only when nextInt(5) gives 4, a 1 in 5 chance, and only
                // with air above.
                level.setBlockAndUpdate(spreadToPos, AbyssTechBlocks.ABYSSAL_MYCELIA.get().defaultBlockState().setValue(SPREAD, state.getValue(SPREAD) - 1));
            } else if (AbyssTechUtility.RANDOM.nextInt(5) > 3 && level.getBlockState(pos.above(1)).isAir()) {
                // Check if a plant should be spawned
                Block[] toGrow = new Block[] {
                        AbyssTechBlocks.TORPOR_CAP.get(),
                        AbyssTechBlocks.WEEPING_CAP.get(),
                        AbyssTechBlocks.GUT_PUFFBALL.get(),
                        AbyssTechBlocks.MUSH_PUFFBALL.get(),
                        AbyssTechBlocks.SOL_MOREL.get(),
                        AbyssTechBlocks.CREEPING_MOREL.get()
                };

                // Each of the six plants is equally likely.
                BlockState toPlace = toGrow[AbyssTechUtility.RANDOM.nextInt(toGrow.length)].defaultBlockState();

                if (toPlace.getBlock() instanceof MultiPlantLike) {
                    // Multi-count plants start with a random AMOUNT from 0 to 3.
                    level.setBlockAndUpdate(pos.above(1), toPlace.setValue(MultiPlantLike.AMOUNT, AbyssTechUtility.RANDOM.nextInt(4)));
                } else {
                    level.setBlockAndUpdate(pos.above(1), toPlace);
                }
            }
        }
        // The parent tick runs after every custom tick, whichever branch ran.
        super.randomTick(state, level, pos, random);
    }
}
