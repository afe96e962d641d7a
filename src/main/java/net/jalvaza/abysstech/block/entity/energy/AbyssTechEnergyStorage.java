package net.jalvaza.abysstech.block.entity.energy;

import net.neoforged.neoforge.energy.IEnergyStorage;

/**
 * Forge Energy buffer for the mod's machines: a capacity and a per-call transfer limit, both ways.
 * Subclasses hear about every real change through onEnergyChanged (setEnergy, used when loading,
 * stays silent).
 */
public abstract class AbyssTechEnergyStorage implements IEnergyStorage {
    /**
     * Kept within 0 to capacity by every method here. Subclasses can write it directly and must
     * keep that range.
     */
    protected int energy;
    protected final int capacity;
    protected final int maxTransfer;

    public AbyssTechEnergyStorage(int capacity, int maxTransfer) {
        this.capacity = capacity;
        this.maxTransfer = maxTransfer;
    }

    /**
     * Called after receiveEnergy or extractEnergy changed the stored amount (not on simulation).
     */
    public abstract void onEnergyChanged();

    @Override
    public int receiveEnergy(int toReceive, boolean simulate) {
        // Example: capacity 1000, energy 950, maxTransfer 100, asking 200 gives 50. A negative
        // request gives 0.
        int received = Math.max(0, Math.min(capacity - energy, Math.min(maxTransfer, toReceive)));
        if (!simulate && received > 0) {
            energy += received;
            onEnergyChanged();
        }
        return received;
    }

    @Override
    public int extractEnergy(int toExtract, boolean simulate) {
        // Example: energy 30, maxTransfer 100, asking 80 gives 30. Never more than is stored.
        int extracted = Math.max(0, Math.min(energy, Math.min(maxTransfer, toExtract)));
        if (!simulate && extracted > 0) {
            energy -= extracted;
            onEnergyChanged();
        }
        return extracted;
    }

    @Override
    public int getEnergyStored() {
        return energy;
    }

    @Override
    public int getMaxEnergyStored() {
        return capacity;
    }

    @Override
    public boolean canExtract() {
        return true;
    }

    @Override
    public boolean canReceive() {
        return true;
    }

    /**
     * Sets the stored amount directly (clamped to 0..capacity), e.g. when loading a save.
     */
    public void setEnergy(int energy) {
        // Skips onEnergyChanged, so loading does not mark the block dirty or fire updates.
        this.energy = Math.max(0, Math.min(capacity, energy));
    }
}
