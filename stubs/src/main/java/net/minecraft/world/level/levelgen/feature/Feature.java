// Stand-in for the host's net.minecraft.world.level.levelgen.feature.Feature (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import org.jetbrains.annotations.Nullable;

/** A world generation feature. Placing features is not simulated by the stand-in. */
public class Feature<FC extends FeatureConfiguration> {
    public static final Feature<TreeConfiguration> TREE = Registry.register(BuiltInRegistries.FEATURE, "tree", new Feature<>(null));

    @Nullable
    private final Codec<FC> configCodec;

    public Feature(@Nullable Codec<FC> configCodec) { this.configCodec = configCodec; }
}
