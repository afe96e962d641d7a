// Stand-in for the host's net.minecraft.world.level.block.LiquidBlock (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import org.jetbrains.annotations.Nullable;

/** Vanilla block type (plain stand-in behaviour). */
public class LiquidBlock extends Block {
    public static final MapCodec<LiquidBlock> CODEC = simpleCodec(p -> { throw new UnsupportedOperationException("LiquidBlock is built in code"); });
    public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL;

    public LiquidBlock(net.minecraft.world.level.material.FlowingFluid fluid, BlockBehaviour.Properties properties) {
        super(properties);
        this.fluid = fluid;
        registerDefaultState(defaultBlockState().setValue(LEVEL, 0));
    }

    @Override
    protected MapCodec<? extends LiquidBlock> codec() { return CODEC; }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(LEVEL);
    }

    protected final net.minecraft.world.level.material.FlowingFluid fluid;

    public net.minecraft.world.level.material.FlowingFluid getFluid() { return fluid; }

    @Override
    protected net.minecraft.world.level.material.FluidState getFluidState(BlockState state) {
        int level = state.getValue(LEVEL);
        // Levels 1 to 7 match vanilla (level 3 gives amount 5, not falling), but any level of 8 or
        // more gives falling amount 1 here (8 - min(8, 7) = 1), where vanilla gives falling amount
        // 8.
        return level == 0 ? fluid.getSource(false) : fluid.getFlowing(Math.max(1, 8 - Math.min(level, 7)), level >= 8);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.empty(); }

    /**
     * Always empty in this stub, while vanilla gives a solid top to source blocks that an entity
     * standing above may stand on.
     */
    @Override
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.empty(); }

    @Override
    protected RenderShape getRenderShape(BlockState state) { return RenderShape.INVISIBLE; }
}
