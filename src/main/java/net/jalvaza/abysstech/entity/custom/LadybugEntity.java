/*
 * Defines a wandering insect mob that turns ordinary leaves it stands on into pristine leaves. On
 * the server, preenLeaves counts unbroken ticks on non-pristine leaves, sending particles and
 * sounds, and converts the block at 40 ticks before waiting 1200 ticks. On the client, tick runs a
 * looping idle animation and starts a 40-tick wing animation each time a cycling counter reaches
 * 160. Both behaviours hang off tick, which advances that counter and calls preenLeaves every tick
 * on either side.
 */
package net.jalvaza.abysstech.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.sound.AbyssTechSounds;

import org.jetbrains.annotations.Nullable;

public class LadybugEntity extends Animal {

    public final AnimationState idleAnimationState = new AnimationState();

    public final AnimationState wingAnimationState = new AnimationState();

    /**
     * Cycles through 0 to 201, so it wraps every 202 ticks. Client and server each keep their own
     * count.
     */
    private int entityTick = 0;

    private int idleAnimationTimeout = 0;
    private int wingAnimationTimeout = 0;
    /**
     * Unbroken ticks spent standing on convertible leaves.
     */
    private int preeningTick = 0;
    /**
     * Ticks left before preening may start again.
     */
    private int preeningCooldown = 0;

    public LadybugEntity(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public boolean isFood(ItemStack itemStack) {
        return false;
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new RandomStrollGoal(this, 1D));
        // Floating comes first, then two priority-1 goals (random stroll and the mod's goal given
        // the leaves tag, pristine leaves and speed 1.5), then a water-avoiding stroll.
        this.goalSelector.addGoal(1,
                new AbyssTechMobGoals.MobGoToBlockTagGoal(this, BlockTags.LEAVES,
                        AbyssTechBlocks.PRISTINE_LEAVES.get(), 1.5D));
        this.goalSelector.addGoal(2, new WaterAvoidingRandomStrollGoal(this, 1D));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.2D)
                .add(Attributes.FOLLOW_RANGE, 12D);
    }

    private void preenLeaves() {
        Level level = level();
        BlockPos pos = this.getOnPos();

        // The cooldown counts down before the server check. It reaches 0 exactly 1200 ticks after
        // being set, and preening can resume on that same tick.
        if (preeningCooldown > 0) {
            preeningCooldown--;
        }

        if (!(level instanceof ServerLevel)) return;
        if (preeningCooldown > 0) return;

        // getOnPos is the block under the mob, so the leaves it stands on are the ones that
        // change. Pristine leaves are excluded, so a converted block stops further progress.
        if (level.getBlockState(pos).is(BlockTags.LEAVES)
                && !(level.getBlockState(pos).is(AbyssTechBlocks.PRISTINE_LEAVES))) {
            preeningTick++;
            ((ServerLevel) level).sendParticles(
                    new ItemParticleOption(ParticleTypes.ITEM, AbyssTechBlocks.PRISTINE_LEAVES.asItem().getDefaultInstance()),
                    pos.getX(),
                    (pos.getY() + 1.1F),
                    pos.getZ(),
                    1,
                    1.0D, 0.2F, 1.0D, 0.05F);
            // Plays a sound on ticks 5, 10, … 40 of a run, at a random pitch from 0.5 to 1.5.
            if (preeningTick % 5 == 0) {
                level.playSound(null, pos, SoundEvents.AZALEA_HIT, SoundSource.BLOCKS, 1.0F, (this.random.nextFloat() + 0.5F));
            }
            if (preeningTick >= 40) {
                level.playSound(null, pos, SoundEvents.AZALEA_PLACE, SoundSource.BLOCKS, 1.0F, (this.random.nextFloat() + 0.5F));
                level.setBlockAndUpdate(pos, AbyssTechBlocks.PRISTINE_LEAVES.get().defaultBlockState());
                preeningTick = 0;
                preeningCooldown = 1200;
            }
        }
        else if (preeningTick != 0) {
            preeningTick = 0;
        }
    }

    /**
     * Idle restarts every 41 calls. The wing timeout set to 40 stops the wing animation 40 calls
     * later; one more decrement then brings it to -1, after which that block no longer runs.
     */
    private void setupAnimationStates() {
        if (idleAnimationTimeout <= 0) {
            idleAnimationTimeout = 40;
            idleAnimationState.start(tickCount);
        } else {
            idleAnimationTimeout --;
        }

        if (wingAnimationTimeout >= 0) {
            wingAnimationTimeout--;
            if (wingAnimationTimeout <= 0) {
                wingAnimationState.stop();
            }
        }
    }

    @Override
    public void tick() {
        super.tick();
        entityTick = entityTick > 200 ? 0 : entityTick + 1;
        preenLeaves();

        Level level = this.level();
        if (level.isClientSide()) {
            this.setupAnimationStates();
            // setupAnimationStates has already run on this tick, so the timeout set here is first
            // decremented on the next tick.
            if (this.entityTick == 160) {
                wingAnimationTimeout = 40;
                wingAnimationState.start(this.tickCount);
            }
        }
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        return null;
    }

    @Nullable
    @Override
    protected SoundEvent getAmbientSound() {
        return AbyssTechSounds.LADYBUG_WALK.get();
    }

    @Nullable
    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return AbyssTechSounds.LADYBUG_HURT.get();
    }

    @Nullable
    @Override
    protected SoundEvent getDeathSound() {
        return AbyssTechSounds.LADYBUG_DEATH.get();
    }
}
