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
 * Particle that hangs still where it spawned and shrinks by 8% a tick, living 25 ticks; used for
 * the coloured flames.
 */
public class ShrinkingSuspendedParticles extends TextureSheetParticle {
    /**
     * Speed arguments are taken to fit the provider signature but are discarded below, so the
     * particle never drifts whatever the sender passes.
     */
    protected ShrinkingSuspendedParticles(ClientLevel level, double x, double y, double z,
                              SpriteSet spriteSet, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        // Friction 1 with zero speed keeps the particle fixed at its spawn point.
        this.friction = 1F;
        this.gravity = 0F;
        this.hasPhysics = false;
        this.lifetime = 25;

        // The Particle constructor adds random jitter to the given speed, so the speed is cleared
        // here, after super, rather than passed in as zero.
        this.setParticleSpeed(0, 0, 0);
        // At age 0 this gives the first frame; tick() never changes it, so one sprite shows for
        // the whole life.
        this.setSpriteFromAge(spriteSet);
    }

    @Override
    public void tick() {
        // scale() multiplies the current size, so the particle is about a seventh of its size by
        // the end of its life.
        this.scale(0.92f);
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
            return new ShrinkingSuspendedParticles(pLevel, pX, pY, pZ, this.spriteSet, pXSpeed, pYSpeed, pZSpeed);
        }
    }

    @Override
    public int getLightColor(float partialTick) {
        // Full-bright light so the particle stays visible in dark places.
        return 240;
    }
}
