// Stand-in for the host's net.neoforged.neoforge.client.model.generators.ItemModelProvider (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * Data generator for item models. The stand-in records the models asked for; it writes no files.
 */
public abstract class ItemModelProvider {
    protected final PackOutput output;
    protected final String modid;
    protected final ExistingFileHelper existingFileHelper;
    private final Map<ResourceLocation, ModelFile> models = new LinkedHashMap<>();

    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    /** Stand-in: runs the provider's registrations and returns the item id → model map. */
    public Map<ResourceLocation, ModelFile> collect() {
        models.clear();
        registerModels();
        return models;
    }

    public String getName() {
        return "Item Models: " + modid;
    }
}
