/*
 * Models an edible, horizontally facing food block of four slices, where SLICE counts slices
 * already eaten and the fourth bite removes the block. Right-clicking on the server either eats a
 * slice or works an optional box: paper in the main hand adds it, shears remove it, and sneaking
 * opens or closes it; while boxed, a slice is eaten only if the box is open. Each bite feeds the
 * player the hunger and saturation given to the constructor, plays an eating sound and, depending
 * on effectType, may apply a random positive or negative effect. The outline shrinks a quadrant at
 * a time, rotated to FACING.
 */
package net.jalvaza.abysstech.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class PizzaLike extends HorizontalBlock {
    /**
     * Outline of the whole food: a 14 by 14 pixel area, 2 pixels high.
     */
    public static final VoxelShape SHAPE = Block.box(1,0,1,15,2,15);
    //Facing west
    public static final VoxelShape WEST_S1 = Block.box(1,0,1,15,2,8);
    /**
     * S1 and S1A are joined into the three-quarter outline after one slice; for WEST, S1 covers Z
     * 1 to 8 across the full width and S1A adds X 8 to 15, Z 8 to 15, leaving the quadrant X 1 to
     * 8, Z 8 to 15 empty.
     */
    public static final VoxelShape WEST_S1A = Block.box(8,0,8,15,2,15);
    /**
     * Same box as WEST_S1, so after two slices only that half remains.
     */
    public static final VoxelShape WEST_S2 = Block.box(1,0,1,15,2,8);
    /**
     * One quadrant, X 8 to 15 and Z 1 to 8, which lies inside WEST_S2.
     */
    public static final VoxelShape WEST_S3 = Block.box(8,0,1,15,2,8);
    //Facing east
    public static final VoxelShape EAST_S1 = Block.box(1,0,8,15,2,15);
    public static final VoxelShape EAST_S1A = Block.box(1,0,1,8,2,8);
    public static final VoxelShape EAST_S2 = Block.box(1,0,8,15,2,15);
    public static final VoxelShape EAST_S3 = Block.box(1,0,8,8,2,15);
    //Facing south
    public static final VoxelShape SOUTH_S1 = Block.box(1,0,1,8,2,15);
    public static final VoxelShape SOUTH_S1A = Block.box(8,0,1,15,2,8);
    public static final VoxelShape SOUTH_S2 = Block.box(1,0,1,8,2,15);
    public static final VoxelShape SOUTH_S3 = Block.box(1,0,1,8,2,8);
    //Facing north
    public static final VoxelShape NORTH_S1 = Block.box(8,0,1,15,2,15);
    public static final VoxelShape NORTH_S1A = Block.box(1,0,8,8,2,15);
    public static final VoxelShape NORTH_S2 = Block.box(8,0,1,15,2,15);
    public static final VoxelShape NORTH_S3 = Block.box(8,0,8,15,2,15);

    /**
     * 0 means whole and 3 means one slice left; the block is removed rather than ever reaching a
     * fourth eaten slice.
     */
    public static final IntegerProperty SLICE = IntegerProperty.create("slice", 0, 3);
    public static final BooleanProperty HAS_BOX = BooleanProperty.create("has_box");
    public static final BooleanProperty IS_OPEN = BooleanProperty.create("is_open");

    private final int hungerPoints;
    private final float saturationPoints;
    /**
     * Selects the effect applied per bite, following the note above eatTheFood; any value other
     * than 1 or 2 gives no effect.
     */
    private final int effectType;

    public PizzaLike(BlockBehaviour.Properties properties, int hungerPoints, float saturationPoints, int effectType) {
        super(properties);
        this.hungerPoints = hungerPoints;
        this.saturationPoints = saturationPoints;
        this.effectType = effectType;
        // A fresh block is whole, unboxed and closed.
        this.registerDefaultState(this.stateDefinition.any().setValue(SLICE, 0).setValue(HAS_BOX, false).setValue(IS_OPEN, false));
    }
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(SLICE);
        builder.add(HAS_BOX);
        builder.add(IS_OPEN);
        // FACING, inherited from HorizontalBlock, has to be in the definition because getShape
        // switches on it.
        builder.add(FACING);
    }
    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }
    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The default branch covers SLICE 0; for example SLICE 2 facing EAST returns EAST_S2, the
        // half with X 1 to 15 and Z 8 to 15.
        switch (state.getValue(SLICE)){
            default -> {
                return SHAPE;
            }
            case 1 -> {
                switch (state.getValue(FACING)){
                    case NORTH -> {
                        // Shapes.or merges the two boxes into an L-shaped outline on each call.
                        return Shapes.or(NORTH_S1, NORTH_S1A);
                    }
                    case SOUTH -> {
                        return Shapes.or(SOUTH_S1, SOUTH_S1A);
                    }
                    case EAST -> {
                        return Shapes.or(EAST_S1, EAST_S1A);
                    }
                    case WEST -> {
                        return Shapes.or(WEST_S1, WEST_S1A);
                    }
                    default -> { return SHAPE; }
                }
            }
            case 2 -> {
                switch (state.getValue(FACING)){
                    case NORTH -> {
                        return NORTH_S2;
                    }
                    case SOUTH -> {
                        return SOUTH_S2;
                    }
                    case EAST -> {
                        return EAST_S2;
                    }
                    case WEST -> {
                        return WEST_S2;
                    }
                    default -> {
                        return SHAPE;
                    }
                }
            }
            case 3 -> {
                switch (state.getValue(FACING)) {
                    case NORTH -> {
                        return NORTH_S3;
                    }
                    case SOUTH -> {
                        return SOUTH_S3;
                    }
                    case EAST -> {
                        return EAST_S3;
                    }
                    case WEST -> {
                        return WEST_S3;
                    }
                    default -> {
                        return SHAPE;
                    }
                }
            }
        }
    }

    /**
     *
     * 0 is no effect
     * 1 is good effects
     * 2 is bad effects
     */

    public void eatTheFood(Level level, BlockPos pos, Player player, int slices){
        // slices is the count eaten before this bite: below 3 it is raised by one, for example 1
        // becomes 2; at 3 this was the last slice and the block is removed.
        if(slices < 3){
            // The state is read again from the level and only SLICE changes, so the box, open and
            // facing values are kept.
            level.setBlockAndUpdate(pos, level.getBlockState(pos).setValue(SLICE, slices + 1));
        } else {
            level.removeBlock(pos, false);
        }
        // The player is fed after the block changes, including on the bite that removes it.
        player.getFoodData().eat(hungerPoints, saturationPoints);
        // A null player sends the sound to everyone nearby, the eater included.
        level.playSound(null, pos, SoundEvents.GENERIC_EAT, SoundSource.BLOCKS);
        // The default branch covers effectType 0 and any other value besides 1 and 2.
        switch (effectType) {
            default -> {}
            case 1 -> {
                AbyssTechUtility.randomPositiveEffect(player);
            }
            case 2 -> {
                AbyssTechUtility.randomNegativeEffect(player);
            }
        }
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // All changes happen only on the server; the client still reaches the SUCCESS below.
        if(!level.isClientSide()){
            // Read before any branch so eatTheFood gets the count from before this bite.
            int slices = level.getBlockState(pos).getValue(SLICE);
            //Logical tree for determining if the user is eating, removing the box, or opening/closing the pizza box;

            //If has_box:
            if(state.getValue(HAS_BOX)){
                //check for item
                //If using shears...
                if(player.getMainHandItem().is(Items.SHEARS) && state.getValue(HAS_BOX)){
                    //...remove the box
                    level.setBlockAndUpdate(pos, state.setValue(HAS_BOX, false));
                    // Same sound as adding the box, but at pitch 0 instead of 2, so removal sounds
                    // lower.
                    level.playSound(null, pos, SoundEvents.CHISELED_BOOKSHELF_INSERT, SoundSource.BLOCKS, 1f, 0f);
                }

                else if(player.isShiftKeyDown()) {
                    //Open or close the box.
                    level.setBlockAndUpdate(pos, state.setValue(IS_OPEN, !state.getValue(IS_OPEN)));
                    // The open and close toggle uses the default volume and pitch overload.
                    level.playSound(null, pos, SoundEvents.CHISELED_BOOKSHELF_INSERT, SoundSource.BLOCKS);
                } else {
                    // A boxed, closed pizza ignores a plain right-click; it has to be opened
                    // first.
                    if(state.getValue(IS_OPEN)){
                        eatTheFood(level, pos, player, slices);
                    }
                }
            } else {

                //If the user is holding a paper and there is no box...
                if(player.getMainHandItem().is(Items.PAPER) && !state.getValue(HAS_BOX)){
                    //The player should insert a sheet of paper to make a pizza box.
                    player.getMainHandItem().shrink(1);
                    // The paper check and the shrink use the main-hand item, not the stack
                    // parameter.
                    level.setBlockAndUpdate(pos, state.setValue(HAS_BOX, true));
                    // Pitch 2 makes adding the box sound higher than removing it.
                    level.playSound(null, pos, SoundEvents.CHISELED_BOOKSHELF_INSERT, SoundSource.BLOCKS,1f, 2f);
                } else {
                    //eat a slice.
                    eatTheFood(level, pos, player, slices);
                }
            }
        }
        // SUCCESS is returned on both sides even when nothing changed, such as a boxed and closed
        // pizza, so the click is treated as handled.
        return ItemInteractionResult.SUCCESS;
    }
}
