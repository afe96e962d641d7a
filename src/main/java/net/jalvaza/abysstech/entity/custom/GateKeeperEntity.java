/*
 * Defines a talking animal that cannot breed, whose conversation is run by a DialogueManager
 * holding three quest entries. The current dialogue key and an open flag are synced. A main-hand
 * right-click on the server opens the dialogue at the stored key, or closes it when sneaking. On
 * each server tick, the dialogue moves with the entity and the manager is asked for a clicked
 * choice; if one comes back, the messages are rebuilt for that key. The same tick refills health
 * to maximum and closes the dialogue once the entity is dying.
 */
package net.jalvaza.abysstech.entity.custom;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.util.AbyssTechAttachmentType;
import net.jalvaza.abysstech.util.custom.DialogueManager;

import org.jetbrains.annotations.Nullable;

public class GateKeeperEntity extends Animal {

    public final AnimationState sitAnimationState = new AnimationState();
    private int sitAnimationTimeout = 0;

    private static final EntityDataAccessor<Boolean> dialogueOpen =
            SynchedEntityData.defineId(GateKeeperEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * Key of the dialogue node to show. It starts at "keeper_start" and is replaced by keys that
     * the manager returns.
     */
    private static final EntityDataAccessor<String> currentKey =
            SynchedEntityData.defineId(GateKeeperEntity.class, EntityDataSerializers.STRING);

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(dialogueOpen, false);
        builder.define(currentKey, "keeper_start");
    }

    private void setDialogueOpen(boolean open) {
        this.entityData.set(dialogueOpen, open);
    }

    private boolean isDialogueOpen() {
        return this.entityData.get(dialogueOpen);
    }

    private void setCurrentKey(String key) {
        this.entityData.set(currentKey, key);
    }

    private String getCurrentKey() {
        return this.entityData.get(currentKey);
    }

    /**
     * Facing of the last interacting player, used to orient new messages. It is held only on the
     * server instance, is neither synced nor saved, and stays null until the first click.
     */
    private Direction playerDirection = null;

    /**
     * Each QuestData pairs an ":ongoing" key with two further keys, a requirement (an item, a
     * block's item or a string id) and an optional reward item, followed by two flags. How these
     * fields are used is decided inside DialogueManager.
     */
    private final DialogueManager dialogueManager =
            new DialogueManager(2, 3, List.of(

                    new DialogueManager.QuestData("keeper_what_shovel:ongoing",
                            "keeper_that_shovel",
                            "keeper_finished_shovel",
                            new DialogueManager.QuestRequirement(AbyssTechItems.RUBBLE_REMOVER),
                            null,
                            false,
                            false),
                    new DialogueManager.QuestData("keeper_no_trade:ongoing",
                            "keeper_yes_trade",
                            "keeper_yes_trade",
                            new DialogueManager.QuestRequirement(AbyssTechBlocks.REFINED_MEMORY_MELD_BLOCK::asItem),
                            AbyssTechItems.OLD_VERDANT_BOOK,
                            true,
                            true),
                    new DialogueManager.QuestData("keeper_the_grave:ongoing",
                            "keeper_visited_grave",
                            "keeper_visited_grave",
                            new DialogueManager.QuestRequirement("abysstech:the_place_i_was_expecting"),
                            null,
                            false,
                            false)
            ),
                    AbyssTechAttachmentType.QUEST_DATA_KEEPER
            );

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        Level level = player.level();
        if (!level.isClientSide()
                && hand == InteractionHand.MAIN_HAND) {
            // This is stored before the branch, so even a sneak-click updates the direction that
            // tick uses.
            this.playerDirection = player.getDirection();
            // A plain click while closed opens the dialogue at the current key and stores the key
            // the manager returns. A sneak-click while open discards and closes it. A plain click
            // while open, or a sneak-click while closed, does nothing here.
            if (!player.isShiftKeyDown() && !isDialogueOpen()) {
                setCurrentKey(dialogueManager.refreshMessagesGrabKey(level, this.getOnPos().above(),
                        playerDirection,
                        getCurrentKey()));
                setDialogueOpen(true);
            }
            else if (player.isShiftKeyDown() && isDialogueOpen()) {
                dialogueManager.discardAllDialogue();
                setDialogueOpen(false);
            }
        }
        return super.mobInteract(player, hand);
    }

    public GateKeeperEntity(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * It accepts no food and getBreedOffspring returns null, so it cannot be bred.
     */
    @Override
    public boolean isFood(ItemStack itemStack) {
        return false;
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        return null;
    }

    @Override
    protected void registerGoals() {
        // Its only goal is looking at players within 6 blocks; no movement goal is registered.
        this.goalSelector.addGoal(0, new LookAtPlayerGoal(this, Player.class, 6.0F));
    }

    /**
     * With the refill in tick, only damage that reaches the full 200 health before its next tick
     * can kill it.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 200D)
                .add(Attributes.MOVEMENT_SPEED, 0.1D)
                .add(Attributes.FOLLOW_RANGE, 4D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 100D);
    }

    /**
     * Restarts the sit animation every 81 client ticks. The first call starts it and sets 80, the
     * next 80 calls count down to 0, and the call after that starts it again.
     */
    private void setupAnimationStates() {
        if (sitAnimationTimeout <= 0) {
            sitAnimationTimeout = 80;
            sitAnimationState.start(tickCount);
        } else {
            sitAnimationTimeout--;
        }
    }

    @Override
    public void tick() {
        super.tick();

        Level level = level();
        if (level.isClientSide()) {
            setupAnimationStates();
        }
        else {
            BlockPos pos = this.getOnPos().above();
            // Before anyone has clicked, messages face opposite the entity's own facing.
            Direction direction = playerDirection != null ? playerDirection : this.getDirection().getOpposite();

            // Runs on every server tick whether the dialogue is open or not, so the messages
            // follow the entity when it moves.
            dialogueManager.moveWithEntity(pos);
            // A non-null key means a choice was clicked. The old messages are discarded and the
            // new key is stored first, so the rebuild below reads the new key.
            String newKey = dialogueManager.testForClicks();
            if (newKey != null) {
                dialogueManager.discardAllDialogue();
                if (!this.getCurrentKey().equals(newKey)) {
                    setCurrentKey(newKey);
                }

                dialogueManager.refreshMessagesGrabKey(level, pos, direction, getCurrentKey());
            }

            // Open dialogue is discarded once while dying; the flag stops this from repeating on
            // later ticks.
            if (this.isDeadOrDying()) {
                if (this.isDialogueOpen()) {
                    dialogueManager.discardAllDialogue();
                    setDialogueOpen(false);
                }
            }
            else if (this.getHealth() < this.getMaxHealth()) {
                this.setHealth(this.getMaxHealth());
            }
        }
    }

    @Override
    protected @Nullable SoundEvent getAmbientSound() {
        return SoundEvents.RAVAGER_STEP;
    }

    @Override
    protected @Nullable SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.GENERIC_HURT;
    }

    /**
     * Leashing, projectile hits, being treated as an enemy and riding are all refused by these
     * overrides.
     */
    @Override
    public boolean canBeLeashed() {
        return false;
    }

    @Override
    public boolean canBeHitByProjectile() {
        return false;
    }

    @Override
    public boolean canBeSeenAsEnemy() {
        return false;
    }

    @Override
    protected boolean canRide(Entity vehicle) {
        return false;
    }


}
