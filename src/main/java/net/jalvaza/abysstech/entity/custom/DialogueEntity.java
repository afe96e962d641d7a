/*
 * Shows dialogue above its position as text that appears one character at a time, with an optional
 * sound for each character. Text, speed, voice and a clicked flag live in synced entity data, so
 * setters called on the server reach clients. renderDialogue drives everything: it calls
 * textStepper to advance the reveal, then draws each wrapped line facing the camera. The first
 * textStepper call strips "/p/" markers into rawCleanedText and dramaticPauses; later calls add
 * one character after each speed+1 calls, rebuild loadedText and play the voice. A main-hand
 * interaction on the server records the player and raises the clicked flag.
 */
package net.jalvaza.abysstech.entity.custom;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechRenderHelper;
import net.jalvaza.abysstech.util.custom.DialogueVoice;

import org.joml.Quaternionf;

public class DialogueEntity extends Entity {
    /**
     * Wrapped lines of the revealed text. It stays null until the first character is added, which
     * keeps renderDialogue from drawing anything before then.
     */
    private List<Component> loadedText = null;
    /**
     * Reveal state, held by the instance that renders. steppedText is the part shown so far,
     * textStep is the index of the next character in rawCleanedText, and speedStep counts calls
     * since the last character.
     */
    private String steppedText = "";
    private int textStep = 0;
    private int speedStep = 0;
    private String rawCleanedText = null;
    /**
     * Calls still to skip before the reveal continues after a pause marker.
     */
    private int textPause = 0;
    /**
     * Indices in rawCleanedText at which the reveal waits. A null value also means the markers
     * have not been parsed yet.
     */
    private List<Integer> dramaticPauses = null;

    /**
     * The last server player to click. It is neither synced nor saved.
     */
    private ServerPlayer interactingPlayer = null;


    /**
     * Defaults set in defineSynchedData are "placeholder" text, speed 2, voice 0 (silent) and not
     * clicked.
     */
    private static final EntityDataAccessor<String> text =
            SynchedEntityData.defineId(DialogueEntity.class, EntityDataSerializers.STRING);
    private static final EntityDataAccessor<Integer> speed =
            SynchedEntityData.defineId(DialogueEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Integer> voice =
            SynchedEntityData.defineId(DialogueEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> clicked =
            SynchedEntityData.defineId(DialogueEntity.class, EntityDataSerializers.BOOLEAN);

    public DialogueEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(text, "placeholder");
        builder.define(clicked, false);
        builder.define(speed, 2);
        builder.define(voice, 0);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag compoundTag) {

    }

    @Override
    protected void addAdditionalSaveData(CompoundTag compoundTag) {

    }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        Level level = player.level();
        // Only the server side, a ServerPlayer and the main hand count, so one right-click is not
        // recorded twice. Nothing in this class clears the flag again.
        if (!level.isClientSide()
                && player instanceof ServerPlayer serverPlayer
                && hand == InteractionHand.MAIN_HAND) {
            setInteractingPlayer(serverPlayer);
            setClicked(true);
        }
        return super.interact(player, hand);
    }

    public void setInteractingPlayer(ServerPlayer player) {
        this.interactingPlayer = player;
    }

    public ServerPlayer getInteractingPlayer() {
        return interactingPlayer;
    }

    public void setDialogueText(String string) {
        this.entityData.set(text, string);
    }
    public String getDialogueText() {
        return entityData.get(text);
    }
    public void setVoice(int range) {
        this.entityData.set(voice, range);
    }
    public int getVoiceType() {
        return entityData.get(voice);
    }
    public void setTextSpeed(int textSpeed) {
        this.entityData.set(speed, textSpeed);
    }
    public int getTextSpeed() {
        return entityData.get(speed);
    }
    public void setClicked(boolean click) {
        this.entityData.set(clicked, click);
    }
    public boolean isClicked() {
        return entityData.get(clicked);
    }


    /**
     * The reveal advances on every call, so the pace of the text follows how often this is called.
     * For example, at speed 2 a character is added every third call.
     */
    public void renderDialogue(MultiBufferSource multiBufferSource) {
        textStepper();
        if (loadedText == null) return;

        Font font = Minecraft.getInstance().font;
        Camera camera = Minecraft.getInstance().getEntityRenderDispatcher().camera;
        // A fresh PoseStack builds positions in camera-relative world units instead of inheriting
        // the caller's transforms, which is why the camera position is subtracted below.
        PoseStack poseStack = new PoseStack();

        double x = this.getX() - camera.getPosition().x;
        // Text starts 0.4 blocks above the entity's feet and each later line sits 0.1 lower, so
        // the third line is at +0.2.
        double y = this.getY() - camera.getPosition().y + 0.4F;
        double z = this.getZ() - camera.getPosition().z;

        float scale = 0.01F;
        float yDecrease = 0.1F;
        float yOffset = 0.0F;

        for (Component line : loadedText) {
            renderText(multiBufferSource, poseStack, font, camera,
                    line.getString(), x, y, z, scale, yOffset);
            yOffset -= yDecrease;
        }
    }

