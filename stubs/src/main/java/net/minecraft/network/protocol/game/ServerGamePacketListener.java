// Stand-in for the host's net.minecraft.network.protocol.game.ServerGamePacketListener (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.network.protocol.game;

import net.minecraft.network.PacketListener;

/** The server's game-phase packet listener. */
public interface ServerGamePacketListener extends PacketListener {
}
