// Stand-in for the host's net.neoforged.neoforge.client.model.generators.BlockStateProvider (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonObject;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/** Data generator for block states and block item models: the stand-in writes which model each block and block item gets. */
public abstract class BlockStateProvider implements DataProvider {
    protected final PackOutput output;
    protected final String modid;
    protected final ExistingFileHelper existingFileHelper;
    private final Map<Block, ModelFile> blockModels = new LinkedHashMap<>();
    private final Map<Block, ModelFile> itemModels = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerStatesAndModels();

    /** Runs the provider's registrations and writes each block's state file and each block item's model. */
    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        blockModels.clear();
        itemModels.clear();
        registerStatesAndModels();
        PackOutput.PathProvider states = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "blockstates");
        PackOutput.PathProvider items = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models/item");
        blockModels.forEach((block, model) -> {
            JsonObject variant = new JsonObject();
            variant.addProperty("model", model.getLocation().toString());
            JsonObject variants = new JsonObject();
            variants.add("", variant);
            JsonObject json = new JsonObject();
            json.add("variants", variants);
            DataProvider.saveStable(cache, json, states.json(key(block)));
        });
        itemModels.forEach((block, model) -> {
            JsonObject json = new JsonObject();
            json.addProperty("parent", model.getLocation().toString());
            DataProvider.saveStable(cache, json, items.json(key(block)));
        });
        // The futures from saveStable are dropped here and an already-completed one is returned,
        // whereas NeoForge returns a future that combines the writes.
        return CompletableFuture.completedFuture(null);
    }

    public ResourceLocation blockTexture(Block block) {
        ResourceLocation name = key(block);
        return ResourceLocation.fromNamespaceAndPath(name.getNamespace(), "block/" + name.getPath());
    }

    /**
     * NeoForge's cubeAll builds a cube_all model named after the block and writes it too; this
     * stub only returns an unchecked reference to block/<name> and writes no model file, so that
     * model must come from somewhere else.
     */
    public ModelFile cubeAll(Block block) {
        return new ModelFile.UncheckedModelFile(blockTexture(block));
    }

    public void simpleBlock(Block block) {
        simpleBlock(block, cubeAll(block));
    }

    public void simpleBlock(Block block, ModelFile model) {
        blockModels.put(block, model);
    }

    public void simpleBlockItem(Block block, ModelFile model) {
        itemModels.put(block, model);
    }

    public void simpleBlockWithItem(Block block, ModelFile model) {
        simpleBlock(block, model);
        simpleBlockItem(block, model);
    }

    @Override
    public String getName() {
        return "Block States: " + modid;
    }

    private ResourceLocation key(Block block) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        if (id == null) {
            throw new IllegalStateException("Block is not registered: " + block);
        }
        return id;
    }
}
