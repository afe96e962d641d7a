// Stand-in for the host's net.minecraft.world.entity.ai.goal.OpenDoorGoal (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class OpenDoorGoal extends Goal {
    protected final Mob mob;
    private final boolean closeDoor;

    public OpenDoorGoal(Mob mob, boolean closeDoor) {
        this.mob = mob;
        this.closeDoor = closeDoor;
    }

    /**
     * Always false, whereas Minecraft's opens doors.
     */
    @Override
    public boolean canUse() {
        return false;
    }
}
