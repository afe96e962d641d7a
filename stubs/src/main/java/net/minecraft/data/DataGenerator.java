// Stand-in for the host's net.minecraft.data.DataGenerator (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Collects the data providers of a data run and runs them, in the order added, into one output folder. */
public class DataGenerator {
    private final PackOutput packOutput;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path output) {
        this.packOutput = new PackOutput(output);
    }

    public PackOutput getPackOutput() { return packOutput; }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    /** Runs each provider; returns their names. */
    public List<String> run() {
        List<String> names = new ArrayList<>();
        for (DataProvider provider : providers) {
            // Writes every file, unlike Minecraft's generator, which skips files whose hash is
            // unchanged.
            provider.run(CachedOutput.NO_CACHE).join();
            names.add(provider.getName());
        }
        return names;
    }
}
