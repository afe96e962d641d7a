/*
 * A functional interface whose one abstract method takes a level, a block position, the affected
 * entity and a float amplifier, with static methods that share that signature so any of them can
 * be passed as a method reference for one effect's per-call behaviour. Most methods turn the
 * amplifier into a search radius, a chance or an effect level through truncating int casts. They
 * rely on AbyssTechUtility for area searches, look-point tracing, spawning and particle paths.
 * grasping, hatefulEye and skiesEyeConstant cast the level to ServerLevel, so they need a
 * server-side level. repulsive is the only method that checks isClientSide itself.
 */
package net.jalvaza.abysstech.effect.effect_util;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.jalvaza.abysstech.effect.AbyssTechEffects;
import net.jalvaza.abysstech.particle.AbyssTechParticles;
import net.jalvaza.abysstech.util.AbyssTechUtility;

@FunctionalInterface
public interface SimpleEffectOperations {

    /**
     * Interface fields are implicitly public static final, so this one Random is shared by every
     * method here and by any implementer.
     */
    Random random  =  new Random();

    /**
     * Each static method below matches this signature, so a reference such as
     * SimpleEffectOperations::corona can serve as an instance.
     */
    void effectOperation(Level level, BlockPos pos, LivingEntity livingEntity,float amplifier);

    static void electrifying(Level level, BlockPos pos, LivingEntity livingEntity,float amplifier) {
        // nextInt(10) yields 0 to 9, and only 8 or 9 pass, so a bolt falls on 2 in 10 calls.
        if (random.nextInt(10) > 7) {
            // Amplifier 0 gives range 30, so the X and Z offsets below run from -15 to 14.
            // Amplifier 2 gives 36, so they run from -18 to 17. Y is never offset.
            int range = (int) (30+(3*amplifier));
            BlockPos radiusPos = pos.offset(random.nextInt(range) - range/2, 0, random.nextInt(range) - range/2);
            AbyssTechUtility.mobSimpleSpawn(level,radiusPos,EntityType.LIGHTNING_BOLT.create(level),0);
        }
    }

    static void grasping(Level level, BlockPos pos, LivingEntity livingEntity,float amplifier) {
        // The target reaches at most 5 plus the truncated amplifier blocks. The marker is sent on
        // every call, even when the entity is not crouching.
        BlockPos lookPos = AbyssTechUtility.getLookBlockPosCollider(level, livingEntity, .5f, (int) (5f+amplifier));
        ((ServerLevel) level).sendParticles(
                AbyssTechParticles.GREEN_MARKER_PARTICLES.get(),
                lookPos.getX()+.5f,
                lookPos.getY()+.5f,
                lookPos.getZ()+.5f,
                1,
                0,0,0,0.0);
        if (!livingEntity.isCrouching()) return;
        // The amplifier is halved before truncation, so amplifier 3 gives 5 + 1.5 = 6.5, which
        // truncates to radius 6.
        int mobSearchRadius =(int) (5f + (amplifier/2f));
        List<LivingEntity> mobToMove = AbyssTechUtility.getEntitiesInArea(level, lookPos, LivingEntity.class, mobSearchRadius);
        for (LivingEntity entity : mobToMove) {
            if (entity != livingEntity) {
                double moveStrength = .2;
                // The negated sign of the offset from the block's centre pushes toward that centre
                // by a fixed 0.2 whatever the distance. An entity exactly on the centre line gets
                // 0 on that axis, and the push adds to existing motion, so it builds up over
                // calls.
                double moveX = -Math.signum((entity.getX() - lookPos.getX() - 0.5)) * moveStrength;
                double moveZ = -Math.signum((entity.getZ() - lookPos.getZ() -0.5)) * moveStrength;
                entity.setDeltaMovement(entity.getDeltaMovement().add(moveX, 0, moveZ));
            }
        }
    }

