/*
 * Defines a hostile mob that hunts players in melee and starts a one-time coffin sequence once its
 * health drops below 16. From then on, the server raises a synced coffinTick by one every tick,
 * while the synced coffinAnim flag stays set. While that count runs, the server keeps the mob
 * slowed and resistant and spawns six homunculi at tick 101. The client reads the same count to
 * start and stop the open and close animations and to scatter ink particles. Once the count passes
 * 174, all coffin behaviour stops, and the client separately drives idle and attack animations
 * from local timers.
 */
package net.jalvaza.abysstech.entity.custom;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
import net.jalvaza.abysstech.entity.AbysstechEntities;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class ChattererEntity extends Monster {

    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState attackAnimationState = new AnimationState();

    public final AnimationState openAnimationState = new AnimationState();
    public final AnimationState closeAnimationState = new AnimationState();

    /**
     * These are client-only countdowns in ticks. Idle restarts every 80 ticks, and the attack
     * animation stops 23 ticks after a swing.
     */
    private int idleAnimationTimeout = 0;
    private int attackAnimationTimeout = 0;

    /**
     * Both values are written only by the server in chattererTicker. The client just reads them to
     * animate.
     */
    private static final EntityDataAccessor<Integer> coffinTick = SynchedEntityData.defineId(ChattererEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> coffinAnim = SynchedEntityData.defineId(ChattererEntity.class, EntityDataSerializers.BOOLEAN);

    public ChattererEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void registerGoals() {
        // Melee at priority 2 runs ahead of both stroll goals at priority 3, so chasing a target
        // takes over from wandering.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(3, new RandomStrollGoal(this, 1.0d));
        // The true argument keeps the chase going even when the target drops out of sight, at 1.2
        // times the base speed.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2f, true));
        this.goalSelector.addGoal(3, new WaterAvoidingRandomStrollGoal(this, 1.0));
        // Being hurt also alerts nearby HuggingSludgeEntity mobs. setAlertOthers alerts only the
        // hurt mob's own type, and the classes given to it are left out, so the sludges are
        // alerted here.
        this.targetSelector.addGoal(1, (new HurtByTargetGoal(this) {
            @Override
            protected void alertOthers() {
                super.alertOthers();
                // getFollowDistance reads FOLLOW_RANGE, which is 16 here, so sludges within 16
                // horizontally and 10 vertically of the mob's box are reached.
                double range = this.getFollowDistance();
                for (HuggingSludgeEntity sludge : this.mob.level().getEntitiesOfClass(HuggingSludgeEntity.class, this.mob.getBoundingBox().inflate(range, 10, range))) {
                    // Only sludges without a target are redirected. One that is already fighting
                    // keeps its current target.
                    if (sludge.getTarget() == null) {
                        sludge.setTarget(this.mob.getLastHurtByMob());
                    }
                }
            }
        }).setAlertOthers());
        // The true argument means a player must be visible before it is chosen as a target.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<Player>(this, Player.class, true));
    }

    /**
     * With 35 max health and the coffin check at health below 16, the sequence starts only after
     * the mob has lost more than 19 health.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 35)
                .add(Attributes.FOLLOW_RANGE, 16D)
                .add(Attributes.MOVEMENT_SPEED, (double) 0.25F)
                .add(Attributes.ATTACK_DAMAGE, 8)
                .add(Attributes.ENTITY_INTERACTION_RANGE, 2.5f)
                .add(Attributes.ARMOR, 3);
    }

    private void setupAnimationStates()
    {
        // The timeout starts at 0, so idle plays from the first tick. After that it restarts
        // whenever the 80-tick countdown runs out.
        if (this.idleAnimationTimeout <= 0)
        {
            this.idleAnimationTimeout = 80;
            this.idleAnimationState.start(this.tickCount);
        }
        else
        {
            --this.idleAnimationTimeout;
        }

        // From the 23 set in swing, the timeout reaches 0 after 23 ticks and stops the animation.
        // One more tick takes it to -1, and the block is then skipped until the next swing.
        if(this.attackAnimationTimeout >= 0) {
            --this.attackAnimationTimeout;
            if(this.attackAnimationTimeout <= 0) {
                this.attackAnimationState.stop();
            }
        }

    }

    @Override
    public void swing(InteractionHand pHand) {
        super.swing(pHand);

        // Only the client tracks the attack animation. On the server, this call just does the base
        // swing.
        if(this.level().isClientSide())
        {
            this.attackAnimationTimeout = 23;
            this.attackAnimationState.start(this.tickCount);
        }
    }

    @Override
    public void tick() {

        super.tick();

        // The two branches never both run. The coffin state reaches the client only through the
        // synced data.
        if (this.level().isClientSide()) {
            this.setupAnimationStates();
            coffinAnimation();
        }

        if (!this.level().isClientSide()) {
            chattererEffects();
            chattererTicker();
        }
    }

    private void chattererEffects()
    {
        // This block applies only while coffinTick is between 1 and 174. Before the sequence
        // starts and after it ends, the effects are not renewed.
        if(this.getCoffinTick() > 0)
        {
            if (this.isCoffinAnimOver()) { return; }

            // These 5-tick effects are renewed every tick, so they lapse within 5 ticks of the
            // sequence ending. Amplifier 10 means level 11.
            addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 5, 10));
            addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 5, 10));

            // The exact match spawns once, on the same tick the client swaps from open to close.
            // nextInt(2) - 1 gives -1 or 0, so each homunculus lands at one of four nearby x/z
            // offsets.
            if (this.getCoffinTick() == 101) {
                for (int i = 0; i < 6; i++) {
                    AbyssTechUtility.mobSimpleSpawn(this.level(), this.getOnPos().offset(random.nextInt(2) - 1, 0, random.nextInt(2) - 1), AbysstechEntities.HOMUNCULI.get().create(this.level()), this.getYRot());
                }
            }

        }

        // Wither is stripped on every server tick it is found, at any health.
        if(this.hasEffect(MobEffects.WITHER))
        {
            this.removeEffect(MobEffects.WITHER);
        }

    }

    private void chattererTicker() {
        // The flag is never cleared here, so healing back above 16 doesn't cancel the sequence.
        if(this.getHealth() < 16.f)
        {
            if (!this.getCoffinAnim())
                this.setCoffinAnim(true);
        }

        if (this.getCoffinAnim()) {
            // At 174 the count still rises to 175, which isCoffinAnimOver reports as over. From
            // then on the count rests at 175, so the sequence never repeats.
            if (this.isCoffinAnimOver()) { return; }
                this.setCoffinTick(this.getCoffinTick() + 1);
        }
    }

    private void coffinAnimation() {

        if(this.getCoffinTick() > 0) {
            if(this.isCoffinAnimOver()) { return; }

            // These are exact values: tick 1 opens, 101 swaps to the close animation, and 171
            // stops it.
            switch (this.getCoffinTick()) {
                case 1 -> {
                    this.openAnimationState.start(this.tickCount);
                }
                case 101 -> {
                    this.openAnimationState.stop();
                    this.closeAnimationState.start(this.tickCount);
                }
                case 171 -> {
                    this.closeAnimationState.stop();
                }
            }

            // p runs from 0 to 13, and the x/z offset is nextInt(4 + 2p) - (2 + p). That spans
            // -2..1 at p 0 and -15..14 at p 13, so the ink spreads wider each tick.
            if (this.getCoffinTick() >= 92 && this.getCoffinTick() <= 105 && getCoffinAnim()) {
                int p = this.getCoffinTick() - 92;
                for (int i = 0; i < 8; i++) {
                    this.level().addParticle(ParticleTypes.SQUID_INK, this.getX() + this.random.nextInt(4 + p * 2) - (2 + p), this.getY() + 0.8f, this.getZ() + this.random.nextInt(4 + p * 2) - (2 + p), 0d, 0d, 0d);
                }
            }

        }
    }

    /**
     * The server stops counting at 175, the first value reported as over. Effects and client
     * animation both return early from then on.
     */
    private boolean isCoffinAnimOver() {
        return (this.getCoffinTick() > 174);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Both start cleared: a tick of 0 and a false flag mean no sequence has begun.
        builder.define(coffinTick, 0);
        builder.define(coffinAnim, false);
    }

    public void setCoffinTick(int value) {
        this.entityData.set(coffinTick, value);
    }

    public int getCoffinTick() {
        return this.entityData.get(coffinTick);
    }

    public void setCoffinAnim(boolean value) {
        this.entityData.set(coffinAnim, value);
    }

    public boolean getCoffinAnim() {
        return this.entityData.get(coffinAnim);
    }

    @Nullable
    @Override
    protected SoundEvent getAmbientSound() {
        return AbyssTechSounds.CHATTER.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return AbyssTechSounds.MONSTER_SCREECH.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return AbyssTechSounds.MONSTER_DEATH_TWO.get();
    }
}
