/*
 * Spreads through adjacent logs and then breaks down into log items. Every 40 ticks, a block with
 * a positive spreadSearch converts each log in the surrounding 3x3x3 into another of these blocks,
 * with spreadSearch one lower, and hands over the original log state through setLogState. A block
 * whose value is zero, or which finds no log, drops two items of its stored log and removes
 * itself. A start value of 3 can therefore reach logs up to three conversions away, and each block
 * removes itself on the first cycle in which it finds no log.
 */
package net.jalvaza.abysstech.block.entity.custom;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.WoodenFlesh;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class WoodenFleshBlockEntity extends BlockEntity {
    public WoodenFleshBlockEntity(BlockPos pos, BlockState blockstate) {
        super(AbyssTechBlockEntities.WOODEN_FLESH_BLOCK_ENTITY.get(), pos, blockstate);
    }

    private final Random random = new Random();
    private final int tickRate = 40;
    /**
     * A random start from 0 to 38 gives blocks created on the same tick different counters; after
     * the first reset the cycle is exactly 40 ticks.
     */
    private int tickCounter = random.nextInt(0,tickRate-1);
    /**
     * Dropped as the log item when setLogState has not been called.
     */
    private BlockState logState = ((Block) AbyssTechBlocks.OLD_OAK_LOG.get()).defaultBlockState();


    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {

            tickCounter++;
            if (tickCounter >= tickRate) {
                tickCounter = 0;
                boolean dropLogItem = false;

                //Search For New Logs
                if(level.getBlockState(pos).getValue(WoodenFlesh.spreadSearch) > 0) {
                    boolean logFound = false;

                    int offX = -1, offY = -1, offZ = -1;
                    // Offsets run X fastest, then Z, then Y, from (-1,-1,-1) to (1,1,1); the 27th
                    // step pushes offY past 1 and breaks, matching the loop bound.
                    for (int i = 0; i < 27; i++) { // 3x3x3 grid has 27 positions
                        BlockPos targetPos = pos.offset(offX, offY, offZ);

                        if (level.getBlockState(targetPos).is(BlockTags.LOGS)) {

                            logFound = true;
                            BlockState foundLogState = level.getBlockState(targetPos);
                            // The new block's spreadSearch is this block's value minus one, so a 2
                            // gives neighbours a 1, and their own neighbours get 0.
                            level.setBlockAndUpdate(targetPos, ((Block) AbyssTechBlocks.WOODEN_FLESH.get()).defaultBlockState().setValue(WoodenFlesh.spreadSearch, level.getBlockState(pos).getValue(WoodenFlesh.spreadSearch) - 1));

                            // The block entity is looked up after placement because
                            // setBlockAndUpdate creates it; it receives the log state captured
                            // before the replacement, so it later drops the matching log.
                            if(level.getBlockEntity(targetPos) instanceof WoodenFleshBlockEntity woodenFlesh){
                                woodenFlesh.setLogState(foundLogState);
                            }

                            level.playSound(null, pos, AbyssTechSounds.WOODEN_SKIN_CONSUME.get(), SoundSource.BLOCKS);
                        }

                        // Increment offsets
                        if (++offX > 1) {
                            offX = -1;
                            if (++offZ > 1) {
                                offZ = -1;
                                if (++offY > 1) {
                                    break;
                                }
                            }
                        }
                    }

                    if(!logFound){
                        dropLogItem = true;
                    }
                } else {
                    dropLogItem = true;
                }

                // Runs both for a zero spreadSearch and for a search that found no logs, removing
                // the block in the same tick as the drop.
                if(dropLogItem){
                    for (int i = 0; i < 2; i++) {
                        AbyssTechUtility.ItemSimpleSpawn(level, pos, this.logState.getBlock().asItem());
                    }
                    level.removeBlock(pos, false);
                    level.playSound(null, pos, AbyssTechSounds.WOODEN_SKIN_CONSUME.get(), SoundSource.BLOCKS);
                }
            }
        }
    }

    public void setLogState(BlockState logState){
        this.logState = logState;
    }

}
