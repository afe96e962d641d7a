/*
 * A tall gong block whose bottom segment stores the settings and whose middle segment is struck.
 * On the server, a plain use on the bottom segment turns it through eight facings, and a sneaking
 * use steps its tone through 0 to 7. Using the middle segment plays the gong sound, with a pitch
 * taken from the tone of the segment below. Every use reports success on both sides, whichever
 * segment is hit.
 */
package net.jalvaza.abysstech.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.MultiBlockSegment;
import net.jalvaza.abysstech.block.base.TallBlock;
import net.jalvaza.abysstech.sound.AbyssTechSounds;

public class Gong extends TallBlock {
    /**
     * Eight rotation steps, 0 to 7. Each plain use on the bottom segment advances it by one,
     * wrapping back to 0 after 7.
     */
    public static final IntegerProperty FACING_EIGHT_SIDES = IntegerProperty.create("facing_eight_sides", 0, 7);
    /**
     * Read by the middle segment to set the pitch. The sneaking cycle here covers only 0 to 7
     * before wrapping to 0, inside the declared 0 to 9.
     */
    public static final IntegerProperty TONE = IntegerProperty.create("tone", 0, 9);

    public Gong(Properties pProperties, boolean threeHigh) {
        super(pProperties, threeHigh, new VoxelShape[]{Block.box(3, 0, 3, 13, 16, 13)});
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING_EIGHT_SIDES, 0).setValue(TONE, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Keeps the properties TallBlock registers, including the SEGMENT read in useWithoutItem.
        super.createBlockStateDefinition(builder);
        builder.add(FACING_EIGHT_SIDES);
        builder.add(TONE);
    }

    @Override
    protected RenderShape getRenderShape(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (!level.isClientSide()) {
            // Only the bottom segment changes state; any segment other than the bottom or middle
            // does nothing here.
            if (state.getValue(SEGMENT) == MultiBlockSegment.BOTTOM) {
                int facing = level.getBlockState(pos).getValue(FACING_EIGHT_SIDES);
                int tone = level.getBlockState(pos).getValue(TONE);
                if (player.isShiftKeyDown()) {
                    if (tone < 7) {
                        level.setBlockAndUpdate(pos, level.getBlockState(pos).setValue(TONE, tone+1));
                    } else {
                        level.setBlockAndUpdate(pos, level.getBlockState(pos).setValue(TONE, 0));
                    }
                    level.playSound(null, pos, SoundEvents.ITEM_FRAME_ADD_ITEM, SoundSource.BLOCKS, 1f, 1f);
                } else {
                    if (facing < 7) {
                        level.setBlockAndUpdate(pos, level.getBlockState(pos).setValue(FACING_EIGHT_SIDES, facing+1));
                    } else {
                        level.setBlockAndUpdate(pos, level.getBlockState(pos).setValue(FACING_EIGHT_SIDES, 0));
                    }
                    level.playSound(null, pos, SoundEvents.ITEM_FRAME_ROTATE_ITEM, SoundSource.BLOCKS, 1f, 0f);
                }
            } else if (state.getValue(SEGMENT) == MultiBlockSegment.MIDDLE) {
                // Falls back to tone 1 when the block below is not a gong. Pitch is tone times
                // 0.2, so tone 5 gives 1.0 and tone 0 gives 0.
                int tone = 1;
                if (level.getBlockState(pos.below(1)).is(AbyssTechBlocks.GONG)) {
                    tone = level.getBlockState(pos.below(1)).getValue(TONE);
                }
                level.playSound(null, pos, AbyssTechSounds.GONG_PLAY.get(), SoundSource.BLOCKS, 1f, tone*.2f);
            }
        }
        return InteractionResult.SUCCESS;
    }
}
