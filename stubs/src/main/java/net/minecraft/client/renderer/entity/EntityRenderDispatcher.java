// Stand-in for the host's net.minecraft.client.renderer.entity.EntityRenderDispatcher (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Camera;

/** Holds the camera entity renderers draw against. */
public class EntityRenderDispatcher {
    public Camera camera;

    public EntityRenderDispatcher(Camera camera) {
        this.camera = camera;
    }
}
