// Stand-in for the host's net.neoforged.neoforge.client.model.generators.BlockStateProvider (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * Data generator for block states and block models. The stand-in records which model each block
 * gets; it writes no files (data-generation output is out of scope).
 */
public abstract class BlockStateProvider {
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

    /** Stand-in: runs the provider's registrations and returns the block → model map. */
    public Map<Block, ModelFile> collect() {
        blockModels.clear();
        itemModels.clear();
        registerStatesAndModels();
        return blockModels;
    }

    public ResourceLocation blockTexture(Block block) {
        ResourceLocation name = key(block);
        return ResourceLocation.fromNamespaceAndPath(name.getNamespace(), "block/" + name.getPath());
    }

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
