/*
 * Hovering monster that, on the server, counts up while any player is inside a box around it and,
 * once that count reaches 120, removes itself, hurts nearby living entities and turns nearby
 * tagged blocks into outer flesh. The client runs its own 10-tick proximity check to drive the
 * inflate, hold, deflate and idle animations. The two sides share no state: the inflate counters
 * are only changed on the server, and the animation flags and counters only on the client. tick is
 * the entry point for both paths.
 */
package net.jalvaza.abysstech.entity.custom;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechTags;

import org.jetbrains.annotations.Nullable;

public class SludgeSporeEntity extends Monster implements FlyingAnimal {

    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState inflateAnimationState = new AnimationState();
    public final AnimationState deflateAnimationState = new AnimationState();
    public final AnimationState inflateHoldAnimationState = new AnimationState();
    private int idleAnimationTimeout = 0;
    /**
     * Server-side counter; when it reaches 10, playerNear is refreshed and the counter restarts at
     * 0.
     */
    private int entityTick = 0;
    /**
     * Client-side twin of entityTick, used to refresh animatePlayerNear every 10 ticks.
     */
    private int animateTick = 0;
    private boolean playerNear = false;
    private boolean animatePlayerNear = false;
    /**
     * Net ticks spent near a player: it rises while playerNear is true and otherwise falls, but
     * never below 0. Reaching 120 triggers the burst.
     */
    private int inflateTime = 0;
    /**
     * Set while the inflate sequence is active, so the deflate animation starts exactly once when
     * the player leaves.
     */
    private boolean inflated = false;
    /**
     * Counts up through inflate and hold while a player is near, and counts down for 40 ticks
     * through deflate afterwards.
     */
    private int animTick = 0;


