/*
 * Converts experience stored in a nearby XP machine into pushed essence. Every 20 ticks, when
 * validPillar holds, it finds XP machines within a tune-dependent cube and takes the first one.
 * For each 40 stored experience it pushes essence through pushEssence and draws a beam to that
 * machine.
 */
package net.jalvaza.abysstech.block.entity.custom;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.particle.AbyssTechParticles;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class XpEssenceGenBlockEntity extends AbstractEssenceGen {
    public XpEssenceGenBlockEntity(BlockPos pos, BlockState state) {
        super(AbyssTechBlockEntities.XP_ESSENCE_GEN_BLOCK_ENTITY.get(), pos, state);
    }

    private int tickRate = 20;
    private int currentTick = 0;

    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {

            if(currentTick >= tickRate){
                currentTick = 0;
                if(validPillar(level, pos)) {
                    // The candidate radii passed to embraceTuneDetect are 3, 6 and 9.
                    int searchRadius = AbyssTechUtility.embraceTuneDetect(level, pos, 4, true, 3, 6, 9);
                    List<BlockPos> tarPosList = AbyssTechUtility.getBlocksPosInCube(level, pos, searchRadius, new Block[]{(Block) AbyssTechBlocks.XP_MACHINE.get()}, true, false);

                    if(!tarPosList.isEmpty()){
                        BlockPos tarPos = tarPosList.getFirst();
                        if(level.getBlockEntity(tarPos) instanceof XpMachineBlockEntity xpMachineBlockEntity){
                            int xpAmount = xpMachineBlockEntity.getXpAmount();

                            // The stored amount is checked first, so pushEssence is only tried
                            // when 40 is available, and experience is only removed after the push
                            // succeeds; 100 stored leaves 60, while 39 does nothing.
                            if (xpAmount >= 40 && pushEssence(level, pos, 2)){
                                xpMachineBlockEntity.addXpAmount(-40);
                                AbyssTechUtility.drawPathToTarget(level, pos, tarPos, 0.1F, AbyssTechParticles.VIBRANT_BEAM_PARTICLES.get());
                            }
                        }
                    }
                }
            }
            // Incremented after the check, so after a reset the next attempt comes 20 ticks later.
            currentTick++;
        }
    }
}
