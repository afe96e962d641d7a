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
 * Butterfly that flutters about its spawn point: it drifts slowly on a wobbling path and bobs up
 * and down, living 120 ticks.
 */
public class ButterflyParticles extends TextureSheetParticle {
    /**
     * Kept so the sprite can be picked again each tick.
     */
    private final SpriteSet spriteSet;
    /** Own tick counter; drives the flutter path and the wing-beat sprite. */
    private int ticks = 0;
    /** Random phase and heading, so butterflies spawned together do not move in step. */
    private final float phase;
    private final float heading;

    protected ButterflyParticles(ClientLevel level, double x, double y, double z,
                              SpriteSet spriteSet, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        // Motion is applied by hand in tick(), so the base speed is cleared.
        this.spriteSet = spriteSet;
        this.friction = 1F;
        this.gravity = 0F;
        // No collision, so it drifts through blocks.
        this.hasPhysics = false;
        this.lifetime = 120;
        // Both phase and heading lie in 0 to 2π.
        this.phase = level.getRandom().nextFloat() * (float) Math.PI * 2F;
        this.heading = level.getRandom().nextFloat() * (float) Math.PI * 2F;

        this.setParticleSpeed(0, 0, 0);
        this.setSpriteFromAge(spriteSet);
    }

    @Override
    public void tick() {
        ticks++;
        // The heading turns slowly and the height bobs with the wing beat: 0.02 blocks forward and
        // up to 0.015 up or down per tick.
        float turn = heading + (float) Math.sin((ticks + phase * 10F) * 0.08F) * 1.2F;
        x += Math.cos(turn) * 0.02;
        z += Math.sin(turn) * 0.02;
        // The bob repeats about every 12.6 ticks and its offsets roughly cancel over a cycle, so
        // the height stays near the spawn point.
        y += Math.sin(ticks * 0.5F + phase) * 0.015;
        // Fades out over the last 20 ticks.
        if (lifetime - ticks < 20) {
            // For example, 10 ticks left gives an alpha of 0.5, and the last tick gives 0.
            this.alpha = Math.max(0F, (lifetime - ticks) / 20F);
        }
        // super.tick ages it and removes it at lifetime. ticks and age advance together.
        super.tick();
        this.setSpriteFromAge(spriteSet);
    }

    @Override
    public ParticleRenderType getRenderType() {
        // Translucent, so the fading alpha shows.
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
            return new ButterflyParticles(pLevel, pX, pY, pZ, this.spriteSet, pXSpeed, pYSpeed, pZSpeed);
        }
    }

    @Override
    public int getLightColor(float partialTick) {
        // Full-bright light so the particle stays visible in dark places.
        return 240;
    }
}