    static void corona(Level level, BlockPos pos, LivingEntity livingEntity,float amplifier) {
        // The radius is 3 plus the amplifier. removeIf edits the returned list in place, so the
        // second isEmpty check sees only entities other than the caster.
        List<LivingEntity> entityList = AbyssTechUtility.getEntitiesInArea(level, pos, LivingEntity.class,(int)(3+amplifier));
        if (!entityList.isEmpty()) {
            entityList.removeIf((entity) -> entity==livingEntity);
            if (!entityList.isEmpty()) {
                // One other entity is picked uniformly, and it and the caster each take 2
                // lightning damage.
                LivingEntity entity = entityList.get(random.nextInt(entityList.size()));
                entity.hurt(entity.damageSources().lightningBolt(), 2.0F);
                livingEntity.hurt(livingEntity.damageSources().lightningBolt(), 2.0F);
                // getOnPos is the block under the entity. Two blocks up from it puts the spark
                // path at body height for both ends.
                BlockPos sourcePos = new BlockPos(livingEntity.getOnPos().getX(),livingEntity.getOnPos().getY() + 2,livingEntity.getOnPos().getZ());
                BlockPos tarPos = new BlockPos(entity.getOnPos().getX(),entity.getOnPos().getY()+2,entity.getOnPos().getZ());
                AbyssTechUtility.drawPathToTarget(level, sourcePos, tarPos, .1f, ParticleTypes.ELECTRIC_SPARK);
            }
        }
    }

    static void captivating(Level level, BlockPos pos, LivingEntity livingEntity,float amplifier) {
        // The radius is fixed at 4, so the amplifier has no effect here.
        List<Monster> mobToMove = AbyssTechUtility.getEntitiesInArea(level, pos, Monster.class, 4);
        for (Monster monster : mobToMove) {
            if (monster != livingEntity) {
                // The caster's known movement replaces the monster's motion instead of adding to
                // it, so captured monsters move in step with the caster. Resetting fall distance
                // keeps the forced vertical motion from building fall damage.
                double xMov =livingEntity.getKnownMovement().x;
                double yMov =livingEntity.getKnownMovement().y;
                double zMov =livingEntity.getKnownMovement().z;
                monster.resetFallDistance();
                monster.setDeltaMovement(xMov, yMov, zMov);
            }
            // The link particles are drawn for every monster found, outside the caster check.
            BlockPos mPos = monster.blockPosition().above(1);
            AbyssTechUtility.drawPathToTarget(level,pos.above(1),mPos,.1f, AbyssTechParticles.GREY_LINK_PARTICLES.get());
        }
    }

    static void fireBlood(Level level, BlockPos pos, LivingEntity livingEntity,float amplifier) {
        // This acts only while the entity burns, and the fire is put out on each such call.
        if (livingEntity.isOnFire()){
            livingEntity.extinguishFire();
            Random random = new Random();
            // nextInt(7) gives 0 to 6, so amplifier 0 never heals, amplifier 2 heals on 2 in 7
            // calls, and amplifier 7 or more always heals.
            if (random.nextInt(7) < amplifier) {
                livingEntity.addEffect(new MobEffectInstance(MobEffects.HEAL, 1, 0));
            }
        }
    }

    static void gravityWell(Level level, BlockPos pos, LivingEntity livingEntity, float amplifier) {
        int mobSearchRadius =(int) (amplifier + 3f);
        List<LivingEntity> livingEntities  = AbyssTechUtility.getEntitiesInArea(level,pos,LivingEntity.class,mobSearchRadius);
        for (LivingEntity entity : livingEntities) {

            if (entity != livingEntity) {
                // Amplifier 0 or 1 gives 0.02 per axis and amplifier 3 gives 0.06. The pull is
                // toward the centre of the pos block on all three axes, Y included.
                double moveStrength = .02 * Math.max(1f,(amplifier));
                double moveX = -Math.signum((entity.getX() - pos.getX() - 0.5)) * moveStrength;
                double moveY = -Math.signum((entity.getY() - pos.getY() - 0.5)) * moveStrength;
                double moveZ = -Math.signum((entity.getZ() - pos.getZ() -0.5)) * moveStrength;
                entity.setDeltaMovement(entity.getDeltaMovement().add(moveX, moveY, moveZ));
                // Player movement is driven by the client, so the changed velocity is pushed to
                // the player through syncMovement.
                if (entity instanceof Player player){
                    AbyssTechUtility.syncMovement(player);
                }
            }
        }
    }

