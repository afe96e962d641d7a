// Stand-in for the host's net.minecraft.resources.RegistryDataLoader (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.resources;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.server.packs.resources.StandInResourceManager;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Loads the data-driven registries from {@code data/<ns>/<registry folder>/*.json}, each file decoded through the registry's element codec. */
public final class RegistryDataLoader {
    /** The data registries the stand-in loads (NeoForge's biome modifiers with them), in load order: an entry may name entries of those before it. */
    public static final List<RegistryData<?>> WORLDGEN_REGISTRIES = List.of(
            new RegistryData<>(Registries.CONFIGURED_FEATURE, ConfiguredFeature.DIRECT_CODEC),
            new RegistryData<>(Registries.PLACED_FEATURE, PlacedFeature.DIRECT_CODEC),
            new RegistryData<>(NeoForgeRegistries.Keys.BIOME_MODIFIERS, BiomeModifier.DIRECT_CODEC));

    private RegistryDataLoader() {
    }

    public record RegistryData<T>(ResourceKey<? extends Registry<T>> key, Codec<T> elementCodec) {
    }

    /** Loads each registry's files into {@code access}; ids it holds already (an earlier server's, as the stand-in's access is shared) are kept. */
    public static void load(RegistryAccess access) {
        RegistryOps<JsonElement> ops = RegistryOps.create(JsonOps.INSTANCE, access);
        for (RegistryData<?> data : WORLDGEN_REGISTRIES) load(data, access, ops);
    }

    private static <T> void load(RegistryData<T> data, RegistryAccess access, RegistryOps<JsonElement> ops) {
        Registry<T> registry = access.registryOrThrow(data.key());
        Map<ResourceLocation, JsonElement> files = new TreeMap<>();
        SimpleJsonResourceReloadListener.scanDirectory(new StandInResourceManager(), Registries.elementsDirPath(data.key()), files);
        files.forEach((id, json) -> {
            if (!registry.containsKey(id)) {
                // A bad file throws at once here; Minecraft gathers every file's error before
                // failing the load.
                Registry.register(registry, id, data.elementCodec().parse(ops, json).getOrThrow(e -> new IllegalStateException(id + ": " + e)));
            }
        });
    }
}
