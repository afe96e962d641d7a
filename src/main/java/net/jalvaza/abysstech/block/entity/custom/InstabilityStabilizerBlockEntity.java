/*
 * Drives a stabilizer that works on the threshold integrity value around it and slowly fouls its
 * filter while doing so. Every cycle on the server, the block above sets an upgrade level: a
 * suture gives 1 and a thresher gives 2. The upgrade level decides the next cycle's length and how
 * many scrubs happen per filter level. With a thresher on top, each cycle also converts one nearby
 * sludge block into an eidolon block. A float height for an animated part is updated every tick
 * and sent to clients through the saved tag.
 */
package net.jalvaza.abysstech.block.entity.custom;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.BaseDirectionalBlock;
import net.jalvaza.abysstech.block.custom.InstabilityStabilizer;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechTags;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class InstabilityStabilizerBlockEntity extends BlockEntity {
    public InstabilityStabilizerBlockEntity(BlockPos pos, BlockState state) {
        super(AbyssTechBlockEntities.INSTABILITY_STABILIZER_BLOCK_ENTITY.get(), pos, state);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        // The animated height is saved so the update packet built from saveWithoutMetadata carries
        // it to clients.
        tag.putFloat("abyss_thresher.part_y", animatePartYPos);
        super.saveAdditional(tag, registries);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        animatePartYPos = tag.getFloat("abyss_thresher.part_y");
        super.loadAdditional(tag, registries);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return saveWithoutMetadata(registries);
    }

    private final Random random = new Random();
    private final int tickRate = 100;
    /**
     * Length of the current cycle; it is reassigned at the end of each cycle and applies to the
     * next one.
     */
    private int currentTickRate = tickRate;
    private int tickCounter = random.nextInt(0, 99);
    /**
     * Scrubs since the filter last fouled; it is not saved, so a reload restarts the count at 0.
     */
    private int extraScrub = 0;
    /**
     * 1.2 is the resting height that every reset returns to.
     */
    private float animatePartYPos = 1.2f;

    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {
            tickCounter++;
            // Runs every tick before the cycle check, so the animation sees counter values from 1
            // up to currentTickRate + 1.
            updateAnimatePart(level, pos, state);
            // Strict comparison: a cycle fires once the counter passes the rate, so it lasts
            // currentTickRate + 1 ticks.
            if (tickCounter > currentTickRate) {
                tickCounter = 0;
                BlockState aboveState = level.getBlockState(pos.above(1));
                // Block on top acts as an upgrade: suture = 1, thresher = 2
                int upgradeTop = aboveState.is(AbyssTechBlocks.THRESHOLD_SUTURE) ? 1 :
                        aboveState.is(AbyssTechBlocks.EIDOLON_THRESHER) ? 2 : 0;
                // Any top upgrade fixes the rate at 50; otherwise flowTuneDetect is passed the
                // base 100 with 50 and 20 as the other values.
                currentTickRate = upgradeTop > 0 ? (tickRate / 2) : AbyssTechUtility.flowTuneDetect(level, pos, 1, true, tickRate, (tickRate/2), (tickRate/5));
                int chunkInstability = AbyssTechUtility.getThresholdIntegrity(level, pos);
                int filterState = state.getValue(InstabilityStabilizer.gunkLevel);
                // Scrubbing needs some instability, a clean filter and a gunk level below 20.
                if (chunkInstability > 0 && filterState < 20 && state.getValue(InstabilityStabilizer.cleanFilter)) {
                    scrub(level, pos, state, filterState, upgradeTop);
                }
                // This uses the same state captured at the start of the tick, so the thresher
                // still runs in the cycle whose scrub fills the filter.
                if (filterState < 20 && state.getValue(InstabilityStabilizer.cleanFilter) && upgradeTop == 2) {
                    thresher(level, pos);
                }
            }
        }
    }

    // Converts the first sludge block found nearby into its eidolon counterpart
    private void thresher(Level level, BlockPos pos) {
        int radius = 8;
        // The bounds run from -8 to 7 on each axis, 4096 positions, scanned x first, then y, then
        // z; the first match ends the scan.
        for (int x = -radius; x < radius; x++) {
            for (int y = -radius; y < radius; y++) {
                for (int z = -radius; z < radius; z++) {
                    BlockState tState = level.getBlockState(pos.offset(x, y, z));
                    // The tag check comes first, so a block that also matches the table below
                    // becomes EIDOLON_CREEP.
                    if (tState.is(AbyssTechTags.Blocks.SLUDGE_LIKE)) {
                        level.setBlockAndUpdate(pos.offset(x, y, z), AbyssTechBlocks.EIDOLON_CREEP.get().defaultBlockState());
                        level.playSound(null, pos, AbyssTechSounds.THUMP.get(), SoundSource.BLOCKS, 2f, 1f);
                        return;
                    }
                    if (tState.is(AbyssTechBlocks.OUTER_SLUDGE_CARPET) || tState.is(AbyssTechBlocks.OUTER_SLUDGE_EMERGING) || tState.is(AbyssTechTags.Blocks.SLUDGE_STEMS)) {
                        Block[][] blocks = {
                                { AbyssTechBlocks.OUTER_SLUDGE_CARPET.get(), AbyssTechBlocks.EIDOLON_CAIRN.get() },
                                { AbyssTechBlocks.OUTER_SLUDGE_EMERGING.get(), AbyssTechBlocks.TALL_EIDOLON_CAIRN.get() },
                                { AbyssTechBlocks.OUTER_SLUDGE_BALLOON_STEM.get(), AbyssTechBlocks.EIDOLON_PILLAR.get() },
                                { AbyssTechBlocks.OUTER_SLUDGE_DENDRITE.get(), AbyssTechBlocks.EIDOLON_PILLAR.get() }
                        };

                        for (Block[] pair : blocks) {
                            if (tState.is(pair[0])) {
                                // FACING is copied onto the target block, so a directional source
                                // must map to a target that also has FACING.
                                if (pair[0] instanceof BaseDirectionalBlock) {
                                    Direction facing = tState.getValue(BaseDirectionalBlock.FACING);
                                    level.setBlockAndUpdate(pos.offset(x, y, z), pair[1].defaultBlockState()
                                            .setValue(BaseDirectionalBlock.FACING, facing));
                                    level.playSound(null, pos, AbyssTechSounds.THUMP.get(), SoundSource.BLOCKS, 2f, 1f);
                                    return;
                                }
                                level.setBlockAndUpdate(pos.offset(x, y, z), pair[1].defaultBlockState());
                                level.playSound(null, pos, AbyssTechSounds.THUMP.get(), SoundSource.BLOCKS, 2f, 1f);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // The thump sounds even when no block in range was converted.
        level.playSound(null, pos, AbyssTechSounds.THUMP.get(), SoundSource.BLOCKS, 2f, 1f);
    }

    // Upgraded stabilizers scrub more times before the filter gunks up one level
    private void scrub(Level level, BlockPos pos, BlockState state, int filterState, int upgraded) {
        AbyssTechUtility.setThresholdIntegrity(level, pos, 1, false);
        // The limit is 3, 9 or 18 for upgrade 0, 1 or 2, so gunk rises once every 4, 10 or 19
        // scrubs.
        if (extraScrub < (upgraded > 0 ? (9 * upgraded) : 3)) {
            extraScrub++;
        } else {
            updateState(level, pos, state, filterState);
        }
    }

    private void updateState(Level level, BlockPos pos, BlockState state, int filterState) {
        // Callers pass only levels below 20, so 19 is the last step; it reaches 20 and also marks
        // the filter as no longer clean.
        if (filterState >= 19) {
            level.setBlockAndUpdate(pos, state.setValue(InstabilityStabilizer.gunkLevel, filterState + 1)
                    .setValue(InstabilityStabilizer.cleanFilter, false));
        } else {
            level.setBlockAndUpdate(pos, state.setValue(InstabilityStabilizer.gunkLevel, filterState + 1));
        }
        if (extraScrub != 0) {
            extraScrub = 0;
        }
    }

    private void updateAnimatePart(Level level, BlockPos pos, BlockState state) {
        if (level.getBlockState(pos.above(1)).is(AbyssTechBlocks.EIDOLON_THRESHER)) {
            if (state.getValue(InstabilityStabilizer.cleanFilter)) {
                // With a rate of 50, the part rises 0.018 per tick for 41 ticks, to about 1.94.
                // Over the last ticks it drops 0.2 per tick until it is no longer above 1.2. Once
                // the counter reaches the rate, it snaps back to 1.2.
                if (tickCounter >= currentTickRate - 8) {
                    if (animatePartYPos > 1.2f) {
                        animatePartYPos -= 0.2f;
                    }
                } else {
                    animatePartYPos += 0.018f;
                }
                if (tickCounter >= currentTickRate) {
                    animatePartYPos = 1.2f;
                }
                // A block update is sent every tick while animating so clients receive each new
                // height.
                level.sendBlockUpdated(pos, state, state, 3);
            }
        } else {
            if (animatePartYPos > 1.2f) {
                animatePartYPos = 1.2f;
                level.sendBlockUpdated(pos, state, state, 3);
            }
        }
    }

    public float getAnimatePartYPos() {
        return animatePartYPos;
    }
}
