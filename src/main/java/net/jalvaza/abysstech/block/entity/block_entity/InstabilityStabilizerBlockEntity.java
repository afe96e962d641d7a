/*
 * Runs a server-side stabilizer that, on a timed cycle, lowers a value stored through
 * AbyssTechUtility while filling its own filter. The block above upgrades it: a suture or a
 * thresher fixes the interval's base and extends filter life, and a thresher also turns one nearby
 * sludge or flesh block into an eidolon block each cycle. Scrubbing stops once GUNK_LEVEL reaches
 * 20 and CLEAN_FILTER is cleared. Every tick also moves an animated part's height, which is saved
 * to NBT and sent to clients through the update packet for getAnimatePartYPos.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import java.util.Map;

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
import net.jalvaza.abysstech.block.base.BaseDirectionalBlock;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity_block.InstabilityStabilizer;
import net.jalvaza.abysstech.particle.AbyssTechParticles;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechTags;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class InstabilityStabilizerBlockEntity extends BlockEntity {

    public InstabilityStabilizerBlockEntity(BlockPos pos, BlockState state) {
        super(AbyssTechBlockEntities.INSTABILITY_STABILIZER_BLOCK_ENTITY.get(), pos, state);
    }

    /**
     * Only the animated part's height is saved. The cycle counters reset whenever the block entity
     * is rebuilt.
     */
    @Override
    protected void saveAdditional(CompoundTag pTag, HolderLookup.Provider pRegistries) {
        pTag.putFloat("abyss_thresher.part_y", this.animatePartYPos);
        super.saveAdditional(pTag, pRegistries);
    }

    @Override
    protected void loadAdditional(CompoundTag pTag, HolderLookup.Provider pRegistries) {
        this.animatePartYPos = pTag.getFloat("abyss_thresher.part_y");
        super.loadAdditional(pTag, pRegistries);
    }

    /**
     * The packet carries the saved tag, which is how animatePartYPos reaches the client after each
     * sendBlockUpdated.
     */
    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider pRegistries) {
        return saveWithoutMetadata(pRegistries);
    }

    /**
     * tickRate only sets the first interval and the range of the random start. From the first
     * cycle on, currentTickRate is recomputed.
     */
    private final int tickRate = 100;
    private int currentTickRate = tickRate;
    private int tickCounter = AbyssTechUtility.RANDOM.nextInt(0, tickRate - 1);
    /**
     * Counts the scrubs since GUNK_LEVEL last rose.
     */
    private int extraScrub = 0;
    /**
     * 1.2 is the part's resting height, and the animation always returns to it.
     */
    private float animatePartYPos = 1.2f;

    /**
     * The cycle fires once the counter passes currentTickRate, so one cycle lasts currentTickRate
     * plus one ticks. The animation is updated before that check on every tick.
     */
    public void tick(Level level, BlockPos pos, BlockState state) {
        if(!level.isClientSide()) {
            tickCounter++;

            updateAnimatePart(level, pos, state);

            if(tickCounter > currentTickRate) {
                tickCounter = 0;

                BlockState aboveState = level.getBlockState(pos.above(1));
                // 0 means no upgrade, 1 a threshold suture above, and 2 an eidolon thresher above.
                int upgradeTop = aboveState.is(AbyssTechBlocks.THRESHOLD_SUTURE.get()) ? 1 : aboveState.is(AbyssTechBlocks.EIDOLON_THRESHER.get()) ? 2 : 0;

                // The next interval comes from AbyssTechUtility. Either upgrade fixes its base
                // input at 50, while without one the base comes from flowTuneDetect.
                currentTickRate = AbyssTechUtility.valueSubtractFromInstability(level, pos, upgradeTop > 0 ? 50 : AbyssTechUtility.flowTuneDetect(level, pos, 1, 100, 50, 20, 16));
                int chunkInstability = AbyssTechUtility.getThresholdIntegrity(level, pos);
                int filterState = state.getValue(InstabilityStabilizer.GUNK_LEVEL);

                // filterState and state are read before scrub may change them, so thresher below
                // sees the filter as it was at the start of the cycle.
                if(chunkInstability > 0 && filterState < 20 && state.getValue(InstabilityStabilizer.CLEAN_FILTER))
                    scrub(level, pos, state, filterState, upgradeTop);

                // The thresher works whether or not there is anything to scrub.
                if(filterState < 20 && state.getValue(InstabilityStabilizer.CLEAN_FILTER) && upgradeTop == 2)
                    thresher(level, pos, 8);
            }
        }
    }
    /**
     * Converts at most one block per call and plays the thump at the stabilizer exactly once,
     * whether or not anything was found.
     */
    private void thresher(Level level, BlockPos pos, int radius) {
        // Offsets run from -radius to radius minus one, so with radius 8 the scan covers a
        // 16-block cube, visited x first, then y, then z.
        for(int x = -radius; x < radius; x++) {
            for(int y = -radius; y < radius; y++) {
                for(int z = -radius; z < radius; z++) {
                    BlockPos tPos = pos.offset(x, y, z);
                    BlockState tState = level.getBlockState(tPos);

                    // The first matching block in scan order is converted, and the method returns
                    // at once.
                    if(tState.is(AbyssTechTags.Blocks.SLUDGE_LIKE)) {
                        level.setBlockAndUpdate(tPos, AbyssTechBlocks.EIDOLON_CREEP.get().defaultBlockState());
                        eidolonEffects(level, tPos);
                        level.playSound(null, pos, AbyssTechSounds.THUMP.get(), SoundSource.BLOCKS, 2f, 1.0f);
                        return;
                    }
                    else if(tState.is(AbyssTechBlocks.OUTER_FLESH_CARPET.get())
                            || tState.is(AbyssTechBlocks.OUTER_FLESH_EMERGING.get())
                            || tState.is(AbyssTechTags.Blocks.SLUDGE_STEMS)) {

                        // Blocks that pass the check above but are missing from this map are
                        // skipped, and the scan continues.
                        Map<Block, Block> sludgeToEidolonMap = Map.of(
                                AbyssTechBlocks.OUTER_FLESH_CARPET.get(), AbyssTechBlocks.EIDOLON_CAIRN.get(),
                                AbyssTechBlocks.OUTER_FLESH_EMERGING.get(), AbyssTechBlocks.TALL_EIDOLON_CAIRN.get(),
                                AbyssTechBlocks.OUTER_FLESH_BALLOON_STEM.get(), AbyssTechBlocks.EIDOLON_PILLAR.get(),
                                AbyssTechBlocks.OUTER_FLESH_DENDRITE.get(), AbyssTechBlocks.EIDOLON_PILLAR.get()
                        );

                        if(sludgeToEidolonMap.containsKey(tState.getBlock())) {
                            Block tBlock = sludgeToEidolonMap.get(tState.getBlock());
                            // The source block must have a FACING property whenever its target is
                            // directional, so that the orientation can carry over.
                            if (tBlock instanceof BaseDirectionalBlock) {
                                level.setBlockAndUpdate(tPos, tBlock.defaultBlockState().setValue(BaseDirectionalBlock.FACING, tState.getValue(BaseDirectionalBlock.FACING)));
                            } else {
                                level.setBlockAndUpdate(tPos, tBlock.defaultBlockState());
                            }

                            eidolonEffects(level, tPos);
                            level.playSound(null, pos, AbyssTechSounds.THUMP.get(), SoundSource.BLOCKS, 2f, 1.0f);
                            return;
                        }
                    }
                }
            }
        }
        level.playSound(null, pos, AbyssTechSounds.THUMP.get(), SoundSource.BLOCKS, 2f, 1.0f);
    }

    /**
     * The break sound plays at the converted block, not at the stabilizer.
     */
    private void eidolonEffects(Level level, BlockPos pos) {
        level.playSound(null, pos, AbyssTechSounds.PHANTASMAL_BREAK.get(), SoundSource.BLOCKS);
        AbyssTechUtility.simpleParticle(level, pos, AbyssTechParticles.EIDOLON_PARTICLES.get(), 16, 1f, 1f, 1f);
    }
    /**
     * Every call lowers the stored value through setThresholdIntegrity, but GUNK_LEVEL rises only
     * once extraScrub reaches its limit: 3 without an upgrade, 9 with a suture, and 18 with a
     * thresher. Without an upgrade that means one gunk step every 4 scrubs, so 80 scrubs clog the
     * filter.
     */
    private void scrub(Level level, BlockPos pos, BlockState state, int filterState, int upgraded) {
        AbyssTechUtility.setThresholdIntegrity(level, pos, 1, false);

        if(extraScrub < (upgraded > 0 ? 9 * upgraded : 3))
            extraScrub++;
        else updateState(level, pos, state, filterState);
    }

    /**
     * The step from 19 to 20 also clears CLEAN_FILTER, which stops both scrubbing and the thresher
     * until the flag is set again.
     */
    private void updateState(Level level, BlockPos pos, BlockState state, int filterState) {
        if(filterState >= 19)
            level.setBlockAndUpdate(pos, state.setValue(InstabilityStabilizer.GUNK_LEVEL, filterState + 1).setValue(InstabilityStabilizer.CLEAN_FILTER, false));
        else level.setBlockAndUpdate(pos, state.setValue(InstabilityStabilizer.GUNK_LEVEL, filterState + 1));

        if(extraScrub != 0)
            extraScrub = 0;
    }

    /**
     * With a thresher above and a clean filter, the part climbs 0.018 per tick and drops 0.2 per
     * tick in the last 8 ticks of the cycle, then snaps back to 1.2. For example, with
     * currentTickRate 50 it rises over counts 1 to 41 to about 1.94, falls from count 42, and
     * resets at count 50.
     */
    private void updateAnimatePart(Level level, BlockPos pos, BlockState state) {
        if(level.getBlockState(pos.above(1)).is(AbyssTechBlocks.EIDOLON_THRESHER.get())) {
            if (state.getValue(InstabilityStabilizer.CLEAN_FILTER)) {
                if (tickCounter >= (currentTickRate - 8)) {
                    if (animatePartYPos > 1.2f)
                        animatePartYPos -= 0.2f;
                } else animatePartYPos += 0.018f;

                if (tickCounter >= currentTickRate)
                    animatePartYPos = 1.2f;

                // Sent every animated tick so clients receive the new height. A clogged filter
                // freezes the part and stops these updates.
                level.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
            }
        } else if(animatePartYPos > 1.2f) {
            animatePartYPos = 1.2f;
            level.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
        }
    }

    public float getAnimatePartYPos() {
        return this.animatePartYPos;
    }

}
