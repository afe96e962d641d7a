// Stand-in for the host's net.minecraft.world.entity.ExperienceOrb (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** An orb worth some experience; despawns after 6000 ticks. */
public class ExperienceOrb extends Entity {
    private int age;
    private int value;

    public ExperienceOrb(EntityType<? extends ExperienceOrb> entityType, Level level) {
        super(entityType, level);
    }

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        this(EntityType.EXPERIENCE_ORB, level);
        setPos(x, y, z);
        setOldPosAndRot();
        this.value = value;
    }

    public static void award(ServerLevel level, Vec3 pos, int amount) {
        if (amount > 0) {
            // Vanilla splits the amount into several orbs and merges them with nearby ones; here
            // one orb holds all of it.
            level.addFreshEntity(new ExperienceOrb(level, pos.x, pos.y, pos.z, amount));
        }
    }

    public int getValue() {
        return value;
    }

    public void playerTouch(Player player) {
        if (!level().isClientSide()) {
            // Unlike vanilla, no pickup delay or mending repair applies.
            player.giveExperiencePoints(value);
            discard();
        }
    }

    @Override
    public void tick() {
        super.tick();
        if (getDeltaMovement().lengthSqr() > 0.0) {
            move(MoverType.SELF, getDeltaMovement());
            setDeltaMovement(getDeltaMovement().scale(0.98));
        }
        if (++age >= 6000) {
            discard();
        }
    }

    @Override
    public boolean isAttackable() {
        return false;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag compound) {
        compound.putShort("Age", (short) age);
        compound.putInt("Value", value);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag compound) {
        age = compound.getShort("Age");
        value = compound.getInt("Value");
    }
}
