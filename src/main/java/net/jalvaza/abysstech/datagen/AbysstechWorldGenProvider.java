/*
 * Writes data-driven world generation entries. BUILDER pairs each registry with the bootstrap
 * method that fills it: configured features, placed features and biome modifiers. The parent
 * provider runs these against the registry lookup and writes the resulting entries as data files.
 */
package net.jalvaza.abysstech.datagen;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.jalvaza.abysstech.worldgen.AbysstechBiomeModifiers;
import net.jalvaza.abysstech.worldgen.AbysstechConfiguredFeatures;
import net.jalvaza.abysstech.worldgen.AbysstechPlacedFeatures;

public class AbysstechWorldGenProvider extends DatapackBuiltinEntriesProvider {
    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .add(Registries.CONFIGURED_FEATURE, AbysstechConfiguredFeatures::bootstrap)
            .add(Registries.PLACED_FEATURE, AbysstechPlacedFeatures::bootstrap)
            .add(NeoForgeRegistries.Keys.BIOME_MODIFIERS, AbysstechBiomeModifiers::bootstrap);

    public AbysstechWorldGenProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        // Set.of("abysstech") limits the written entries to that namespace, so bootstrapped
        // entries from other mods are not written.
        super(output, registries, BUILDER, Set.of("abysstech"));
    }
}
