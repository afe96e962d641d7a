// Stand-in for the host's net.minecraft.data.worldgen.placement.VegetationPlacements (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.data.worldgen.placement;

import com.mojang.serialization.MapCodec;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;

public class VegetationPlacements {
    /** Tree placement: the given count, then only where the sapling could survive. */
    public static List<PlacementModifier> treePlacement(PlacementModifier count, Block sapling) {
        // Minecraft's list also adds square spread, water depth, heightmap and biome filters.
        return List.of(count, new SurvivesAs(sapling));
    }

    public static final class SurvivesAs extends PlacementModifier {
        public static final MapCodec<SurvivesAs> CODEC = BuiltInRegistries.BLOCK.byNameCodec().fieldOf("sapling").xmap(SurvivesAs::new, s -> s.sapling);
        public final Block sapling;

        SurvivesAs(Block sapling) {
            this.sapling = sapling;
        }

        @Override
        public PlacementModifierType<?> type() { return PlacementModifierType.WOULD_SURVIVE; }
    }
}
