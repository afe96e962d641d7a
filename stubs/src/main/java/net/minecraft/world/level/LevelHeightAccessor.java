// Stand-in for the host's net.minecraft.world.level.LevelHeightAccessor (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

/** The vertical extent of a level. */
public interface LevelHeightAccessor {
    /**
     * Fixed here; real levels supply it.
     */
    default int getHeight() { return 384; }

    default int getMinBuildHeight() { return -64; }

    default int getMaxBuildHeight() { return getMinBuildHeight() + getHeight(); }

    default boolean isOutsideBuildHeight(BlockPos pos) { return isOutsideBuildHeight(pos.getY()); }

    default boolean isOutsideBuildHeight(int y) { return y < getMinBuildHeight() || y >= getMaxBuildHeight(); }
}
