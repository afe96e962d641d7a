// Stand-in for the host's net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.player.Abilities;

/** A player's abilities, sent to the client. */
public class ClientboundPlayerAbilitiesPacket implements Packet<ClientGamePacketListener> {
    private final Abilities abilities;

    public ClientboundPlayerAbilitiesPacket(Abilities abilities) {
        // Keeps the Abilities object itself; Minecraft copies its flags and speeds when building
        // the packet.
        this.abilities = abilities;
    }
}
