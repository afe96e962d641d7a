package net.jalvaza.abysstech.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

import org.jetbrains.annotations.Nullable;

/**
 * Particle that hangs still where it spawned and fades out over its last ten ticks, living 30
 * ticks. Shared by the sparkle, looming man, bubble, mantra note, shine and gem sparkle types.
 */
public class SuspendedParticles extends TextureSheetParticle {
    /**
     * Counts tick() calls in step with the base class age; only the fade reads it.
     */
    private int ticks = 0;

    protected SuspendedParticles(ClientLevel level, double x, double y, double z,
                              SpriteSet spriteSet, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        // Friction 1 with zero speed keeps the particle fixed at its spawn point.
        this.friction = 1F;
        this.gravity = 0F;
        this.hasPhysics = false;
        this.lifetime = 30;

        // Clears the random jitter the Particle constructor adds to the given speed.
        this.setParticleSpeed(0, 0, 0);
        // At age 0 this gives the first frame; it is never updated, so one sprite shows
        // throughout.
        this.setSpriteFromAge(spriteSet);
    }

    @Override
    public void tick() {
        ticks++;
        // Fades once fewer than ten ticks remain: with lifetime 30 that is ticks 21 to 30, alpha
        // 0.9 at tick 21, 0.5 at 25, 0 at 30.
        if (lifetime - ticks < 10) {
            this.alpha = Math.max(0F, (lifetime - ticks) / 10F);
        }
        super.tick();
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
            return new SuspendedParticles(pLevel, pX, pY, pZ, this.spriteSet, pXSpeed, pYSpeed, pZSpeed);
        }
    }

    @Override
    public int getLightColor(float partialTick) {
        // Full-bright light so the particle stays visible in dark places.
        return 240;
    }
}
