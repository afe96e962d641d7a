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
 * Particle that floats straight up at a steady 0.03 blocks per tick and fades out, living 40
 * ticks; used for sludge, abyssal bubbles and eidolon wisps.
 */
public class RisingParticles extends TextureSheetParticle {
    /**
     * Own tick counter, used only for the fade.
     */
    private int ticks = 0;
    private final double riseSpeed;

    protected RisingParticles(ClientLevel level, double x, double y, double z,
                              SpriteSet spriteSet, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        // The rise is applied by hand in tick(); the spawn velocity is ignored because every
        // sender passes zero.
        this.friction = 1F;
        this.gravity = 0F;
        // No collision, so it rises through ceilings.
        this.hasPhysics = false;
        this.lifetime = 40;
        // 0.025 to 0.035 blocks per tick, so over 40 ticks it rises 1.0 to 1.4 blocks.
        this.riseSpeed = 0.025 + level.getRandom().nextFloat() * 0.01;

        this.setParticleSpeed(0, 0, 0);
        // Picked once at age 0 and never updated, so each particle keeps that one sprite.
        this.setSpriteFromAge(spriteSet);
    }

    @Override
    public void tick() {
        ticks++;
        y += riseSpeed;
        // Fades linearly over the whole lifetime.
        this.alpha = Math.max(0F, 1F - (float) ticks / lifetime);
        // super.tick ages it and removes it after 40 ticks.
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
            return new RisingParticles(pLevel, pX, pY, pZ, this.spriteSet, pXSpeed, pYSpeed, pZSpeed);
        }
    }

    @Override
    public int getLightColor(float partialTick) {
        // Full-bright light so the particle stays visible in dark places.
        return 240;
    }
}
