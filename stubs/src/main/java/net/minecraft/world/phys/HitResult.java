// Stand-in for the host's net.minecraft.world.phys.HitResult (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.phys;

/** The result of a ray trace. */
public abstract class HitResult {
    protected final Vec3 location;

    protected HitResult(Vec3 location) { this.location = location; }

    public Vec3 getLocation() { return location; }

    public abstract Type getType();

    public double distanceTo(net.minecraft.world.entity.Entity entity) {
        return location.distanceToSqr(entity.getX(), entity.getY(), entity.getZ());
    }

    public enum Type { MISS, BLOCK, ENTITY }
}
