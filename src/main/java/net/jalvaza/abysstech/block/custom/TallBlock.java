/*
 * Horizontally facing block that stands two or three blocks tall, with each block tagged by a
 * SEGMENT. Placing the bottom segment builds the segments above it in onPlace, and removing any
 * segment clears the others through onRemove. Pistons cannot move it, and every segment uses the
 * same outline shape.
 */
package net.jalvaza.abysstech.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class TallBlock extends HorizontalBlock {
    /**
     * Full cube, since 0 to 16 on each axis covers the whole block; used when no custom shape is
     * given.
     */
    public static final VoxelShape SHAPE = Block.box(0, 0, 0, 16, 16, 16);

    public static final EnumProperty<MultiBlockSegment> SEGMENT = EnumProperty.create("segment", MultiBlockSegment.class);

    private final boolean threeHigh;
    private final VoxelShape voxelShape;

    public TallBlock(BlockBehaviour.Properties properties, boolean threeHigh, @Nullable VoxelShape shape) {
        super(properties);
        this.threeHigh = threeHigh;
        this.voxelShape = shape;
        // New placements start as BOTTOM, which is the segment that makes onPlace build the rest.
        registerDefaultState(stateDefinition.any().setValue(SEGMENT, MultiBlockSegment.BOTTOM));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Calling super first keeps the parent's properties, including the FACING read in onPlace.
        super.createBlockStateDefinition(builder);
        builder.add(SEGMENT);
    }

    @Override
    protected RenderShape getRenderShape(BlockState blockState) { return RenderShape.MODEL; }

    // removing any segment also removes the other segments of the structure
    @Override
    protected void onRemove(BlockState blockState, Level level, BlockPos blockPos, BlockState newBlockState, boolean bool) {
        // Only a change to a different block counts. State-only updates of this block, such as a
        // new SEGMENT or FACING, keep the same block and skip the cascade.
        if (blockState.getBlock() != newBlockState.getBlock() && !level.isClientSide()) {
            BlockPos[] segmentPos;
            // The other segments are found by position. In a two-high structure, BOTTOM looks one
            // block up and MIDDLE one block down. Three-high adds one more position each way, and
            // TOP looks down one and two.
            switch (blockState.getValue(SEGMENT)) {
                case BOTTOM -> {
                    segmentPos = threeHigh ? new BlockPos[] {blockPos.above(1), blockPos.above(2)} : new BlockPos[] {blockPos.above(1)};
                }
                case MIDDLE -> {
                    segmentPos = threeHigh ? new BlockPos[] {blockPos.below(1), blockPos.above(1)} : new BlockPos[] {blockPos.below(1)};
                }
                default -> segmentPos = new BlockPos[] {blockPos.below(1), blockPos.below(2)};
            }

            for (BlockPos segmentP : segmentPos) {
                // Only matching blocks are removed, so when each removed segment runs its own
                // onRemove, the spots already cleared no longer match and the cascade stops.
                if (level.getBlockState(segmentP).is(blockState.getBlock())) {
                    level.removeBlock(segmentP, false);
                }
            }
        }
        super.onRemove(blockState, level, blockPos, newBlockState, bool);
    }

    @Override
    protected void onPlace(BlockState blockState, Level level, BlockPos blockPos, BlockState oldBlockState, boolean bool) {
        // Only the bottom builds the structure. The segments it places are MIDDLE or TOP, so their
        // own onPlace calls add nothing.
        if (!level.isClientSide() && blockState.getValue(SEGMENT) == MultiBlockSegment.BOTTOM) {
            level.setBlockAndUpdate(blockPos.above(1), blockState.setValue(SEGMENT, MultiBlockSegment.MIDDLE).setValue(FACING, blockState.getValue(FACING)));
            if (threeHigh) {
                level.setBlockAndUpdate(blockPos.above(2), blockState.setValue(SEGMENT, MultiBlockSegment.TOP).setValue(FACING, blockState.getValue(FACING)));
            }
        }
        super.onPlace(blockState, level, blockPos, oldBlockState, bool);
    }

    /**
     * BLOCK keeps pistons from moving or breaking one segment apart from the others.
     */
    @Override @Nullable
    public PushReaction getPistonPushReaction(BlockState blockState) { return PushReaction.BLOCK; }

    /**
     * Looks only at the spaces above the given position, whatever its segment: one space for
     * two-high, two spaces for three-high.
     */
    @Override
    protected boolean canSurvive(BlockState blockState, LevelReader levelReader, BlockPos blockPos) {
        if (threeHigh) {
            return levelReader.getBlockState(blockPos.above(1)).isAir() && levelReader.getBlockState(blockPos.above(2)).isAir();
        } else {
            return levelReader.getBlockState(blockPos.above(1)).isAir();
        }
    }

    /**
     * Public access to the same check, for callers outside the block's own survival handling.
     */
    public boolean validPlace(BlockState blockState, LevelReader levelReader, BlockPos blockPos) {
        return canSurvive(blockState, levelReader, blockPos);
    }

    @Override
    protected VoxelShape getShape(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, CollisionContext collisionContext) {
        return (voxelShape == null ? SHAPE : voxelShape);
    }
}
