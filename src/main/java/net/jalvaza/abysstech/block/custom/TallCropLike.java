/*
 * Two-block crop built on DoublePlantBlock, with an AGE from 0 to 3. Only the lower half ticks and
 * accepts bonemeal, and both growth paths raise AGE by one through place, which rewrites both
 * halves with the new age. The lower half survives on dirt-tagged blocks or farmland, and the
 * upper half survives on its own lower half.
 */
package net.jalvaza.abysstech.block.custom;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class TallCropLike extends DoublePlantBlock implements BonemealableBlock {
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 3);

    /**
     * Resolved on every getBaseSeedId call, not when the block is built.
     */
    private final Supplier<Item> seed;

    public TallCropLike(BlockBehaviour.Properties properties, Supplier<Item> seed) {
        super(properties);
        this.seed = seed;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // super is not called, so HALF is added here alongside AGE.
        builder.add(AGE);
        builder.add(HALF);
    }

    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        // Growth is driven by the lower half alone; the upper half is updated through place.
        return state.getValue(HALF) == DoubleBlockHalf.LOWER;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // nextInt(4) == 1 gives a 1-in-4 chance per tick, so going from age 0 to full growth takes
        // three successful ticks.
        if (!level.isClientSide() && state.getValue(AGE) < 3 && random.nextInt(4) == 1) {
            place(level, state.setValue(AGE, state.getValue(AGE) + 1), pos);
        }
    }

    protected ItemLike getBaseSeedId() {
        return seed.get();
    }

    public ItemStack getCloneItemStack(LevelReader levelReader, BlockPos blockPos, BlockState blockState) {
        return new ItemStack(getBaseSeedId());
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader levelReader, BlockPos blockPos, BlockState blockState) {
        // Upper halves are refused, so bonemeal only ever acts through the lower half.
        return levelReader.getBlockState(blockPos).getValue(HALF) == DoubleBlockHalf.LOWER;
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource randomSource, BlockPos blockPos, BlockState blockState) {
        return true;
    }

    @Override
    public void performBonemeal(ServerLevel serverLevel, RandomSource randomSource, BlockPos blockPos, BlockState blockState) {
        // At AGE 3 the target check still passes, but the crop is left unchanged.
        if (blockState.getValue(AGE) < 3) {
            place(serverLevel, blockState.setValue(AGE, blockState.getValue(AGE) + 1), blockPos);
        }
    }

    @Override
    protected boolean canSurvive(BlockState blockState, LevelReader levelReader, BlockPos blockPos) {
        return this.survive(levelReader, blockPos);
    }

    private boolean isLowerHalf(LevelReader levelReader, BlockPos blockPos) {
        // True when the block below is the lower half of any TallCropLike, which means blockPos
        // holds an upper half.
        if (levelReader.getBlockState(blockPos.below(1)).getBlock() instanceof TallCropLike
                && levelReader.getBlockState(blockPos.below(1)).getValue(HALF) == DoubleBlockHalf.LOWER) {
            return true;
        }
        return false;
    }

    public void place(Level level, BlockState state, BlockPos pos) {
        // DoublePlantBlock.placeAt writes the lower half at pos and the upper half above it from
        // the same state, using flag 3 for neighbour updates and client sync.
        placeAt(level, state, pos, 3);
    }

    public boolean survive(LevelReader levelReader, BlockPos blockPos) {
        // The lower half needs dirt-tagged ground or farmland; the upper half passes the check
        // because of the lower half below it.
        return levelReader.getBlockState(blockPos.below(1)).is(BlockTags.DIRT)
                || levelReader.getBlockState(blockPos.below(1)).is(Blocks.FARMLAND)
                || isLowerHalf(levelReader, blockPos);
    }
}
