/*
 * Client particle drawn as a flat two-sided quad at a fixed orientation taken from a
 * WandParticleOption, instead of turning toward the camera. It does not move and lives 60 ticks.
 * Each tick rescales its size by a shrinking factor, so it first grows and then shrinks.
 */
package net.jalvaza.abysstech.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.world.phys.Vec3;
import net.jalvaza.abysstech.particle.particle_options.WandParticleOption;

import org.jetbrains.annotations.Nullable;
import org.joml.Quaternionf;

public class WandParticles extends TextureSheetParticle {
    private final Vec3 rot;
    /**
     * A per-tick scale factor, not the size itself; tick lowers it by 0.05 each time.
     */
    private float pSize = 1.3F;

    protected WandParticles(WandParticleOption wandParticleOption, ClientLevel level, double x, double y, double z, SpriteSet spriteSet, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.rot = wandParticleOption.getRotation();
        this.friction = 1F;
        // Velocity is zeroed and friction is 1, so the quad stays where it spawned.
        this.lifetime = 60;
        this.setParticleSpeed(0D, 0D, 0D);

        this.setSpriteFromAge(spriteSet);
    }

    @Override
    public void tick() {
        this.pSize -= 0.05F;
        // scale multiplies the current quad size, so the factors compound. The factors 1.25, 1.2,
        // 1.15, 1.1, 1.05 and 1.0 over the first six ticks take the quad to about 1.99 times its
        // start size. After that every factor is below 1 and the quad shrinks, reaching about zero
        // near tick 26.
        this.scale(pSize);
        super.tick();
    }

    @Override
    public void render(VertexConsumer buffer, Camera renderInfo, float partialTicks) {
        Quaternionf quaternion = new Quaternionf();
        // The option's y, x and z go in as rotations about the Y, X and Z axes, in radians.
        quaternion.rotationYXZ((float) this.rot.y, (float) this.rot.x, (float) this.rot.z);
        this.renderRotatedQuad(buffer, renderInfo, quaternion, partialTicks);

        // Render the back face as well so the quad is visible from both sides
        quaternion.rotateY((float) Math.PI);
        this.renderRotatedQuad(buffer, renderInfo, quaternion, partialTicks);
    }

    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    public static class Provider implements ParticleProvider<WandParticleOption>{
        private final SpriteSet spriteSet;

        public Provider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Nullable
        @Override
        public Particle createParticle(WandParticleOption wandParticleOption, ClientLevel clientLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            return new WandParticles(wandParticleOption, clientLevel, pX, pY, pZ, spriteSet, pXSpeed, pYSpeed, pZSpeed);
        }
    }

    public int getLightColor(float partialTick) {
        return 240;
    }
}
