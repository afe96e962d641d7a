/*
 * Keeps an essence count, capped at 100 and saved with the block, for a pillar that pulls essence
 * from nearby coalescing pillars. On the server only, tick counts up to a tuned interval. When it
 * is reached, tick first shows the stored essence as the block's ESSENCE_LEVEL. It then works out
 * the next interval and, if the pillar is below the cap and has an untuned pillar directly above
 * and below, runs collectEssence. collectEssence drains one unit from each coalescing pillar with
 * essence inside a cube around the block and adds the total in one step at the end.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity_block.PillarConducting;
import net.jalvaza.abysstech.particle.particle_options.TargetedParticleOption;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class PillarConductingBlockEntity extends BlockEntity {

    public PillarConductingBlockEntity(BlockPos pillarPos, BlockState pillarBlockState) {
        super(AbyssTechBlockEntities.PILLAR_CONDUCTING_BLOCK_ENTITY.get(), pillarPos, pillarBlockState);
    }

    /**
     * Stored essence, persisted under "pillar_essence_amount". setEssence does not clamp it;
     * collectEssence is what keeps it at or below abyssEssenceMax.
     */
    private int pillarEssenceAmount = 0;

    @Override
    protected void loadAdditional(CompoundTag pTag, HolderLookup.Provider pRegistries) {
        // A tag without the key reads as 0, so a fresh or older save starts empty.
        pillarEssenceAmount = pTag.getInt("pillar_essence_amount");
        super.loadAdditional(pTag, pRegistries);
    }

    @Override
    protected void saveAdditional(CompoundTag pTag, HolderLookup.Provider pRegistries) {
        pTag.putInt("pillar_essence_amount", pillarEssenceAmount);
        super.saveAdditional(pTag, pRegistries);
    }

    private final int tickRate = 200;
    private int currentTickRate = tickRate;
    /**
     * The start is drawn from 0 to 198 (the upper bound of nextInt is exclusive), so pillars
     * placed together fire on different ticks.
     */
    private int tickCounter = AbyssTechUtility.RANDOM.nextInt(0,tickRate-1);

    private final int abyssEssenceMax = 100;

    public void tick(Level level, BlockPos pos, BlockState pState) {
        if (!level.isClientSide()) {
            tickCounter++;
            if (tickCounter >= currentTickRate) {
                tickCounter = 0;
                // Essence is shown in steps of 20 and clamped to 0..5: 57 gives 2, and 100 gives
                // 5. The value is read before this cycle's collection, so the visible level trails
                // the stored amount by one cycle.
                level.setBlockAndUpdate(pos, pState.setValue(PillarConducting.ESSENCE_LEVEL,Math.max(0, Math.min(5, this.getEssence() / 20))));
                // The candidate intervals are 200, 100, 50 and 25 ticks. The tuning result goes
                // through the instability and abyssal calls, and that result becomes the length of
                // the next cycle.
                currentTickRate = AbyssTechUtility.abyssalModifier(level,AbyssTechUtility.valueAddFromInstability(level, pos, AbyssTechUtility.flowTuneDetect(level, pos, 2, tickRate, (int)(tickRate*0.5), (int)(tickRate*0.25), (int)(tickRate*0.125))),0.8);
                // Collection needs both room below the cap and the untuned-pillar sandwich from
                // isValidPillar. A full or unsandwiched pillar only refreshes its level.
                if (this.getEssence() < abyssEssenceMax && isValidPillar(level,pos)) collectEssence(level, pos);
            }
        }
    }

    public void collectEssence(Level level, BlockPos pos) {
        // The radius is one of 3, 6, 9 or 12, so the scan covers a cube up to 25 blocks on a side.
        // That is up to 15,625 block-entity lookups per collection.
        int searchRadius = AbyssTechUtility.embraceTuneDetect(level, pos, 2, 3, 6, 9,12);
        int totalEssenceCollected = 0;
        // Search for coalescing pillars to draw essence from
        outer:
        for (int x = -searchRadius; x <= searchRadius; x++) {
            for (int y = -searchRadius; y <= searchRadius; y++) {
                for (int z = -searchRadius; z <= searchRadius; z++) {
                    BlockPos tarBlockPos = pos.offset(x, y, z);
                    if (level.getBlockEntity(tarBlockPos) instanceof PillarCoalescingBlockEntity pillarCoalescing) {
                        // Check if the target pillar has essence to give
                        if (pillarCoalescing.getEssence() > 0 && !tarBlockPos.equals(pos)) {
                            // Stop before a unit that would pass the cap, so essence ends at the
                            // cap at most and every unit counted is drained from a source below.
                            if (this.getEssence() + totalEssenceCollected >= abyssEssenceMax) break outer;
                            // Decrease the amount of essence from the source and increase in this pillar
                            totalEssenceCollected++;
                            // Each coalescing pillar gives at most one unit per call because each
                            // position is visited once. Example: at 98 with three full sources,
                            // the first two give one each and the third hits the break, ending at
                            // 100.
                            pillarCoalescing.setEssence(pillarCoalescing.getEssence() - 1);
                            ((ServerLevel) level).sendParticles(new TargetedParticleOption(pos.getX(), pos.getY(), pos.getZ(), 0.1, 0.1, 0.1, 0), tarBlockPos.getX() + 0.5F, tarBlockPos.getY() + 0.5F, tarBlockPos.getZ() + 0.5F, 1, 0, 0, 0, 0);
                            level.playSound(null, pos, AbyssTechSounds.ESSENCE_RING.get(), SoundSource.BLOCKS, 1.0F, AbyssTechUtility.RANDOM.nextFloat(2));
                        }
                    }
                }
            }
        }
        // The total is applied once, after the scan, which is why the cap check above adds the
        // running total to the stored amount.
        if (totalEssenceCollected > 0) {
            this.setEssence(this.getEssence() + totalEssenceCollected);
        }
    }

    public boolean isValidPillar(Level level, BlockPos pos) {
        // Both the block directly above and the block directly below must be PILLAR_UNTUNED. Any
        // other block on either side stops collection.
        return (level.getBlockState(pos.above(1)).is(AbyssTechBlocks.PILLAR_UNTUNED)) && (level.getBlockState(pos.below(1)).is(AbyssTechBlocks.PILLAR_UNTUNED));
    }

    public int getEssence() {
        return pillarEssenceAmount;
    }

    /**
     * setChanged marks the block entity dirty so the new amount is written by saveAdditional.
     */
    public void setEssence(int amount) {
        pillarEssenceAmount = amount;
        setChanged();
    }

    public int getMaxEssence() {
        return abyssEssenceMax;
    }
}
