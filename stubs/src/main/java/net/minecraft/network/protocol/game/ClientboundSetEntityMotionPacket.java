// Stand-in for the host's net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** An entity's motion, sent to the client. */
public class ClientboundSetEntityMotionPacket implements Packet<ClientGamePacketListener> {
    private final int id;
    private final Vec3 motion;

    public ClientboundSetEntityMotionPacket(Entity entity) {
        this(entity.getId(), entity.getDeltaMovement());
    }

    public ClientboundSetEntityMotionPacket(int id, Vec3 motion) {
        this.id = id;
        // Stored as given; Minecraft clamps each axis to ±3.9 and scales it by 8000 to an int.
        this.motion = motion;
    }

    public int getId() {
        return id;
    }
}
