/*
 * Hooks the mod's data providers into the data run by listening for GatherDataEvent on the mod
 * bus. The generator, output location, existing-file helper and registry lookup are each taken
 * from the event once and shared by the providers. Each provider is added with the event's client
 * or server flag, so it only runs when that side of data is being generated.
 */
package net.jalvaza.abysstech.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * Adds the mod's data providers to the data run: block states and item models as client data,
 * recipes, block tags and world generation as server data.
 */
@EventBusSubscriber(modid = "abysstech", bus = EventBusSubscriber.Bus.MOD)
public class AbyssTechDataGenerators {
    /**
     * EventBusSubscriber registers static methods only, so this method has to stay static to be
     * called.
     */
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        // Registry lookups arrive as a future; the recipe, tag and world generation providers are
        // given it because they need registry access.
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        // When includeClient is false, the provider is registered but not run.
        generator.addProvider(event.includeClient(), new AbyssTechBlockStateProvider(packOutput, existingFileHelper));
        generator.addProvider(event.includeClient(), new AbyssTechItemModelProvider(packOutput, existingFileHelper));

        // Server providers run only when the event's includeServer is set.
        generator.addProvider(event.includeServer(), new AbyssTechRecipeProvider(packOutput, lookupProvider));
        generator.addProvider(event.includeServer(), new AbyssTechTagProvider(packOutput, lookupProvider, existingFileHelper));
        generator.addProvider(event.includeServer(), new AbysstechWorldGenProvider(packOutput, lookupProvider));
    }
}
