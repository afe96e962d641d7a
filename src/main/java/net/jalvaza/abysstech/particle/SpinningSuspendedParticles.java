package net.jalvaza.abysstech.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

import org.jetbrains.annotations.Nullable;
import org.joml.Quaternionf;

/**
 * Particle that hangs still where it spawned and spins about the vertical axis, drawn as a quad
 * and its back face, living 10 ticks. Used for essence steam and the look-target markers, which
 * are re-sent every tick.
 */
public class SpinningSuspendedParticles extends TextureSheetParticle {
    /**
     * Angle in radians about the vertical axis, advanced in tick() and read in render().
     */
    private float rotY;

    protected SpinningSuspendedParticles(ClientLevel level, double x, double y, double z,
                              SpriteSet spriteSet, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        // Friction 1 with zero speed keeps the particle fixed at its spawn point.
        this.friction = 1F;
        this.gravity = 0F;
        this.hasPhysics = false;
        this.lifetime = 10;
        // A random start in [0, 2π) keeps particles sent together from spinning in step.
        this.rotY = level.getRandom().nextFloat() * (float) Math.PI * 2F;

        // Clears the random jitter the Particle constructor adds to the given speed.
        this.setParticleSpeed(0, 0, 0);
        this.setSpriteFromAge(spriteSet);
    }

    @Override
    public void tick() {
        // 0.2 radians per tick, about one full turn every 31 ticks.
        rotY += 0.2f;
        super.tick();
    }

    /**
     * Replaces the camera-facing billboard: the quad keeps a world orientation set only by rotY,
     * so from some angles it is seen edge-on.
     */
    @Override
    public void render(VertexConsumer buffer, Camera renderInfo, float partialTicks) {
        // The front face, then the same face turned half way round so the quad shows from behind.
        Quaternionf quaternion = new Quaternionf().rotationY(rotY);
        this.renderRotatedQuad(buffer, renderInfo, quaternion, partialTicks);
        // rotateY changes the quaternion in place, so the front quad has to be drawn before this
        // turn.
        quaternion.rotateY((float) Math.PI);
        this.renderRotatedQuad(buffer, renderInfo, quaternion, partialTicks);
    }

    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public Provider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Nullable
        @Override
        public Particle createParticle(SimpleParticleType pType, ClientLevel pLevel,
                                       double pX, double pY, double pZ,
                                       double pXSpeed, double pYSpeed, double pZSpeed) {
            return new SpinningSuspendedParticles(pLevel, pX, pY, pZ, this.spriteSet, pXSpeed, pYSpeed, pZSpeed);
        }
    }

    @Override
    public int getLightColor(float partialTick) {
        // Full-bright light so the particle stays visible in dark places.
        return 240;
    }
}
