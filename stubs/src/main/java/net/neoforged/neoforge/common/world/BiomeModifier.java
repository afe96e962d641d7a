// Stand-in for the host's net.neoforged.neoforge.common.world.BiomeModifier (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.common.world;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/** A data-driven change to biomes. The stand-in generates no world and spawns nothing naturally, so it applies nothing. */
public interface BiomeModifier {
    /** Any biome modifier, by its registered serializer. */
    Codec<BiomeModifier> DIRECT_CODEC = NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS.byNameCodec().dispatch(BiomeModifier::codec, codec -> codec);

    MapCodec<? extends BiomeModifier> codec();
}
