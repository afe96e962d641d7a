// Stand-in for the host's net.minecraft.network.protocol.game.ClientboundGameEventPacket (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

/** A game event notice (win screen, rain, ...). */
public class ClientboundGameEventPacket implements Packet<ClientGamePacketListener> {
    public static final Type NO_RESPAWN_BLOCK_AVAILABLE = new Type(0);
    public static final Type START_RAINING = new Type(1);
    public static final Type STOP_RAINING = new Type(2);
    public static final Type CHANGE_GAME_MODE = new Type(3);
    public static final Type WIN_GAME = new Type(4);
    public static final Type DEMO_EVENT = new Type(5);
    public static final Type ARROW_HIT_PLAYER = new Type(6);
    public static final Type RAIN_LEVEL_CHANGE = new Type(7);
    public static final Type THUNDER_LEVEL_CHANGE = new Type(8);

    private final Type event;
    private final float param;

    public ClientboundGameEventPacket(Type event, float param) {
        this.event = event;
        this.param = param;
    }

    /** An event kind. */
    public static class Type {
        private final int id;

        public Type(int id) {
            this.id = id;
        }

        public int id() {
            return id;
        }
    }
}
