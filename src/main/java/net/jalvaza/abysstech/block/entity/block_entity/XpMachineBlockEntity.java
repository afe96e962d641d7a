/*
 * Keeps an experience total in a block entity and, on the server, pulls in nearby experience orbs
 * every few ticks while an abyssal engine with its tube sits two blocks below. The total is saved
 * and loaded under one NBT key, and the same save data reaches clients through the update tag and
 * packet. tick counts its calls with currentTick and only works on every fifth call, then sends a
 * block update so clients receive the new total.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import java.util.List;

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
import net.minecraft.world.level.block.Block;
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
    /**
     * Cap used only by tick when absorbing orbs; addXpAmount and setXpAmount do not check it, so
     * callers of those must keep the total within range.
     */
    private final int maxXpAmount = 1000000;

    public XpMachineBlockEntity(BlockPos pPos, BlockState blockstate) {
        super(AbyssTechBlockEntities.XP_MACHINE_BLOCK_ENTITY.get(), pPos, blockstate);
    }

    @Override
    protected void loadAdditional(CompoundTag pTag, HolderLookup.Provider pRegistries) {
        // A missing key reads as 0, so a fresh or older save starts empty.
        this.xpAmount = pTag.getInt("xp_machine_xp_amount");
        super.loadAdditional(pTag, pRegistries);
    }

    @Override
    protected void saveAdditional(CompoundTag pTag, HolderLookup.Provider pRegistries) {
        pTag.putInt("xp_machine_xp_amount", this.xpAmount);
        super.saveAdditional(pTag, pRegistries);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The update tag is the full save data, so the client gets xpAmount through loadAdditional
        // when the packet is applied.
        return saveWithoutMetadata(registries);
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider registries) {
        super.onDataPacket(net, pkt, registries);
    }

    /**
     * setChanged marks the block entity dirty so the new total is written on the next save.
     */
    public void addXpAmount(int amount) {
        this.xpAmount += amount;
        setChanged();
    }

    public void setXpAmount(int amount) {
        this.xpAmount = amount;
        setChanged();
    }

    public int getXpAmount() {
        return this.xpAmount;
    }

    public int getMaxXpAmount() {
        return this.maxXpAmount;
    }

    private int tickRate = 5;
    private int currentTick = 0;
    /**
     * currentTick starts at 0 and is incremented after the check, so the first pass runs on the
     * 6th call and later passes on every 5th call (counter 1,2,3,4,5 then reset).
     */
    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {
            if (currentTick >= tickRate) {
                currentTick = 0;
                // The is() check comes first so getValue(HAS_TUBE) is only read on a state that
                // has that property.
                if (level.getBlockState(pos.below(2)).is(AbyssTechBlocks.ABYSSAL_ENGINE) && level.getBlockState(pos.below(2)).getValue(AbyssalEngine.HAS_TUBE)) {
                    if (level.getBlockEntity(pos) instanceof XpMachineBlockEntity xpMachineBlockEntity) {
                        // Running local total, so the cap check inside the loop counts orbs
                        // already taken this pass.
                        int currentXpAmount = xpMachineBlockEntity.getXpAmount();
                        int searchRadius = AbyssTechUtility.embraceTuneDetect(level, pos, -1, 2, 4, 6, 8);

                        // The box reaches searchRadius blocks from the machine's corner on each
                        // axis, e.g. radius 4 at (0,64,0) spans (-4,60,-4) to (4,68,4).
                        List<ExperienceOrb> xpToMove = level.getEntitiesOfClass(ExperienceOrb.class,
                                new AABB(pos.getX() - searchRadius, pos.getY() - searchRadius, pos.getZ() - searchRadius,
                                        pos.getX() + searchRadius, pos.getY() + searchRadius, pos.getZ() + searchRadius));

                        boolean canPlaySound = false;

                        for (Entity entity : xpToMove) {
                            if (entity instanceof ExperienceOrb experienceOrb) {
                                int orbValue = experienceOrb.getValue();
                                // An orb that would push the total past the cap is skipped whole,
                                // not split; a smaller orb later in the list can still fit, e.g.
                                // at 999,990 an orb worth 17 is left and one worth 3 is taken.
                                if (currentXpAmount + orbValue <= maxXpAmount) {
                                    BlockPos tarPos = entity.getOnPos();
                                    AbyssTechUtility.drawPathToTarget(level, pos, tarPos, 0.08f, AbyssTechParticles.VIBRANT_BEAM_PARTICLES.get());
                                    xpMachineBlockEntity.addXpAmount(orbValue);
                                    currentXpAmount += orbValue;
                                    // Discarding removes the orb so it cannot be counted again on
                                    // the next pass.
                                    entity.discard();
                                    canPlaySound = true;
                                }
                            }
                        }

                        // At most one sound per pass however many orbs were absorbed.
                        if (canPlaySound) {
                            level.playSound(null, pos, SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.BLOCKS, 1f, AbyssTechUtility.RANDOM.nextInt(3));
                        }
                    }
                }

                // Sent on every pass, even when nothing was absorbed or the engine is missing.
                getLevel().sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
            }

            currentTick++;
        }


    }
}
