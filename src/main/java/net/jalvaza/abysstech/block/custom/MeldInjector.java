/*
 * Stores up to six refined memory meld items in its block state and lets players load or unload
 * them one at a time by right-clicking. The Ingots property holds the count, from 0 to 6. Loading
 * takes one item from the main hand, and any other click while the count is above zero spawns one
 * item back and lowers the count. Changes happen on the server only.
 */
package net.jalvaza.abysstech.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class MeldInjector extends Block {
    /**
     * A ten-pixel-wide column centred in the cell, running from 3 to 13 on x and z at full height.
     */
    public static final VoxelShape SHAPE = Block.box(3, 0, 3, 13, 16, 13);
    public static final IntegerProperty Ingots = IntegerProperty.create("ingots", 0, 6);
    public MeldInjector(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(Ingots, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(Ingots);
    }

    @Override
    protected VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        if (!level.isClientSide()) {
            ItemStack playerHand = player.getMainHandItem();
            // The < 6 guard keeps the count inside the property's 0..6 range. At 6, holding meld
            // falls through to the eject branch, so a full injector drops one item and goes from 6
            // to 5.
            if (playerHand.is(AbyssTechItems.REFINED_MEMORY_MELD) && state.getValue(Ingots) < 6) {
                player.getMainHandItem().shrink(1);
                level.setBlockAndUpdate(pos, state.setValue(Ingots, state.getValue(Ingots) + 1));
                level.playSound(null, pos, SoundEvents.METAL_PLACE, SoundSource.BLOCKS);
            } else if (state.getValue(Ingots) > 0) {
                AbyssTechUtility.itemSimpleSpawn(level, pos, AbyssTechItems.REFINED_MEMORY_MELD.get());
                level.setBlockAndUpdate(pos, state.setValue(Ingots, state.getValue(Ingots) - 1));
                // Pitch 2 makes removal sound higher than insertion.
                level.playSound(null, pos, SoundEvents.METAL_PLACE, SoundSource.BLOCKS, 1f, 2f);
            }
        }
        // Returns SUCCESS on both sides even when nothing changed, so the click counts as handled.
        return ItemInteractionResult.SUCCESS;
    }
}
