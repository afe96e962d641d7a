/*
 * A block position that also carries a flag for whether essence is present there; the flag is set
 * at construction and can be changed afterwards.
 */
package net.jalvaza.abysstech.util.custom;

import net.minecraft.core.BlockPos;

public class AbyssEssenceSource extends BlockPos {
    private boolean essence;

    public AbyssEssenceSource(int pX, int pY, int pZ, boolean essence) {
        super(pX, pY, pZ);
        this.essence = essence;
    }

    public boolean hasEssence() {
        return essence;
    }

    public void setHasEssence(boolean hasEssence) {
        this.essence = hasEssence;
    }
}
