// Stand-in for the host's net.minecraft.world.entity.ai.control.MoveControl (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

/** Where a mob wants to move; stores the wanted position only. */
public class MoveControl {
    protected final Mob mob;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;
    protected double speedModifier;

    public MoveControl(Mob mob) {
        this.mob = mob;
    }

    public double getWantedX() {
        return wantedX;
    }

    public double getWantedY() {
        return wantedY;
    }

    public double getWantedZ() {
        return wantedZ;
    }

    /**
     * Empty, whereas Minecraft's moves the mob there.
     */
    public void tick() {
    }
}
