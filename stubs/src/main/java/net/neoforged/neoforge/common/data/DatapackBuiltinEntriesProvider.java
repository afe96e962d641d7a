// Stand-in for the host's net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.common.data;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonElement;
import com.mojang.serialization.JsonOps;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.RegistryOps;

/**
 * Writes the entries that a {@link RegistrySetBuilder} makes, in the given namespaces, as data files:
 * the builder runs over the built-in registries with fresh data registries, and each entry is encoded
 * through its registry's element codec to {@code data/<ns>/<registry folder>/<path>.json}.
 */
public class DatapackBuiltinEntriesProvider implements DataProvider {
    protected final PackOutput output;
    protected final CompletableFuture<HolderLookup.Provider> registries;
    protected final RegistrySetBuilder datapackEntriesBuilder;
    protected final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
            RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        this.output = output;
        this.registries = registries;
        this.datapackEntriesBuilder = datapackEntriesBuilder;
        this.modIds = modIds;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        // Starts from built-in registries and ignores the registries future, which NeoForge
        // patches with these entries.
        RegistryAccess access = RegistryAccess.fromBuiltIn();
        datapackEntriesBuilder.buildInto(access);
        RegistryOps<JsonElement> ops = RegistryOps.create(JsonOps.INSTANCE, access);
        for (RegistryDataLoader.RegistryData<?> data : RegistryDataLoader.WORLDGEN_REGISTRIES) write(cache, ops, data, access);
        return CompletableFuture.completedFuture(null);
    }

    private <T> void write(CachedOutput cache, RegistryOps<JsonElement> ops, RegistryDataLoader.RegistryData<T> data, RegistryAccess access) {
        Registry<T> registry = access.registryOrThrow(data.key());
        PackOutput.PathProvider paths = output.createRegistryElementsPathProvider(data.key());
        registry.entrySet().stream().filter(e -> modIds.contains(e.getKey().location().getNamespace())).forEach(e -> DataProvider.saveStable(cache,
                data.elementCodec().encodeStart(ops, e.getValue()).getOrThrow(m -> new IllegalStateException(e.getKey() + ": " + m)), paths.json(e.getKey().location())));
    }

    @Override
    public String getName() {
        return "Registries";
    }
}
