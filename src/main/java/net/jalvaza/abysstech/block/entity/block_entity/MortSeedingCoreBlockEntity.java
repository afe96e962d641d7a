/*
 * Every currentTickRate server ticks, recomputes its own interval from flow tuning and instability
 * and an essence search radius from embrace tuning, then converts nearby blocks. With a growth
 * limiter directly below, it works on the four horizontal neighbours. Otherwise it tries one
 * random spot in the surrounding 5 by 5 area on its own layer. Mort stone becomes lively or
 * vibrant ore, hay becomes a vibrant wheat block, and a cocoon is replaced by a spawned ladybug.
 * Each conversion first needs searchTakeEssence to return true.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.entity.AbysstechEntities;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class MortSeedingCoreBlockEntity extends AbstractEssenceMachine {
    public MortSeedingCoreBlockEntity(BlockPos pPos, BlockState blockstate) {
        super(AbyssTechBlockEntities.MORT_SEEDING_CORE_BLOCK_ENTITY.get(), pPos, blockstate);
    }

    /**
     * 600 game ticks is 30 seconds at 20 ticks per second.
     */
    private final int tickRate = 600;
    //base interval of 30 seconds, shortened by tuning and instability
    private int currentTickRate = tickRate;
    /**
     * nextInt(0, 599) starts the counter between 0 and 598, spreading cores across ticks.
     */
    private int tickCounter = AbyssTechUtility.RANDOM.nextInt(0, tickRate - 1);

    public void tick(Level level, BlockPos pos, BlockState pState) {
        if (!level.isClientSide()) {
            tickCounter++;
            if (tickCounter >= currentTickRate) {
                tickCounter = 0;
                // The interval is recomputed only when the counter fires, so a tuning or
                // instability change takes effect from the following interval. The candidate
                // values passed are 600, 300, 150 and 75 ticks.
                currentTickRate = AbyssTechUtility.valueSubtractFromInstability(level, pos, AbyssTechUtility.flowTuneDetect(level, pos, 1, tickRate, tickRate / 2, tickRate / 4, tickRate / 8));
                // The radius candidates are 6, 9, 9 and 9.
                int searchRadius = AbyssTechUtility.embraceTuneDetect(level, pos, 1, 6, 9, 9, 9);
                if (level.getBlockState(pos.below()).is(AbyssTechBlocks.GROWTH_LIMITER)) limiterBlockSearch(level, pos, searchRadius);
                else randomBlockSearch(level, pos, searchRadius);
            }
        }
    }

    /**
     * Each side pays essence separately, so up to four conversions can happen in one cycle.
     */
    private void limiterBlockSearch(Level level, BlockPos pos, int searchRadius) {
        BlockPos[] aPos = new BlockPos[]{pos.north(), pos.east(), pos.south(), pos.west()};
        for (BlockPos p : aPos) {
            BlockState placeState = getBlockToPlace(level.getBlockState(p));
            if (placeState != null) {
                if (searchTakeEssence(level, pos, searchRadius, 3, 1)) placeBlockOrEntity(level, pos, p, placeState);
            }
        }
    }

    private void randomBlockSearch(Level level, BlockPos pos, int searchRadius) {
        // nextInt(5) - 2 gives -2 to 2, and the Y offset is fixed at 0, so the target stays on the
        // core's layer and can be the core's own position.
        int randomOffsetX = AbyssTechUtility.RANDOM.nextInt(5) - 2;
        int randomOffsetY = 0;
        int randomOffsetZ = AbyssTechUtility.RANDOM.nextInt(5) - 2;
        BlockPos randPos = pos.offset(randomOffsetX, randomOffsetY, randomOffsetZ);
        BlockState placeState = getBlockToPlace(level.getBlockState(randPos));
        if (placeState == null) return;
        if (!searchTakeEssence(level, pos, searchRadius, 3, 1)) return;
        placeBlockOrEntity(level, pos, randPos, placeState);
    }

    /**
     * Returns null for any other block, and callers then skip both the essence cost and the
     * placement. A cocoon maps to itself only to signal a spawn.
     */
    private BlockState getBlockToPlace(BlockState blockToTest){
        return blockToTest.is(AbyssTechBlocks.MORT_STONE) ? AbyssTechUtility.RANDOM.nextBoolean() ? AbyssTechBlocks.LIVELY_ORE.get().defaultBlockState() : AbyssTechBlocks.VIBRANT_ORE.get().defaultBlockState() :
                blockToTest.is(AbyssTechBlocks.COCOON) ? AbyssTechBlocks.COCOON.get().defaultBlockState() :
                        blockToTest.is(Blocks.HAY_BLOCK) ? AbyssTechBlocks.VIBRANT_WHEAT_BLOCK.get().defaultBlockState() : null;
    }

    /**
     * A cocoon is removed before the ladybug spawns at its position. The sound always plays at the
     * core, not at the target.
     */
    private void placeBlockOrEntity(Level level, BlockPos centerPos, BlockPos targetPos, BlockState placeState) {
        if (placeState.is(AbyssTechBlocks.COCOON)) {
            level.removeBlock(targetPos, false);
            AbyssTechUtility.mobSimpleSpawn(level, targetPos, AbysstechEntities.LADYBUG.get().create(level), 0.0F);
        }
        else level.setBlockAndUpdate(targetPos, placeState);
        level.playSound(null, centerPos, AbyssTechSounds.MORT_SEEDING.get(), SoundSource.BLOCKS);
    }
}
