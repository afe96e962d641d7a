// Stand-in for the host's net.neoforged.neoforge.energy.IEnergyStorage (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.energy;

/** A store of energy that can be filled and drained. */
public interface IEnergyStorage {
    /** Adds up to {@code toReceive}; returns what was (or would be, when simulating) accepted. */
    int receiveEnergy(int toReceive, boolean simulate);

    /** Removes up to {@code toExtract}; returns what was (or would be, when simulating) removed. */
    int extractEnergy(int toExtract, boolean simulate);

    int getEnergyStored();

    int getMaxEnergyStored();

    boolean canExtract();

    boolean canReceive();
}
