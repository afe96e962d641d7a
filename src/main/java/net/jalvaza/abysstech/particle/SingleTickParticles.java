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
 * Particle that lives two ticks at the point it was sent. Used for links that are redrawn every
 * tick along a line, so each dot vanishes as soon as the next set arrives.
 */
public class SingleTickParticles extends TextureSheetParticle {
    protected SingleTickParticles(ClientLevel level, double x, double y, double z,
                              SpriteSet spriteSet, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        // Friction 1 with zero speed keeps the particle fixed at its spawn point.
        this.friction = 1F;
        this.gravity = 0F;
        this.hasPhysics = false;
        // A longer life would leave stale dots behind whenever the redrawn line moves, since every
        // tick brings a fresh set.
        this.lifetime = 2;

        // Clears the random jitter the Particle constructor adds to the given speed, so each dot
        // lands exactly on its line point.
        this.setParticleSpeed(0, 0, 0);
        this.setSpriteFromAge(spriteSet);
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
            // pType is ignored and the speeds are zeroed by the constructor, so only the position
            // from the sender matters.
            return new SingleTickParticles(pLevel, pX, pY, pZ, this.spriteSet, pXSpeed, pYSpeed, pZSpeed);
        }
    }

    @Override
    public int getLightColor(float partialTick) {
        // Full-bright light so the particle stays visible in dark places.
        return 240;
    }
}
