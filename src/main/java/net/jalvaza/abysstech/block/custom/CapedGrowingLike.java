/*
 * Plant cap that climbs: on each successful random tick it turns its own position into a stem
 * block and moves itself one block up. The first time the column has reached its rolled height
 * limit, or the space above is not air, growth stops and CAN_GROW is cleared for good. Height
 * counts the stem blocks directly beneath plus the cap itself. The cap may stand wherever its
 * parent's rules allow, or on top of its stem.
 */
package net.jalvaza.abysstech.block.custom;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.block.base.BaseDirectionalBlock;

public class CapedGrowingLike extends PlantLike {

    //Values
    public static final VoxelShape SHAPE = Block.box(1, 0, 1, 15,
            14, 15);

    //Properties
    private final Supplier<Block> stem;
    /**
     * Most blocks the column can count; the actual limit on each tick is this value minus a roll
     * below randGrowthHeight.
     */
    private final int growthHeight;
    private final int randGrowthHeight;
    public static final BooleanProperty CAN_GROW = BooleanProperty.create("can_grow");

    public CapedGrowingLike(Properties properties, Supplier<Block> stem, int growthHeight, int randGrowthHeight) {
        super(properties);
        this.stem = stem;
        this.growthHeight = growthHeight;
        this.randGrowthHeight = randGrowthHeight;
        this.registerDefaultState(this.stateDefinition.any().setValue(CAN_GROW, true));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(CAN_GROW);
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if(!level.isClientSide() && state.getValue(CAN_GROW)) {
            if(validGrow(level, pos)) {
                if(stem.get() instanceof BaseDirectionalBlock) {
                    level.setBlockAndUpdate(pos, stem.get().defaultBlockState().setValue(BaseDirectionalBlock.FACING,
                            Direction.UP));
                } else {
                    level.setBlockAndUpdate(pos, stem.get().defaultBlockState());
                }
                // The cap moves up with its current state, so CAN_GROW stays true for the next
                // tick.
                level.setBlockAndUpdate(pos.above(1), state);
            } else {
                // A single failed check ends growth permanently; nothing in this class sets
                // CAN_GROW back to true.
                level.setBlockAndUpdate(pos, state.setValue(CAN_GROW, false));
            }
        }
    }

    final Random random = new Random();
    //Check if block will grow
    protected boolean validGrow(Level level, BlockPos pos) {
        // Example: growthHeight 5 and randGrowthHeight 3 give a limit of 5, 4 or 3; a
        // randGrowthHeight of 0 or 1 makes nextInt(1) return 0, so the limit is exactly
        // growthHeight.
        return getCurrentHeight(level, pos) < (growthHeight - random.nextInt(Math.max(randGrowthHeight, 1)))
                && level.getBlockState(pos.above(1)).isAir();
    }

    //Check current height
    private int getCurrentHeight(Level level, BlockPos pos) {
        // Walks down from the block below the cap: with no stem under it the result is 1, with two
        // stems it is 3. If all growthHeight - 1 blocks checked are stem, the result is
        // growthHeight, which never passes validGrow.
        for(int i = 1; i < growthHeight; i++) {
            if(!level.getBlockState(pos.below(i)).is(stem.get())) {
                return i;
            }
        }
        return growthHeight;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // The stem case keeps the cap from breaking once it has been lifted off the ground onto
        // its own stem.
        return super.canSurvive(state, level, pos) || level.getBlockState(pos.below(1)).is(stem.get());
    }

    //Returns the stem block of the cropping block
    public Block getStem() {
        return stem.get();
    }
}
