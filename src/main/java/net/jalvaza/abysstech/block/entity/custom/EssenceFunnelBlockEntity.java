/*
 * Server-side relay that moves essence one unit at a time, keeping its own amount in the block
 * state's essenceLevel rather than in NBT. Every eleventh tick, if it holds any, it walks up to
 * ten blocks along its facing to the first essence jar or funnel. It gives that target one unit if
 * there is room, meaning a jar below 500 or a funnel below 2. It then pulls one unit from a jar
 * directly below when its level is under 2, and writes the net level back to the block state once.
 */
package net.jalvaza.abysstech.block.entity.custom;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.EssenceFunnel;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.particle.AbyssTechParticles;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class EssenceFunnelBlockEntity extends BlockEntity {

    public EssenceFunnelBlockEntity(BlockPos pos, BlockState state) {
        super(AbyssTechBlockEntities.ESSENCE_FUNNEL_BLOCK_ENTITY.get(), pos, state);
    }

    private final Random random = new Random();

    private final int tickRate = 10;
    /**
     * With a strict greater-than test the counter resets on reaching 11, so work happens every
     * eleventh tick; the start of 0 to 8 offsets funnels placed together.
     */
    private int tickCounter = random.nextInt(0,9);

    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {
            tickCounter++;
            if (tickCounter > tickRate) {
                tickCounter = 0;

                //directions
                int[] step = {0,0,0};
                // step is the unit offset for FACING; tar accumulates it, so search iteration i
                // checks i+1 blocks away.
                int[] tar = {0,0,0};
                switch(state.getValue(EssenceFunnel.FACING)){
                    default:
                        break;
                    case NORTH:
                        step[2] = -1;
                        break;
                    case SOUTH:
                        step[2] = 1;
                        break;
                    case EAST:
                        step[0] = 1;
                        break;
                    case WEST:
                        step[0] = -1;
                        break;
                    case UP:
                        step[1] = 1;
                        break;
                    case DOWN:
                        step[1] = -1;
                        break;
                }

                BlockPos tarPos = null;
                // Working copy of this funnel's level; sending and collecting below change it, and
                // it is written once at the end.
                int currentEssence = state.getValue(EssenceFunnel.essenceLevel);
                boolean essenceHasChanged = false;
                BlockState belowState = level.getBlockState(pos.below(1));

                // find targets
                if(currentEssence > 0) {
                    for (int i = 0; i < 10; i++) {
                        for (int s = 0; s < 3; s++) {
                            tar[s] += step[s];
                        }
                        // The first jar or funnel found ends the search even if it is full, so
                        // nothing passes through it to blocks farther on.
                        if (level.getBlockState(pos.offset(tar[0], tar[1], tar[2])).is(AbyssTechBlocks.ESSENCE_JAR)
                                || level.getBlockState(pos.offset(tar[0], tar[1], tar[2])).is(AbyssTechBlocks.ESSENCE_FUNNEL)) {
                            tarPos = pos.offset(tar[0], tar[1], tar[2]);
                            break;
                        }
                    }

                    if(tarPos != null){
                        BlockState tarState = level.getBlockState(tarPos);
                        // A jar is filled through its block entity; any other match is treated as
                        // a funnel and filled through its block state.
                        if(level.getBlockEntity(tarPos) instanceof EssenceJarBlockEntity essenceJarBlock) {
                            // process transfer essence to target jar
                            int tarEssence = essenceJarBlock.getEssence();
                            // Matches the jar entity's maxEssence of 500.
                            if(tarEssence < 500) {
                                // set new values
                                essenceJarBlock.setEssence(essenceJarBlock.getEssence() + 1);
                                essenceHasChanged = true;
                            }
                        } else {
                            // process transfer essence to target funnel
                            int tarEssence = tarState.getValue(EssenceFunnel.essenceLevel);
                            // Funnels accept essence while their level is below 2.
                            if(tarEssence < 2) {
                                // set new values
                                level.setBlockAndUpdate(tarPos, tarState.setValue(EssenceFunnel.essenceLevel, tarEssence +1));
                                essenceHasChanged = true;
                            }
                        }
                        // fx
                        if(essenceHasChanged) {
                            // Only a successful transfer costs essence and draws beam particles
                            // from this funnel to the target.
                            currentEssence--;
                            AbyssTechUtility.drawPathToTarget(level, pos, tarPos, 0.1f, AbyssTechParticles.ESSENCE_BEAM_PARTICLES.get());
                        }
                    }
                }


                // collect from jar below
                if(belowState.is(AbyssTechBlocks.ESSENCE_JAR) && state.getValue(EssenceFunnel.FACING) != Direction.DOWN) {
                    // A down-facing funnel is excluded because its search would find this same jar
                    // first, so it would give to and take from that jar in one cycle.
                    if (level.getBlockEntity(pos.below(1)) instanceof EssenceJarBlockEntity essenceJarBlock) {
                        // process collect essence from jar below
                        int belowEssence = essenceJarBlock.getEssence();
                        // Example: at level 2, the funnel sends one unit to a jar ahead (level 1),
                        // then takes one from the jar below (level 2); the state is still
                        // rewritten because essenceHasChanged is set.
                        if (belowEssence > 0 && currentEssence < 2) {
                            essenceJarBlock.setEssence(essenceJarBlock.getEssence() - 1);
                            currentEssence++;
                            essenceHasChanged = true;
                        }
                    }
                }

                // update
                if(essenceHasChanged){
                    level.setBlockAndUpdate(pos, state.setValue(EssenceFunnel.essenceLevel, currentEssence));
                }
            }
        }
    }

}
