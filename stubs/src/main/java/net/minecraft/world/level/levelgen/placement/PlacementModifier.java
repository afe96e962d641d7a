// Stand-in for the host's net.minecraft.world.level.levelgen.placement.PlacementModifier (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;
import net.minecraft.core.registries.BuiltInRegistries;

/** A step of a placed feature's placement; world generation is not run here, so it only keeps its settings. */
public abstract class PlacementModifier {
    /** Any placement modifier, by its registered type. */
    public static final Codec<PlacementModifier> CODEC = BuiltInRegistries.PLACEMENT_MODIFIER_TYPE.byNameCodec().dispatch(PlacementModifier::type, PlacementModifierType::codec);

    public abstract PlacementModifierType<?> type();
}
