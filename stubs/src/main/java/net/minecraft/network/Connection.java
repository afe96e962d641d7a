// Stand-in for the host's net.minecraft.network.Connection (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.network;

import net.minecraft.network.protocol.Packet;

/** A network connection (sends nothing in the stand-in). */
public class Connection {
    /**
     * Drops every packet here; Minecraft's Connection sends it.
     */
    public void send(Packet<?> packet) {
    }
}
