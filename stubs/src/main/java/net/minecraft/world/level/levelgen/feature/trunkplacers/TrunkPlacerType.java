// Stand-in for the host's net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.mojang.serialization.MapCodec;

/** A registered kind of trunk placer. */
public class TrunkPlacerType<P extends TrunkPlacer> {
    private final MapCodec<P> codec;

    public TrunkPlacerType(MapCodec<P> codec) { this.codec = codec; }

    public MapCodec<P> codec() { return codec; }
}
