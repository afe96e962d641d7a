/*
 * Drives a hostile stone mob that starts asleep, wakes when another living entity comes within
 * range, then fights with melee goals plus a periodic area smash. Server and client share state
 * through synced entity data. The server counts levelInteractionTimeout from 60 down to 0 and acts
 * on the tick it reads 1, either waking up or arming smashTick at 40; the smash damage lands when
 * smashTick reaches 20. The client reads the same values to start and stop the sleep, wake, idle
 * and smash animations, and keeps its own counters for idle, sleep and attack timing.
 */
package net.jalvaza.abysstech.entity.custom;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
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
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class SelfSentientStonesEntity extends Monster {

    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState attackAnimationState = new AnimationState();
    public final AnimationState smashAnimationState = new AnimationState();
    public final AnimationState sleepingAnimationState = new AnimationState();
    public final AnimationState wakeAnimationState = new AnimationState();
    /**
     * Client-side countdowns that decide when the matching animation states restart or stop.
     */
    private int idleAnimationTimeout = 0;
    private int sleepingAnimationTimeout = 0;
    private int attackAnimationTimeout = 0;

    /**
     * Synced 0–60 countdown; the value 1 is the trigger point for wakeUp and isSmashing, reached
     * once every 61 server ticks.
     */
    private static final EntityDataAccessor<Integer> levelInteractionTimeout = SynchedEntityData.defineId(
            SelfSentientStonesEntity.class, EntityDataSerializers.INT);
    /**
     * Synced smash countdown: set to 40 when a smash is armed, damage lands at 20, and the
     * animation stops at 0.
     */
    private static final EntityDataAccessor<Integer> smashTick = SynchedEntityData.defineId(
            SelfSentientStonesEntity.class, EntityDataSerializers.INT);
    /**
     * Lets animateSmash start the smash animation once per smash rather than every tick.
     */
    private static final EntityDataAccessor<Boolean> smashAnim = SynchedEntityData.defineId(
            SelfSentientStonesEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * Defaults to true, so a newly created mob begins asleep.
     */
    private static final EntityDataAccessor<Boolean> sleeping = SynchedEntityData.defineId(
            SelfSentientStonesEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * Starts at 40; animateWake counts it down on the client to time the wake animation before
     * idle takes over.
     */
    private static final EntityDataAccessor<Integer> wakingTick = SynchedEntityData.defineId(
            SelfSentientStonesEntity.class, EntityDataSerializers.INT);

    public SelfSentientStonesEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void registerGoals() {
        // Floating comes first, then a melee attack at 1.2 speed that keeps chasing its target
        // even when it can't see it, then the two strolls. Targets come from whoever hurt it,
        // otherwise the nearest player. These goals stay registered while asleep; movement then is
        // damped by sleepingSlowDown.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(4, new RandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, (double)1.2F, true));
        this.goalSelector.addGoal(3, new WaterAvoidingRandomStrollGoal(this, (double)1.0F));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 40.0D)
                .add(Attributes.FOLLOW_RANGE, 20.00D)
                .add(Attributes.MOVEMENT_SPEED, (double) 0.18F)
                .add(Attributes.ATTACK_DAMAGE, 8.0D)
                .add(Attributes.ARMOR, 4.0D);
    }

    /**
     * Same 81-tick restart pattern as cycleIdle, used while sleeping.
     */
    private void cycleSleeping() {
        if (this.sleepingAnimationTimeout <= 0) {
            this.sleepingAnimationTimeout = 80;
            this.sleepingAnimationState.start(this.tickCount);
        } else {
            --this.sleepingAnimationTimeout;
        }
    }

    private void cycleIdle() {
        if (this.idleAnimationTimeout <= 0) {
            this.idleAnimationTimeout = 80;
            this.idleAnimationState.start(this.tickCount);
        } else {
            --this.idleAnimationTimeout;
        }
    }

    /**
     * Counts down from the 20 set by swing and stops the attack animation when it reaches 0; once
     * it goes negative it no longer changes.
     */
    private void cycleAttack() {
        if (this.attackAnimationTimeout >= 0) {
            --this.attackAnimationTimeout;
            if (this.attackAnimationTimeout <= 0) {
                this.attackAnimationState.stop();
            }
        }
    }

    @Override
    public void swing(InteractionHand hand) {
        super.swing(hand);
        if (level().isClientSide()) {
            this.attackAnimationTimeout = 20;
            this.attackAnimationState.start(this.tickCount);
        }
    }

    /**
     * Returns every living entity the utility finds within radius of pos except this mob, so other
     * stone mobs count as targets. An empty result is a new empty list.
     */
    private List<LivingEntity> getScrubbedTargetList(Level level, BlockPos pos, int radius) {
        List<LivingEntity> leList = AbyssTechUtility.getEntitiesInArea(level, pos, LivingEntity.class, radius);
        if (leList.isEmpty()) {
            return new ArrayList<>();
        }
        List<LivingEntity> fList = new ArrayList<>();
        for (LivingEntity e : leList) {
            if (e == this) {
                //Do nothing, skip self
            } else {
                fList.add(e);
            }
        }

        if (fList.isEmpty()) {
            return new ArrayList<>();
        }

        return fList;
    }

    /**
     * Counts down to 0 and resets to 60 on the tick it reads 0, as in 60, 59, …, 1, 0, 60, which
     * gives a 61-tick cycle.
     */
    private void cycleLevelInteractionTimeout() {
        if (this.getLevelInteractionTimeout() > 0) {
            this.setLevelInteractionTimeout(this.getLevelInteractionTimeout() - 1);
        } else {
            this.setLevelInteractionTimeout(60);
        }
    }

    /**
     * Stops at 0, so smashTick never goes negative.
     */
    private void cycleSmashTick() {
        if (this.getSmashTick() > 0) {
            this.setSmashTick(this.getSmashTick() - 1);
        }
    }

    /**
     * On the trigger tick, arms a smash by setting smashTick to 40 if anyone other than this mob
     * is within 3.
     */
    private void isSmashing(Level level, BlockPos pos) {
        if (this.getLevelInteractionTimeout() == 1) {
            List<LivingEntity> tList = this.getScrubbedTargetList(level, pos, 3);
            if (tList.isEmpty()) {
                return;
            }

            // cycleSmashTick runs before this in tick(), so smashAround sees the 40 unchanged and
            // damage waits for 20 more decrements. The 40-tick smash ends before the next trigger,
            // 61 ticks later.
            this.setSmashTick(40);
        }
    }

    /**
     * Acts only on the tick smashTick equals 20: plays the smash sound, then deals 6 damage as a
     * mob attack to everyone within 3 at that moment. Those hit may differ from those present when
     * the smash was armed.
     */
    private void smashAround(Level level, BlockPos pos) {
        if (this.getSmashTick() != 20) {
            return;
        }
        level.playSound(null, pos, AbyssTechSounds.SMASH_STONES.get(), SoundSource.HOSTILE);
        List<LivingEntity> tList = this.getScrubbedTargetList(level, pos, 3);
        if (tList.isEmpty()) {
            return;
        }

        for (LivingEntity e : tList) {
            e.hurt(e.damageSources().mobAttack(this), 6.0f);
        }
    }

    /**
     * On the client, starts the smash animation on the first tick smashTick is positive and stops
     * it once smashTick is back to 0; the smashAnim flag tells the two edges apart.
     */
    private void animateSmash() {
        if (!this.getSmashAnim() && this.getSmashTick() > 0) {
            this.setSmashAnim(true);
            this.smashAnimationState.start(this.tickCount);
        } else if (this.getSmashAnim() && this.getSmashTick() <= 0) {
            this.setSmashAnim(false);
            this.smashAnimationState.stop();
        }
    }

    /**
     * Trace from the default 40: the first awake tick stops the sleep animation, starts the wake
     * animation and decrements to 39. When a later call decrements 2 to 1, the wake animation
     * stops. The next call brings the value to 0, after which tick() runs cycleIdle.
     */
    private void animateWake() {
        if (this.getWakeTick() >= 40) {
            this.sleepingAnimationState.stop();
            this.wakeAnimationState.start(this.tickCount);
        }
        if (this.getWakeTick() > 0) {
            this.setWakeTick(this.getWakeTick() - 1);
        }
        if (this.getWakeTick() == 1) {
            this.wakeAnimationState.stop();
        }
    }

    /**
     * On the trigger tick, if anyone else is within 3, clears sleeping, looks at the first entity
     * found, plays the wake sound and gives each nearby target 40 ticks of Slowness at amplifier
     * 2.
     */
    private void wakeUp(Level level, BlockPos pos) {
        if (this.getLevelInteractionTimeout() == 1) {
            List<LivingEntity> tList = this.getScrubbedTargetList(level, pos, 3);
            if (tList.isEmpty()) {
                return;
            }

            this.setIsSleeping(false);
            this.getLookControl().setLookAt(tList.getFirst());
            level.playSound(null, pos, AbyssTechSounds.WAKE_STONES.get(), SoundSource.HOSTILE);
            for (LivingEntity e : tList) {
                e.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 40, 2));
            }
        }
    }

    private void sleepingSlowDown() {
        // Reapplied on every sleeping server tick with a 2-tick duration and amplifier 20, so the
        // slowdown lasts only while asleep and wears off right after waking.
        this.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 2, 20));
    }

    @Override
    public void tick() {
        super.tick();
        Level level = level();
        BlockPos pos = this.getOnPos().above(1);

        // The client picks the sleep, wake or idle animation from the synced sleeping flag; the
        // server runs the timers and then either the smash cycle or the wake check.
        if(level.isClientSide()) {
            if (this.getIsSleeping()) {
                this.cycleSleeping();
            } else {
                this.animateWake();
                if (this.getWakeTick() <= 0) {
                    this.cycleIdle();
                }
            }
            this.cycleAttack();
            this.animateSmash();
        }

        if(!level.isClientSide()) {
            // Runs before the checks below, so they see the already updated countdown value.
            this.cycleLevelInteractionTimeout();
            if (!this.getIsSleeping()) {
                this.cycleSmashTick();
                this.isSmashing(level, pos);
                this.smashAround(level, pos);
            } else {
                this.wakeUp(level, pos);
                this.sleepingSlowDown();
            }
        }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // These defaults are the values a fresh mob starts with on both sides.
        builder.define(levelInteractionTimeout, 0);
        builder.define(smashTick, 0);
        builder.define(smashAnim, false);
        builder.define(sleeping, true);
        builder.define(wakingTick, 40);
    }

    public void setLevelInteractionTimeout(int value) {
        this.entityData.set(levelInteractionTimeout, value);
    }

    public int getLevelInteractionTimeout() {
        return this.entityData.get(levelInteractionTimeout);
    }

    public void setSmashTick(int value) {
        this.entityData.set(smashTick, value);
    }

    public int getSmashTick() {
        return this.entityData.get(smashTick);
    }

    public void setSmashAnim(boolean value) {
        this.entityData.set(smashAnim, value);
    }

    public boolean getSmashAnim() {
        return this.entityData.get(smashAnim);
    }

    public void setIsSleeping(boolean value) {
        this.entityData.set(sleeping, value);
    }

    public boolean getIsSleeping() {
        return this.entityData.get(sleeping);
    }

    public void setWakeTick(int value) {
        this.entityData.set(wakingTick, value);
    }

    public int getWakeTick() {
        return this.entityData.get(wakingTick);
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState block) {
        this.playSound(AbyssTechSounds.WALK_STONES.get(), 1.0f, this.random.nextFloat());
    }

    @Nullable
    @Override
    protected SoundEvent getAmbientSound() {
        return AbyssTechSounds.AMBIENT_STONES.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return AbyssTechSounds.HURT_STONES.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return AbyssTechSounds.DEATH_STONES.get();
    }
}
