// Stand-in for the host's net.minecraft.world.level.levelgen.Heightmap (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.levelgen;

import net.minecraft.util.StringRepresentable;

/** Heightmap kinds. */
public class Heightmap {
    /** Which blocks a heightmap counts. */
    public enum Types implements StringRepresentable {
        WORLD_SURFACE_WG("WORLD_SURFACE_WG"),
        WORLD_SURFACE("WORLD_SURFACE"),
        OCEAN_FLOOR_WG("OCEAN_FLOOR_WG"),
        OCEAN_FLOOR("OCEAN_FLOOR"),
        MOTION_BLOCKING("MOTION_BLOCKING"),
        MOTION_BLOCKING_NO_LEAVES("MOTION_BLOCKING_NO_LEAVES");

        private final String serializationKey;

        Types(String key) { this.serializationKey = key; }

        @Override
        public String getSerializedName() { return serializationKey; }
    }
}
