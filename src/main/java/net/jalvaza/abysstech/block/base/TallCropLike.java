/*
 * Two-block crop that grows through ages 0 to 3, on random ticks or bone meal, and is only ever
 * driven from its lower half. Each growth step rebuilds the plant through place, which hands the
 * aged state to DoublePlantBlock.placeAt so that both halves carry the new age. Survival is
 * checked per half. A lower half needs dirt-tagged or farmland-tagged ground, and an upper half
 * survives because the block under it is a lower TallCropLike.
 */
package net.jalvaza.abysstech.block.base;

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
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.jalvaza.abysstech.util.AbyssTechTags;

public class TallCropLike extends DoublePlantBlock implements BonemealableBlock {
    /**
     * Runs from 0 to 3; randomTick and performBonemeal both stop advancing once it reaches 3.
     */
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 3);
    /**
     * Resolved on each call of getBaseSeedId rather than at construction.
     */
    private final Supplier<Item> seed;

    public TallCropLike(BlockBehaviour.Properties properties, Supplier<Item> seed) {
        super(properties);
        this.seed = seed;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // HALF is added by hand because this override does not call the parent's definition, and
        // both properties must be registered.
        builder.add(AGE);
        builder.add(HALF);
    }

    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        // Only the lower half ticks, so a plant gets one growth roll per tick rather than one per
        // half.
        return state.getValue(HALF) == DoubleBlockHalf.LOWER;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // This is a 1-in-4 roll: nextInt(4) yields 0 to 3 and only 1 passes. For example, age 2
        // becomes 3, after which the AGE < 3 check stops further growth.
        if (!level.isClientSide() &&
                state.getValue(AGE) < 3 && random.nextInt(4) == 1) {
            place(level, state.setValue(AGE, state.getValue(AGE) + 1), pos);
        }
    }

    protected ItemLike getBaseSeedId() {
        return seed.get();
    }

    /**
     * Pick-block on either half yields the seed item, not the crop block.
     */
    public ItemStack getCloneItemStack(LevelReader pLevel, BlockPos pPos, BlockState pState) {
        return new ItemStack(this.getBaseSeedId());
    }

    public boolean isValidBonemealTarget(LevelReader levelReader, BlockPos blockPos, BlockState blockState) {
        // Reads HALF from the world at blockPos, so bone meal is accepted only on the lower half
        // and only before age 3.
        return levelReader.getBlockState(blockPos).getValue(HALF) == DoubleBlockHalf.LOWER
                && blockState.getValue(AGE) < 3;
    }

    public boolean isBonemealSuccess(Level level, RandomSource randomSource, BlockPos blockPos, BlockState blockState) {
        // Every application succeeds; the age cap is enforced by isValidBonemealTarget and
        // performBonemeal instead.
        return true;
    }

    public void performBonemeal(ServerLevel serverLevel, RandomSource randomSource, BlockPos blockPos, BlockState blockState) {
        // Adds exactly one age per bone meal, with the same cap of 3 as randomTick.
        if (blockState.getValue(AGE) < 3) {
            place(serverLevel, blockState.setValue(AGE, blockState.getValue(AGE) + 1), blockPos);
        }
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return survive(level, pos);
    }

    public static boolean isLowerHalf(LevelReader level, BlockPos pos) {
        // True only when the block directly below pos is a TallCropLike whose HALF is LOWER.
        if (level.getBlockState(pos.below(1)).getBlock() instanceof TallCropLike &&
                level.getBlockState(pos.below(1)).getValue(HALF) == DoubleBlockHalf.LOWER) {
            return true;
        }
        return false;
    }

    public void place(Level level, BlockState state, BlockPos pos) {
        // Flag 3 both notifies neighbours and sends the change to clients.
        placeAt(level, state, pos, 3);
    }

    public boolean survive(LevelReader level, BlockPos pos) {
        // Dirt or farmland below supports a lower half; an upper half passes through isLowerHalf
        // instead.
        return level.getBlockState(pos.below(1)).is(BlockTags.DIRT) ||
                level.getBlockState(pos.below(1)).is(AbyssTechTags.Blocks.FARMLANDS) ||
                        isLowerHalf(level, pos);
    }
}
