/*
 * Turns essence into stone on the server. On a timed cycle each incubator looks two blocks away in
 * the four horizontal directions for a lively or vibrant reflector. When the block between is air
 * or cave air and searchTakeEssence succeeds, it fills that gap with a stone chosen by dimension
 * and plays a sound. The cycle length and the essence search radius are both recomputed from
 * AbyssTechUtility tune detection at the start of every cycle, so changes near the block take
 * effect from the next cycle.
 */
package net.jalvaza.abysstech.block.entity.custom;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class TerraIncubatorBlockEntity extends AbstractEssenceMachine {
    public TerraIncubatorBlockEntity(BlockPos pos, BlockState state) {
        super(AbyssTechBlockEntities.TERRA_INCUBATOR_BLOCK_ENTITY.get(), pos, state);
    }

    private final Random random = new Random();

    private final int tickRate = 160;
    private int currentTickRate = tickRate;
    /**
     * Starts the counter at a random value from 0 to 158, so incubators placed on the same tick
     * fire on different ticks.
     */
    private int tickCounter = random.nextInt(0, tickRate-1);

    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {

            tickCounter++;
            // The counter is incremented before this strict comparison, so with a rate of 160 a
            // cycle fires every 161 ticks after the reset.
            if(tickCounter > currentTickRate){
                // The new rate only governs when the next cycle fires; the candidate values passed
                // in are 160, 80 and 40.
                currentTickRate = AbyssTechUtility.flowTuneDetect(level, pos, 1, true, tickRate, tickRate / 2, tickRate / 4);

                tickCounter = 0;
                int searchRadius = AbyssTechUtility.embraceTuneDetect(level, pos, 1, false, 6, 9, 9);

                // Cases 0 to 3 give offsets (2,0), (-2,0), (0,2) and (0,-2); halving them gives
                // the gap block, so offsetX 2 places stone one block toward positive X.
                for (int i = 0; i < 4; i++) {
                    int offsetX = 0, offsetZ = 0;
                    switch (i){
                        case 0:
                            offsetX = 2;
                            break;
                        case 1:
                            offsetX = -2;
                            break;
                        case 2:
                            offsetZ = 2;
                            break;
                        case 3:
                            offsetZ = -2;
                            break;
                    }

                    // Because of short-circuit evaluation, searchTakeEssence is only called once
                    // the reflector and empty-gap checks pass. Each direction draws separately, so
                    // one cycle can take essence up to four times.
                    if((level.getBlockState(pos.offset(offsetX,0, offsetZ)).getBlock() == AbyssTechBlocks.REFLECTOR_LIVELY.get() || level.getBlockState(pos.offset(offsetX,0, offsetZ)).getBlock() == AbyssTechBlocks.REFLECTOR_VIBRANT.get()) && (level.getBlockState(pos.offset(offsetX/2, 0, offsetZ/2)).getBlock() == Blocks.AIR || level.getBlockState(pos.offset(offsetX/2, 0, offsetZ/2)).getBlock() == Blocks.CAVE_AIR) && searchTakeEssence(level, pos, searchRadius, 4, 2)) {

                        ResourceKey<Level> currentDimension = level.dimension();
                        BlockState stoneGenerated = null;

                        //OVERWORLD
                        if(currentDimension.equals(Level.OVERWORLD)){
                            //Generate Depends on Height
                            if(pos.getY() <= 0){
                                // At or below Y 0, each placement is an even chance of deepslate
                                // or tuff.
                                stoneGenerated = random.nextInt(2) == 1 ? Blocks.DEEPSLATE.defaultBlockState() : Blocks.TUFF.defaultBlockState();
                            } else {
                                // Above Y 0, values 0 to 3 map to stone, andesite, diorite and
                                // granite, each with a one in four chance.
                                int randInt = random.nextInt(4);
                                stoneGenerated = switch (randInt) {
                                    case 1 -> Blocks.ANDESITE.defaultBlockState();
                                    case 2 -> Blocks.DIORITE.defaultBlockState();
                                    case 3 -> Blocks.GRANITE.defaultBlockState();
                                    default -> Blocks.STONE.defaultBlockState();
                                };
                            }

                        //NETHER
                        } else if(currentDimension.equals(Level.NETHER)){
                            // Values 0 to 2 give netherrack, blackstone or basalt with equal
                            // chance.
                            int randInt = random.nextInt(3);
                            stoneGenerated = switch (randInt) {
                                case 1 -> Blocks.BLACKSTONE.defaultBlockState();
                                case 2 -> Blocks.BASALT.defaultBlockState();
                                default -> Blocks.NETHERRACK.defaultBlockState();
                            };
                        //END
                        } else if(currentDimension.equals(Level.END)){
                            stoneGenerated = Blocks.END_STONE.defaultBlockState();
                        }

                        // In any dimension other than these three, stoneGenerated stays null, so
                        // nothing is placed and no sound plays.
                        if(stoneGenerated != null) {
                            level.setBlockAndUpdate(pos.offset(offsetX / 2, 0, offsetZ / 2), stoneGenerated);
                            level.playSound(null, pos, AbyssTechSounds.STONE_GEN.get(), SoundSource.BLOCKS);
                        }
                    }
                }
            }
        }
    }
}
