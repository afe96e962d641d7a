/*
 * Spreads this block onto nearby podzol on random ticks and sometimes grows a random mushroom
 * block above itself. The spread value is a budget: each conversion places the mycelia block with
 * one less, so from 9 a chain can run at most nine conversions deep before it stops at 0.
 */
package net.jalvaza.abysstech.block.custom;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.jalvaza.abysstech.block.AbyssTechBlocks;

public class MyceliaLike extends Block {
    /**
     * Ranges from 0 to 9 and defaults to 0, which never spreads.
     */
    public static final IntegerProperty spread = IntegerProperty.create("spread", 0, 9);

    public MyceliaLike(Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(spread, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(spread);
    }

    /**
     * All choices in randomTick draw from this field; the RandomSource argument is only passed on
     * to super.
     */
    Random random = new Random();

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource randomSource) {
        if (!level.isClientSide()) {
            // Each axis offset is -1, 0 or 1, so one of 27 positions, pos itself included, is
            // picked with equal chance.
            BlockPos spreadToPos = pos.offset(random.nextInt(3) - 1, random.nextInt(3) - 1, random.nextInt(3) - 1);

            // Podzol is converted only while spread is above 0; when the target is not podzol, or
            // spread is 0, the growth roll below is tried instead.
            if (level.getBlockState(spreadToPos).is(Blocks.PODZOL) && state.getValue(spread) > 0) {
                level.setBlockAndUpdate(spreadToPos, AbyssTechBlocks.ABYSSAL_MYCELIA.get().defaultBlockState().setValue(spread, state.getValue(spread) - 1));
            } else if (random.nextInt(5) > 3) {
                if (level.getBlockState(pos.above(1)).isAir()) {

                    // Each of the six blocks has an equal chance of being picked below.
                    Block[] toGrow = {
                            AbyssTechBlocks.TORPOR_CAP.get(),
                            AbyssTechBlocks.WEEPING_CAP.get(),
                            AbyssTechBlocks.GUT_PUFFBALL.get(),
                            AbyssTechBlocks.MUSH_PUFFBALL.get(),
                            AbyssTechBlocks.SOL_MOREL.get(),
                            AbyssTechBlocks.CREEPING_MOREL.get()
                    };

                    BlockState toPlace = toGrow[random.nextInt(toGrow.length)].defaultBlockState();

                    // A MultiPlantLike block also gets a random amount from 0 to 3.
                    if (toPlace.getBlock() instanceof MultiPlantLike) {
                        level.setBlockAndUpdate(pos.above(1), toPlace.setValue(MultiPlantLike.amount, random.nextInt(4)));
                    } else {
                        level.setBlockAndUpdate(pos.above(1), toPlace);
                    }
                }
            }
        }

        super.randomTick(state, level, pos, randomSource);
    }
}
