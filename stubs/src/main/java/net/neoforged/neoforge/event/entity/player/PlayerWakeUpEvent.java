// Stand-in for the host's net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

/** A player waking up from a bed. */
public class PlayerWakeUpEvent extends PlayerEvent {
    /**
     * Unlike NeoForge's event, this stub offers no getters for either flag.
     */
    private final boolean wakeImmediately;
    private final boolean updateLevel;

    public PlayerWakeUpEvent(Player player, boolean wakeImmediately, boolean updateLevel) {
        super(player);
        this.wakeImmediately = wakeImmediately;
        this.updateLevel = updateLevel;
    }
}
