/*
 * Holds three shared AbyssTreeGrower instances, one for each grow type, each built from its own
 * registered log and leaf blocks and with no fruit block. The blocks are read through get() once,
 * when this class is first initialized.
 */
package net.jalvaza.abysstech.util.trees;

import net.minecraft.world.level.block.Block;
import net.jalvaza.abysstech.block.AbyssTechBlocks;

public class AbyssTechTreeTypes {
    /**
     * Trunk of 24 plus a random 0 to 3, leaf start of 6 plus 0 or 1, and leaf radius 6.
     */
    public static AbyssTreeGrower SPIRAL_TREE = new AbyssTreeGrower(AbyssTreeGrowType.SPIRAL,
            AbyssTechBlocks.SPIRAL_LOG.get(), AbyssTechBlocks.SPIRAL_LEAVES.get(),
            null, 24, 4, 6,
            2, 6);

    public static AbyssTreeGrower BARROW_TREE = new AbyssTreeGrower(AbyssTreeGrowType.BARROW,
            AbyssTechBlocks.BARROW_LOG.get(), AbyssTechBlocks.BARROW_LEAVES.get(),
            null, 14, 4, 8,
            2, 6);

    public static AbyssTreeGrower WINDSWEPT_TREE = new AbyssTreeGrower(AbyssTreeGrowType.WINDSWEPT,
            AbyssTechBlocks.WINDSWEPT_LOG.get(), AbyssTechBlocks.WINDSWEPT_LEAVES.get(),
            null, 12, 4, 11,
            2, 4);
}
