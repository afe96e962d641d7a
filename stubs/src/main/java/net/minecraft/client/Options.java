// Stand-in for the host's net.minecraft.client.Options (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.client;

/** The client options the project reads. */
public class Options {
    private final OptionInstance<Integer> renderDistance = new OptionInstance<>("options.renderDistance", 12);
    private final OptionInstance<Integer> simulationDistance = new OptionInstance<>("options.simulationDistance", 12);
    private final OptionInstance<Double> gamma = new OptionInstance<>("options.gamma", 0.5);
    public boolean hideGui;

    public OptionInstance<Integer> renderDistance() {
        return renderDistance;
    }
}
