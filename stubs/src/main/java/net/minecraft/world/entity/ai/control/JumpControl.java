// Stand-in for the host's net.minecraft.world.entity.ai.control.JumpControl (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class JumpControl {
    private final Mob mob;
    protected boolean jump;

    public JumpControl(Mob mob) {
        this.mob = mob;
    }

    public void tick() {
        mob.setJumping(jump);
        jump = false;
    }
}
