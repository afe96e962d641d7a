/*
 * Ground monster that strolls, panics when hurt, hunts spiders and calls other WaxyEntity
 * instances onto whoever hurt it. On the server, on every tick except those where tickCount is a
 * multiple of 40, it looks for players around the block above its footing. If any of them is not
 * crouching and that block and the one above it are air, it replaces itself with a waxy statue
 * block facing its own direction. On the client it loops an idle animation and at random plays a
 * skittish animation, followed by a cooldown.
 */
package net.jalvaza.abysstech.entity.custom;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.TallBlock;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class WaxyEntity extends Monster {

    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState skittishAnimationState = new AnimationState();
    private int idleAnimationTimeout = 0;
    /**
     * 0 means ready to arm. From 1 it counts up each client tick: the animation starts at 2, stops
     * at 62 and the counter resets at 200.
     */
    private int skittishAnimationTimeout = 0;

    public WaxyEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void registerGoals() {
        // Priority 0 lets fleeing after being hurt win over the other movement goals.
        this.goalSelector.addGoal(0, new PanicGoal(this, 1.0));
        this.goalSelector.addGoal(1, new FloatGoal(this));
        this.goalSelector.addGoal(2, new RandomStrollGoal(this, 1.0));
        this.goalSelector.addGoal(1, new OpenDoorGoal(this, false));
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2f, true));
        this.goalSelector.addGoal(3, new WaterAvoidingRandomStrollGoal(this, 1.0));
        // Being hit also alerts other WaxyEntity instances to the attacker. setAlertOthers alerts
        // the hurt mob's own type and leaves out the classes given to it, so none are given.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this).setAlertOthers());
        // Spiders are its only proactive target; players are targeted only through retaliation.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Spider.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 10D)
                .add(Attributes.FOLLOW_RANGE, 32.0)
                .add(Attributes.MOVEMENT_SPEED, 0.4f)
                .add(Attributes.ATTACK_DAMAGE, 3.0)
                .add(Attributes.ARMOR, 0);
    }


    private void setupAnimationStates() {
        // Idle restarts each time its 60-tick countdown runs out, so about every 61 ticks.
        if (idleAnimationTimeout <= 0) {
            idleAnimationTimeout = 60;
            idleAnimationState.start(this.tickCount);
        } else {
            idleAnimationTimeout--;
        }
        if (skittishAnimationTimeout > 0) {
            skittishAnimationTimeout++;
            // Example: armed on tick N, the animation starts on N+1, stops 60 ticks later, and
            // re-arming is possible again on N+199. Case 200 falls through to default, which only
            // breaks.
            switch (skittishAnimationTimeout) {
                case 2:
                    skittishAnimationState.start(this.tickCount);
                    break;
                case 62:
                    skittishAnimationState.stop();
                    break;
                case 200:
                    skittishAnimationTimeout = 0;
                default:
                    break;
            }
        }
        // Called after the switch, so a counter just reset to 0 can be re-armed on the same tick.
        startSkittish();
    }

    private void startSkittish() {
        // A 1-in-40 chance on each idle client tick, so on average about 40 ticks pass before the
        // next skittish play.
        if (skittishAnimationTimeout < 1 && random.nextInt(40) == 1) {
            skittishAnimationTimeout++;
        }
    }

    private void turnBackNearPlayer(Level level, BlockPos pos) {
        // Skips the check on ticks where tickCount is a multiple of 40, so it runs on the other 39
        // of every 40.
        if (tickCount % 40 == 0) {
            return;
        }
        List<Player> pList = AbyssTechUtility.getEntitiesInArea(level, this.getOnPos().above(1), Player.class, 8);
        if (pList.isEmpty()) {
            return;
        }
        // True only when every listed player is crouching, which lets sneaking players stay close
        // without triggering it.
        if (checkPlayerCrouch(pList)) {
            return;
        }
        // Both the target block and the one above it must be air. If not, nothing changes and the
        // check repeats on a later tick.
        if (level.getBlockState(pos).isAir() && level.getBlockState(pos.above(1)).isAir()) {
            // The statue takes the entity's facing, and discard removes the mob, so the statue
            // stands in its place.
            level.setBlockAndUpdate(pos, AbyssTechBlocks.WAXY_STATUE.get().defaultBlockState().setValue(TallBlock.FACING, this.getDirection()));
            this.discard();
            return;
        }
    }

    /**
     * Returns false at the first player who is not crouching. An empty list would give true, but
     * the caller returns before that case.
     */
    private boolean checkPlayerCrouch(List<Player> playerList) {
        for (Player p : playerList) {
            if (!p.isShiftKeyDown()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        Level level = this.level();
        if (level.isClientSide()) {
            setupAnimationStates();
        }
        // The turning into a statue runs only on the server, so clients see it as a block change
        // and a removed entity.
        if (!level.isClientSide()) {
            turnBackNearPlayer(level, this.getOnPos().above(1));
        }
    }

    @Nullable
    @Override
    protected SoundEvent getAmbientSound() {
        return AbyssTechSounds.WHISPER_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return AbyssTechSounds.WHISPER_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return AbyssTechSounds.WHISPER_DEATH.get();
    }
}
