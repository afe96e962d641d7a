// Stand-in for the host's net.minecraft.client.Camera (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;

/** Camera position and angles (degrees); the stand-in places it only when told to. */
public class Camera {
    private Vec3 position = new Vec3(0.0, 0.0, 0.0);
    private float xRot;
    private float yRot;
    private final Quaternionf rotation = new Quaternionf();

    public Vec3 getPosition() {
        return position;
    }

    public float getXRot() {
        return xRot;
    }

    public float getYRot() {
        return yRot;
    }

    public Quaternionf rotation() {
        return rotation;
    }

    protected void setPosition(Vec3 position) {
        this.position = position;
    }

    protected void setRotation(float yRot, float xRot) {
        this.xRot = xRot;
        this.yRot = yRot;
        this.rotation.rotationYXZ((float) Math.PI - yRot * ((float) Math.PI / 180.0F), -xRot * ((float) Math.PI / 180.0F), 0.0F);
    }

    /** Stand-in: place the camera at a position looking along the given angles. */
    public void place(Vec3 position, float yRot, float xRot) {
        setPosition(position);
        setRotation(yRot, xRot);
    }
}
