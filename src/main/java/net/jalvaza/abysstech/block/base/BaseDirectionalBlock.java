/*
 * Placement copies the clicked face into FACING, and getShape maps that facing to one of three
 * per-axis shapes. The two directions on the same axis always share a shape. A missing shape falls
 * back to a full cube built in getShape.
 */
package net.jalvaza.abysstech.block.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/**
 * Block facing any of the six directions (the shared vanilla FACING), set to the clicked face on
 * placement. Optional shapes by axis: up-down, north-south and east-west; a null shape is a full
 * cube.
 */
public class BaseDirectionalBlock extends Block {
    /**
     * This reuses the vanilla six-direction property, so models and rotations keyed on it apply
     * directly.
     */
    public static final DirectionProperty FACING = BlockStateProperties.FACING;
    private final VoxelShape shapeY;
    private final VoxelShape shapeZ;
    private final VoxelShape shapeX;

    /**
     * Any of the three shapes may be null, and each null one falls back to a full cube.
     */
    public BaseDirectionalBlock(Properties properties, @Nullable VoxelShape shapeY, @Nullable VoxelShape shapeZ, @Nullable VoxelShape shapeX) {
        super(properties);
        this.shapeY = shapeY;
        this.shapeZ = shapeZ;
        this.shapeX = shapeX;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Clicking the top of a block gives UP, and clicking a north-facing side gives NORTH.
        return this.defaultBlockState().setValue(FACING, context.getClickedFace());
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Opposite faces resolve to the same shape, so UP and DOWN both use shapeY.
        VoxelShape shape = switch (state.getValue(FACING)) {
            case UP, DOWN -> shapeY;
            case NORTH, SOUTH -> shapeZ;
            // EAST and WEST are the only remaining cases.
            default -> shapeX;
        };
        // The fallback spans 0 to 16 pixels on every axis, which is one whole block.
        return shape != null ? shape : Block.box(0, 0, 0, 16, 16, 16);
    }
}