    static void greased(Level level, BlockPos pos, LivingEntity livingEntity, float amplifier) {
        // This method only ever sets frictionless movement to true and never sets it back.
        livingEntity.setDiscardFriction(true);
        if (livingEntity instanceof Player player){
            AbyssTechUtility.syncMovement(player);
        }
    }

    static void greedyGrasp(Level level, BlockPos pos, LivingEntity livingEntity, float amplifier) {
        // Amplifier 1 gives radius 6. Every item is moved to the integer corner of pos, not the
        // block centre, on each call.
        int mobSearchRadius =(int) (4f + ( amplifier*2));
        List<ItemEntity> itemToMove = AbyssTechUtility.getEntitiesInArea(level, pos, ItemEntity.class, mobSearchRadius);
        for (ItemEntity entity : itemToMove) {
            entity.teleportTo(pos.getX(), pos.getY(), pos.getZ());
        }
    }

    static void greenStep(Level level, BlockPos pos, LivingEntity livingEntity,float amplifier) {
        // The chance is (amplifier + 1) in 10: amplifier 0 gives 1 in 10, and amplifier 9 or more
        // always passes.
        if (random.nextInt(10)< amplifier+1) {
            // A fresh bone meal stack is used each call, so nothing is taken from the entity.
            // Water-plant growth is tried only when normal bone meal growth fails, because of the
            // short-circuit.
            if (BoneMealItem.applyBonemeal(new ItemStack(Items.BONE_MEAL),level, pos, null)
                    || BoneMealItem.growWaterPlant(new ItemStack(Items.BONE_MEAL),level, pos, null)) {
                // The level event plays only when one of the growth attempts succeeded.
                level.levelEvent(2005, pos, 0);
            }
        }
    }

    static void guile(Level level, BlockPos pos, LivingEntity livingEntity,float amplifier) {
        // The radius is 5 plus the amplifier. Every monster in range loses its target, and the
        // caster is not excluded.
        int mobSearchRadius =(int) (5f + amplifier);
        List<Monster> mobEffected = AbyssTechUtility.getEntitiesInArea(level, pos, Monster.class, mobSearchRadius);
        for (Monster monster : mobEffected) {
            monster.setTarget(null);
        }
    }

    static void hatefulEye(Level level, BlockPos pos, LivingEntity livingEntity, float amplifier){
        BlockPos lookPos = AbyssTechUtility.getLookBlockPosCollider(level, livingEntity,.5f,(int) (5f+amplifier));
        ((ServerLevel) level).sendParticles(
                AbyssTechParticles.RED_MARKER_PARTICLES.get(),
                lookPos.getX()+.5f,
                lookPos.getY()+.5f,
                lookPos.getZ()+.5f,
                1,
                0,0,0,0.0);
        if (!livingEntity.isCrouching()) return;
        int mobSearchRadius =(int) (5f + (amplifier/2f));
        List<LivingEntity> mobToMove = AbyssTechUtility.getEntitiesInArea(level, lookPos, LivingEntity.class, mobSearchRadius);
        for (LivingEntity entity : mobToMove) {
            if (entity != livingEntity) {
                double moveStrength = .2;
                // Unlike grasping, the sign is not negated and there is no 0.5 centring, so
                // entities are pushed away from the block's minimum corner.
                double moveX = Math.signum((entity.getX() - lookPos.getX())) * moveStrength;
                double moveZ = Math.signum((entity.getZ() - lookPos.getZ())) * moveStrength;
                entity.setDeltaMovement(entity.getDeltaMovement().add(moveX, 0, moveZ));
            }
        }
    }

