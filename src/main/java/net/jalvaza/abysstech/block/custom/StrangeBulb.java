/*
 * Grows a bulb on dirt or farmland through four spread stages. While stone or cobblestone sits
 * directly above it, each random tick moves it one stage forward, and the tick after the last
 * stage turns that block into Mort Stone. If the stone is removed the stage resets to 0, unless
 * Mort Stone is above, so a finished bulb keeps its last stage. Random ticks and neighbor updates
 * share hasStoneAbove and resetSpreadIfPossible, and losing the soil below breaks the bulb.
 */
package net.jalvaza.abysstech.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.block.AbyssTechBlocks;

import org.jetbrains.annotations.Nullable;

public class StrangeBulb extends Block {

    //  Matures through its spread stages while stone is above it, then turns that stone into Mort Stone.

    public static final VoxelShape SHAPE = box(4, 0, 4, 12, 16, 12);
    /**
     * Runs from 0 to 3, and the conversion only happens on a tick at 3.
     */
    public static final IntegerProperty SPREAD_STAGE = IntegerProperty.create("spread_stage", 0, 3);

    public StrangeBulb(Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(SPREAD_STAGE, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(SPREAD_STAGE);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {

        if (!level.isClientSide()) {
            // Example with stone above, starting at stage 0: three ticks step to 1, 2 and 3, and
            // the fourth replaces the stone. Each of those ticks plays the moss sound.
            if (hasStoneAbove(level, pos)) {

                if (state.getValue(SPREAD_STAGE) < 3) {

                    level.setBlockAndUpdate(pos, state.setValue(SPREAD_STAGE, state.getValue(SPREAD_STAGE) + 1));

                } else {

                    level.setBlockAndUpdate(pos.above(1), AbyssTechBlocks.MORT_STONE.get().defaultBlockState());

                }

                level.playSound(null, pos, SoundEvents.MOSS_PLACE, SoundSource.BLOCKS);

            } else if (!level.getBlockState(pos.above(1)).is(AbyssTechBlocks.MORT_STONE)) {

                // Mort Stone above counts as finished work, so the stage is kept rather than
                // reset.
                resetSpreadIfPossible(level, pos, state);

            }

        }

        super.randomTick(state, level, pos, random);
    }

    private boolean hasStoneAbove(Level level, BlockPos pos) {

        // A block counts as stone if it is in the stone-ore-replaceables tag or is plain
        // cobblestone.
        return level.getBlockState(pos.above(1)).is(BlockTags.STONE_ORE_REPLACEABLES) ||
                level.getBlockState(pos.above(1)).is(Blocks.COBBLESTONE);

    }

    private void resetSpreadIfPossible(Level level, BlockPos pos, BlockState state) {

        // The guard means a bulb already at 0 is not rewritten and plays no sound.
        if (state.getValue(SPREAD_STAGE) > 0) {

            level.setBlockAndUpdate(pos, state.setValue(SPREAD_STAGE, 0));

            level.playSound(null, pos, SoundEvents.MOSS_PLACE, SoundSource.BLOCKS);

        }

    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {

        if (!level.isClientSide()) {

            // Losing dirt or farmland below breaks the bulb with drops. canSurvive applies the
            // same soil rule.
            if (!level.getBlockState(pos.below(1)).is(BlockTags.DIRT) && !level.getBlockState(pos.below(1)).is(Blocks.FARMLAND)) {

                level.destroyBlock(pos, true);

            } else if (!hasStoneAbove(level, pos) && !level.getBlockState(pos.above(1)).is(AbyssTechBlocks.MORT_STONE)) {

                resetSpreadIfPossible(level, pos, state);

            }

        }

        super.neighborChanged(state, level, pos, neighborBlock, neighborPos, movedByPiston);
    }

    @Nullable
    @Override
    public PushReaction getPistonPushReaction(BlockState state) {
        // Pistons break the bulb instead of moving it.
        return PushReaction.DESTROY;
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockState below = level.getBlockState(pos.below(1));
        return below.is(BlockTags.DIRT) || below.is(Blocks.FARMLAND);
    }
}
