/*
 * A moss-like block whose only behaviour is bone meal. With a FoliageGrowthSet it first spreads
 * the moss onto replaceable neighbours and then scatters foliage on top of moss nearby. With a
 * null set, isBonemealSuccess returns false and performBonemeal does nothing.
 */
package net.jalvaza.abysstech.block.base;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.util.AbyssTechUtility;
import net.jalvaza.abysstech.util.custom.FoliageGrowthSet;

import org.jetbrains.annotations.Nullable;

public class CustomMossBlock extends Block implements BonemealableBlock {
    private final FoliageGrowthSet foliageGrowthSet;

    public CustomMossBlock(BlockBehaviour.Properties properties, @Nullable FoliageGrowthSet foliageGrowthSet) {
        super(properties);
        this.foliageGrowthSet = foliageGrowthSet;
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader levelReader, BlockPos blockPos, BlockState blockState) {
        return levelReader.getBlockState(blockPos.above(1)).isAir();
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) {
        // A null set makes every bone meal use fail, so the null checks further down never see a
        // missing set after a success.
        return foliageGrowthSet != null;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        if (!level.isClientSide() && foliageGrowthSet != null) {
            // First pass: ten random cells in the 3x3x3 cube around pos. The set's
            // isReplaceableAtPos decides which may turn into this moss, and cells already holding
            // it are skipped. Because this pass runs first, moss placed here can carry foliage in
            // the second pass of the same use.
            for (int i = 0; i < 10; i++) {
                BlockPos targetBlockPos = pos.offset(
                        AbyssTechUtility.RANDOM.nextInt(3) - 1,
                        AbyssTechUtility.RANDOM.nextInt(3) - 1,
                        AbyssTechUtility.RANDOM.nextInt(3) - 1
                );
                if (foliageGrowthSet.isReplaceableAtPos(level, targetBlockPos)
                        && !level.getBlockState(targetBlockPos).is(state.getBlock())) {
                    level.setBlockAndUpdate(targetBlockPos, state);
                }
            }
            // Second pass: five attempts that place a drawn foliage block in air directly above
            // this moss, skipping any null draw.
            for (int i = 0; i < 5; i++) {
                BlockPos tarPos = pos.offset(
                        AbyssTechUtility.RANDOM.nextInt(3) - 1,
                        AbyssTechUtility.RANDOM.nextInt(3) - 1,
                        AbyssTechUtility.RANDOM.nextInt(3) - 1
                );
                Block foliage = foliageGrowthSet.getRandomFoliage();
                if (level.getBlockState(tarPos).isAir()
                        && level.getBlockState(tarPos.below(1)).is(state.getBlock())
                        && foliage != null
                ) {
                    level.setBlockAndUpdate(tarPos, foliage.defaultBlockState());
                }
            }
        }
    }
}