    private void renderText(MultiBufferSource bufferSource, PoseStack poseStack,
                            Font font, Camera camera,
                            String text, double x, double y, double z,
                            float scale, float yOffset) {
        // Each line gets its own push and pop so that translation, scale and rotation do not build
        // up across lines.
        poseStack.pushPose();
        poseStack.translate(x, y + yOffset, z);
        poseStack.scale(scale, scale, scale);

        // Yaw is negated and pitch kept so that the text turns toward the camera; the third angle
        // is the Z rotation in radians.
        Quaternionf rotation = new Quaternionf().rotationYXZ(
                (float) -Math.toRadians(camera.getYRot()),
                (float) Math.toRadians(camera.getXRot()),
                3.15F);
        poseStack.mulPose(rotation);

        // Starting at minus half the width centres the line on the entity. FULL_BRIGHT keeps the
        // text's brightness independent of the light at that spot.
        float textWidth = font.width(text);
        font.drawInBatch(text, -textWidth / 2, 0, 0xFFFFFF, false, poseStack.last().pose(),
                bufferSource, Font.DisplayMode.NORMAL, 0, LightTexture.FULL_BRIGHT);

        poseStack.popPose();
    }

    /**
     * The first call only parses the markers and returns, so no character appears on it. After
     * that, calls return while a pause runs, and a character is appended once speedStep reaches
     * the speed. Once textStep passes the end, nothing changes any more.
     */
    private void textStepper() {
        if (dramaticPauses == null) {
            getDramaticPauses();
            return;
        }
        if (rawCleanedText == null) return;

        if (textPause > 0) {
            textPause--;
            return;
        }

        // Trace at speed 2: the first two calls raise speedStep to 1 and then 2, and the third
        // call sees 2 >= 2, resets it and appends a character.
        if (speedStep >= getTextSpeed()) {
            speedStep = 0;

            String text = rawCleanedText;
            if (this.textStep < text.length()) {
                this.steppedText = this.steppedText + text.charAt(this.textStep);

                if (dramaticPauses != null && !dramaticPauses.isEmpty()) {
                    // This runs after the append, so the pause begins once the character at that
                    // index is already on screen.
                    checkDramaticPauses(this.textStep);
                }

                // The whole revealed string is split again on each step, so the line list always
                // matches steppedText.
                this.loadedText = AbyssTechRenderHelper.textSplitter(this.steppedText, 40, false);
                this.textStep++;
                speech();

            }
        } else {
            speedStep++;
        }
    }

    /**
     * Voice 0 stays silent. playLocalSound makes sound only on the side that calls it. getRange()
     * is passed in the pitch argument, so the default voice plays at pitch 0.5.
     */
    private void speech() {
        int v = getVoiceType();
        if (v == 0) return;

        DialogueVoice voice = getVoice(v);
        Level level = level();
        level.playLocalSound(
                this.getX(),
                this.getY(),
                this.getZ(),
                voice.getRandomVoice(),
                SoundSource.AMBIENT,
                1.0F,
                voice.getRange(),
                false
        );
    }

    /**
     * A new voice is built on each call, which means once per revealed character. Voice 1 and any
     * unlisted number fall through to the default voice.
     */
    private DialogueVoice getVoice(int voice) {
        return switch (voice) {
            case 2 -> new DialogueVoice(
                    List.of(AbyssTechSounds.COMPUTER_A.get(),
                            AbyssTechSounds.COMPUTER_OW.get(),
                            AbyssTechSounds.COMPUTER_MUSE.get(),
                            AbyssTechSounds.COMPUTER_ALL.get()),
                    0.1F
            );
            case 3 -> new DialogueVoice(
                    List.of(AbyssTechSounds.DEEP_WUH.get(), AbyssTechSounds.DEEP_TO.get(),
                            AbyssTechSounds.DEEP_I.get(), AbyssTechSounds.DEEP_M.get()),
                    0.1F
            );
            case 4 -> new DialogueVoice(
                    List.of(SoundEvents.AXOLOTL_IDLE_WATER),
                    0.3F
            );
            default -> new DialogueVoice(
                    List.of(AbyssTechSounds.DEFAULT_TEXT_VOICE.get()),
                    0.5F
            );
        };
    }

    private void checkDramaticPauses(int currentStep) {
        for (int i : dramaticPauses) {
            if (i == currentStep) {
                // The pause length grows with speed: 10 × speed calls, which is 20 at speed 2.
                this.textPause = 10 * getTextSpeed();
                break;
            }
        }
    }

    // Strips the "/p/" pause markers from the text and records where each one stood.
    private void getDramaticPauses() {
        List<Integer> pauses = new ArrayList<>();
        String p = "/p/";
        int tp;
        this.rawCleanedText = this.getDialogueText();
        // Each index is read after the earlier markers are gone, so it points into the cleaned
        // text at the character that followed the marker. For example, "Hi/p/ there/p/!" yields 2
        // and then 8, leaves "Hi there!", and pauses after the space and after the "!". Text with
        // no markers gives an empty list.
        while (this.rawCleanedText.contains(p)) {
            tp = this.rawCleanedText.indexOf(p);
            this.rawCleanedText = this.rawCleanedText.replaceFirst(p, "");
            pauses.add(tp);
        }
        this.dramaticPauses = pauses;
    }

    @Override
    public boolean isPickable() {
        // Lets the crosshair target this entity, which is what allows interact to be reached.
        return true;
    }

    @Override
    public boolean shouldBeSaved() {
        // The entity is left out of chunk saving, so it is gone after an unload.
        return false;
    }
}
