/*
 * Drinkable block that is emptied over four uses, with the sip property counting the sips taken
 * from 0 to 3. Using it with an empty hand on the server raises sip by one, or removes the block
 * when sip is already 3. Every use, including the one that removes the block, feeds the player the
 * configured hunger and saturation and plays a drink sound. The method returns SUCCESS on both
 * client and server.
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

public class DrinkLike extends Block {
    public DrinkLike(Properties pProperties , int hungerPoints, float saturationPoints) {
        super(pProperties);
        this.hungerPoints = hungerPoints;
        this.saturationPoints = saturationPoints;
        this.registerDefaultState(this.stateDefinition.any().setValue(sip, 0));
    }

    private final int hungerPoints;
    private final float saturationPoints;

    /**
     * A 4x8x4 pixel box centered on the block floor, from 6 to 10 on x and z and up to 8 high.
     */
    public static final VoxelShape SHAPE = Block.box(6, 0, 6, 10, 8, 10);
    /**
     * Number of sips already taken; 3 means one sip remains.
     */
    public static final IntegerProperty sip = IntegerProperty.create("sip", 0, 3);

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.add(sip);
    }

    @Override
    protected RenderShape getRenderShape(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    protected VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, BlockHitResult pHitResult) {
        if(!pLevel.isClientSide()) {
            int sipsTaken = pLevel.getBlockState(pPos).getValue(sip);
            // Sip values 0, 1 and 2 step up to 1, 2 and 3; at 3 the fourth use takes the else
            // branch.
            if(sipsTaken < 3)
            {
                pLevel.setBlockAndUpdate(pPos, pLevel.getBlockState(pPos).setValue(sip, sipsTaken + 1));
            }
            else
            {
                // The false argument is the isMoving flag for the removal.
                pLevel.removeBlock(pPos, false);
            }
            // Food is given after the state change on every use, so one block yields four servings
            // of hungerPoints and saturationPoints.
            pPlayer.getFoodData().eat(hungerPoints, saturationPoints);
            pLevel.playSound(null,pPos, SoundEvents.GENERIC_DRINK, SoundSource.BLOCKS);
        }
        return InteractionResult.SUCCESS;
    }
}
