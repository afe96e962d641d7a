package net.jalvaza.abysstech.block.entity.energy;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;

import org.jetbrains.annotations.Nullable;

/**
 * Forge Energy helpers over the block energy capability.
 */
public class AbyssTechEnergyUtil {
    @Nullable
    private static IEnergyStorage getStorage(BlockPos pos, Level level) {
        return level.getCapability(Capabilities.EnergyStorage.BLOCK, pos, null);
    }

    /**
     * True when the block at pos offers an energy storage.
     */
    public static boolean doesBlockHaveEnergyStorage(BlockPos pos, Level level) {
        return getStorage(pos, level) != null;
    }

    /**
     * Moves up to amount FE from the storage at fromPos to the one at toPos, no more than the
     * source can give and the target can take. Returns whether anything moved.
     */
    public static boolean move(BlockPos fromPos, BlockPos toPos, int amount, Level level) {
        IEnergyStorage from = getStorage(fromPos, level);
        IEnergyStorage to = getStorage(toPos, level);
        // A missing storage at either end, or a zero or negative amount, moves nothing.
        if (from == null || to == null || amount <= 0) {
            return false;
        }
        // Both sides are first simulated, so the real extract takes only what the target will
        // accept.
        int offered = from.extractEnergy(amount, true);
        int accepted = to.receiveEnergy(offered, true);
        if (accepted <= 0) {
            return false;
        }
        // The real transfer happens only after the simulation showed the target takes something.
        int extracted = from.extractEnergy(accepted, false);
        to.receiveEnergy(extracted, false);
        return true;
    }
}
