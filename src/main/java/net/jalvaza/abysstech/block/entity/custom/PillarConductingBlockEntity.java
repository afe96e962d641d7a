/*
 * Gathers essence into this pillar from nearby coalescing pillars, up to 100, on an interval tuned
 * by flow crystals and a threshold check. On each pass, tick first writes the current fill to the
 * block state as a level from 0 to 5, then recomputes its own interval. Then, if the block stands
 * between two untuned pillars, it pulls one unit from each coalescing pillar with essence inside a
 * cube, until it is full. The radius of that cube comes from embrace tuning. Essence moves through
 * the other block entities' getEssence and setEssence, with particles at both ends and a sound for
 * each unit.
 */
package net.jalvaza.abysstech.block.entity.custom;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.PillarConducting;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.particle.AbyssTechParticles;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class PillarConductingBlockEntity extends BlockEntity {
    public PillarConductingBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(AbyssTechBlockEntities.PILLAR_CONDUCTING_BLOCK_ENTITY.get(), pPos, pBlockState);
    }

    private int pillarEssenceAmount = 0;

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        pillarEssenceAmount = tag.getInt("pillar_essence_amount");
        super.loadAdditional(tag, registries);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        tag.putInt("pillar_essence_amount", pillarEssenceAmount);
        super.saveAdditional(tag, registries);
    }

    private final Random random = new Random();
    private final int tickRate = 200;
    /**
     * The interval in use. It starts at the 200-tick default and is replaced from the tuning
     * checks on every pass.
     */
    private int currentTickRate = 200;
    /**
     * A random start of 0 to 198 staggers pillars that were placed together.
     */
    private int tickCounter = random.nextInt(0, tickRate - 1);
    private final int abyssEssenceMax = 100;

    public void tick(Level pLevel, BlockPos pPos, BlockState pState) {
        if (!pLevel.isClientSide()) {
            ++tickCounter;
            if (tickCounter >= currentTickRate) {
                // After the reset, the block state gets a level equal to essence divided by 20,
                // clamped to 0 to 5. For example, 45 essence shows as 2 and 100 shows as 5.
                tickCounter = 0;  // Every default 200 ticks = 10 seconds (20 ticks is a second)
//           ADJUST CONDUCTING ESSENCE LEVEL ON BLOCKSTATE

                pLevel.setBlockAndUpdate(pPos, pState.setValue(PillarConducting.essenceLevel, Math.max(0, Math.min(5, (getEssence() / (abyssEssenceMax / 5))))));

//            FLOW TUNING DETECTION!
                currentTickRate = AbyssTechUtility.flowTuneDetect(pLevel, pPos, 2, true, tickRate, (tickRate / 2), (tickRate / 4));
                // Flow tuning is given 200, 100 and 50 ticks as its choices.
                // tickRateThresholdDivider then adjusts that result with its own fixed arguments.
                currentTickRate = AbyssTechUtility.tickRateThresholdDivider(pLevel, pPos, currentTickRate, 1100, 0.95f, 20);

//          COLLECT ESSENCE FROM NEARBY PILLAR COALESCING BLOCKS
                if (getEssence() < abyssEssenceMax) {

                    // As with the coalescing pillar, collection needs untuned pillar blocks
                    // directly above and below.
                    if (pLevel.getBlockState(pPos.above(1)).getBlock() == AbyssTechBlocks.PILLAR_UNTUNED.get() && pLevel.getBlockState(pPos.below(1)).getBlock() == AbyssTechBlocks.PILLAR_UNTUNED.get()) {
//                          Search radius depends on embrace tuning crystals
                        int searchRadius = AbyssTechUtility.embraceTuneDetect(pLevel, pPos, 2, true, 3, 6, 9);

                        // Counts the units taken this pass; they are added to this pillar's store
                        // in one setEssence call at the end.
                        int totalEssenceCollected = 0;

                        // Scans the cube of side 2r+1 around this block, with x in the outermost
                        // loop.
                        for (int x = -searchRadius; x <= searchRadius; x++) {
                            for (int y = -searchRadius; y <= searchRadius; y++) {
                                for (int z = -searchRadius; z <= searchRadius; z++) {
                                    BlockPos tarBlockPos = pPos.offset(x, y, z);

                                    if (pLevel.getBlockEntity(tarBlockPos) instanceof PillarCoalescingBlockEntity pillarCoalescing) {
                                        // Each source with any essence gives one unit per pass,
                                        // and this block's own position is excluded. Example: with
                                        // 40 stored and three nearby sources holding essence, each
                                        // source drops by one and this pillar ends the pass at 43.
                                        if (pillarCoalescing.getEssence() > 0 && !tarBlockPos.equals(pPos)) {
                                            totalEssenceCollected++;

                                            // Stops the scan once stored plus counted essence
                                            // reaches 100. The matching checks after the inner
                                            // loops carry that stop out through the outer loops.
                                            if (getEssence() + totalEssenceCollected >= abyssEssenceMax) break;

                                            pillarCoalescing.setEssence(pillarCoalescing.getEssence() - 1);

                                            ((ServerLevel) pLevel).sendParticles(AbyssTechParticles.ESSENCE_PARTICLES.get(), pPos.getX() + 0.5f, pPos.getY() + 0.5f, pPos.getZ() + 0.5f, 1, 0D, 0D, 0D, 0);
                                            ((ServerLevel) pLevel).sendParticles(AbyssTechParticles.ESSENCE_PARTICLES.get(), tarBlockPos.getX() + 0.5f, tarBlockPos.getY() + 0.5f, tarBlockPos.getZ() + 0.5f, 1, 0D, 0D, 0D, 0);
                                            // A null player makes the sound play for every nearby
                                            // player. The pitch is random, from 0 up to but not
                                            // including 2.
                                            pLevel.playSound(null, pPos, AbyssTechSounds.ESSENCE_RING.get(), SoundSource.BLOCKS, 1f, random.nextFloat(2f));

                                        }
                                    }
                                }
                                if (getEssence() + totalEssenceCollected >= abyssEssenceMax) break;
                            }
                            if (getEssence() + totalEssenceCollected >= abyssEssenceMax) break;
                        }
                        // Skipping a zero total avoids marking the entity changed on passes that
                        // moved nothing.
                        if (totalEssenceCollected > 0) {
                            setEssence(getEssence() + totalEssenceCollected);
                        }
                    }
                }
            }
        }
    }


    public int getEssence() {return  pillarEssenceAmount;}
    /**
     * Other block entities can call this too; the block state level only follows at this pillar's
     * next pass.
     */
    public void setEssence(int setAmount) {pillarEssenceAmount = setAmount; setChanged();}
    public int getMaxEssence() {return abyssEssenceMax;}
}
