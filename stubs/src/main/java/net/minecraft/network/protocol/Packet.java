// Stand-in for the host's net.minecraft.network.protocol.Packet (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;

/** A network message (the stand-in sends nothing; a packet only holds its data). */
public interface Packet<T extends PacketListener> {
}
