// Stand-in for the host's net.minecraft.world.entity.ai.navigation.PathNavigation (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** Path finding is not part of the stand-in: paths are never found and navigation is always done. */
public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    private boolean canFloat;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        return false;
    }

    public boolean moveTo(Entity entity, double speed) {
        return false;
    }

    public boolean isDone() {
        return true;
    }

    public void stop() {
    }

    public void tick() {
    }
}
