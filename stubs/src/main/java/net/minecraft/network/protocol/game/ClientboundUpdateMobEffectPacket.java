// Stand-in for the host's net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.effect.MobEffectInstance;

/** An entity's effect, sent to the client. */
public class ClientboundUpdateMobEffectPacket implements Packet<ClientGamePacketListener> {
    private final int entityId;
    private final MobEffectInstance effect;
    private final boolean blend;

    public ClientboundUpdateMobEffectPacket(int entityId, MobEffectInstance effect, boolean blend) {
        this.entityId = entityId;
        // Keeps the instance itself; Minecraft copies its effect, amplifier, duration and flags.
        this.effect = effect;
        this.blend = blend;
    }

    public MobEffectInstance getEffect() {
        return effect;
    }
}
