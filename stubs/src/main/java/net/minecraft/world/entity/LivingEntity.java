// Stand-in for the host's net.minecraft.world.entity.LivingEntity (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

/**
 * An entity with health, attributes, status effects and equipment. {@link #tick()} ticks the effects (calling
 * {@link MobEffect#applyEffectTick} when the effect asks for it and counting durations down), applies the motion,
 * and removes the entity 20 ticks after death.
 */
public abstract class LivingEntity extends Entity {
    public static final int DEATH_DURATION = 20;

    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final NonNullList<ItemStack> handItems = NonNullList.withSize(2, ItemStack.EMPTY);
    private final NonNullList<ItemStack> armorItems = NonNullList.withSize(4, ItemStack.EMPTY);
    private ItemStack bodyArmorItem = ItemStack.EMPTY;
    private float health;
    private float absorptionAmount;
    public int hurtTime;
    public int hurtDuration;
    public int deathTime;
    public boolean swinging;
    public InteractionHand swingingArm = InteractionHand.MAIN_HAND;
    public int swingTime;
    public float yBodyRot;
    public float yHeadRot;
    protected boolean dead;
    protected boolean jumping;
    private boolean discardFriction;
    private float speed;
    @Nullable
    private LivingEntity lastHurtByMob;
    @Nullable
    private DamageSource lastDamageSource;
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;

    protected LivingEntity(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
        AttributeSupplier supplier = DefaultAttributes.getSupplier(entityType);
        this.attributes = new AttributeMap(supplier != null ? supplier : fallbackAttributes());
        this.health = getMaxHealth();
    }

