/*
 * Stem crop on farmland that ages from 0 to 2 on random ticks or bone meal, then tries to place
 * its fruit block on a horizontal neighbor. FACING records the attached fruit: UP means none, and
 * a horizontal value points at the fruit. growFruit acts only while the stem faces UP, so no new
 * fruit grows while one is attached. neighborChanged re-runs updateFacing, so removing the fruit
 * turns the stem back to UP and growth can resume. Losing the farmland beneath destroys the stem
 * with drops.
 */
package net.jalvaza.abysstech.block.custom;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class CropStemBase extends Block implements BonemealableBlock {

    //Values
    public static final VoxelShape SHAPE = Block.box(6, 0, 6,
            10, 12, 10);

    //Properties
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 2);

    /**
     * Limited to the four horizontal directions plus UP; DOWN is not a valid value.
     */
    public static final DirectionProperty FACING = DirectionProperty.create("facing",
            new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST, Direction.UP});

    /**
     * Block placed as fruit and matched by identity when looking beside the stem.
     */
    private final Block fruit;

    //Random handler
    Random random = new Random();

    public CropStemBase(Properties properties, Block fruit) {
        super(properties);
        this.fruit = fruit;
        this.registerDefaultState(this.stateDefinition.any().setValue(AGE, 0)
                .setValue(FACING, Direction.UP));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE);
        builder.add(FACING);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        if(!level.isClientSide()) {
            if(!canSurvive(state, level, pos)) {
                // true drops the stem's loot as it is removed.
                level.destroyBlock(pos, true);
            } else {
                updateFacing(level, pos, state);
            }
        }
        super.neighborChanged(state, level, pos, neighborBlock, neighborPos, movedByPiston);
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if(!level.isClientSide()) {
            growStage(level, pos, state);
        }
    }

    //Update block state properties
    private void updateFacing(Level level, BlockPos pos, BlockState state) {
        // Younger stems keep their facing; only a fully grown stem looks for fruit.
        if(state.getValue(AGE) >= 2) {
            Direction[] directions = {
                    Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST
            };
            BlockPos[] checkPos = {
                    pos.north(1), pos.south(1), pos.east(1), pos.west(1)
            };
            // Neighbors are checked north, south, east, west, so with fruit on several sides the
            // first in that order wins.
            for(int i = 0; i < checkPos.length; i ++) {
                if(level.getBlockState(checkPos[i]).is(fruit)) {
                    level.setBlockAndUpdate(pos, state.setValue(FACING, directions[i]));
                    return;
                }
            }

            // With no fruit beside it, the stem returns to UP so growFruit can try again; the
            // check avoids a redundant update when it already faces UP.
            if(state.getValue(FACING) != Direction.UP) {
                level.setBlockAndUpdate(pos, state.setValue(FACING, Direction.UP));
            }
        }
    }

    //Grow block
    private void growFruit(Level level, BlockPos pos, BlockState state) {
        if(state.getValue(FACING) == Direction.UP) {
            BlockPos[] checkPos = {
                    pos.north(1), pos.south(1), pos.east(1), pos.west(1)
            };
            // One random side per attempt; if that side is occupied, or the block under it is not
            // tagged DIRT, the attempt is simply lost.
            int randIndex = random.nextInt(checkPos.length);
            if(level.getBlockState(checkPos[randIndex]).isAir() &&
                    level.getBlockState(checkPos[randIndex].below(1)).is(BlockTags.DIRT)) {
                level.setBlockAndUpdate(checkPos[randIndex], fruit.defaultBlockState());
                // Passes the pre-growth state, which still faces UP, so updateFacing finds the new
                // fruit and turns FACING toward it, for example EAST for index 2.
                updateFacing(level, pos, state);
            }
        }
    }

    //Grow stages
    private void growStage(Level level, BlockPos pos, BlockState state) {
        // Each call advances one step: age 0 to 1, then 1 to 2, and from age 2 on every call is a
        // fruit attempt.
        if(state.getValue(AGE) < 2) {
            level.setBlockAndUpdate(pos, state.setValue(AGE, state.getValue(AGE) + 1));
        } else {
            growFruit(level, pos, state);
        }
    }

    @Nullable
    @Override
    public PushReaction getPistonPushReaction(BlockState state) {
        return PushReaction.DESTROY;
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Only farmland directly below supports the stem; this is rechecked on every neighbor
        // change.
        return level.getBlockState(pos.below(1)).is(Blocks.FARMLAND);
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader levelReader, BlockPos blockPos, BlockState blockState) {
        // Bone meal is always accepted and always succeeds, and each use advances one growth step
        // just as a random tick does.
        return true;
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource randomSource, BlockPos blockPos, BlockState blockState) {
        return true;
    }

    @Override
    public void performBonemeal(ServerLevel serverLevel, RandomSource randomSource, BlockPos blockPos, BlockState blockState) {
        growStage(serverLevel, blockPos, blockState);
    }
}
