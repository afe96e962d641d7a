/*
 * Passes essence along a line of funnels into jars, each funnel holding up to 2 units in its
 * ESSENCE_LEVEL block state. Every 11th server tick a funnel holding essence scans up to 10 blocks
 * along its facing for the first jar or funnel, skipping other blocks, and hands it one unit.
 * Then, unless it faces down, it draws one unit from a jar directly beneath it. The new level is
 * written to the block state once, at the end of the cycle.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity_block.EssenceFunnel;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class EssenceFunnelBlockEntity extends BlockEntity {
    public EssenceFunnelBlockEntity(BlockPos pos, BlockState state) {
        super(AbyssTechBlockEntities.ESSENCE_FUNNEL_BLOCK_ENTITY.get(), pos, state);
    }

    /**
     * The counter must exceed 10, so a cycle runs every 11 ticks; the random start spreads funnels
     * across ticks.
     */
    private final int tickRate = 10;
    private int tickCounter = AbyssTechUtility.RANDOM.nextInt(0, 9);

    public void tick(Level level, BlockPos pos, BlockState state) {

        if(!level.isClientSide()) {
            tickCounter++;
            if(tickCounter > tickRate) {
                tickCounter = 0;

                // assign coordinate step
                int[] step = new int[]{0, 0, 0};
                // tar accumulates step on each pass, so on pass i it holds i+1 unit steps, e.g.
                // facing WEST on pass 2 gives (-3, 0, 0).
                int[] tar = new int[]{0, 0, 0};
                switch (state.getValue(EssenceFunnel.FACING)) {
                    case NORTH -> step[2] = -1;
                    case SOUTH -> step[2] = 1;
                    case EAST -> step[0] = 1;
                    case WEST -> step[0] = -1;
                    case UP -> step[1] = 1;
                    case DOWN -> step[1] = -1;
                }
                BlockPos tarPos = null;

                // Read once; the push and the pull below both adjust this local copy before the
                // single write at the end.
                int currentEssence = state.getValue(EssenceFunnel.ESSENCE_LEVEL);
                boolean essenceHasChanged = false;

                BlockState belowState = level.getBlockState(pos.below(1));

                // check for potential output block
                if(currentEssence > 0) {
                    // Stops at the first jar or funnel within 10 blocks; anything else in between,
                    // solid blocks included, is passed over.
                    for (int i = 0; i < 10; i++) {
                        for (int s = 0; s < 3; s++) {
                            tar[s] += step[s];
                        }

                        if ((level.getBlockState(pos.offset(tar[0], tar[1], tar[2])).is(AbyssTechBlocks.ESSENCE_JAR)
                        || level.getBlockState(pos.offset(tar[0], tar[1], tar[2])).is(AbyssTechBlocks.ESSENCE_FUNNEL))) {
                            tarPos = pos.offset(tar[0], tar[1], tar[2]);
                            break;
                        }
                    }

                    if (tarPos != null) {

                        // get the state of the output block
                        BlockState tarState = level.getBlockState(tarPos);

                        if (level.getBlockEntity(tarPos) instanceof EssenceJarBlockEntity essenceJarBlock) {
                            int tarEssence = essenceJarBlock.getEssence();

                            // Jars accept while below 500; a full jar takes nothing and this
                            // funnel keeps its unit.
                            if (tarEssence < 500) {
                                essenceJarBlock.setEssence(essenceJarBlock.getEssence() + 1);
                                essenceHasChanged = true;
                            }
                        } else {
                            // if it makes it this far then tar state is essence funnel
                            int tarEssence = tarState.getValue(EssenceFunnel.ESSENCE_LEVEL);

                            // A funnel target accepts while below 2, so a full funnel downstream
                            // holds the chain back.
                            if (tarEssence < 2) {
                                level.setBlockAndUpdate(tarPos, tarState.setValue(EssenceFunnel.ESSENCE_LEVEL, tarEssence + 1));
                                essenceHasChanged = true;
                            }
                        }

                        // Particles are sent only when a unit actually moved, going from the
                        // target position back to this funnel's position as arguments.
                        if (essenceHasChanged) {
                            currentEssence--;
                            AbyssTechUtility.sendTargetedEssenceParticles(level, tarPos, pos);
                        }
                    }
                }

                // Runs after the push and uses the updated count, so a funnel at 2 that just
                // pushed can refill in the same cycle, while one at 0 can only fill and waits a
                // cycle to push. It is skipped when facing DOWN, where the jar below is the first
                // block the scan reaches and so is the push target.
                if(belowState.is(AbyssTechBlocks.ESSENCE_JAR)
                        && !(state.getValue(EssenceFunnel.FACING) == Direction.DOWN)
                        && level.getBlockEntity(pos.below(1)) instanceof EssenceJarBlockEntity essenceJarBlock) {
                    // get essence from below block
                    int belowEssence = essenceJarBlock.getEssence();

                    if(belowEssence > 0 && currentEssence < 2) {
                        // add to essence of current funnel
                        essenceJarBlock.setEssence(essenceJarBlock.getEssence() - 1);
                        currentEssence++;
                        essenceHasChanged = true;
                    }

                }


                // One state write covers both changes; e.g. 2, push to 1, pull to 2 still rewrites
                // level 2.
                if(essenceHasChanged) {
                    level.setBlockAndUpdate(pos, state.setValue(EssenceFunnel.ESSENCE_LEVEL, currentEssence));
                }
            }
        }
    }
}
