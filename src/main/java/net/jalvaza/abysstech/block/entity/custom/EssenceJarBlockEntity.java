/*
 * Essence store that holds up to 500 units in NBT and draws more from nearby pillars. On the
 * server it works on an interval recomputed each cycle by flowTuneDetect, starting at 20 ticks. A
 * creative jar stabilizer directly below sets it to 500. Below the cap it pulls from pillars
 * within 4 blocks. At or above the cap, without a block tagged as jar-stabilizer-like below it, it
 * explodes and becomes displaced void. bobSubstance supplies a separate animation offset.
 */
package net.jalvaza.abysstech.block.entity.custom;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.util.AbyssTechTags;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class EssenceJarBlockEntity extends AbstractEssenceMachine {

    public EssenceJarBlockEntity(BlockPos pos, BlockState blockState) {
        super(AbyssTechBlockEntities.ESSENCE_JAR_BLOCK_ENTITY.get(), pos, blockState);
    }

    /**
     * Stored under jar_essence_amount and sent to clients through getUpdateTag; setEssence does
     * not clamp it.
     */
    private int jarEssenceAmount = 0;
    private final int maxEssence = 500;

    @Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider registries) {
        jarEssenceAmount = nbt.getInt("jar_essence_amount");
        super.loadAdditional(nbt, registries);
    }

    @Override
    protected void saveAdditional(CompoundTag nbt, HolderLookup.Provider registries) {
        nbt.putInt("jar_essence_amount", jarEssenceAmount);
        super.saveAdditional(nbt, registries);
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

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider lookupProvider) {
        super.onDataPacket(net, pkt, lookupProvider);
    }

    private final Random random = new Random();

    private final int tickRate = 20;
    private int currentTickRate = 20;
    /**
     * currentTickRate starts at 20 and is replaced each cycle by the result of flowTuneDetect;
     * tickCounter starts between 0 and 18.
     */
    private int tickCounter = random.nextInt(0,19);

    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {
            tickCounter++;
            // Uses >=, so if the new rate drops below the current count, the next tick runs a
            // cycle.
            if (tickCounter >= currentTickRate) {
                tickCounter = 0;
                level.setBlockAndUpdate(pos, state);

                // detect flow fluctuation
                currentTickRate = AbyssTechUtility.flowTuneDetect(level, pos, 1, true, 20, 12, 4);

                // update essence level
                BlockState belowState = level.getBlockState(pos.below());
                // The creative stabilizer fills the jar, so the jar then takes the full branch
                // below and its stabilizer check runs every cycle.
                if(belowState.is((Block) AbyssTechBlocks.CREATIVE_JAR_STABILIZER.get())){
                    setEssence(500);
                }

                // At or above 500 the jar stops absorbing, and being full is what triggers the
                // stabilizer check.
                if(getEssence() < maxEssence) {
                    // absorb essence from nearby pillars
                    int searchRadius = 4;
                    searchTakeEssencePillar(level, pos, searchRadius, 1);
                } else {
                    // check for stabilizer under jar
                    BlockState blockBelow = level.getBlockState(pos.below(1));
                    // Without a JAR_STABILIZER_LIKE block below, a full jar explodes with power 4
                    // at the block's corner coordinates and is then replaced by displaced void,
                    // which removes this block entity.
                    if(!blockBelow.is(AbyssTechTags.Blocks.JAR_STABILIZER_LIKE)){
                        level.explode(null, pos.getX(), pos.getY(), pos.getZ(), 4f, Level.ExplosionInteraction.TNT);
                        level.setBlockAndUpdate(pos, AbyssTechBlocks.DISPLACED_VOID.get().defaultBlockState());
                    }
                }

                // graphic updates
                getLevel().sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), 3);
            }
        }
    }

    //gets/sets
    public int getEssence(){
        return jarEssenceAmount;
    }
    /**
     * Marks the entity changed so the new amount is saved; no range check is done.
     */
    public void setEssence(int amount){
        jarEssenceAmount = amount;
        setChanged();
    }
    public int getMaxEssence(){
        return maxEssence;
    }

/**
 * Animation state: the current height offset and the direction, true while rising.
 */
private float cubeBobY = 0f;
private boolean marginY = true;

    /**
     * Moves the offset by bobSpeed scaled by position: times 4 between 0.020 and 0.030, times 3
     * between 0.010 and 0.040, times 2 between 0.005 and 0.045, and times 1 elsewhere, so it is
     * fastest near the middle. At 0.025 with bobSpeed 0.001, the step is 0.004.
     */
    public float bobSubstance(float bobSpeed) {
        float theBobSpeed = bobSpeed;
        if(!(cubeBobY < 0.020f) && !(cubeBobY > 0.030f)) {
            theBobSpeed = bobSpeed * 4f;
        } else if(!(cubeBobY < 0.010f) && !(cubeBobY > 0.040f)) {
            theBobSpeed = bobSpeed * 3f;
        } else if(!(cubeBobY < 0.005f) && !(cubeBobY > 0.045f)) {
            theBobSpeed = bobSpeed * 2f;
        }

        cubeBobY = (marginY) ? cubeBobY + theBobSpeed : cubeBobY - theBobSpeed;
        // The direction flips to falling once the offset is above 0.05 and to rising once it is
        // below 0, and otherwise keeps its value. The offset advances on each call, so the motion
        // speed depends on how often this is called.
        marginY = !(cubeBobY > 0.05F) && (cubeBobY < 0F || marginY);

        return cubeBobY;
    }
}
