/*
 * A bare seat entity with no synced data and nothing written to or read from saves. It exists to
 * carry riders, and as soon as any passenger is removed it kills itself.
 */
package net.jalvaza.abysstech.entity.custom;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ChairEntity extends Entity {


    public ChairEntity(EntityType<?> entityType, Level level) {
        super((EntityType<? extends Entity>) entityType, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {

    }

    @Override
    protected void readAdditionalSaveData(CompoundTag compoundTag) {

    }

    @Override
    protected void addAdditionalSaveData(CompoundTag compoundTag) {

    }

    @Override
    protected void removePassenger(Entity entity) {
        super.removePassenger(entity);
        // This runs after super, so the rider is already detached by the time the chair is
        // removed.
        this.kill();
    }
}
