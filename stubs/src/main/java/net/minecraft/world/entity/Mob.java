// Stand-in for the host's net.minecraft.world.entity.Mob (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

/** A mob: goals are registered into its selectors on the server side; the stand-in does not run them. */
public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector();
    protected final GoalSelector targetSelector = new GoalSelector();
    protected LookControl lookControl;
    protected MoveControl moveControl;
    protected JumpControl jumpControl;
    protected PathNavigation navigation;
    @Nullable
    private LivingEntity target;
    private boolean aggressive;
    private boolean persistenceRequired;
    private boolean noAi;
    public int ambientSoundTime;

    protected Mob(EntityType<? extends Mob> entityType, Level level) {
        super(entityType, level);
        this.lookControl = new LookControl(this);
        this.moveControl = new MoveControl(this);
        this.jumpControl = new JumpControl(this);
        this.navigation = createNavigation(level);
        if (level != null && !level.isClientSide()) {
            registerGoals();
        }
    }

    @Override
    protected AttributeSupplier fallbackAttributes() {
        return createMobAttributes().build();
    }

    /** A mob may spawn from a spawner, or where the block below is a valid spawn for its type. */
    public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, net.minecraft.world.level.LevelAccessor level, MobSpawnType spawnType,
                                             net.minecraft.core.BlockPos pos, net.minecraft.util.RandomSource random) {
        net.minecraft.core.BlockPos below = pos.below();
        // Vanilla also skips the block check for trial spawners; here only SPAWNER does.
        return spawnType == MobSpawnType.SPAWNER || level.getBlockState(below).isValidSpawn(level, below, type);
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0);
    }

    protected void registerGoals() {
    }

    protected PathNavigation createNavigation(Level level) {
        return new GroundPathNavigation(this, level);
    }

    public LookControl getLookControl() {
        return lookControl;
    }

    @Nullable
    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(@Nullable LivingEntity target) {
        this.target = target;
    }

    public void setAggressive(boolean aggressive) {
        this.aggressive = aggressive;
    }

    public boolean isPersistenceRequired() {
        return persistenceRequired;
    }

    public boolean requiresCustomPersistence() {
        return isPassenger();
    }

    public boolean canBeLeashed() {
        return !isLeashed();
    }

    public boolean isLeashed() {
        // Always false here, unlike vanilla, where a mob is leashed while it has a leash holder.
        return false;
    }

    @Nullable
    protected SoundEvent getAmbientSound() {
        return null;
    }

    @Override
    public final InteractionResult interact(Player player, InteractionHand hand) {
        if (!isAlive()) {
            return InteractionResult.PASS;
        }
        // Vanilla handles leads and name tags before mobInteract; this stub goes straight to
        // mobInteract.
        InteractionResult result = mobInteract(player, hand);
        if (result.consumesAction()) {
            return result;
        }
        return super.interact(player, hand);
    }

    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }
}
