package net.jalvaza.abysstech.block.custom;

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

/**
 * Cauldron-style food block served four times with a specific item. Holding the useItem and using
 * the block on the server raises SERVING by one, or swaps the block for remainingBlock once
 * SERVING is already 3. Each serving takes one of the held item and spawns a result item above the
 * player's footing block. The result is hotResult when a campfire is directly below the cauldron
 * and normalResult otherwise. All four targets are Suppliers resolved with get() at the moment of
 * use. Any other item, and any client-side call, returns FAIL without changing anything.
 */
public class FourServingFoodCauldron extends Block {
    public FourServingFoodCauldron(Properties pProperties,
                                   Supplier<Block> remainingBlock,
                                   Supplier<Item> useItem,
                                   Supplier<Item> normalResult,
                                   Supplier<Item> hotResult) {

        super(pProperties);
        this.remainingBlock = remainingBlock;
        this.useItem = useItem;
        this.normalResult = normalResult;
        this.hotResult = hotResult;
        this.registerDefaultState(this.stateDefinition.any().setValue(SERVING, 0));
    }
    /**
     * Full-width box 12 pixels high, so the cauldron is slightly shorter than a full block.
     */
    public static final VoxelShape SHAPE = Block.box(0, 0, 0, 16, 12, 16);
    /**
     * Servings already taken, 0 to 3; the fourth serving replaces the block rather than going past
     * 3.
     */
    public static final IntegerProperty SERVING = IntegerProperty.create("serving", 0, 3);


    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.add(SERVING);
    }

    @Override
    protected RenderShape getRenderShape(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    protected VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    private final Supplier<Block> remainingBlock;
    private final Supplier<Item> useItem;
    private final Supplier<Item> normalResult;
    private final Supplier<Item> hotResult;

    @Override
    protected ItemInteractionResult useItemOn(ItemStack pStack, BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHitResult) {
        // The held item is read through pPlayer.getItemInHand(pHand) and matched against
        // useItem.get().
        if(!pLevel.isClientSide() && pPlayer.getItemInHand(pHand).is(useItem.get())) {
            int servingsTaken = pLevel.getBlockState(pPos).getValue(SERVING);
            if(servingsTaken < 3)
            {
                pLevel.setBlockAndUpdate(pPos, pLevel.getBlockState(pPos).setValue(SERVING, servingsTaken + 1));
            }
            else
            {
                // At SERVING 3 the block becomes the default state of the supplied remaining
                // block.
                pLevel.setBlockAndUpdate(pPos, remainingBlock.get().defaultBlockState());
            }
            // Consumes one of the held item per serving, which is the cost of each result.
            pPlayer.getItemInHand(pHand).shrink(1);
            // getOnPos is the block under the player, so above(1) is the player's feet level. The
            // campfire test reads the block below the cauldron, which the replacement above does
            // not touch.
            AbyssTechUtility.ItemSimpleSpawn(pLevel, pPlayer.getOnPos().above(1), pLevel.getBlockState(pPos.below(1)).is(Blocks.CAMPFIRE) ? hotResult.get() : normalResult.get());

            // Volume 1 and pitch 1.5 give a higher-pitched bucket sound.
            pLevel.playSound(null,pPos, SoundEvents.BUCKET_FILL_LAVA, SoundSource.BLOCKS, 1, 1.5f);

            return ItemInteractionResult.SUCCESS;
        }
        return ItemInteractionResult.FAIL;
    }
}
