// Stand-in for the host's net.neoforged.fml.event.IModBusEvent (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.fml.event;

/** Marker for events posted on a mod's event bus. */
public interface IModBusEvent {
}
