// Stand-in for the host's net.neoforged.fml.event.lifecycle.FMLClientSetupEvent (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.fml.ModContainer;

/** Client setup, after common setup (client runs only). */
public class FMLClientSetupEvent extends ParallelDispatchEvent {
    public FMLClientSetupEvent(ModContainer container) {
        super(container);
    }
}
