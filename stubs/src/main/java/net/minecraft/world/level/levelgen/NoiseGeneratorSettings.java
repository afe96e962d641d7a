// Stand-in for the host's net.minecraft.world.level.levelgen.NoiseGeneratorSettings (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

/** Noise settings, known by id (the noise itself is world generation, empty in the stand-in). */
public record NoiseGeneratorSettings(ResourceLocation id) {
    /** Reads a settings id such as {@code "minecraft:overworld"}. */
    public static final Codec<Holder<NoiseGeneratorSettings>> CODEC = ResourceLocation.CODEC
            .xmap(id -> Holder.direct(new NoiseGeneratorSettings(id)), holder -> holder.value().id());
}
