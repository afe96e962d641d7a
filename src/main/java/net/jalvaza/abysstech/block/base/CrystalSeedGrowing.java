/*
 * Growth is entirely random-tick driven. Each tick has a one-in-three chance to act, either by
 * raising STAGE or, once STAGE is 3, by replacing the block outright. The replacement block is
 * chosen from IS_REM at that moment, through one of two suppliers resolved only when it is needed.
 */
package net.jalvaza.abysstech.block.base;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.TransparentBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A crystal seed that a prepared dripstone has coloured. Random ticks raise STAGE 0..3; at the
 * last stage it becomes its crystal, or the rem crystal when IS_REM (rem powder) is set.
 */
public class CrystalSeedGrowing extends TransparentBlock {
    /**
     * IS_REM is read only at the moment of conversion. STAGE never changes it.
     */
    public static final BooleanProperty IS_REM = BooleanProperty.create("is_rem");
    public static final IntegerProperty STAGE = IntegerProperty.create("stage", 0, 3);
    public static final VoxelShape SHAPE = Block.box(4, 0, 4, 12, 14, 12);
    /**
     * Both targets are suppliers, resolved only at conversion.
     */
    private final Supplier<Block> crystal;
    private final Supplier<Block> remCrystal;

    public CrystalSeedGrowing(Properties properties, Supplier<Block> crystal, Supplier<Block> remCrystal) {
        super(properties);
        this.crystal = crystal;
        this.remCrystal = remCrystal;
        registerDefaultState(stateDefinition.any().setValue(IS_REM, false).setValue(STAGE, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(IS_REM, STAGE);
    }

    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        // The block always ticks, because even a stage 3 seed still needs one more tick to turn
        // into its crystal.
        return true;
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Two out of three ticks do nothing, so each tick has a one-in-three chance to act.
        if (random.nextInt(3) != 0) {
            return;
        }
        // A stage 0 seed needs three acting ticks to reach stage 3 and a fourth to convert, which
        // is about twelve random ticks on average.
        if (state.getValue(STAGE) < 3) {
            level.setBlockAndUpdate(pos, state.setValue(STAGE, state.getValue(STAGE) + 1));
        } else {
            Block grown = state.getValue(IS_REM) ? remCrystal.get() : crystal.get();
            // The grown block takes its default state, so IS_REM and STAGE do not carry over.
            level.setBlockAndUpdate(pos, grown.defaultBlockState());
        }
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Every stage shares one shape: 8 by 8 pixels across and 14 pixels high.
        return SHAPE;
    }
}