    static void incineration(Level level, BlockPos pos, LivingEntity livingEntity,float amplifier){
        // One point of fire damage lands on every call. The 60 fire ticks are set only when not
        // already burning, so an ongoing burn is not reset.
        livingEntity.hurt(livingEntity.damageSources().onFire(), 1f);
        if (!livingEntity.isOnFire()) {
            livingEntity.setRemainingFireTicks(60);
        }
        // Fire is placed above pos only into air, so no block is replaced.
        if (level.getBlockState(pos.above(1)).isAir()){
            level.setBlockAndUpdate(pos.above(1),Blocks.FIRE.defaultBlockState());
        }
    }

    static void infernal(Level level, BlockPos pos, LivingEntity livingEntity,float amplifier){
        // The radius is 4 plus the amplifier. Each call sets 20 fire ticks, overwriting what
        // remains, so monsters keep burning while they stay in range.
        int mobSearchRadius =(int) (4f + (amplifier));
        List<Monster> mobToIgnite = AbyssTechUtility.getEntitiesInArea(level, pos, Monster.class,mobSearchRadius);
        for (Monster monster : mobToIgnite) {
            if (monster != livingEntity) {
                monster.setRemainingFireTicks(20);
            }
        }
    }

    static void ironStomach(Level level, BlockPos pos, LivingEntity livingEntity,float amplifier){
        // Each step i cures one effect, up to the amplifier: amplifier 1 cures nausea, 3 adds
        // hunger and slowness, 4 adds weakness, 6 adds poison, and 8 adds wither. Amplifier 0 does
        // nothing, and 2.5 runs i = 0, 1, 2.
        for (int i = 0;i<amplifier;i++) {
            switch (i) {
                case 0 -> {
                    if (livingEntity.hasEffect(MobEffects.CONFUSION)) {
                        livingEntity.removeEffect(MobEffects.CONFUSION);
                    }
                }
                case 1 -> {
                    if (livingEntity.hasEffect(MobEffects.HUNGER)) {
                        livingEntity.removeEffect(MobEffects.HUNGER);
                    }
                }
                case 2 -> {
                    if (livingEntity.hasEffect(MobEffects.MOVEMENT_SLOWDOWN)) {
                        livingEntity.removeEffect(MobEffects.MOVEMENT_SLOWDOWN);
                    }
                }
                case 3,4-> {
                    if (livingEntity.hasEffect(MobEffects.WEAKNESS)) {
                        livingEntity.removeEffect(MobEffects.WEAKNESS);
                    }
                }
                case 5, 6 -> {
                    if (livingEntity.hasEffect(MobEffects.POISON)) {
                        livingEntity.removeEffect(MobEffects.POISON);
                    }
                }
                case 7 -> {
                    if (livingEntity.hasEffect(MobEffects.WITHER)) {
                        livingEntity.removeEffect(MobEffects.WITHER);
                    }
                }
                // Steps from 8 on return, which ends the loop.
                default -> {
                    return;
                }
            }
        }
    }

    static void midas(Level level, BlockPos pos, LivingEntity livingEntity,float amplifier){
        // Ingots drop only while the entity is dead or dying.
        if (livingEntity.isDeadOrDying()){
            // The truncated amplifier is the bound for nextInt, which needs a positive bound. With
            // amplifier 3, 1 to 3 ingots spawn two blocks above pos.
            int rand = random.nextInt((int) amplifier)+1;
            for (int i=0;i<rand;i++) {
                AbyssTechUtility.itemSimpleSpawn(level, pos.above(2), Items.GOLD_INGOT);
            }
            // The effect is removed after the drop, so it pays out once per application.
            if (livingEntity.hasEffect(AbyssTechEffects.MIDAS_EFFECT)){
                livingEntity.removeEffect(AbyssTechEffects.MIDAS_EFFECT);
            }
        }
    }

