// Stand-in for the host's net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
    private final Class<?>[] toIgnoreDamage;
    private boolean alertSameType;
    private Class<?>[] toIgnoreAlert = new Class<?>[0];

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
    }

    public HurtByTargetGoal setAlertOthers(Class<?>... reinforcementTypes) {
        this.alertSameType = true;
        this.toIgnoreAlert = reinforcementTypes;
        return this;
    }

    @Override
    public boolean canUse() {
        return mob.getLastHurtByMob() != null;
    }

    /** Gives the attacker to idle mobs of the hurt mob's own type nearby, except the left-out types. */
    protected void alertOthers() {
        double range = getFollowDistance();
        for (Mob other : mob.level().getEntitiesOfClass(mob.getClass(), mob.getBoundingBox().inflate(range, 10, range))) {
            if (other != mob && other.getTarget() == null && java.util.Arrays.stream(toIgnoreAlert).noneMatch(c -> c == other.getClass())) {
                other.setTarget(mob.getLastHurtByMob());
            }
        }
    }
}
