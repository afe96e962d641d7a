/*
 * Grass-like block that spreads, decays and sprouts foliage. Bonemeal is allowed only when the
 * space above is air; it then makes five tries at placing random foliage from the GrowthSet on air
 * cells in the surrounding 3x3x3 cube that sit on this same block. On a random tick the block
 * turns into its dirt block if a full-collision block covers it; otherwise it makes two tries at
 * converting uncovered dirt of that type nearby into a copy of its own state. A neighbor change
 * keeps the SNOWY flag in step with whether the block above is in the snow tag, and a shovel turns
 * it into the path block when one was given.
 */
package net.jalvaza.abysstech.block.custom;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.jalvaza.abysstech.util.growth.GrowthSet;

import org.jetbrains.annotations.Nullable;

public class CustomGrassBlock extends Block implements BonemealableBlock {
    private final GrowthSet growthSet;
    private final Block dirtType;
    @Nullable
    private final Block pathType;

    public CustomGrassBlock(Properties pProperties, Block dirtType, GrowthSet growthSet, @Nullable Block pathType) {
        super(pProperties);
        this.growthSet = growthSet;
        this.dirtType = dirtType;
        this.pathType = pathType;
        // New blocks start not snowy; neighborChanged corrects the flag once a neighbor updates.
        this.registerDefaultState(this.stateDefinition.any().setValue(SNOWY, false));
    }

    private static final BooleanProperty SNOWY = BooleanProperty.create("snowy");

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.add(SNOWY);
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader pLevel, BlockPos pPos, BlockState pState) {
        // Only the block directly above is checked; foliage placement in performBonemeal tests
        // each target cell on its own.
        return pLevel.getBlockState(pPos.above(1)).isAir();
    }

    @Override
    public boolean isBonemealSuccess(Level pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState) {
        // Any valid target always succeeds, so each bonemeal use runs performBonemeal.
        return true;
    }

    @Override
    public void performBonemeal(ServerLevel pLevel, RandomSource pRandom, BlockPos pPos, BlockState pState) {
        if(!pLevel.isClientSide()) {
            // Five independent tries per use; fewer than five plants appear when targets are
            // occupied or repeat.
            for (int i = 0; i<5; i++) {
                // nextInt(3) - 1 gives -1, 0 or 1 per axis, so a target lies in the 3x3x3 cube
                // around this block; for example rolls 2, 0, 1 give offset (1, -1, 0). The
                // instance random field is used here, not pRandom.
                BlockPos tarPos = pPos.offset(random.nextInt(3) - 1, random.nextInt(3) - 1, random.nextInt(3) - 1);

                // The foliage is drawn before the position checks, so a null result just skips
                // this try.
                Block foliage = growthSet.getRandomFoliage();
                if (pLevel.getBlockState(tarPos).isAir()) {
                    // Placement needs this block type directly beneath, so plants only land on top
                    // of neighboring grass of the same kind, including this one.
                    if (pLevel.getBlockState(tarPos.below(1)).is(pState.getBlock())) {
                        if (foliage != null) {
                            pLevel.setBlockAndUpdate(tarPos, foliage.defaultBlockState());
                        }
                    }
                }
            }
        }
    }

    private boolean isSnowy(Level pLevel, BlockPos pPos) {
        return pLevel.getBlockState(pPos.above(1)).is(BlockTags.SNOW);
    }

    @Override
    protected void neighborChanged(BlockState pState, Level pLevel, BlockPos pPos, Block pBlock, BlockPos pFromPos, boolean pIsMoving) {
        if(!pLevel.isClientSide()) {
            // Comparing first means the state is written only when the flag actually changes, not
            // on every neighbor update.
            if(isSnowy(pLevel, pPos) != pState.getValue(SNOWY)) {
                pLevel.setBlockAndUpdate(pPos, pState.setValue(SNOWY, isSnowy(pLevel, pPos)));
            }
        }
        super.neighborChanged(pState, pLevel, pPos, pBlock, pFromPos, pIsMoving);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack pStack, BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHitResult) {
        // Runs only server-side; the client and a null pathType both fall through to FAIL.
        if(!pLevel.isClientSide() && pathType != null) {
            if (pStack.getItem() instanceof ShovelItem) {
                pLevel.setBlockAndUpdate(pPos, pathType.defaultBlockState());
                pLevel.playSound(null, pPos, SoundEvents.SHOVEL_FLATTEN, SoundSource.BLOCKS);
                return ItemInteractionResult.SUCCESS;
            }
        }
        return ItemInteractionResult.FAIL;
    }

    /**
     * Random source used only by performBonemeal; randomTick uses the RandomSource it is given.
     */
    Random random = new Random();
    @Override
    protected void randomTick(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        // Checks that the area within 3 blocks is loaded before reading neighbors, whose offsets
        // reach at most 1 block sideways plus 1 above.
        if(!pLevel.isClientSide() && pLevel.isAreaLoaded(pPos, 3)) {
            // A full-collision block on top smothers the grass, and that tick does no spreading.
            if(pLevel.getBlockState(pPos.above(1)).isCollisionShapeFullBlock(pLevel, pPos.above(1))) {
                pLevel.setBlockAndUpdate(pPos, dirtType.defaultBlockState());
            }
            else {
                for (int i = 0; i<2; i++) {
                    BlockPos targetBlockPos = pPos.offset(pRandom.nextInt(3) - 1, pRandom.nextInt(3) - 1, pRandom.nextInt(3) - 1);
                    if (pLevel.getBlockState(targetBlockPos).is(dirtType)) {
                        // A dirt target covered by a full-collision block is left alone, matching
                        // the smothering rule above.
                        if (!pLevel.getBlockState(targetBlockPos.above(1)).isCollisionShapeFullBlock(pLevel, targetBlockPos.above(1))) {
                            // The target receives this block's current state, so it also copies
                            // the SNOWY value until its own neighbor update corrects it.
                            pLevel.setBlockAndUpdate(targetBlockPos, pState);
                        }
                    }
                }
            }
        }
        super.randomTick(pState, pLevel, pPos, pRandom);
    }
}
