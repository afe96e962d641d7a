/*
 * Builds up essence in a pillar block over long intervals, up to 20, and mirrors the amount onto
 * the block state. On each pass, tick first recomputes its own interval from nearby flow tuning
 * and instability. It then adds one essence, but only if the block sits between two untuned
 * pillars and no other coalescing pillar is close by. The stored amount is saved with the block,
 * and other block entities such as the conducting pillar read and lower it through getEssence and
 * setEssence.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.PillarCoalescing;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class PillarCoalescingBlockEntity extends BlockEntity {
    public PillarCoalescingBlockEntity(BlockPos pos, BlockState state) {
        super(AbyssTechBlockEntities.PILLAR_COALESCING_BLOCK_ENTITY.get(), pos, state);
    }
    /**
     * Current essence, saved under pillar_essence_amount. Gain in this class stops at
     * abyssEssenceMax, but setEssence stores whatever value it is given.
     */
    private int pillarEssenceAmount = 0;
    private final int abyssEssenceMax = 20;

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
    private final int tickRate = 1_200;
    private int currentTickRate = 1_200;
    /**
     * Starts at a random 0 to 1198 so pillars placed at once spread out their passes. Because the
     * counter is incremented before the check, a pass fires every currentTickRate ticks.
     */
    private int tickCounter = random.nextInt(0, tickRate - 1);

    public void tick(Level pLevel, BlockPos pPos, BlockState pState) {
        if (!pLevel.isClientSide()) {
            ++tickCounter;
            if (tickCounter >= currentTickRate) {
                tickCounter = 0;  // Every default 1200 ticks = 1 minute (20 ticks is a second)

//          FLOW TUNING DETECTION!
                currentTickRate = AbyssTechUtility.flowTuneDetect(pLevel, pPos, 2, tickRate, (tickRate / 2), (tickRate / 4), (tickRate / 8));
                // The interval starts at 1200 ticks and flow tuning can drop it to 600, 300 or 150.
                // High threshold instability then shortens it further.
                currentTickRate = AbyssTechUtility.valueSubtractFromInstability(pLevel, pPos, currentTickRate);

//          ESSENCE GAIN IS BLOCKED WHEN OTHER PILLAR COALESCING BLOCKS ARE CROWDED NEARBY
                if (getEssence() < abyssEssenceMax) {

                    // Gain needs untuned pillar blocks both directly above and directly below this
                    // one.
                    if (pLevel.getBlockState(pPos.above(1)).getBlock() == AbyssTechBlocks.PILLAR_UNTUNED.get() && pLevel.getBlockState(pPos.below(1)).getBlock() == AbyssTechBlocks.PILLAR_UNTUNED.get()) {
                        boolean isCrowded = false;

//                        EMBRACE TUNING DETECTION!
                        int searchRadius = 2;
                        // An embrace tuning crystal two blocks up shrinks the crowding search
                        // radius from 2 to 1, which lets coalescing pillars sit closer together.
                        if (pLevel.getBlockState(pPos.above(2)).getBlock() == AbyssTechBlocks.TUNING_CRYSTAL_EMBRACE.get())
                            searchRadius = 1;

                        // check surrounding blocks for other pillar coalescing blocks. (crowdedness)
                        int searchX = pPos.getX() - searchRadius;
                        int searchY = pPos.getY() - searchRadius;
                        int searchZ = pPos.getZ() - searchRadius;
                        // Walks the positions around this block, stepping x first, then z, then y,
                        // and stops at the first other coalescing pillar found. The check below
                        // excludes this block's own position.
                        while (searchY <= pPos.getY() + searchRadius) {
                            searchX += 1;
                            if (searchX > pPos.getX() + searchRadius) {
                                searchX = pPos.getX() - searchRadius;
                                searchZ += 1;
                                if (searchZ > pPos.getZ() + searchRadius) {
                                    searchZ = pPos.getZ() - searchRadius;
                                    searchY += 1;
                                }
                            }

                            BlockPos tarBlockPos = new BlockPos(searchX, searchY, searchZ);
                            BlockState checkBlock = pLevel.getBlockState(tarBlockPos);

                            if (!(tarBlockPos.getX() == pPos.getX() && tarBlockPos.getY() == pPos.getY() && tarBlockPos.getZ() == pPos.getZ()) && checkBlock.is(AbyssTechBlocks.PILLAR_COALESCING.get())) {

                                isCrowded = true;
                                break;
                            }
                        }

                        // One essence per pass. At the default 1200-tick interval, an empty,
                        // uncrowded pillar needs 20 passes, about 20 minutes, to reach 20.
                        if (!isCrowded) {
                            setEssence(getEssence() + 1);
                        }
                    }
                }
                // Runs on every pass, even when the pillar is full or blocked, so the block state
                // catches up after another block entity changes the essence through setEssence.
                updatePillar(pLevel, pPos);
            }
        }
    }
    public int getEssence() {return  pillarEssenceAmount;}

    /**
     * Marks the entity changed so the new amount is saved; the block state only follows at the
     * next updatePillar call.
     */
    public void setEssence(int setAmount) {pillarEssenceAmount = setAmount; setChanged();}

    public int getMaxEssence() {return abyssEssenceMax;}

    public void updatePillar(Level pLevel, BlockPos pPos) {
        // Writes the block state only when the shown level differs, which avoids a block update on
        // every pass.
        if (pLevel.getBlockState(pPos).getValue(PillarCoalescing.essenceLevel) != getEssence()) {
            pLevel.setBlockAndUpdate(pPos, pLevel.getBlockState(pPos).setValue(PillarCoalescing.essenceLevel, getEssence()));
        }
    }
}
