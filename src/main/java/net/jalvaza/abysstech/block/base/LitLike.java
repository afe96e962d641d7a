/*
 * Block with a boolean LIT state that player use toggles on the server. Flint and steel lights it
 * when it is unlit, and a sneaking use with any other main-hand item puts it out. Each change
 * writes a new state and plays a sound at the block, and the same narrow shape serves every state.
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LitLike extends Block {
    /**
     * Spans 2 to 14 pixels on X and Z at full height, which leaves a 2-pixel gap on each side;
     * getShape returns it for every state.
     */
    public static final VoxelShape SHAPE = box(2, 0, 2, 14, 16, 14);

    /**
     * Registered in createBlockStateDefinition, which runs inside the super constructor, so the
     * constructor can already set it to false in the default state.
     */
    public static final BooleanProperty LIT = BooleanProperty.create("lit");

    public LitLike(Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(LIT, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LIT);
    }

    protected VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Only the server changes the state; the client goes straight to the return below.
        if (!level.isClientSide()) {
            // A non-sneaking use with flint and steel lights an unlit block; on a lit block it
            // changes nothing and plays no sound.
            if (!player.isShiftKeyDown()) {
                if (player.getMainHandItem().is(Items.FLINT_AND_STEEL)) {
                    if (!level.getBlockState(pos).getValue(LIT)) {
                        // Reads the current state at pos rather than the state parameter, and
                        // setBlockAndUpdate notifies neighbours of the change.
                        level.setBlockAndUpdate(pos,level.getBlockState(pos).setValue(LIT, true));
                        level.playSound(null, pos, SoundEvents.FLINTANDSTEEL_USE, SoundSource.BLOCKS);
                    }
                }
            } else {
                // Sneaking puts the block out only when the main hand does not hold flint and
                // steel, so sneaking with it does nothing.
                if (!player.getMainHandItem().is(Items.FLINT_AND_STEEL)) {
                    if (level.getBlockState(pos).getValue(LIT)) {
                        level.setBlockAndUpdate(pos, level.getBlockState(pos).setValue(LIT, false));
                        // A pitch of 1.5 raises the extinguish sound above its normal pitch.
                        level.playSound(null, pos, SoundEvents.FIRE_EXTINGUISH, SoundSource.BLOCKS, 1.0f, 1.5f);
                    }
                }
            }
        }

        // Reports SUCCESS for flint and steel and for a sneaking use even when nothing changed. Any
        // other item falls through to the default interaction and its own use.
        return player.isShiftKeyDown() || player.getMainHandItem().is(Items.FLINT_AND_STEEL) ? ItemInteractionResult.SUCCESS : ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }
}
