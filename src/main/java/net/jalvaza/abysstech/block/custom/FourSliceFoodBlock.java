/*
 * Food block eaten in four slices, turned to face a horizontal direction through FACING from
 * HorizontalBlock. The slice property counts the slices eaten from 0 to 3. The outline shape
 * shrinks with each slice, and the piece removed depends on the facing. On the server, each use
 * without an item advances the slice count or removes the block after the last slice. It also
 * feeds the player, plays an eating sound, and optionally applies a random positive or negative
 * effect picked by effectType. The method returns SUCCESS on both sides.
 */
package net.jalvaza.abysstech.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.block.base.HorizontalBlock;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class FourSliceFoodBlock extends HorizontalBlock {

    /**
     * Shape of the uneaten block: 14x14 pixels across and 4 high.
     */
    public static final VoxelShape SHAPE = Block.box(1, 0, 1, 15, 4, 15);

    /**
     * For WEST, S1 keeps the z 1 to 8 strip and S1A adds the x 8 to 15, z 8 to 15 quarter, leaving
     * three quarters after one slice.
     */
    public static final VoxelShape WEST_S1 = Block.box(1, 0, 1, 15, 4, 8);
    public static final VoxelShape WEST_S1A = Block.box(8, 0, 8, 15, 4, 15);
    /**
     * Two slices leave the same half strip as S1 without the extra quarter.
     */
    public static final VoxelShape WEST_S2 = Block.box(1, 0, 1, 15, 4, 8);
    /**
     * Three slices leave only the x 8 to 15, z 1 to 8 quarter.
     */
    public static final VoxelShape WEST_S3 = Block.box(8, 0, 1, 15, 4, 8);

    /**
     * The EAST, SOUTH and NORTH groups follow the same three-quarter, half and quarter pattern,
     * with the remaining region placed according to the facing.
     */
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
     * Slices already eaten; 0 is whole and 3 means one slice remains.
     */
    public static final IntegerProperty slice = IntegerProperty.create("slice", 0, 3);
    private final int hungerPoints;
    private final float saturationPoints;
    /**
     * Selects the effect applied on each bite: 1 positive, 2 negative, any other value none.
     */
    private final int effectType;

    public FourSliceFoodBlock(Properties pProperties, int hungerPoints, float saturationPoints, int effectType) {
        super(pProperties);
        this.hungerPoints = hungerPoints;
        this.saturationPoints = saturationPoints;
        this.effectType = effectType;
        this.registerDefaultState(this.stateDefinition.any().setValue(slice, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.add(slice);
        // FACING is registered next to slice, so every state carries both values that getShape
        // reads.
        pBuilder.add(FACING);
    }

    @Override
    protected RenderShape getRenderShape(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    protected VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Slice 0 matches no case and falls to SHAPE; slices 1 to 3 pick the facing-specific
        // shape.
        switch (pState.getValue(slice))
        {
            case 1:
                switch (pState.getValue(FACING))
                {
                    case NORTH:
                        // Shapes.or joins the half strip and the extra quarter into one
                        // three-quarter shape.
                        return Shapes.or(NORTH_S1, NORTH_S1A);
                    case SOUTH:
                        return Shapes.or(SOUTH_S1, SOUTH_S1A);
                    case EAST:
                        return Shapes.or(EAST_S1, EAST_S1A);
                    case WEST:
                        return Shapes.or(WEST_S1, WEST_S1A);
                }
            case 2:
                switch (pState.getValue(FACING))
                {
                    case NORTH:
                        return NORTH_S2;
                    case SOUTH:
                        return SOUTH_S2;
                    case EAST:
                        return EAST_S2;
                    case WEST:
                        return WEST_S2;
                }
            case 3:
                switch (pState.getValue(FACING))
                {
                    case NORTH:
                        return NORTH_S3;
                    case SOUTH:
                        return SOUTH_S3;
                    case EAST:
                        return EAST_S3;
                    case WEST:
                        return WEST_S3;
                }
        }

        return SHAPE;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, BlockHitResult pHitResult) {
        if(!pLevel.isClientSide()) {
            int slicesTaken = pLevel.getBlockState(pPos).getValue(slice);
            // Slice values 0 to 2 step up by one; at 3 the fourth bite removes the block instead.
            if(slicesTaken < 3)
            {
                pLevel.setBlockAndUpdate(pPos, pLevel.getBlockState(pPos).setValue(slice, slicesTaken + 1));
            }
            else
            {
                pLevel.removeBlock(pPos, false);
            }
            // Food and sound apply on every bite, including the last one that removes the block.
            pPlayer.getFoodData().eat(hungerPoints, saturationPoints);
            pLevel.playSound(null,pPos, SoundEvents.GENERIC_EAT, SoundSource.BLOCKS);

            // Values other than 1 and 2 match no case, so the bite gives food without an effect.
            switch (effectType)
            {
                case 1 -> AbyssTechUtility.randomPositiveEffect(pPlayer);
                case 2 -> AbyssTechUtility.randomNegativeEffect(pPlayer);
            }
        }
        return InteractionResult.SUCCESS;
    }
}
