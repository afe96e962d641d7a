/*
 * A grass-like ground block that keeps a SNOWY flag matched to the block above it, spreads onto
 * nearby blocks of its configured dirt type, and turns back into that dirt when a full collision
 * block covers it. Random ticks drive the spreading and reverting, and neighbour updates keep
 * SNOWY current. Bone meal runs through isValidBonemealTarget, isBonemealSuccess and then
 * performBonemeal, which scatters foliage drawn from the FoliageGrowthSet. The path and farmland
 * variants are passed up to CustomDirtBlock.
 */
package net.jalvaza.abysstech.block.base;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.jalvaza.abysstech.util.AbyssTechUtility;
import net.jalvaza.abysstech.util.custom.FoliageGrowthSet;

import org.jetbrains.annotations.Nullable;

public class CustomGrassBlock extends CustomDirtBlock implements BonemealableBlock {
    private final FoliageGrowthSet foliageGrowthSet;
    private final Block dirtType;
    /**
     * State flag that is true while a SNOW-tagged block sits directly above; it starts false in
     * the default state.
     */
    private static final BooleanProperty SNOWY = BooleanProperty.create("snowy");

    public CustomGrassBlock(BlockBehaviour.Properties properties, Block dirtType, FoliageGrowthSet foliageGrowthSet, @Nullable Block pathType, @Nullable Block farmType) {
        super(properties, pathType, farmType);
        this.foliageGrowthSet = foliageGrowthSet;
        this.dirtType = dirtType;
        registerDefaultState(this.stateDefinition.any()
                .setValue(SNOWY, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // super is not called here, so this block's states hold SNOWY and no properties a parent
        // override might add.
        builder.add(SNOWY);
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader levelReader, BlockPos blockPos, BlockState blockState) {
        // Bone meal is accepted only with air directly above, and isBonemealSuccess returns true,
        // so every accepted use reaches performBonemeal.
        return levelReader.getBlockState(blockPos.above(1)).isAir();
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) {
        return true;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {
            // Five attempts, each offset by nextInt(3)-1 (so -1, 0 or 1) on every axis, which
            // picks one of the 27 cells of the 3x3x3 cube around pos. Foliage lands only in air
            // that sits on this same block. For example, offset (1,1,0) succeeds when the east
            // neighbour is this grass and the cell above it is air. The shared utility RANDOM is
            // used rather than the random argument.
            for (int i = 0; i < 5; i++) {
                BlockPos tarPos = pos.offset(
                        AbyssTechUtility.RANDOM.nextInt(3) - 1,
                        AbyssTechUtility.RANDOM.nextInt(3) - 1,
                        AbyssTechUtility.RANDOM.nextInt(3) - 1
                );
                // A foliage block is drawn on every attempt, even when the target then fails the
                // checks; a null draw simply skips that attempt.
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

    private boolean isSnowy(Level level, BlockPos pos) {
        return level.getBlockState(pos.above(1)).is(BlockTags.SNOW);
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        // The state is written only when the stored flag differs from the block above, which
        // avoids an update on every neighbour change.
        if (!level.isClientSide() && isSnowy(level, pos) != state.getValue(SNOWY)) {
            level.setBlockAndUpdate(pos, state.setValue(SNOWY, isSnowy(level, pos)));
        }
        super.neighborChanged(state, level, pos, neighborBlock, neighborPos, movedByPiston);
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // isAreaLoaded with radius 3 keeps the neighbour reads and writes inside loaded chunks.
        if (!level.isClientSide() && level.isAreaLoaded(pos, 3)) {
            // A full collision block above smothers the grass into dirtType's default state, and
            // there is no spreading on that tick.
            if (level.getBlockState(pos.above(1)).isCollisionShapeFullBlock(level, pos.above(1))) {
                level.setBlockAndUpdate(pos, dirtType.defaultBlockState());
            } else {
                // Two spread attempts in the same 3x3x3 cube: any dirtType block without a full
                // block above it becomes a copy of this state, including its current SNOWY value.
                for (int i = 0; i < 2; i++) {
                    BlockPos targetBlockPos = pos.offset(
                            random.nextInt(3) - 1,
                            random.nextInt(3) - 1,
                            random.nextInt(3) - 1
                    );
                    if (level.getBlockState(targetBlockPos).is(dirtType)
                            && !level.getBlockState(targetBlockPos.above(1)).isCollisionShapeFullBlock(level, targetBlockPos.above(1))) {
                        level.setBlockAndUpdate(targetBlockPos, state);
                    }
                }
            }
        }
        // The parent's random tick runs after either branch, even after the grass has turned to
        // dirt.
        super.randomTick(state, level, pos, random);
    }
}
