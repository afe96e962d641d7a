// Stand-in for the host's net.minecraft.world.entity.item.ItemEntity (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** A dropped stack: moves by its motion (no collision), waits out its pickup delay, despawns after 6000 ticks. */
public class ItemEntity extends Entity {
    public static final int LIFETIME = 6000;
    private static final int INFINITE_PICKUP_DELAY = 32767;
    private static final int INFINITE_LIFETIME = -32768;

    private ItemStack item = ItemStack.EMPTY;
    private int age;
    private int pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> entityType, Level level) {
        super(entityType, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(level, x, y, z, stack, 0.0, 0.0, 0.0);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack, double dx, double dy, double dz) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        setOldPosAndRot();
        setDeltaMovement(dx, dy, dz);
        setItem(stack);
    }

    public ItemStack getItem() {
        return item;
    }

    public void setItem(ItemStack stack) {
        this.item = stack;
    }

    public int getAge() {
        return age;
    }

    public void setPickUpDelay(int delay) {
        this.pickupDelay = delay;
    }

    public void setDefaultPickUpDelay() {
        this.pickupDelay = 10;
    }

    public boolean hasPickUpDelay() {
        return pickupDelay > 0;
    }

    @Override
    public void tick() {
        if (item.isEmpty()) {
            discard();
            return;
        }
        super.tick();
        if (pickupDelay > 0 && pickupDelay != INFINITE_PICKUP_DELAY) {
            pickupDelay--;
        }
        // No gravity or ground friction here: the real item falls by 0.04 a tick and slows more on
        // the ground, while this stub only scales motion by 0.98 and zeroes it once tiny.
        Vec3 motion = getDeltaMovement();
        move(MoverType.SELF, motion);
        if (motion.lengthSqr() > 0.0) {
            Vec3 damped = motion.scale(0.98);
            setDeltaMovement(damped.lengthSqr() < 1.0E-6 ? Vec3.ZERO : damped);
        }
        if (age != INFINITE_LIFETIME) {
            age++;
        }
        if (!level().isClientSide() && age >= LIFETIME) {
            discard();
        }
    }

    /** A player touching the item picks up what fits in its inventory once the pickup delay is over. */
    public void playerTouch(Player player) {
        if (level().isClientSide() || hasPickUpDelay()) {
            return;
        }
        player.getInventory().add(item);
        if (item.isEmpty()) {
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
        // Only age, pickup delay and item are saved here; the real class also saves health and the
        // owner and thrower.
        compound.putShort("Age", (short) age);
        compound.putShort("PickupDelay", (short) pickupDelay);
        if (!item.isEmpty()) {
            compound.put("Item", item.saveToTag());
        }
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag compound) {
        age = compound.getShort("Age");
        pickupDelay = compound.getShort("PickupDelay");
        item = compound.contains("Item") ? ItemStack.loadFromTag(compound.getCompound("Item")) : ItemStack.EMPTY;
    }
}
