/*
 * An edible pizza block with four slices, an optional paper box and a facing direction. On the
 * server, using it removes the box with shears, opens or closes the box when sneaking, boxes it
 * with paper, or eats a slice. Eating feeds the player the configured hunger and saturation, may
 * apply a random effect, and advances SLICE until the fourth bite removes the block. getShape
 * shrinks the outline to match the slices left, for each facing.
 */
package net.jalvaza.abysstech.block.base;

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
     * The whole pizza: 14 by 14 pixels and 2 tall, inset one pixel on each side.
     */
    public static final VoxelShape SHAPE = Block.box(1.0, 0.0, 1.0, 15.0, 2.0, 15.0);
    // Start with West
    public static final VoxelShape WEST_S1 = Block.box(1.0, 0.0, 1.0, 15.0, 2.0, 8.0);
    /**
     * For each facing, the S1 pair forms three quarters of the disc after one slice, S2 is a half
     * and S3 a single quarter; each facing's S1 and S2 boxes are identical.
     */
    public static final VoxelShape WEST_S1A = Block.box(8.0, 0.0, 8.0, 15.0, 2.0, 15.0);
    public static final VoxelShape WEST_S2 = Block.box(1.0, 0.0, 1.0, 15.0, 2.0, 8.0);
    public static final VoxelShape WEST_S3 = Block.box(8.0, 0.0, 1.0, 15.0, 2.0, 8.0);
    // Then add East
    public static final VoxelShape EAST_S1 = Block.box(1.0, 0.0, 8.0, 15.0, 2.0, 15.0);
    public static final VoxelShape EAST_S1A = Block.box(1.0, 0.0, 1.0, 8.0, 2.0, 8.0);
    public static final VoxelShape EAST_S2 = Block.box(1.0, 0.0, 8.0, 15.0, 2.0, 15.0);
    public static final VoxelShape EAST_S3 = Block.box(1.0, 0.0, 8.0, 8.0, 2.0, 15.0);
    // Then add South
    public static final VoxelShape SOUTH_S1 = Block.box(1.0, 0.0, 1.0, 8.0, 2.0, 15.0);
    public static final VoxelShape SOUTH_S1A = Block.box(8.0, 0.0, 1.0, 15.0, 2.0, 8.0);
    public static final VoxelShape SOUTH_S2 = Block.box(1.0, 0.0, 1.0, 8.0, 2.0, 15.0);
    public static final VoxelShape SOUTH_S3 = Block.box(1.0, 0.0, 1.0, 8.0, 2.0, 8.0);
    // And finish with North
    public static final VoxelShape NORTH_S1 = Block.box(8.0, 0.0, 1.0, 15.0, 2.0, 15.0);
    public static final VoxelShape NORTH_S1A = Block.box(1.0, 0.0, 8.0, 8.0, 2.0, 15.0);
    public static final VoxelShape NORTH_S2 = Block.box(8.0, 0.0, 1.0, 15.0, 2.0, 15.0);
    public static final VoxelShape NORTH_S3 = Block.box(8.0, 0.0, 8.0, 15.0, 2.0, 15.0);

    /**
     * Counts slices already eaten; at 3 one quarter remains and the next bite removes the block.
     */
    public static final IntegerProperty SLICE = IntegerProperty.create("slice", 0, 3);
    public static final BooleanProperty HAS_BOX = BooleanProperty.create("has_box");
    public static final BooleanProperty IS_OPEN = BooleanProperty.create("is_open");

    private final int hungerPoints;
    private final float saturationPoints;
    /**
     * 1 gives a random positive effect, 2 a random negative one, and any other value gives none.
     */
    private final int effectType;

    public PizzaLike(Properties properties, int hungerPoints, float saturationPoints, int effectType) {
        super(properties);
        this.hungerPoints = hungerPoints;
        this.saturationPoints = saturationPoints;
        this.effectType = effectType;

        // A new pizza is whole, unboxed and closed.
        registerDefaultState(stateDefinition.any().setValue(SLICE, 0).setValue(HAS_BOX, false).setValue(IS_OPEN, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The parent call keeps its properties registered, including the FACING that getShape
        // reads.
        super.createBlockStateDefinition(builder);
        builder.add(SLICE);
        builder.add(HAS_BOX);
        builder.add(IS_OPEN);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // SLICE 0 matches no case and falls through to the full SHAPE.
        switch (state.getValue(SLICE)) {
            case 1 -> {
                switch (state.getValue(HorizontalBlock.FACING)) {
                    // Shapes.or builds the union anew on each call.
                    case NORTH -> { return Shapes.or(NORTH_S1, NORTH_S1A); }
                    case SOUTH -> { return Shapes.or(SOUTH_S1, SOUTH_S1A); }
                    case EAST -> { return Shapes.or(EAST_S1, EAST_S1A); }
                    case WEST -> { return Shapes.or(WEST_S1, WEST_S1A); }
                }
            }
            case 2 -> {
                switch (state.getValue(HorizontalBlock.FACING)) {
                    case NORTH -> { return NORTH_S2; }
                    case SOUTH -> { return SOUTH_S2; }
                    case EAST -> { return EAST_S2; }
                    case WEST -> { return WEST_S2; }
                }
            }
            case 3 -> {
                switch (state.getValue(HorizontalBlock.FACING)) {
                    case NORTH -> { return NORTH_S3; }
                    case SOUTH -> { return SOUTH_S3; }
                    case EAST -> { return EAST_S3; }
                    case WEST -> { return WEST_S3; }
                }
            }
        }
        return SHAPE;
    }

    /**
     * slicesTaken is the SLICE value before this bite. For example, 2 sets SLICE to 3, and 3
     * removes the block, so a pizza gives four bites. Food and effects apply on every bite,
     * including the one that removes the block.
     */
    public void eatTheFood(Level level, BlockPos pos, Player player, int slicesTaken) {
        // Take a slice, or remove the block once the last slice is eaten
        if (slicesTaken < 3) {
            // The state is read from the level rather than passed in, which keeps its facing and
            // box flags.
            level.setBlockAndUpdate(pos, level.getBlockState(pos).setValue(SLICE, slicesTaken + 1));
        } else {
            level.removeBlock(pos, false);
        }
        player.getFoodData().eat(hungerPoints, saturationPoints);
        level.playSound(null, pos, SoundEvents.GENERIC_EAT, SoundSource.BLOCKS);

        switch (effectType) {
            case 1 -> AbyssTechUtility.randomPositiveEffect(player);
            case 2 -> AbyssTechUtility.randomNegativeEffect(player);
        }
    }

    /**
     * Runs whatever the player holds and returns SUCCESS on both sides, even when nothing changed,
     * such as a closed box clicked without sneaking.
     */
    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        if (!level.isClientSide()) {
            int slicesTaken = level.getBlockState(pos).getValue(SLICE);
            // Check if the pizza is in a box
            if (state.getValue(HAS_BOX)) {
                // Shears take precedence over sneaking, and a boxed pizza is eaten only when it is
                // open, the held item is not shears and the player is not sneaking.
                if (player.getMainHandItem().is(Items.SHEARS) && state.getValue(HAS_BOX)) {
                    // Remove the box
                    level.setBlockAndUpdate(pos, state.setValue(HAS_BOX, false));
                    // Removing the box leaves IS_OPEN as it was, so boxing again restores the old
                    // open state; the low pitch sets this sound apart from packing.
                    level.playSound(null, pos, SoundEvents.CHISELED_BOOKSHELF_INSERT, SoundSource.BLOCKS, 1.0f, 0.0f);

                } else if (player.isShiftKeyDown()) {
                    // Open or close the box
                    level.setBlockAndUpdate(pos,state.setValue(IS_OPEN, !state.getValue(IS_OPEN)));
                    level.playSound(null, pos, SoundEvents.CHISELED_BOOKSHELF_INSERT, SoundSource.BLOCKS);

                } else if (state.getValue(IS_OPEN)) {
                    // Eat the pizza
                    eatTheFood(level, pos, player, slicesTaken);
                }
                // Pack the pizza in a box
            } else if (player.getMainHandItem().is(Items.PAPER) && !state.getValue(HAS_BOX)) {
                // One paper is used from the main-hand stack; without paper, an unboxed pizza is
                // eaten whatever is held, shears included.
                player.getMainHandItem().shrink(1);
                level.setBlockAndUpdate(pos, state.setValue(HAS_BOX, true));
                level.playSound(null, pos, SoundEvents.CHISELED_BOOKSHELF_INSERT, SoundSource.BLOCKS, 1.0f, 2.0f);

            } else { eatTheFood(level, pos, player, slicesTaken); }
        }
        return ItemInteractionResult.SUCCESS;


    }
}
