/*
 * Client particle that types out a string one character at a time as camera-facing lines of text,
 * optionally playing a voice sound per character. Stepping runs from render rather than tick, so
 * the pace is counted in rendered frames; tick only moves and ages the particle. On the first step
 * the "/p/" markers are stripped from the text and their positions kept; reaching one of those
 * positions holds the typing for a while. Each new character re-splits the shown text into lines,
 * which render stacks from the top down around the particle's position.
 */
package net.jalvaza.abysstech.particle;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;
import net.jalvaza.abysstech.particle.particle_options.TextParticleOption;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechRenderHelper;
import net.jalvaza.abysstech.util.custom.DialogueVoice;

import org.jetbrains.annotations.Nullable;
import org.joml.Quaternionf;

public class TextParticles extends TextureSheetParticle {
    private String text;
    /**
     * speed is the number of frames waited between characters. voice 0 means silent, 2 the
     * computer sound set, anything else the default sound.
     */
    private final int speed, voice;

    /**
     * Stays null until the first character is shown, which keeps render drawing nothing before
     * then.
     */
    private List<Component> loadedText = null;
    private String steppedText = "";
    /**
     * textStep is the index of the next character, speedStep counts frames toward the next
     * character, and textPause counts frames still to hold at a marker.
     */
    private int textStep = 0, speedStep = 0, textPause = 0;

    /**
     * Null means the markers have not been stripped yet; getDramaticPauses fills it once.
     */
    private List<Integer> dramaticPauses = null;

    protected TextParticles(TextParticleOption textParticleOption, ClientLevel level, double x, double y, double z, SpriteSet spriteSet, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        // Negative gravity makes the base tick raise the vertical speed slightly each tick, so the
        // text slowly rises. With physics off it passes through blocks.
        this.gravity = -0.002F;
        this.lifetime = textParticleOption.getLifeTime();
        this.setParticleSpeed(0, 0, 0);
        this.setSpriteFromAge(spriteSet);
        this.hasPhysics = false;

        // Kept mutable because marker stripping rewrites it.
        this.text = textParticleOption.getTextString();
        this.speed = textParticleOption.getSpeed();
        this.voice = textParticleOption.getVoice();
    }

    @Override
    public void tick() {
        super.tick();
    }

    private void textStepper(){
        // Markers must be stripped before the first character is read, or the indices into text
        // would still count the marker characters.
        if (dramaticPauses == null) {getDramaticPauses();}

        if (this.textPause > 0) {
            this.textPause --;
            return;
        }

        // A character is added every speed + 1 calls. With speed 2, speedStep goes 0 → 1 → 2, and
        // the third call adds one and resets to 0. With speed 0, every call adds one.
        if (this.speedStep >= this.speed) {
            this.speedStep = 0;
            if (this.textStep < this.text.length()) {
                this.steppedText += this.text.charAt(this.textStep);
                // Compared with the index of the character just appended, so a pause starts once
                // the character that followed the marker has appeared.
                if (!this.dramaticPauses.isEmpty()) {checkDramaticPauses(this.textStep);}
                // The whole shown text is re-split each time, so line breaks can shift as it
                // grows.
                this.loadedText = AbyssTechRenderHelper.textSplitter(this.steppedText, 20, false);
                this.textStep++;
                // Once textStep reaches the text length, nothing more is added or voiced.
                this.speech();
            }
        } else {
            this.speedStep++;
        }
    }

    private void checkDramaticPauses(int currentStep){
        for (int i : this.dramaticPauses) {
            if (i == currentStep) {
                // The hold is ten character intervals in frames: speed 3 gives 30 frames, and
                // speed 0 gives no hold.
                this.textPause = 10 * this.speed;
                break;
            }
        }
    }

    // Strips every "/p/" marker from the text and remembers where each one was
    private void getDramaticPauses(){
        // Each index is taken after the earlier markers are removed, so it points into the final
        // stripped text: "a/p/b/p/c" becomes "abc" with pauses [1, 2]. replaceFirst reads the
        // marker as a regex, which matches it literally since it has no special characters.
        List<Integer> pauses = new ArrayList<>();
        String p = "/p/";

        while (this.text.contains(p)){
            int tp = this.text.indexOf(p);
            this.text = this.text.replaceFirst(p, "");
            pauses.add(tp);
        }

        this.dramaticPauses = pauses;
    }


