// Stand-in for the host's net.neoforged.fml.ModContainer (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.fml;

import org.jetbrains.annotations.Nullable;

import net.neoforged.bus.api.IEventBus;

/** A loaded mod: its id, its main-class instance and its event bus. */
public class ModContainer {
    private final String modId;
    private final IEventBus eventBus;
    @Nullable
    private Object mod;

    public ModContainer(String modId, IEventBus eventBus) {
        this.modId = modId;
        this.eventBus = eventBus;
    }

    public String getModId() {
        return modId;
    }

    public String getNamespace() {
        return modId;
    }

    public IEventBus getEventBus() {
        return eventBus;
    }

    /** Stand-in: set by the launcher once the main class is constructed. */
    public void setMod(Object mod) {
        this.mod = mod;
    }
}
