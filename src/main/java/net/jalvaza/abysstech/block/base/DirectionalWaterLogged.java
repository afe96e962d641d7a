/*
 * A waterlogged block that also stores the face it was placed against and takes its outline from
 * an optional shape array chosen by that facing. Placement starts from the parent's placement
 * state and adds FACING. getShape uses the array's length to decide how facings map to entries,
 * and falls back to a full cube when there is no array.
 */
package net.jalvaza.abysstech.block.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class DirectionalWaterLogged extends WaterLoggedBlock {
    public static final DirectionProperty FACING = BlockStateProperties.FACING;
    private final VoxelShape[] shape;
    public DirectionalWaterLogged(Properties properties, @Nullable VoxelShape[] shape) {
        super(properties);
        this.shape = shape;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // super runs first so the parent's properties stay in the state definition alongside
        // FACING.
        super.createBlockStateDefinition(builder);
        builder.add(FACING);
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        // FACING is the clicked face itself, so clicking the top of a block gives UP. This relies
        // on the parent returning a non-null state.
        return super.getStateForPlacement(context)
                .setValue(FACING, context.getClickedFace());
    }

    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        return RenderShape.MODEL;
    }

    @Override
    protected VoxelShape getShape(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, CollisionContext context) {
        if (shape != null) {
            // A length of 3 maps by axis: 0 for north/south, 1 for east/west, 2 for up/down. A
            // length of 6 uses the order up, down, north, east, south, west. Any other length uses
            // shape[0] for every facing, so a one-entry array gives a fixed outline.
            return switch (shape.length) {
                case 3 -> switch (blockState.getValue(FACING)) {
                    case NORTH, SOUTH -> shape[0];
                    case EAST, WEST -> shape[1];
                    default -> shape[2];
                };
                case 6 -> switch (blockState.getValue(FACING)) {
                    case NORTH -> shape[2];
                    case SOUTH -> shape[4];
                    case EAST -> shape[3];
                    case WEST -> shape[5];
                    case UP -> shape[0];
                    case DOWN -> shape[1];
                };
                default -> shape[0];
            };
        } else {
            // A null array gives the full 16x16x16 cube.
            return Block.box(0, 0, 0, 16, 16, 16);
        }
    }
}
