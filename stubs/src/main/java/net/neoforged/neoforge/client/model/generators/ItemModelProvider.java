// Stand-in for the host's net.neoforged.neoforge.client.model.generators.ItemModelProvider (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.client.model.generators;

import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/** Data generator for item models. The stand-in offers no model builders, so running it writes nothing. */
public abstract class ItemModelProvider implements DataProvider {
    protected final PackOutput output;
    protected final String modid;
    protected final ExistingFileHelper existingFileHelper;

    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        registerModels();
        // Writes no files, unlike NeoForge, which saves each built model as JSON.
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() {
        return "Item Models: " + modid;
    }
}