    /** Attributes used when no supplier was registered for the type (vanilla types the stand-in builds as plain mobs). */
    protected AttributeSupplier fallbackAttributes() {
        return createLivingAttributes().build();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder()
                .add(Attributes.MAX_HEALTH)
                .add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.ARMOR)
                .add(Attributes.ARMOR_TOUGHNESS)
                .add(Attributes.MAX_ABSORPTION)
                .add(Attributes.STEP_HEIGHT)
                .add(Attributes.SCALE)
                .add(Attributes.GRAVITY)
                .add(Attributes.SAFE_FALL_DISTANCE)
                .add(Attributes.FALL_DAMAGE_MULTIPLIER)
                .add(Attributes.JUMP_STRENGTH)
                .add(Attributes.OXYGEN_BONUS)
                .add(Attributes.BURNING_TIME)
                .add(Attributes.EXPLOSION_KNOCKBACK_RESISTANCE)
                .add(Attributes.WATER_MOVEMENT_EFFICIENCY)
                .add(Attributes.MOVEMENT_EFFICIENCY)
                .add(Attributes.ATTACK_KNOCKBACK);
    }

    /**
     * The host registers health, effect colours and other values as synched data here; this stub
     * registers nothing and keeps health in a plain field.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    /**
     * Only Health is read back, whereas the host also restores absorption, attributes, active
     * effects and the hurt and death timers from the tag.
     */
    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        if (compound.contains("Health")) {
            health = compound.getFloat("Health");
        }
    }

    /**
     * Writes only Health; the host also saves absorption, attributes and active effects.
     */
    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        compound.putFloat("Health", health);
    }

    // --- attributes

    public AttributeMap getAttributes() {
        return attributes;
    }

    @Nullable
    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.getInstance(attribute);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return attributes.getValue(attribute);
    }

    /**
     * Always 0 in this stub, since nothing assigns the private speed field; the host returns the
     * value stored by setSpeed.
     */
    public float getSpeed() {
        return speed;
    }

    // --- health and damage

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
    }

    public final float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public void heal(float amount) {
        if (getHealth() > 0.0F) {
            setHealth(getHealth() + amount);
        }
    }

    public boolean isDeadOrDying() {
        return getHealth() <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return !isRemoved() && getHealth() > 0.0F;
    }

    /**
     * Takes damage: refused while invulnerable, dead, on the client side, or within the invulnerability window
     * (10 of the 20 ticks after a hit) unless the source bypasses it. Absorption is spent first.
     */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Unlike the host, damage here is not reduced by armor, resistance or shield blocking,
        // deals no knockback and posts no damage events.
        if (isInvulnerableTo(source) || level().isClientSide() || isDeadOrDying()) {
            return false;
        }
        if (invulnerableTime > 10 && !source.bypassesInvulnerability()) {
            return false;
        }
        float remaining = amount;
        float absorbed = Math.min(absorptionAmount, remaining);
        absorptionAmount -= absorbed;
        remaining -= absorbed;
        setHealth(getHealth() - remaining);
        invulnerableTime = 20;
        hurtDuration = 10;
        hurtTime = hurtDuration;
        lastDamageSource = source;
        if (source.getEntity() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
        }
        if (isDeadOrDying()) {
            die(source);
        }
        return true;
    }

    /**
     * Only the dead flag is set; the host also posts the death event, drops loot and broadcasts
     * the death.
     */
    public void die(DamageSource source) {
        if (!dead) {
            dead = true;
        }
    }

    @Override
    public void kill() {
        hurt(damageSources().genericKill(), Float.MAX_VALUE);
    }

    @Nullable
    public LivingEntity getLastHurtByMob() {
        return lastHurtByMob;
    }

    @Override
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
        // Uses a fixed three-block allowance, where the host reads the safe fall distance
        // attribute and also subtracts jump boost.
        int damage = (int) Math.ceil((fallDistance - 3.0F) * multiplier);
        if (damage > 0) {
            hurt(source, damage);
            return true;
        }
        return false;
    }

    public boolean canBeSeenAsEnemy() {
        return !isInvulnerable() && isAlive();
    }

    /** Raising a blocking item (use animation BLOCK) for at least 5 ticks. */
    public boolean isBlocking() {
        return isUsingItem() && useItem.getUseAnimation() == net.minecraft.world.item.UseAnim.BLOCK
                && useItem.getUseDuration(this) - useItemRemaining >= 5;
    }

    @Override
    public boolean isPickable() {
        return !isRemoved();
    }

    @Override
    public boolean isPushable() {
        return isAlive();
    }

    /**
     * Null in this stub, while the host returns the generic hurt sound.
     */
    @Nullable
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return null;
    }

    /**
     * Null in this stub, while the host returns the generic death sound.
     */
    @Nullable
    protected SoundEvent getDeathSound() {
        return null;
    }

    // --- effects

    /** Adds an effect, or merges it into the active one of the same type (higher amplifier or longer duration wins). */
    public boolean addEffect(MobEffectInstance instance) {
        return addEffect(instance, null);
    }

    public boolean addEffect(MobEffectInstance instance, @Nullable Entity source) {
        if (!canBeAffected(instance)) {
            return false;
        }
        MobEffect type = instance.getEffect().value();
        MobEffectInstance existing = activeEffects.get(type);
        if (existing == null) {
            activeEffects.put(type, instance);
            onEffectAdded(instance, source);
            return true;
        }
        if (existing.update(instance)) {
            onEffectUpdated(existing, true, source);
            return true;
        }
        return false;
    }

    /**
     * Accepts every effect, whereas the host can refuse some effects by entity type and lets an
     * event decide.
     */
    public boolean canBeAffected(MobEffectInstance instance) {
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect.value());
    }

    @Nullable
    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(effect.value());
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return Collections.unmodifiableCollection(activeEffects.values());
    }

    @Nullable
    public MobEffectInstance removeEffectNoUpdate(Holder<MobEffect> effect) {
        return activeEffects.remove(effect.value());
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        // The host stops and keeps the effect when a listener cancels this event; the stub removes
        // the effect regardless.
        if (hasEffect(effect)) net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.living.MobEffectEvent.Remove(this, effect));
        MobEffectInstance removed = removeEffectNoUpdate(effect);
        if (removed != null) {
            onEffectRemoved(removed);
            return true;
        }
        return false;
    }

    protected void onEffectAdded(MobEffectInstance instance, @Nullable Entity source) {
        if (!level().isClientSide()) {
            instance.getEffect().value().onEffectAdded(this, instance.getAmplifier());
            instance.onEffectStarted(this);
            instance.getEffect().value().addAttributeModifiers(attributes, instance.getAmplifier());
        }
    }

    protected void onEffectUpdated(MobEffectInstance instance, boolean forced, @Nullable Entity source) {
        if (forced && !level().isClientSide()) {
            MobEffect type = instance.getEffect().value();
            type.removeAttributeModifiers(attributes);
            type.addAttributeModifiers(attributes, instance.getAmplifier());
        }
    }

    protected void onEffectRemoved(MobEffectInstance instance) {
        if (!level().isClientSide()) {
            instance.getEffect().value().removeAttributeModifiers(attributes);
        }
    }

    protected void tickEffects() {
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            MobEffect type = instance.getEffect().value();
            if (activeEffects.get(type) != instance) {
                continue;
            }
            if (!instance.tick(this, () -> onEffectUpdated(instance, true, null))) {
                if (activeEffects.get(type) == instance) {
                    activeEffects.remove(type);
                    onEffectRemoved(instance);
                }
            }
        }
    }

    // --- equipment

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getOffhandItem() {
        return getItemBySlot(EquipmentSlot.OFFHAND);
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot.getType()) {
            case HAND -> handItems.get(slot.getIndex());
            case HUMANOID_ARMOR -> armorItems.get(slot.getIndex());
            case ANIMAL_ARMOR -> bodyArmorItem;
        };
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot.getType()) {
            case HAND -> handItems.set(slot.getIndex(), stack);
            case HUMANOID_ARMOR -> armorItems.set(slot.getIndex(), stack);
            case ANIMAL_ARMOR -> bodyArmorItem = stack;
        }
    }

    public Iterable<ItemStack> getArmorSlots() {
        return armorItems;
    }

    public boolean isUsingItem() {
        return !useItem.isEmpty();
    }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (!stack.isEmpty() && !isUsingItem()) {
            useItem = stack;
            useItemRemaining = stack.getUseDuration(this);
        }
    }

    public ItemStack eat(Level level, ItemStack food) {
        food.consume(1, this);
        return food;
    }

    public void swing(InteractionHand hand) {
        swing(hand, false);
    }

    /** As the host does, the held item may take the swing first ({@code onEntitySwing} returning true cancels it). */
    public void swing(InteractionHand hand, boolean updateSelf) {
        ItemStack stack = getItemInHand(hand);
        if (!stack.isEmpty() && stack.getItem().onEntitySwing(stack, this, hand)) return;
        swinging = true;
        swingingArm = hand;
        swingTime = 0;
    }

    // --- rotation and movement

    @Override
    public float getYHeadRot() {
        return yHeadRot;
    }

    @Override
    public void setYHeadRot(float yHeadRot) {
        this.yHeadRot = yHeadRot;
    }

    @Override
    public void setYBodyRot(float yBodyRot) {
        this.yBodyRot = yBodyRot;
    }

    public void setJumping(boolean jumping) {
        this.jumping = jumping;
    }

    protected float getJumpPower() {
        return attributes.hasAttribute(Attributes.JUMP_STRENGTH) ? (float) getAttributeValue(Attributes.JUMP_STRENGTH) : 0.42F;
    }

    public void jumpFromGround() {
        Vec3 motion = getDeltaMovement();
        setDeltaMovement(motion.x, Math.max(getJumpPower(), motion.y), motion.z);
    }

    public void setDiscardFriction(boolean discardFriction) {
        this.discardFriction = discardFriction;
    }

    public boolean isBaby() {
        return false;
    }

    // --- ticking

    @Override
    public void tick() {
        super.tick();
        if (hurtTime > 0) {
            hurtTime--;
        }
        // Fixed at six ticks, whereas the host starts from six and lengthens or shortens the swing
        // for mining fatigue and haste.
        if (swinging && ++swingTime >= 6) {
            swinging = false;
            swingTime = 0;
        }
        if (!level().isClientSide()) {
            tickEffects();
        }
        if (isUsingItem() && useItemRemaining > 0) {
            useItemRemaining--;
        }
        aiStep();
        if (isDeadOrDying()) {
            tickDeath();
        }
    }

    /** Moves by the motion each tick, as the host's travel does (no collision or gravity in the stand-in), and damps it unless friction is discarded. */
    public void aiStep() {
        // The jumping flag is never read here, whereas the host's aiStep jumps from the ground
        // while it is set.
        Vec3 motion = getDeltaMovement();
        move(MoverType.SELF, motion);
        if (motion.lengthSqr() > 0.0) {
            if (!discardFriction) {
                Vec3 damped = motion.scale(0.91);
                setDeltaMovement(damped.lengthSqr() < 1.0E-6 ? Vec3.ZERO : damped);
            }
        }
    }

    protected void tickDeath() {
        deathTime++;
        if (deathTime >= DEATH_DURATION && !level().isClientSide() && !isRemoved()) {
            remove(RemovalReason.KILLED);
        }
    }
}
