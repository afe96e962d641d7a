/*
 * Edible block, facing one of the horizontal directions, that is eaten in bites straight from the
 * world. The slice property counts the bites taken, and getShape cuts the outline back two pixels
 * per bite from the side chosen by the facing. Each server-side bite feeds the player the hunger
 * and saturation given at construction and may apply a random effect. Once six slices are gone,
 * the next bite removes the block.
 */
package net.jalvaza.abysstech.block.custom;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.block.base.HorizontalBlock;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class CakeLike extends HorizontalBlock {

    //Values
    public static final VoxelShape SHAPE = Block.box(1, 0, 1, 15,
            8, 15);
    /**
     * WEST shapes lose two pixels from the high-z edge per slice, with the z maximum going 13, 11,
     * ... 3, so after six slices a 2-pixel strip is left.
     */
    public static final VoxelShape WEST_S1 = Block.box(1, 0, 1, 15,
            8, 13);
    public static final VoxelShape WEST_S2 = Block.box(1, 0, 1, 15,
            8, 11);
    public static final VoxelShape WEST_S3 = Block.box(1, 0, 1, 15,
            8, 9);
    public static final VoxelShape WEST_S4 = Block.box(1, 0, 1, 15,
            8, 7);
    public static final VoxelShape WEST_S5 = Block.box(1, 0, 1, 15,
            8, 5);
    public static final VoxelShape WEST_S6 = Block.box(1, 0, 1, 15,
            8, 3);
    /**
     * EAST raises the low-z edge instead, from 3 up to 13.
     */
    public static final VoxelShape EAST_S1 = Block.box(1, 0, 3, 15,
            8, 15);
    public static final VoxelShape EAST_S2 = Block.box(1, 0, 5, 15,
            8, 15);
    public static final VoxelShape EAST_S3 = Block.box(1, 0, 7, 15,
            8, 15);
    public static final VoxelShape EAST_S4 = Block.box(1, 0, 9, 15,
            8, 15);
    public static final VoxelShape EAST_S5 = Block.box(1, 0, 11, 15,
            8, 15);
    public static final VoxelShape EAST_S6 = Block.box(1, 0, 13, 15,
            8, 15);
    /**
     * SOUTH trims the high-x edge, with the x maximum going from 13 down to 3.
     */
    public static final VoxelShape SOUTH_S1 = Block.box(1, 0, 1, 13,
            8, 15);
    public static final VoxelShape SOUTH_S2 = Block.box(1, 0, 1, 11,
            8, 15);
    public static final VoxelShape SOUTH_S3 = Block.box(1, 0, 1, 9,
            8, 15);
    public static final VoxelShape SOUTH_S4 = Block.box(1, 0, 1, 7,
            8, 15);
    public static final VoxelShape SOUTH_S5 = Block.box(1, 0, 1, 5,
            8, 15);
    public static final VoxelShape SOUTH_S6 = Block.box(1, 0, 1, 3,
            8, 15);
    /**
     * NORTH raises the low-x edge, with the x minimum going from 3 up to 13.
     */
    public static final VoxelShape NORTH_S1 = Block.box(3, 0, 1, 15,
            8, 15);
    public static final VoxelShape NORTH_S2 = Block.box(5, 0, 1, 15,
            8, 15);
    public static final VoxelShape NORTH_S3 = Block.box(7, 0, 1, 15,
            8, 15);
    public static final VoxelShape NORTH_S4 = Block.box(9, 0, 1, 15,
            8, 15);
    public static final VoxelShape NORTH_S5 = Block.box(11, 0, 1, 15,
            8, 15);
    public static final VoxelShape NORTH_S6 = Block.box(13, 0, 1, 15,
            8, 15);

    //Properties
    public static final IntegerProperty slice = IntegerProperty.create("slice", 0, 6);

    private final int hungerPoints;
    private final float saturationPoints;
    /**
     * 1 applies a random positive effect on each bite, 2 a random negative one, and any other
     * value none.
     */
    private final int effectType;

    public CakeLike(Properties properties, int hungerPoints, float saturationPoints, int effectType) {
        super(properties);
        this.hungerPoints = hungerPoints;
        this.saturationPoints = saturationPoints;
        this.effectType = effectType;
        this.registerDefaultState(this.stateDefinition.any().setValue(slice, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(slice);
        // FACING comes from HorizontalBlock and decides which side the shapes are cut from.
        builder.add(FACING);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Slice 0 has no case and gets the whole SHAPE; for example slice 3 facing EAST returns
        // EAST_S3, spanning z 7 to 15.
        switch (state.getValue(slice)) {
            case 1:
                switch (state.getValue(FACING)) {
                    case NORTH:
                        return NORTH_S1;
                    case SOUTH:
                        return SOUTH_S1;
                    case EAST:
                        return EAST_S1;
                    case WEST:
                        return WEST_S1;
                }
            case 2:
                switch (state.getValue(FACING)) {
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
                switch (state.getValue(FACING)) {
                    case NORTH:
                        return NORTH_S3;
                    case SOUTH:
                        return SOUTH_S3;
                    case EAST:
                        return EAST_S3;
                    case WEST:
                        return WEST_S3;
                }
            case 4:
                switch (state.getValue(FACING)) {
                    case NORTH:
                        return NORTH_S4;
                    case SOUTH:
                        return SOUTH_S4;
                    case EAST:
                        return EAST_S4;
                    case WEST:
                        return WEST_S4;
                }
            case 5:
                switch (state.getValue(FACING)) {
                    case NORTH:
                        return NORTH_S5;
                    case SOUTH:
                        return SOUTH_S5;
                    case EAST:
                        return EAST_S5;
                    case WEST:
                        return WEST_S5;
                }
            case 6:
                switch (state.getValue(FACING)) {
                    case NORTH:
                        return NORTH_S6;
                    case SOUTH:
                        return SOUTH_S6;
                    case EAST:
                        return EAST_S6;
                    case WEST:
                        return WEST_S6;
                }
        }
        return SHAPE;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if(!level.isClientSide()) {
            // Reads the live state at pos rather than the state argument; its 0..6 value decides
            // between taking another slice and removing the block.
            int slicesTaken = level.getBlockState(pos).getValue(slice);
            if(slicesTaken < 6) {
                // Slice 5 becomes 6 here; when the slice is already 6, the bite removes the block
                // instead, so a whole cake gives seven bites.
                level.setBlockAndUpdate(pos, level.getBlockState(pos).setValue(slice, slicesTaken + 1));
            } else {
                level.removeBlock(pos, false);
            }
            // Food is added on every bite, the final one included, with no check on whether the
            // player is hungry.
            player.getFoodData().eat(hungerPoints, saturationPoints);
            // A null player sends the sound to everyone nearby, the eater included.
            level.playSound(null, pos, SoundEvents.GENERIC_EAT, SoundSource.BLOCKS);
            switch (effectType) {
                case 1 -> AbyssTechUtility.randomPositiveEffect(player);
                case 2 -> AbyssTechUtility.randomNegativeEffect(player);
            }
        }
        // SUCCESS is returned on both sides, although only the server changes anything.
        return InteractionResult.SUCCESS;
    }
}
