/*
 * Gives a block an outline taken from six stored pixel coordinates, and falls back to a full
 * 16-pixel cube when none were given.
 */
package net.jalvaza.abysstech.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/*
 * A Block that needs a custom shape but does nothing else.
 */
public class SimpleCustomShapeBlock extends Block {
    /**
     * Holds minX, minY, minZ, maxX, maxY, maxZ in pixels, in the order Block.box takes them; null
     * selects DEFAULT_SHAPE.
     */
    private final int[] shapeBox;
    public static final VoxelShape DEFAULT_SHAPE = Block.box(0, 0, 0, 16, 16, 16);

    public SimpleCustomShapeBlock(BlockBehaviour.Properties properties, int @Nullable [] shapeBox) {
        super(properties);
        this.shapeBox = shapeBox;
    }

    @Override
    protected VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        if (shapeBox != null) {
            // Builds a new shape on every call. An array with fewer than six entries throws here.
            return Block.box(shapeBox[0], shapeBox[1], shapeBox[2], shapeBox[3], shapeBox[4], shapeBox[5]);
        }
        return DEFAULT_SHAPE;
    }
}
