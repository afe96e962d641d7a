// Stand-in for the host's net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.fml.ModContainer;

/** Common setup, after registration. */
public class FMLCommonSetupEvent extends ParallelDispatchEvent {
    public FMLCommonSetupEvent(ModContainer container) {
        super(container);
    }
}
