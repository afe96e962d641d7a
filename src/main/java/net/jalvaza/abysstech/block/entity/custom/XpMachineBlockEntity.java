/*
 * Stores experience pulled in from nearby experience orbs, up to 1,000,000 points. Every 5 ticks
 * on the server, when the block two below is an abyssal engine whose hasTube is true, it absorbs
 * orbs in a cube around itself, adds their values through addXpAmount and discards them. The
 * amount is saved under one NBT key, and getUpdateTag reuses that save. XpEssenceGenBlockEntity
 * reads and reduces the amount through getXpAmount and addXpAmount.
 */
package net.jalvaza.abysstech.block.entity.custom;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.AbyssalEngine;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.particle.AbyssTechParticles;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class XpMachineBlockEntity extends BlockEntity {
    private int xpAmount;
    private final int maxXpAmount = 1000000;

    public XpMachineBlockEntity(BlockPos pos, BlockState state) {
        super(AbyssTechBlockEntities.XP_MACHINE_BLOCK_ENTITY.get(), pos, state);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        xpAmount = tag.getInt("xp_machine_xp_amount");
        super.loadAdditional(tag, registries);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        tag.putInt("xp_machine_xp_amount", xpAmount);
        super.saveAdditional(tag, registries);
    }

    @Override
    @Nullable
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return saveWithoutMetadata(registries);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet, HolderLookup.Provider registries) {
        super.onDataPacket(connection, packet, registries);
    }

    /**
     * Adds without checking either bound, so negative values subtract; the cap is only enforced by
     * the orb pull in tick. setChanged marks the block entity for saving.
     */
    public void addXpAmount(int xp){
        xpAmount += xp;
        setChanged();
    }

    /**
     * Like addXpAmount, this applies no bounds, so values above the cap or below zero are stored
     * as given.
     */
    public void setXpAmount(int amount){
        xpAmount = amount;
        setChanged();
    }

    public int getXpAmount(){
        return this.xpAmount;
    }

    public int getMaxXpAmount(){
        return maxXpAmount;
    }

    Random random = new Random();
    private int tickRate = 5;
    private int currentTick = 0;

    public void tick(Level level, BlockPos pos, BlockState state) {
        //SERVER
        if (!level.isClientSide()) {

            //Check Every X Ticks
            if(currentTick >= tickRate) {
                // Every cycle ends with a sendBlockUpdated that runs even when no engine is below
                // or nothing changed, so clients keep the stored amount current.
                currentTick = 0;

                //Check Block Below
                if(level.getBlockState(pos.below(2)).is(AbyssTechBlocks.ABYSSAL_ENGINE) && level.getBlockState(pos.below(2)).getValue(AbyssalEngine.hasTube)
                        && level.getBlockEntity(pos) instanceof XpMachineBlockEntity xpMachineBlockEntity) {

                    int currentXpAmount = xpMachineBlockEntity.getXpAmount();
                    // The candidate radii are 2, 4 and 6. The orb box spans the radius either way
                    // from the block's minimum corner, so radius 2 at (10,64,10) covers 8 to 12 on
                    // each axis.
                    int searchRadius = AbyssTechUtility.embraceTuneDetect(level, pos, -1, true, 2, 4, 6);

                    //Grab All Xp Entities Nearby
                    List<ExperienceOrb> xpToMove = level.getEntitiesOfClass(ExperienceOrb.class, new AABB(pos.getX() - searchRadius, pos.getY() - searchRadius, pos.getZ() - searchRadius, pos.getX() + searchRadius, pos.getY() + searchRadius, pos.getZ() + searchRadius));
                    boolean canPlaySound = false;

                    for (Entity entity : xpToMove) {
                        if(entity instanceof ExperienceOrb experienceOrb){
                            // The local total rises with each absorbed orb, so the cap holds
                            // within one pass. An orb that would overflow stays in the world while
                            // smaller ones after it may still fit: at 999,990, an orb of 17 is
                            // skipped and one of 7 is taken.
                            int orbValue = experienceOrb.getValue();

                            //Pull Xp If XpHolder Can Hold
                            if(currentXpAmount + orbValue <= maxXpAmount){
                                // getOnPos gives the block under the orb, used as the beam's end
                                // point.
                                BlockPos tarPos = entity.getOnPos();

                                AbyssTechUtility.drawPathToTarget(level, pos, tarPos, 0.08f, AbyssTechParticles.VIBRANT_BEAM_PARTICLES.get());

                                xpMachineBlockEntity.addXpAmount(orbValue);
                                currentXpAmount += orbValue;
                                entity.discard();

                                //Visuals
                                canPlaySound = true;
                            }
                        }
                    }

                    if(canPlaySound){
                        // Plays once per cycle, however many orbs were taken; the pitch from
                        // nextInt(3) is 0, 1 or 2.
                        level.playSound(null, pos, SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.BLOCKS, 1F, random.nextInt(3));
                    }
                }

                //Sync To Client
                getLevel().sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), 3);
            }

            // Incremented after the check, so after a reset the pull repeats every 5 ticks.
            currentTick++;
        }
    }
}
