/*
 * Defines a passive flying creature that flees when hurt, never breeds and takes no fall damage.
 * The constructor turns off gravity and swaps in a flying move control, and createNavigation
 * supplies air pathing. Together with the FLYING_SPEED attribute, these let
 * WaterAvoidingRandomFlyingGoal move it through the air. On the client, tick calls
 * setupAnimationStates to loop the idle animation.
 */
package net.jalvaza.abysstech.entity.custom;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.jalvaza.abysstech.sound.AbyssTechSounds;

import org.jetbrains.annotations.Nullable;

/**
 * Harmless floating wisp. It drifts about without gravity; a player can catch it with a glass
 * bottle (see AbyssTechEvents.playerBottleWisp).
 */
public class WanderingWispEntity extends Animal implements FlyingAnimal {

    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Ticks left before the idle animation restarts; starting at 0 makes the first client tick
     * start it.
     */
    private int idleAnimationTimeout = 0;

    public WanderingWispEntity(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
        // Without gravity it keeps its height between moves instead of dropping to the ground.
        this.setNoGravity(true);
        // Replaces the walking move control the base class set; 10 caps turning at ten degrees per
        // tick, and true lets it hover in place.
        this.moveControl = new FlyingMoveControl(this, 10, true);
    }

    @Override
    public boolean isFood(ItemStack itemStack) {
        // No item counts as food, so players cannot feed or breed it.
        return false;
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // Once hurt, it flees at 1.5 times base speed, which outranks wandering.
        this.goalSelector.addGoal(1, new PanicGoal(this, 1.5));
        // Picks random air positions and flies to them at base speed.
        this.goalSelector.addGoal(2, new WaterAvoidingRandomFlyingGoal(this, 1.0));
        this.goalSelector.addGoal(3, new LookAtPlayerGoal(this, Player.class, 8f));
        this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Built on the plain living-entity attributes, so follow range is added here; FLYING_SPEED
        // sets its speed while FlyingMoveControl has it airborne.
        return Monster.createLivingAttributes()
                .add(Attributes.MAX_HEALTH, 6D)
                .add(Attributes.FOLLOW_RANGE, 16.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25f)
                .add(Attributes.FLYING_SPEED, 0.4);
    }

    private void setupAnimationStates() {
        // The same loop as the sludge's but shorter: set to 40, count 40 down, then restart every
        // 41 client ticks.
        if (idleAnimationTimeout <= 0) {
            idleAnimationTimeout = 40;
            idleAnimationState.start(this.tickCount);
        } else {
            idleAnimationTimeout--;
        }
    }

    @Override
    public void tick() {
        super.tick();
        // Only the client renders, so the server skips the timer.
        if (this.level().isClientSide()) {
            setupAnimationStates();
        }
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        // The base class calls this while constructing; flying navigation plans paths through the
        // air instead of along the ground.
        return new FlyingPathNavigation(this, level);
    }

    @Override
    public boolean isFlying() {
        // Reports flying at all times, so any check through FlyingAnimal treats it as airborne.
        return true;
    }

    @Override
    public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
        // Returning false with no damage applied means falls never hurt it.
        return false;
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        // No offspring is ever made, and with isFood false breeding never starts anyway.
        return null;
    }

    @Nullable
    @Override
    protected SoundEvent getAmbientSound() {
        return AbyssTechSounds.WISP_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return AbyssTechSounds.WISP_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return AbyssTechSounds.WISP_DEATH.get();
    }
}