    static void nullPull(Level level, BlockPos pos, LivingEntity livingEntity,float amplifier){
        Vec3 p =livingEntity.position();
        // The remaining duration of this effect decides whether gravity is on or off. Without the
        // effect the method does nothing.
        MobEffectInstance effect = livingEntity.getEffect(AbyssTechEffects.NULL_PULL_EFFECT);
        if (effect==null){
            return;
        }
        int duration = effect.getDuration();
        // Restore gravity shortly before the effect runs out
        if (duration<5){
            livingEntity.setNoGravity(false);
        } else {
            livingEntity.setNoGravity(true);
            // Vertical steering compares the entity's Y with the point 3 blocks along its look.
            Vec3 lookPos = AbyssTechUtility.getLookPos(livingEntity,3);

            // Sneaking players drift up or down toward where they look, up to a speed cap
            if (livingEntity instanceof Player player && player.isShiftKeyDown()){
                if (lookPos.y>p.y){
                    // The step is 0.003 + 0.003 × amplifier and the cap is 0.3 + 0.2 × amplifier.
                    // Amplifier 1 adds 0.006 per call until upward speed passes 0.5, then adds 0,
                    // so one step can overshoot the cap.
                    player.setDeltaMovement(player.getDeltaMovement().add(0,
                            player.getDeltaMovement().y > (.3f + (amplifier*.2f))
                                    ? 0 : 0.003f + (amplifier*0.003f),0));
                    AbyssTechUtility.syncMovement(player);
                } else if (lookPos.y<p.y) {
                    player.setDeltaMovement(player.getDeltaMovement().add(0,
                            player.getDeltaMovement().y < (-.3f - (amplifier*.2f))
                                    ? 0 : -(0.003f + (amplifier*0.003f)),0));
                    AbyssTechUtility.syncMovement(player);
                }
            }
            // Fall distance is cleared on each call while floating, so the fall height is not
            // counted from the float.
            livingEntity.resetFallDistance();
        }
    }

