/*
 * Server-side click handling for a quarter-height book block: an ordinary click flips BOOL_STATE,
 * while a click with a BIG_BOOK_LIKE-tagged item in the main hand swaps the block for a
 * MIXABLE_FOUR_BLOCK_STACK holding both books. The state definition must carry both BOOL_STATE and
 * FACING, because the merge copies FACING into the new stack and the toggle reads BOOL_STATE.
 * bookText is held as a component and turned into plain text only when getBookText is called.
 */
package net.jalvaza.abysstech.block.base;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.MixableFourBlockStackBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity_block.MixableFourBlockStack;
import net.jalvaza.abysstech.util.AbyssTechTags;

/**
 * A flat book block. A plain click toggles BOOL_STATE. Clicking while holding another book-like
 * item merges both into a mixable stack block.
 */
public class BigBookLike extends HorizontalBlock {

    public static final BooleanProperty BOOL_STATE = BooleanProperty.create("bool_state");
    /**
     * Full 16x16 footprint but only 4 pixels tall, returned for every state regardless of FACING
     * or BOOL_STATE.
     */
    public static final VoxelShape SHAPE = Block.box(0,0,0, 16,4,16);


    public final MutableComponent bookText;

    public BigBookLike(Properties properties, MutableComponent bookText) {
        super(properties);
        // BOOL_STATE starts false, so a freshly placed book is in its false state until first
        // clicked.
        registerDefaultState(this.stateDefinition.any().setValue(BOOL_STATE, false));
        this.bookText = bookText;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(BOOL_STATE);
        // FACING comes from HorizontalBlock. It is added here, with no super call, so it is
        // registered alongside BOOL_STATE.
        builder.add(FACING);
    }


    @Override
    protected VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {

            // All changes happen on the server; the client only reaches the SUCCESS return below,
            // so the hand still swings.
            if (!level.isClientSide()) {


                // Only the main hand is checked, so a tagged book held in the off hand still takes
                // the toggle branch.
                if (!player.getMainHandItem().is(AbyssTechTags.Items.BIG_BOOK_LIKE)) {

                    if (state.getValue(BOOL_STATE)) {
                        level.setBlockAndUpdate(pos, state.setValue(BOOL_STATE, false));
                    } else {
                        level.setBlockAndUpdate(pos, state.setValue(BOOL_STATE, true));
                    }

                } else {

                    ItemStack toInsert = state.getBlock().asItem().getDefaultInstance();
                    // ITEMS_IN is set to 2 to match the two slots filled below, and the stack keeps
                    // this book's facing.
                    level.setBlockAndUpdate(pos, AbyssTechBlocks.MIXABLE_FOUR_BLOCK_STACK.get().defaultBlockState().setValue(MixableFourBlockStack.ITEMS_IN,2).setValue(FACING, state.getValue(FACING)));

                    // The block entity is looked up after the state change because it belongs to
                    // the new stack block, not to the book that was there before.
                    BlockEntity be = level.getBlockEntity(pos);
                    if (be instanceof MixableFourBlockStackBlockEntity mixableBe) {
                        mixableBe.setItem(0, toInsert);
                        mixableBe.setItem(1, player.getMainHandItem());
                    }

                    // The merge takes exactly one book from the hand, so the stack ends with two
                    // books: the clicked block's own item in slot 0 and the held one in slot 1.
                    player.getMainHandItem().shrink(1);

                }
                // The same low-pitched book sound (pitch 0.5) plays for both the toggle and the
                // merge.
                level.playSound(null, pos, SoundEvents.BOOK_PUT, SoundSource.BLOCKS, 1.0f, 0.5f);

            }

        return InteractionResult.SUCCESS;
    }

    public String getBookText(){
        // Flattens the stored component to plain text on each call.
        return bookText.getString();
    }
}
