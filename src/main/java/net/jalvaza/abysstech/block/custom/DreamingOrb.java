/*
 * Block that slowly fills with essence, counted by essence_stage from 0 to 10. On each server
 * random tick below the cap, it calls AbyssTechUtility.searchAndTakeEssence with this position and
 * the arguments 6 and 20. A true result raises the stage by one, so a full orb needs ten
 * successful ticks. The collision and outline shape is a fixed box that does not change with the
 * stage.
 */
package net.jalvaza.abysstech.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.TransparentBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class DreamingOrb extends TransparentBlock {
    public DreamingOrb(Properties pProperties) {
        super(pProperties);
        this.registerDefaultState(this.stateDefinition.any().setValue(essenceStage, 0));
    }

    /**
     * Pixel units: 2 to 14 on x and z and 0 to 12 on y, a 12x12x12 box resting on the floor.
     */
    public static final VoxelShape SHAPE = Block.box(2, 0, 2, 14, 12, 14);
    public static final IntegerProperty essenceStage = IntegerProperty.create("essence_stage", 0, 10);


    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.add(essenceStage);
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
    protected void randomTick(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        if(!(pLevel.isClientSide))
        {
            // Stops at 10, because setting a value outside the property's 0 to 10 range would
            // throw.
            if(pLevel.getBlockState(pPos).getValue(essenceStage) < 10) {
                if (AbyssTechUtility.searchAndTakeEssence(pLevel, pPos, 6, 20)) {
                    // The stage is re-read from the level and incremented by one; for example
                    // stage 4 becomes 5 after a successful take.
                    pLevel.setBlockAndUpdate(pPos, pLevel.getBlockState(pPos).setValue(essenceStage, pLevel.getBlockState(pPos).getValue(essenceStage) + 1));
                }
            }
        }

        super.randomTick(pState, pLevel, pPos, pRandom);
    }
}
