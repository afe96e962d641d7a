/*
 * Drives a hostile mob that, on the server, hurts nearby living things on a short pulse, keeps a
 * light-source block hovering above its head and toggles the rooted lamp stands around its feet.
 * tick() drives three countdowns: a client-only one that restarts the idle animation, a 6-tick
 * damage pulse, and a 21-tick level pass that moves the light and updates stands. lightPos is
 * shared by placeLight, removeLight and the save data, so the previous light block can be cleared
 * after the mob moves or after a reload. Once the entity is dying, the level pass instead removes
 * the light and switches surrounding stands off, only once.
 */
package net.jalvaza.abysstech.entity.custom;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.SingleBoolCustomShapeBlock;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.particle.AbyssTechParticles;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class LampLightEntity extends Monster {

    /**
     * Started only from the client branch of tick().
     */
    public final AnimationState idleAnimationState = new AnimationState();
    private int idleAnimationTimeout = 0;
    /**
     * Countdown for the damage pulse; a value of 0 or less fires on the next server tick.
     */
    private int damageAroundTick = 0;
    /**
     * Countdown for the level pass, using the same fire-at-zero rule as the damage pulse.
     */
    private int levelInteractionTick = 0;
    /**
     * Set the first time the dying cleanup runs, so that cleanup happens once.
     */
    private boolean isDying = false;
    /**
     * Where the light block was last placed, or null before the first level pass; persisted as
     * LightPos.
     */
    private BlockPos lightPos = null;
    private final Supplier<Block> lightSource = AbyssTechBlocks.INVISALIGHT;
    private final Supplier<Block> pathTargetBlock = AbyssTechBlocks.ROOTED_LAMP_STAND;

    public LampLightEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void registerGoals() {
        // Priority 1 puts floating ahead of the stand-seeking goal.
        this.goalSelector.addGoal(1, new FloatGoal(this));
        this.goalSelector.addGoal(2, new AbyssTechMobGoals.MobGoToSingleBoolBlockOrBlockGoal(this, AbyssTechBlocks.ROOTED_LAMP_STAND.get(), 1.0D));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 60.0D)
                .add(Attributes.FOLLOW_RANGE, 16.00D)
                .add(Attributes.MOVEMENT_SPEED, (double) 0.2F)
                .add(Attributes.ATTACK_DAMAGE, 1.0D)
                .add(Attributes.ARMOR, 3.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 10.0D);
    }

    /**
     * Restarts the idle animation every 81 client ticks: the tick that finds 0 starts it and sets
     * 80, then 80 ticks of decrement follow.
     */
    private void setupAnimationStates() {
        if (this.idleAnimationTimeout <= 0) {
            this.idleAnimationTimeout = 80;
            this.idleAnimationState.start(this.tickCount);
        } else {
            --this.idleAnimationTimeout;
        }
    }

    /**
     * Fires damageAround on the tick the counter is at or below 0, then counts 5 down to 0, so a
     * pulse lands every 6 ticks.
     */
    private void damageAroundTimeout(Level level, BlockPos pos) {
        if (this.damageAroundTick <= 0) {
            this.damageAroundTick = 5;
            this.damageAround(level, pos);
        } else {
            --this.damageAroundTick;
        }
    }

    /**
     * Scans the area centred 4 blocks above pos with a size of 6 passed to the utility and drops
     * other LampLightEntity instances. Each remaining entity is then handled by whether it holds a
     * mirror shield and is blocking. A blocking player with the shield in either hand has that
     * shield damaged, and if close enough the player deals 10 damage back to this entity. Everyone
     * else takes 1 damage.
     */
    private void damageAround(Level level, BlockPos pos) {
        List<LivingEntity> eList = AbyssTechUtility.getEntitiesInArea(level, pos.above(4), LivingEntity.class, 6);
        List<LivingEntity> fList = new ArrayList<>();
        if (eList.isEmpty()) {
            return;
        }
        for (LivingEntity e : eList) {
            if (e instanceof LampLightEntity) {
                //Do nothing not my own kind
            } else {
                fList.add(e);
            }
        }
        if (fList.isEmpty()) {
            return;
        }
        for (LivingEntity e : fList) {
            // Holding the shield without blocking, or holding it as a non-player, still ends in
            // the ordinary 1-point hit below.
            if (e.getOffhandItem().is(AbyssTechItems.MIRROR_SHIELD) || e.getMainHandItem().is(AbyssTechItems.MIRROR_SHIELD)) {
                if (e.isBlocking() && e instanceof Player player) {
                    BlockPos ePos = player.getOnPos().above(2);
                    InteractionHand hand;
                    // The main hand wins when both hands hold the shield, so only that copy is
                    // damaged.
                    if (player.getMainHandItem().is(AbyssTechItems.MIRROR_SHIELD)) {
                         hand = InteractionHand.MAIN_HAND;
                    } else {
                        hand = InteractionHand.OFF_HAND;
                    }
                    AbyssTechUtility.simpleDamageHeldItem(level, ePos, player, hand, AbyssTechItems.MIRROR_SHIELD.asItem());
                    // The player's point is 2 above their on-pos and the entity's is 1 above pos,
                    // so reflection needs the two points within 2 of each other by the utility's
                    // measure.
                    int dist = AbyssTechUtility.getDistOfTwoTargets(ePos, pos.above(1));
                    if (dist <= 2) {
                        this.hurt(this.damageSources().playerAttack(player), 10.0f);
                    }
                    AbyssTechUtility.simpleParticle(level, ePos, AbyssTechParticles.SPARKLE_LUNAR.get(), 1, 1f, 1f, 1f);
                } else {
                    e.hurt(e.damageSources().mobAttack(this), 1.0f);
                    // Shortening invulnerability to 5 ticks keeps it under the 6-tick pulse
                    // period, so each pulse can hurt again.
                    e.invulnerableTime = 5; // 5 ticks of invulnerability
                }
            } else {
                if (e.isBlocking()) {
                    // A blocking target without the mirror shield is hit with magic damage instead
                    // of a mob attack.
                    e.hurt(e.damageSources().magic(), 1.0f);
                    e.invulnerableTime = 5; // 5 ticks of invulnerability
                } else {
                    e.hurt(e.damageSources().mobAttack(this), 1.0f);
                    e.invulnerableTime = 5; // 5 ticks of invulnerability
                }
            }
        }
    }

    /**
     * Runs once every 21 server ticks. While alive, it moves the light to 3 above pos and updates
     * stands around the block below pos. Once isDeadOrDying reports true, it hands off to the
     * one-shot dying cleanup.
     */
    private void levelInteractions(Level level, BlockPos pos) {
        if (this.levelInteractionTick <= 0) {
            this.levelInteractionTick = 20;
            if (!isDeadOrDying()) {
                this.checkSetLight(level, pos.above(3));
                this.setTargetStand(level, pos.below(1));
            } else {
                this.resetLevelInteractionsWhenDying(level, pos);
            }
        } else {
            --this.levelInteractionTick;
        }
    }

    /**
     * Removing before placing clears the light at the old spot even when the entity hasn't moved;
     * in that case the same spot is freed and then refilled.
     */
    private void checkSetLight(Level level, BlockPos pos) {
        this.removeLight(level);
        this.placeLight(level, pos);
    }

    private void removeLight(Level level) {
        if (this.lightPos == null) {
            return;
        }
        // Removes the block only if it is still the light source, so a block that replaced the
        // light is left alone.
        if (level.getBlockState(this.lightPos).is(this.lightSource.get())) {
            level.removeBlock(this.lightPos, false);
        }
    }

    /**
     * Places only into air, but records pos either way; a later removeLight then leaves a
     * non-light block there untouched.
     */
    private void placeLight(Level level, BlockPos pos) {
        if (level.getBlockState(pos).isAir()) {
            level.setBlockAndUpdate(pos, this.lightSource.get().defaultBlockState());
        }
        this.lightPos = pos;
    }

    /**
     * True only when the block at pos is tBlock, is a SingleBoolCustomShapeBlock, and its
     * BOOL_STATE equals !inverse; any other block gives false.
     */
    private boolean checkValidBoolState(Level level, BlockPos pos, Block tBlock, boolean inverse) {
        boolean r = false;
        if (level.getBlockState(pos).is(tBlock) && level.getBlockState(pos).getBlock() instanceof SingleBoolCustomShapeBlock) {
            if (!inverse) {
                if (level.getBlockState(pos).getValue(SingleBoolCustomShapeBlock.BOOL_STATE)) {
                    r = true;
                }
            } else {
                if (!level.getBlockState(pos).getValue(SingleBoolCustomShapeBlock.BOOL_STATE)) {
                    r = true;
                }
            }
        }
        return r;
    }

    /**
     * Walks the 7×7×7 cube (radius 3) around pos. When checkPos is the same object as pos, a stand
     * there that is off is set on. At every other position, a stand that is on is set off. Each
     * change writes a fresh default state with only BOOL_STATE chosen.
     */
    private void setTargetStand(Level level, BlockPos pos) {
        int radius = 3;
        for(int x = -radius; x <= radius; ++x) {
            for(int y = -radius; y <= radius; ++y) {
                for(int z = -radius; z <= radius; ++z) {
                    BlockPos checkPos = pos.offset(x, y, z);
                    if (checkPos == pos) {
                        if (this.checkValidBoolState(level, pos, this.pathTargetBlock.get(), true)) {
                            level.setBlockAndUpdate(pos, this.pathTargetBlock.get().defaultBlockState().setValue(SingleBoolCustomShapeBlock.BOOL_STATE, true));
                        }
                    } else {
                        if (this.checkValidBoolState(level, checkPos, this.pathTargetBlock.get(), false)) {
                            level.setBlockAndUpdate(checkPos, this.pathTargetBlock.get().defaultBlockState().setValue(SingleBoolCustomShapeBlock.BOOL_STATE, false));
                        }
                    }
                }
            }
        }
    }

    /**
     * Guarded by isDying, so it runs once. It clears the light and switches off every lit stand in
     * the 7×7×7 cube centred one block below pos, the same centre setTargetStand uses, with no
     * exception for the centre.
     */
    private void resetLevelInteractionsWhenDying(Level level, BlockPos pos) {
        if (this.isDying) {
            return;
        }
        this.isDying = true;
        this.removeLight(level);
        int radius = 3;
        for(int x = -radius; x <= radius; ++x) {
            for(int y = -radius; y <= radius; ++y) {
                for(int z = -radius; z <= radius; ++z) {
                    BlockPos checkPos = pos.offset(x, y, z).below(1);
                    if (this.checkValidBoolState(level, checkPos, this.pathTargetBlock.get(), false)) {
                        level.setBlockAndUpdate(checkPos, this.pathTargetBlock.get().defaultBlockState().setValue(SingleBoolCustomShapeBlock.BOOL_STATE, false));
                    }
                }
            }
        }
    }

    @Override
    public void tick() {
        super.tick();
        Level level = level();
        // The block one above the on-pos; the light, the damage area and the stand centre are all
        // offsets of this.
        BlockPos pos = this.getOnPos().above(1);

        // Animation runs only on the client, while every level change below happens only on the
        // server.
        if(level.isClientSide()) {
            this.setupAnimationStates();
        }

        if(!level.isClientSide()) {
            System.out.println(lightPos);
            this.damageAroundTimeout(level, pos);
            this.levelInteractions(level, pos);
            // nextInt(20) == 1 gives a 1-in-20 chance each server tick of a sparkle at the light's
            // height.
            if (this.random.nextInt(20) == 1) {
                AbyssTechUtility.simpleParticle(level, pos.above(3), AbyssTechParticles.SPARKLE_SOL.get(), 1, 5f, 5f, 5f);
            }
        }
    }

    @Override
    public boolean isPersistenceRequired() {
        // Returning true keeps the mob from being despawned.
        return true;
    }

    @Override
    public boolean requiresCustomPersistence() {
        return super.requiresCustomPersistence();
    }

    /**
     * Saving lightPos lets removeLight find and clear the old light block after a reload; nothing
     * is written while it is null.
     */
    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        if (this.lightPos != null) {
            tag.putLong("LightPos", this.lightPos.asLong());
        }
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        if (tag.contains("LightPos")) {
            this.lightPos = BlockPos.of(tag.getLong("LightPos"));
        }
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState block) {
        this.playSound(AbyssTechSounds.LAMP_LIGHT_WALK.get(), 1.0f, this.random.nextFloat());
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return AbyssTechSounds.LAMP_LIGHT_HIT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return AbyssTechSounds.LAMP_LIGHT_HIT.get();
    }

}