    public SludgeSporeEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        this.setNoGravity(true);
        // Flying move control with a turn limit of 10 that hovers in place; together with no
        // gravity, the entity stays airborne when idle.
        this.moveControl = new FlyingMoveControl(this, 10, true);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new RandomStrollGoal(this, 1.0));
        this.goalSelector.addGoal(1, new WaterAvoidingRandomFlyingGoal(this, 1.0));
        this.goalSelector.addGoal(2, new LookAtPlayerGoal(this, Player.class, 12f));
        this.goalSelector.addGoal(3, new RandomLookAroundGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createLivingAttributes()
                .add(Attributes.MAX_HEALTH, 10D)
                .add(Attributes.FOLLOW_RANGE, 32.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3f)
                .add(Attributes.ATTACK_DAMAGE, 1.0)
                .add(Attributes.ARMOR, 1.0)
                .add(Attributes.FLYING_SPEED, 0.35);
    }


    private void setupAnimationStates() {
        // Not near: play idle, or finish deflating if an inflate happened.
        if (!animatePlayerNear) {
            // Idle restarts each time its 40-tick countdown runs out, but only once any deflate
            // has finished (animTick back to 0).
            if (!inflated && animTick <= 0) {
                if (idleAnimationTimeout <= 0) {
                    idleAnimationTimeout = 40;
                    idleAnimationState.start(this.tickCount);
                } else {
                    idleAnimationTimeout--;
                }
            } else {
                // First tick after the player leaves: swap hold for deflate and count 40 ticks
                // down. On the tick animTick is 1, deflate stops and animTick drops to 0, which
                // hands control back to idle.
                if (inflated) {
                    inflated = false;
                    animTick = 40;
                    inflateHoldAnimationState.stop();
                    deflateAnimationState.start(this.tickCount);
                }
                if (animTick == 1) {
                    deflateAnimationState.stop();
                }
                animTick--;
            }
        } else {
            if (!inflated) {
                inflated = true;
            }
            // Near: inflate plays for animTick 0 to 9, hold starts at 10 and restarts at 40.
            // Resetting to 11 (12 after the increment) keeps hold looping without replaying
            // inflate.
            if (animTick == 0) {
                idleAnimationState.stop();
                inflateAnimationState.start(this.tickCount);
            }
            if (animTick == 10) {
                inflateAnimationState.stop();
                inflateHoldAnimationState.start(this.tickCount);
            }
            if (animTick >= 40) {
                inflateHoldAnimationState.start(this.tickCount);
                animTick = 11;
            }
            animTick++;
        }
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        return new FlyingPathNavigation(this, level);
    }

    @Override
    public void tick() {
        super.tick();
        // Only the server decides when the spore bursts.
        if (!level().isClientSide()) {
            entityTick++;
            if (playerNear) {
                inflateTime++;
            } else {
                if (inflateTime > 0) {
                    inflateTime--;
                }
            }
            if (inflateTime >= 120) {
                // The (int) cast truncates toward zero, so x = 3.7 gives 3 and x = -3.7 gives -3.
                BlockPos pos = new BlockPos((int) this.position().x, (int) this.position().y, (int) this.position().z);
                // The position is captured first; spreadSludge still reads this.position() for its
                // damage box.
                this.discard();
                spreadSludge(level(), pos);
            }
            // Proximity is sampled every 10 ticks, so inflateTime moves on a player state that can
            // be up to 10 ticks old.
            if (entityTick == 10) {
                entityTick = 0;
                playerNear = checkPlayerNear(level());
            }
        }
        // The client repeats the proximity check itself, so the animation follows local positions
        // rather than the server's inflateTime.
        if (level().isClientSide()) {
            animateTick++;
            if (animateTick == 10) {
                animateTick = 0;
                animatePlayerNear = checkPlayerNear(level());
            }
            setupAnimationStates();
        }
    }

    /**
     * The search is an axis-aligned cube 8 blocks wide, not a sphere, so a player near a corner
     * (about 6.9 blocks away) still counts.
     */
    private boolean checkPlayerNear(Level level) {
        double searchRadius = 4.0;
        List<Player> players = level.getEntitiesOfClass(Player.class,
                new AABB(this.position().x - searchRadius, this.position().y - searchRadius, this.position().z - searchRadius,
                        this.position().x + searchRadius, this.position().y + searchRadius, this.position().z + searchRadius));

        return !players.isEmpty();
    }

    /**
     * Burst effect. The ServerLevel cast depends on this being called only from the server branch
     * of tick.
     */
    private void spreadSludge(Level level, BlockPos pos) {
        // Eight explosion particles, spread up to 1 block on each axis with zero speed.
        level.playSound(null, pos, AbyssTechSounds.SPORE_POP.get(), SoundSource.BLOCKS);
        ((ServerLevel) level).sendParticles(ParticleTypes.EXPLOSION, pos.getX(), pos.getY(), pos.getZ(), 8, 1.0, 1.0, 1.0, 0.0);

        double searchRadius = 4.0;
        List<LivingEntity> entities = level.getEntitiesOfClass(LivingEntity.class,
                new AABB(this.position().x - searchRadius, this.position().y - searchRadius, this.position().z - searchRadius,
                        this.position().x + searchRadius, this.position().y + searchRadius, this.position().z + searchRadius));

        // Every living entity in the 8-block cube around the spore takes 5 explosion damage with
        // no attacker.
        for (LivingEntity entity : entities) {
            entity.hurt(entity.damageSources().explosion(null), 5.0F);

        }
        // Twenty random tries; each offset is in -5..4 on every axis. Picks can repeat, so at most
        // 20 blocks change.
        for (int i = 0; i < 20; i++) {
            BlockPos targetPos = pos.offset(random.nextInt(10) - 5, random.nextInt(10) - 5, random.nextInt(10) - 5);
            // Only blocks in the SLUDGE_SPREADABLE tag are replaced; all others are left alone.
            if (level.getBlockState(targetPos).is(AbyssTechTags.Blocks.SLUDGE_SPREADABLE)) {
                level.setBlockAndUpdate(targetPos, AbyssTechBlocks.OUTER_FLESH.get().defaultBlockState());
            }
        }
    }


    /**
     * Always reports flying, as the FlyingAnimal interface requires.
     */
    public boolean isFlying() {
        return true;
    }

    @Override
    public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
        return false;
    }

    @Nullable
    @Override
    protected SoundEvent getAmbientSound() {
        return AbyssTechSounds.SPORE_MOAN.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return AbyssTechSounds.SPORE_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return AbyssTechSounds.SPORE_DEATH.get();
    }
}