    /**
     * A fresh voice is built on every call. Its float value ends up as the pitch argument of
     * playLocalSound in speech.
     */
    private DialogueVoice getVoice(int voice){
        return switch(voice) {
            case 2 -> new DialogueVoice(List.of(AbyssTechSounds.COMPUTER_A.get(), AbyssTechSounds.COMPUTER_OW.get(), AbyssTechSounds.COMPUTER_MUSE.get(), AbyssTechSounds.COMPUTER_ALL.get()), 0.1F);
            default -> new DialogueVoice(List.of(AbyssTechSounds.DEFAULT_TEXT_VOICE.get()), 0.5F);
        };
    }

    private void speech(){
        if (this.voice == 0) {return;}
        DialogueVoice v = this.getVoice(this.voice);

        // Pitch comes from the voice's getRange, volume is fixed at 1, and distance delay is off.
        this.level.playLocalSound(this.x, this.y, this.z, v.getRandomVoice(), SoundSource.AMBIENT, 1.0F, v.getRange(), false);
    }

    @Override
    public void render(VertexConsumer buffer, Camera camera, float partialTicks) {
        // Advancing here ties the typing rate to the frame rate.
        this.textStepper();
        if (this.loadedText == null){return;}
        Font font = net.minecraft.client.Minecraft.getInstance().font;
        // Text goes through the client's shared buffer source instead of the particle buffer
        // passed in, because Font draws into a MultiBufferSource.
        MultiBufferSource.BufferSource multiBufferSource = Minecraft.getInstance().renderBuffers().bufferSource();
        PoseStack poseStack = new PoseStack();

        Vec3 cameraPos = camera.getPosition();
        // The fresh pose stack starts as identity, so the text is placed relative to the camera.
        double x = this.x - cameraPos.x;
        double y = this.y - cameraPos.y;
        double z = this.z - cameraPos.z;

        float scale = 0.025F;
        float yDecrease = 0.2F;
        // Lines are 0.2 apart, starting above the particle. With 3 lines the offsets are 0.6, 0.4
        // and 0.2, so the first line is highest.
        float yOffset = this.loadedText.size() * yDecrease;
        for ( Component line : this.loadedText) {
            this.renderText(multiBufferSource, poseStack, camera, font, line.getString(), x, y, z, scale, yOffset);
            yOffset -= yDecrease;
        }
    }

    private void renderText(MultiBufferSource bufferSource, PoseStack poseStack, Camera camara, Font font, String text, double x, double y, double z, float scale, float yOffset){
        poseStack.pushPose();
        poseStack.translate(x, y + yOffset, z);
        poseStack.scale(scale, scale, scale);

        // Yaw is negated and pitch kept so the text faces the camera. The roll of 3.15 radians,
        // about half a turn, turns the glyphs over.
        Quaternionf rotation = new Quaternionf().rotationYXZ(
                (float) -Math.toRadians(camara.getYRot()),
                (float) Math.toRadians(camara.getXRot()),
                3.15F
        );

        poseStack.mulPose(rotation);

        float textWidth = (float) font.width(text);
        // Shifting left by half the width centres each line on the particle. It is drawn white
        // (16777215 is 0xFFFFFF) with no shadow, no background and full-bright light.
        font.drawInBatch(text, -textWidth / 2, 0, 16777215, false, poseStack.last().pose(), bufferSource, Font.DisplayMode.NORMAL, 0, LightTexture.FULL_BRIGHT);
        poseStack.popPose();
    }

    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    public static class Provider implements ParticleProvider<TextParticleOption>{
        private final SpriteSet spriteSet;

        public Provider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Nullable
        @Override
        public Particle createParticle(TextParticleOption textParticleOption, ClientLevel clientLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            return new TextParticles(textParticleOption, clientLevel, pX, pY, pZ, spriteSet, pXSpeed, pYSpeed, pZSpeed);
        }
    }

    public int getLightColor(float partialTick) {
        return 240;
    }
}
