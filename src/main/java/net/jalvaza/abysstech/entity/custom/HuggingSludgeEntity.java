/*
 * Defines a slow, hard-hitting hostile mob that hunts players and keeps client-only animation
 * timers in step with its ticks. The server runs the AI goals from registerGoals using the stats
 * from createAttributes. On the client, tick calls setupAnimationStates every tick, which loops
 * the idle animation and ends the attack animation that swing starts.
 */
package net.jalvaza.abysstech.entity.custom;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.jalvaza.abysstech.sound.AbyssTechSounds;

import org.jetbrains.annotations.Nullable;

/**
 * Slow, heavy sludge monster of highly unstable ground.
 */
public class HuggingSludgeEntity extends Monster {

    /**
     * Only setupAnimationStates and swing start or stop these, and they do so only on the client.
     */
    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState attackAnimationState = new AnimationState();
    /**
     * Ticks left before the idle animation restarts; starting at 0 makes the first client tick
     * start it.
     */
    private int idleAnimationTimeout = 0;
    /**
     * Ticks left in the attack animation; swing sets it to 20 and it counts down to -1, where
     * counting stops.
     */
    private int attackAnimationTimeout = 0;

    public HuggingSludgeEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win when goals compete: floating keeps it from sinking in water, then
        // melee, then wandering.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(3, new RandomStrollGoal(this, 1.0));
        // Moves at 1.2 times base speed while attacking, and true keeps it chasing a target it can
        // no longer see.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2f, true));
        this.goalSelector.addGoal(3, new WaterAvoidingRandomStrollGoal(this, 1.0));
        // Striking back at whatever hurt it outranks seeking the nearest player, and the true flag
        // limits that search to players it can see.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Knockback resistance 0.5 halves any knockback it takes.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 45D)
                .add(Attributes.FOLLOW_RANGE, 20D)
                .add(Attributes.MOVEMENT_SPEED, 0.18f)
                .add(Attributes.ATTACK_DAMAGE, 5.0)
                .add(Attributes.ARMOR, 2)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.5);
    }

    private void setupAnimationStates() {
        // Example: from 0 it sets 80 and starts, then counts 80 down to 0 over the next 80 ticks
        // before restarting, so the loop restarts every 81 client ticks.
        if (idleAnimationTimeout <= 0) {
            idleAnimationTimeout = 80;
            idleAnimationState.start(this.tickCount);
        } else {
            idleAnimationTimeout--;
        }

        // After swing sets 20, stop is called 20 ticks later; one more tick takes it to -1, and
        // the block is then skipped until the next swing.
        if (attackAnimationTimeout >= 0) {
            attackAnimationTimeout--;
            if (attackAnimationTimeout <= 0) {
                attackAnimationState.stop();
            }
        }
    }

    @Override
    public void swing(InteractionHand hand) {
        super.swing(hand);

        // Only the client plays the 20-tick hug animation.
        if (this.level().isClientSide()) {
            attackAnimationTimeout = 20;
            attackAnimationState.start(this.tickCount);
        }
    }

    @Override
    public void tick() {
        super.tick();
        // Animation states only matter for rendering, so the server never counts these timers.
        if (this.level().isClientSide()) {
            setupAnimationStates();
        }
    }

    @Nullable
    @Override
    protected SoundEvent getAmbientSound() {
        return AbyssTechSounds.MONSTER_MOAN_TWO.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return AbyssTechSounds.MONSTER_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return AbyssTechSounds.MONSTER_DEATH.get();
    }
}
