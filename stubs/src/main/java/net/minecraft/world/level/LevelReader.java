// Stand-in for the host's net.minecraft.world.level.LevelReader (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;

/** Read access to a whole level. */
public interface LevelReader extends BlockGetter {
    boolean isClientSide();

    RegistryAccess registryAccess();

    Holder<Biome> getBiome(BlockPos pos);

    int getBrightness(LightLayer layer, BlockPos pos);

    boolean canSeeSky(BlockPos pos);

    int getHeight(Heightmap.Types type, int x, int z);

    /**
     * Fixed at 0 here; the game's levels derive sky darkening from time of day and weather.
     */
    default int getSkyDarken() { return 0; }

    default boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }

    default boolean isWaterAt(BlockPos pos) {
        return getFluidState(pos).getType().isSame(net.minecraft.world.level.material.Fluids.WATER);
    }

    default int getRawBrightness(BlockPos pos, int amount) {
        return Math.max(getBrightness(LightLayer.BLOCK, pos), getBrightness(LightLayer.SKY, pos) - amount);
    }

    default int getMaxLocalRawBrightness(BlockPos pos) { return getRawBrightness(pos, getSkyDarken()); }

    /**
     * Always true here, where the game checks whether the chunks are loaded.
     */
    default boolean isLoaded(BlockPos pos) { return true; }

    default boolean isAreaLoaded(BlockPos center, int range) { return true; }
}
