// Stand-in for the host's net.minecraft.world.level.levelgen.placement.PlacementModifierType (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.data.worldgen.placement.VegetationPlacements;

/**
 * A registered kind of placement modifier. The stand-in has two, the plain forms of the host's
 * weighted count and its would-survive block predicate filter.
 */
public interface PlacementModifierType<P extends PlacementModifier> {
    PlacementModifierType<PlacementUtils.CountExtra> COUNT_EXTRA = register("count_extra", PlacementUtils.CountExtra.CODEC);
    PlacementModifierType<VegetationPlacements.SurvivesAs> WOULD_SURVIVE = register("would_survive", VegetationPlacements.SurvivesAs.CODEC);

    MapCodec<P> codec();

    private static <P extends PlacementModifier> PlacementModifierType<P> register(String name, MapCodec<P> codec) {
        PlacementModifierType<P> type = () -> codec;
        return Registry.register(BuiltInRegistries.PLACEMENT_MODIFIER_TYPE, name, type);
    }
}
