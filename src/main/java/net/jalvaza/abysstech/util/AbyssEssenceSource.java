/*
 * Block position that also carries a mutable essence flag; equality and hashing still come from
 * the coordinates alone and ignore the flag.
 */
package net.jalvaza.abysstech.util;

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
