/*
 * A cauldron-like block holding four servings, which a player scoops out with a configured item to
 * receive a result item. The result is the hot one when a campfire sits directly below. SERVING
 * counts the servings already taken, from 0 to 3. Each use raises it, and the fourth use replaces
 * the block with remainingBlock. The block and items are suppliers, resolved only at interaction
 * time rather than in the constructor.
 */
package net.jalvaza.abysstech.block.base;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class FourServingFoodCauldron extends Block {
    /**
     * Outline is 12 pixels tall, three quarters of a block.
     */
    public static final VoxelShape SHAPE = Block.box(0, 0, 0, 16, 12, 16);
    public static final IntegerProperty  SERVING = IntegerProperty.create("serving", 0, 3);
    private final Supplier<Block> remainingBlock;
    private final Supplier<Item> useItem, normalResult, hotResult;

    public FourServingFoodCauldron(Properties properties, Supplier<Block> remainingBlock, Supplier<Item> useItem, Supplier<Item> normalResult, Supplier<Item> hotResult) {
        super(properties);
        this.remainingBlock = remainingBlock;
        this.useItem = useItem;
        this.normalResult = normalResult;
        this.hotResult = hotResult;
        registerDefaultState(this.stateDefinition.any()
                .setValue(SERVING, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(SERVING);
    }

    @Override
    protected RenderShape getRenderShape(BlockState blockState) {
        return RenderShape.MODEL;
    }

    @Override
    protected VoxelShape getShape(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, CollisionContext collisionContext) {
        return SHAPE;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack itemStack, BlockState blockState, Level level, BlockPos blockPos, Player player, InteractionHand interactionHand, BlockHitResult blockHitResult) {
        // The use works only on the server and only when the held item matches useItem; anything
        // else returns FAIL.
        if (!level.isClientSide() && player.getItemInHand(interactionHand).is(useItem.get())) {
            // For example, uses starting from 0 step SERVING to 1, 2 and 3, and the fourth use
            // sees 3 and swaps in remainingBlock, so a full cauldron gives four results.
            int servingsTaken = level.getBlockState(blockPos).getValue(SERVING);
            if (servingsTaken < 3) {
                level.setBlockAndUpdate(blockPos, level.getBlockState(blockPos).setValue(SERVING, servingsTaken + 1));
            } else {
                level.setBlockAndUpdate(blockPos, remainingBlock.get().defaultBlockState());
            }
            // Exactly one useItem is used up per serving.
            player.getItemInHand(interactionHand).shrink(1);
            // The result appears one block above the block the player stands on. The campfire
            // check reads below the cauldron, which the replacement just above does not change.
            AbyssTechUtility.itemSimpleSpawn(
                level,
                player.getOnPos().above(1),
                    level.getBlockState(blockPos.below(1)).is(Blocks.CAMPFIRE)
                            ? hotResult.get()
                            : normalResult.get()
            );
            // Passing a null player plays the sound to everyone nearby, at pitch 1.5.
            level.playSound(null, blockPos, SoundEvents.BUCKET_FILL_LAVA, SoundSource.BLOCKS, 1f, 1.5f);
            return ItemInteractionResult.SUCCESS;
        } else {
            return ItemInteractionResult.FAIL;
        }
    }
}
