/*
 * A horizontally facing food block that is eaten in four slices by using it with an empty hand.
 * SLICE counts the slices taken, from 0 to 3. getShape shrinks the outline by slice count and
 * facing. Each use feeds the player hungerPoints and saturationPoints, may apply a random effect,
 * and the fourth use removes the block.
 */
package net.jalvaza.abysstech.block.base;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class FourSliceFoodBlock extends HorizontalBlock {
    /*  Simple, West, East, South, North */
    public static final VoxelShape SHAPE = Block.box(1, 0, 1, 15, 4 ,15);
    /**
     * Boxes are in pixels from 0 to 16, and all are 4 high. With one slice taken, S1 and S1A
     * combine into three quarters. For example, NORTH_S1 covers x 8-15 over the full depth, and
     * NORTH_S1A adds x 1-8 at z 8-15, leaving out the x 1-8, z 1-8 quadrant. With two slices taken
     * one half remains, and with three slices one quadrant remains.
     */
    public static final VoxelShape WEST_S1 = Block.box(1, 0, 1, 15, 4, 8);
    public static final VoxelShape WEST_S1A = Block.box(8, 0, 8, 15, 4, 15);
    public static final VoxelShape WEST_S2 = Block.box(1, 0, 1, 15, 4, 8);
    public static final VoxelShape WEST_S3 = Block.box(8, 0, 1, 15, 4, 8);
    public static final VoxelShape EAST_S1 = Block.box(1, 0, 8, 15, 4, 15);
    public static final VoxelShape EAST_S1A = Block.box(1, 0, 1, 8, 4, 8);
    public static final VoxelShape EAST_S2 = Block.box(1, 0, 8, 15, 4, 15);
    public static final VoxelShape EAST_S3 = Block.box(1, 0, 8, 8, 4, 15);
    public static final VoxelShape SOUTH_S1 = Block.box(1, 0, 1, 8, 4, 15);
    public static final VoxelShape SOUTH_S1A = Block.box(8, 0, 1, 15, 4, 8);
    public static final VoxelShape SOUTH_S2 = Block.box(1, 0, 1, 8, 4, 15);
    public static final VoxelShape SOUTH_S3 = Block.box(1, 0, 1, 8, 4, 8);
    public static final VoxelShape NORTH_S1 = Block.box(8, 0, 1, 15, 4, 15);
    public static final VoxelShape NORTH_S1A = Block.box(1, 0, 8, 8, 4, 15);
    public static final VoxelShape NORTH_S2 = Block.box(8, 0, 1, 15, 4, 15);
    public static final VoxelShape NORTH_S3 = Block.box(8, 0, 8, 15, 4, 15);
    /**
     * Number of slices already eaten; 0 is whole.
     */
    public static final IntegerProperty  SLICE = IntegerProperty.create("slice", 0, 3);
    /**
     * effectType 1 gives a random positive effect, 2 a random negative one, and any other value
     * gives none.
     */
    private final int hungerPoints, effectType;
    private final float saturationPoints;

    public FourSliceFoodBlock(BlockBehaviour.Properties properties, int hungerPoints, float saturationPoints, int effectType) {
        super(properties);
        this.hungerPoints = hungerPoints;
        this.saturationPoints = saturationPoints;
        this.effectType = effectType;
        registerDefaultState(this.stateDefinition.any()
                .setValue(SLICE, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // super keeps the parent's properties, which supply the FACING read in getShape.
        super.createBlockStateDefinition(builder);
        builder.add(SLICE);
    }

    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        return RenderShape.MODEL;
    }

    @Override
    protected VoxelShape getShape(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, CollisionContext collisionContext) {
        // SLICE 0, and any facing outside the four horizontals, use the whole 14x14 slab SHAPE.
        return switch (blockState.getValue(SLICE)) {
            case 1 -> switch (blockState.getValue(FACING)) {
                case NORTH -> Shapes.or(NORTH_S1, NORTH_S1A);
                case SOUTH -> Shapes.or(SOUTH_S1, SOUTH_S1A);
                case EAST -> Shapes.or(EAST_S1, EAST_S1A);
                case WEST -> Shapes.or(WEST_S1, WEST_S1A);
                default -> SHAPE;
            };
            case 2 -> switch (blockState.getValue(FACING)) {
                case NORTH -> NORTH_S2;
                case SOUTH -> SOUTH_S2;
                case EAST -> EAST_S2;
                case WEST -> WEST_S2;
                default -> SHAPE;
            };
            case 3 -> switch (blockState.getValue(FACING)) {
                case NORTH -> NORTH_S3;
                case SOUTH -> SOUTH_S3;
                case EAST -> EAST_S3;
                case WEST -> WEST_S3;
                default -> SHAPE;
            };
            default -> SHAPE;
        };
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState blockState, Level level, BlockPos blockPos, Player player, BlockHitResult blockHitResult) {
        if (!level.isClientSide()) {
            // For example, the first three uses raise SLICE from 0 to 3, and the fourth sees 3 and
            // removes the block, so the block feeds four times.
            int slicesTaken = level.getBlockState(blockPos).getValue(SLICE);
            if (slicesTaken < 3) {
                level.setBlockAndUpdate(blockPos, level.getBlockState(blockPos).setValue(SLICE, slicesTaken + 1));
            } else {
                // The false argument is the isMoving flag passed to removeBlock.
                level.removeBlock(blockPos, false);
            }
            // Eating happens after the state change, so the last slice still feeds the player
            // after the block is gone.
            player.getFoodData().eat(hungerPoints, saturationPoints);
            level.playSound(null, blockPos, SoundEvents.GENERIC_EAT, SoundSource.BLOCKS);
            // Only values 1 and 2 have a case, so other values skip the effect.
            switch (effectType) {
                case 1 -> AbyssTechUtility.randomPositiveEffect(player);
                case 2 -> AbyssTechUtility.randomNegativeEffect(player);
            }
        }
        // SUCCESS is returned on the client as well, although only the server changes state and
        // feeds the player.
        return InteractionResult.SUCCESS;
    }
}
