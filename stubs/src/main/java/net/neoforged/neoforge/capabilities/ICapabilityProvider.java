// Stand-in for the host's net.neoforged.neoforge.capabilities.ICapabilityProvider (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.capabilities;

import org.jetbrains.annotations.Nullable;

/** Answers a capability query for one kind of object. */
@FunctionalInterface
public interface ICapabilityProvider<O, C, T> {
    @Nullable
    T getCapability(O object, C context);
}
