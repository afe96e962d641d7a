// Stand-in for the host's net.minecraft.network.PacketListener (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.network;

/** Receives packets. */
public interface PacketListener {
}