    static void photosynthesis(Level level, BlockPos pos, LivingEntity livingEntity,float amplifier) {
        if (level.canSeeSky(pos.above(1)) && level.isDay()) {
            // The regeneration level is amplifier times 0.35, truncated: amplifier 0 to 2 give
            // level 0 and amplifier 3 gives 1. It is given again once the previous one has run
            // out, lasting at least 40 ticks and at least its heal interval, so it heals while
            // conditions hold.
            int regenAmplifier = (int) (amplifier * .35);
            if (!livingEntity.hasEffect(MobEffects.REGENERATION)) {
                // 50 >> level halves per level, so level 0 lasts 50 ticks and every higher level
                // lasts the 40-tick floor.
                livingEntity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, Math.max(40, 50 >> regenAmplifier), regenAmplifier));
            }
        }
    }

    static void repulsive(Level level, BlockPos pos, LivingEntity livingEntity,float amplifier) {
        int mobSearchRadius =(int) (4f + amplifier);
        // The search and push run only on the server side. Monsters are pushed 0.2 per axis away
        // from the integer corner of pos.
        if (!level.isClientSide()) {
            List<Monster> mobToMove = AbyssTechUtility.getEntitiesInArea(level, pos, Monster.class, mobSearchRadius);
            for (Monster monster : mobToMove) {
                if (monster != livingEntity){
                    double moveStrength = .2;
                    double moveX = Math.signum((monster.getX() - pos.getX())) * moveStrength;
                    double moveZ = Math.signum((monster.getZ() - pos.getZ())) * moveStrength;
                    monster.setDeltaMovement(monster.getDeltaMovement().add(moveX, 0, moveZ));
                }
            }
        }
    }

    static void sacrificial(Level level, BlockPos pos, LivingEntity livingEntity,float amplifier) {
        // The chance is (amplifier + 1) in 10, and the radius is 3 plus the amplifier.
        if (random.nextInt(10) < amplifier+1) {
            int searchRadius = (int) (3 + amplifier);
            List<LivingEntity> entityList = AbyssTechUtility.getEntitiesInArea(level, pos, LivingEntity.class,searchRadius);
            if (!entityList.isEmpty()) {
                // The random pick can be the caster itself, since the search does not exclude it.
                // Then the call ends with no transfer, which lowers the real rate.
                LivingEntity entity = entityList.get(random.nextInt(entityList.size()));
                if (entity ==livingEntity){
                    return;
                }
                // The target heals 1 and the caster pays 1 wither damage for it.
                entity.heal(1);
                livingEntity.hurt(livingEntity.damageSources().wither(), 1f);
                BlockPos sourcePos = new BlockPos(livingEntity.getOnPos().getX(),livingEntity.getOnPos().getY() + 2,livingEntity.getOnPos().getZ());
                BlockPos tarPos = new BlockPos(entity.getOnPos().getX(),entity.getOnPos().getY()+2,entity.getOnPos().getZ());
                AbyssTechUtility.drawPathToTarget(level, sourcePos, tarPos, .1f, AbyssTechParticles.LIVELY_BEAM_PARTICLES.get());
            }
        }
    }

    static void shadowFlesh(Level level, BlockPos pos, LivingEntity livingEntity,float amplifier) {
        // This is the reverse of sunFlesh: Resistance is given when the sky above is blocked or it
        // is not day. Its level is amplifier × 0.35, truncated.
        if (!level.canSeeSky(pos.above(1)) || !level.isDay()) {
            livingEntity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 40, (int) (amplifier * .35)));
        }
    }

    static void skyBlood(Level level, BlockPos pos, LivingEntity livingEntity,float amplifier) {
        // Nothing happens at or below Y 100.
        if (pos.getY() <=100) {
            return;
        }
        // Higher altitude gives a stronger speed boost
        int amp = (pos.getY() > 120 ? (pos.getY() > 140 ? (pos.getY() > 180 ? 3 : 2 ) : 1) : 0);
        // Y 101–120 gives 0, 121–140 gives 1, 141–180 gives 2 and above 180 gives 3. At Y 150 with
        // amplifier 3 the level is 2 + 1 = 3, renewed for 40 ticks each call.
        livingEntity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 40, amp + (int) (amplifier*.35)));
        livingEntity.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 40, 0));
    }

    static void stoneBlood(Level level, BlockPos pos, LivingEntity livingEntity,float amplifier) {
        // Nothing happens at or above Y 20.
        if (pos.getY() >=20) {
            return;
        }
        // Greater depth gives a stronger mining speed boost
        int amp = (pos.getY() < 0 ? (pos.getY() < -30 ? (pos.getY() < -50 ? 3 : 2 ) : 1) : 0);
        // Y 0–19 gives 0, -30 to -1 gives 1, -50 to -31 gives 2 and below -50 gives 3. At Y -40
        // with amplifier 0 the level is 2.
        livingEntity.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 40, amp + (int) (amplifier*.35)));
    }

    static void sunFlesh(Level level, BlockPos pos, LivingEntity livingEntity,float amplifier) {
        // This gives Resistance only under open sky in daytime, as photosynthesis does, with the
        // same truncated 0.35 scaling.
        if (level.canSeeSky(pos.above(1)) && level.isDay()) {
            livingEntity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 40, (int) (amplifier * .35)));
        }
    }

    static void trench(Level level, BlockPos pos, LivingEntity livingEntity,float amplifier) {
        if (livingEntity.isInWater()) {
            // The entity takes 1 + amplifier drowning damage on each call while in water.
            livingEntity.hurt(livingEntity.damageSources().drown(), 1f+amplifier);
        }
    }

    static void whimsical(Level level, BlockPos pos, LivingEntity livingEntity,float amplifier) {
        // A potion is spawned five blocks above pos on every call.
        AbyssTechUtility.thrownPotionSimpleSpawn(level,pos.offset(0,5,0),true,amplifier);
    }

    static void secondWind(Level level, BlockPos pos, LivingEntity livingEntity,float amplifier) {
        float currentHealth = livingEntity.getHealth();
        MobEffectInstance effect = livingEntity.getEffect(AbyssTechEffects.SECOND_WIND_EFFECT);
        // Without the effect there is nothing to consume, so the method returns.
        if (effect==null){
            return;
        }

        // This triggers only when health is below 4.
        if (currentHealth>=4){
            return;
        }
        livingEntity.setHealth(livingEntity.getMaxHealth());
        // Health is set to full and Speed is given for 200 ticks at amplifier × 0.3, truncated:
        // amplifier 4 gives level 1.
        livingEntity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED,200, (int) (amplifier*.3)));

        // Removing the effect makes the rescue fire once per application.
        livingEntity.removeEffect(AbyssTechEffects.SECOND_WIND_EFFECT);
    }

    static void hearty(Level level, BlockPos pos, LivingEntity livingEntity,float amplifier) {
        if (livingEntity instanceof Player player){
            float currentHealth = player.getHealth();
            if (currentHealth>=player.getMaxHealth()){
                return;
            }
            int currentFood = player.getFoodData().getFoodLevel();
            // The food cost is amplifier + 1 points, and the method returns if that would drop
            // food below zero.
            float modifier = amplifier+1;
            if ((currentFood-modifier)<0){
                return;
            }
            // The heal is max(cost, 2) / 2: amplifier 0 heals 1 for 1 food, and amplifier 3 heals
            // 2 for 4 food. The int cast drops any fractional food cost.
            player.heal(Math.max(modifier,2)/2);
            player.getFoodData().setFoodLevel((int) (currentFood-modifier));
        }
    }

    static void skiesEye(Level level, BlockPos pos, LivingEntity livingEntity,float amplifier){
        // Lightning strikes only while the entity is crouching.
        if (!livingEntity.isCrouching()) return;
        // The reach is 8 + 3 × amplifier blocks, the same as skiesEyeConstant, so the gold marker
        // shows where the bolt will land.
        BlockPos lookPos = AbyssTechUtility.getLookBlockPosCollider(level, livingEntity,.5f,(int) (8f+(amplifier*3)));
        AbyssTechUtility.mobSimpleSpawn(level,lookPos,EntityType.LIGHTNING_BOLT.create(level),livingEntity.getDirection().toYRot());
    }

    static void skiesEyeConstant(Level level, BlockPos pos, LivingEntity livingEntity, float amplifier){
        // The marker is sent every call, crouching or not, using the same trace as skiesEye.
        BlockPos lookPos = AbyssTechUtility.getLookBlockPosCollider(level, livingEntity,.5f,(int) (8f+(amplifier*3)));
        ((ServerLevel) level).sendParticles(
                AbyssTechParticles.GOLD_MARKER_PARTICLES.get(),
                lookPos.getX()+.5f,
                lookPos.getY()+.5f,
                lookPos.getZ()+.5f,
                1,
                0,0,0,0.0);
    }

    static void desecrating(Level level, BlockPos pos, LivingEntity livingEntity, float amplifier){
        // This runs only when the entity is below max health. Each such call changes integrity at
        // pos and heals 1.
        if (livingEntity.getHealth()<livingEntity.getMaxHealth()) {
            AbyssTechUtility.setThresholdIntegrity(level,pos,1,true);
            livingEntity.heal(1);
        }
    }

    static void purifying(Level level, BlockPos pos, LivingEntity livingEntity, float amplifier){
        // This runs only when health is above 1, so the 1 magic damage on its own does not bring
        // health to zero.
        if (livingEntity.getHealth()>1){
            AbyssTechUtility.setThresholdIntegrity(level,pos,1,false);
            livingEntity.hurt(livingEntity.damageSources().magic(), 1f);
        }
    }

    static void dreamEater(Level level, BlockPos pos, LivingEntity livingEntity, float amplifier){
        if (livingEntity instanceof Player player){
            int hunger= player.getFoodData().getFoodLevel();
            // Only players below the full food level of 20 are affected.
            if (hunger<20) {
                // The amount passed is max(1, (amplifier + 1) / 2), truncated: amplifier 0 gives
                // 1, 3 gives 2 and 4 gives 2. One food point with no saturation is added only when
                // the search reports success.
                if (AbyssTechUtility.searchAndTakeEssence(level, pos, (int) Math.max(1,(amplifier+1)/2), 2)){
                    player.getFoodData().eat(1,0);
                }
            }
        }
    }
}
