/*
 * Runs the press cycle for the top block of a primordial mold stack, on the server only and once
 * every tickRate ticks. It needs a meld injector directly above, an air gap one below and the
 * primordial ingot mold two below, and it reads and writes those blocks' state properties. A cycle
 * starts by taking two injector ingots and essence, then advances pressTimer while essence keeps
 * coming. It ends by marking the mold's result and clearing the consumed flags. The press flag in
 * the block state carries the running phase between ticks, while pressTimer lives only in this
 * object.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.MeldInjector;
import net.jalvaza.abysstech.block.custom.PrimordialMold;
import net.jalvaza.abysstech.block.custom.PrimordialMoldTop;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.sound.AbyssTechSounds;

public class PrimordialMoldTopBlockEntity extends AbstractEssenceMachine {
    public PrimordialMoldTopBlockEntity(BlockPos pPos, BlockState blockstate) {
        super(AbyssTechBlockEntities.PRIMORDIAL_MOLD_TOP_BLOCK_ENTITY.get(), pPos, blockstate);
    }

    //Fields
    private final Random random = new Random();
    /**
     * Work happens once every ten calls, because the counter is reset to 0 when it reaches this
     * value.
     */
    private final int tickRate = 10;
    private int tickCounter = random.nextInt(0, 9); //Start at a random point so molds don't all update on the same tick
    private int pressTimer = 0;
    /**
     * Counted in work ticks, so 120 checks at a tickRate of 10 come to about 1200 game ticks of
     * pressing.
     */
    private int pressTimerMax = 120;
    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {
            tickCounter++;
            if (tickCounter >= tickRate) {
                tickCounter = 0;
                //Start to press the mold if has meld injector above, mold itself below, and ready for pressing
                if (level.getBlockState(pos.above(1)).is(AbyssTechBlocks.MELD_INJECTOR) && level.getBlockState(pos.below(2)).is(AbyssTechBlocks.PRIMORDIAL_INGOT_MOLD) && level.getBlockState(pos.below(1)).isAir() && level.getBlockState(pos.below(2)).getValue(PrimordialMold.ingredientOne) && level.getBlockState(pos.below(2)).getValue(PrimordialMold.ingredientTwo) && level.getBlockState(pos.above(1)).getValue(MeldInjector.Ingots) > 1 && state.getValue(PrimordialMoldTop.ingredientThree) && state.getValue(PrimordialMoldTop.shield) && !state.getValue(PrimordialMoldTop.press) && searchTakeEssence(level, pos, 6, 10)) {
                    level.setBlockAndUpdate(pos, state.setValue(PrimordialMoldTop.press, true));
                    level.setBlockAndUpdate(pos.above(1), level.getBlockState(pos.above(1)).setValue(MeldInjector.Ingots, level.getBlockState(pos.above(1)).getValue(MeldInjector.Ingots) - 2));
                    level.playSound(null, pos, AbyssTechSounds.MOLD_START.get(), SoundSource.BLOCKS);
                }
                //If truly pressing, count up. Otherwise, don't count up.
                if (state.getValue(PrimordialMoldTop.press)) {
                    // This reads the state passed into tick, so a press started earlier in this
                    // same call is first counted on the next work tick. The timer advances before
                    // the essence and mold checks.
                    pressTimer++;
                    // Asks for a random amount of 0 or 1 on each work tick to keep the press
                    // running. A failed search goes to the else branch that stops pressing.
                    if (searchTakeEssence(level, pos, 6, random.nextInt(2))) {
                        if (level.getBlockState(pos.below(2)).is(AbyssTechBlocks.PRIMORDIAL_INGOT_MOLD)) {
                            level.playSound(null, pos, AbyssTechSounds.MOLD_RUN.get(), SoundSource.BLOCKS);
                            //Finish pressing once the timer runs out
                            if (pressTimer >= pressTimerMax) {
                                // Builds the new state from the state captured for this tick,
                                // clearing press, ingredientThree and shield in one update.
                                level.setBlockAndUpdate(pos, state.setValue(PrimordialMoldTop.press, false).setValue(PrimordialMoldTop.ingredientThree, false).setValue(PrimordialMoldTop.shield, false));
                                if (level.getBlockState(pos.below(2)).is(AbyssTechBlocks.PRIMORDIAL_INGOT_MOLD)) {
                                    // The mold gets its result flag while its two ingredient flags
                                    // are cleared, so the start check fails until both are set
                                    // again.
                                    level.setBlockAndUpdate(pos.below(2), level.getBlockState(pos.below(2)).setValue(PrimordialMold.ingredientResult, true).setValue(PrimordialMold.ingredientOne, false).setValue(PrimordialMold.ingredientTwo, false));
                                }
                                level.playSound(null, pos, AbyssTechSounds.MOLD_END.get(), SoundSource.BLOCKS);
                                pressTimer = 0;
                            }
                        }
                        else {
                            //Cause explosion if the mold is gone while pressing
                            level.explode(null, pos.getX(), pos.getY(), pos.getZ(), 3F, Level.ExplosionInteraction.TNT);
                        }
                    }
                    //Stop the pressing if not enough essence
                    else {
                        // ingredientThree stays set and the two ingots already taken are not
                        // returned. shield must be set again before the start check can pass.
                        level.setBlockAndUpdate(pos, state.setValue(PrimordialMoldTop.press, false).setValue(PrimordialMoldTop.shield, false));
                    }
                }
                //reset press timer if not pressing
                else if (pressTimer != 0) {
                    // Covers presses stopped by the essence branch or from outside, so a restarted
                    // press counts from zero.
                    pressTimer = 0;
                }
            }
        }
    }
}
