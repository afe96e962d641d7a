// Stand-in for the host's net.minecraft.client.renderer.culling.Frustum (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.client.renderer.culling;

import net.minecraft.world.phys.AABB;

/** Stand-in frustum: everything is visible. */
public class Frustum {
    public boolean isVisible(AABB box) {
        return true;
    }

    /**
     * Camera position is ignored here.
     */
    public void prepare(double camX, double camY, double camZ) {
    }
}
