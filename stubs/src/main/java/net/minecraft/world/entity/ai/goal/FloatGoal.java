// Stand-in for the host's net.minecraft.world.entity.ai.goal.FloatGoal (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
    }

    /**
     * Always false, whereas in Minecraft deep water or lava starts it.
     */
    @Override
    public boolean canUse() {
        return false;
    }
}
