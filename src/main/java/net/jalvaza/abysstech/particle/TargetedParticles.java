/*
 * Client particle that steps toward a target point by a fixed amount on each axis every tick. The
 * target and the step sizes both come from a TargetedParticleOption. The constructor clears the
 * vanilla velocity, so all movement comes from the stepping in tick. After each step the base tick
 * ages the particle and removes it after 40 ticks. Provider builds one particle per spawn, reusing
 * the sprite set it was registered with.
 */
package net.jalvaza.abysstech.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.world.phys.Vec3;
import net.jalvaza.abysstech.particle.particle_options.TargetedParticleOption;

import org.jetbrains.annotations.Nullable;

public class TargetedParticles extends TextureSheetParticle {
    /**
     * Target point and per-tick step sizes. Steps are used as magnitudes; the sign comes from
     * which side of the target the particle is on.
     */
    private final Vec3 tPos, speeds;

    protected TargetedParticles(TargetedParticleOption targetedParticleOption, ClientLevel level, double x, double y, double z, SpriteSet spriteSet, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.tPos = targetedParticleOption.getTargetPos();
        this.speeds = targetedParticleOption.getSpeeds();
        this.friction = 1F;
        this.lifetime = 40;
        // Velocity is zeroed and friction is 1, so the base tick's own motion adds nothing and all
        // travel comes from tick.
        this.setParticleSpeed(0D, 0D, 0D);

        this.setSpriteFromAge(spriteSet);
    }

    @Override
    public void tick() {
        // Step towards the target on each axis until inside the centre band of the target block
        this.x = tPos.x + 0.45 > this.x ? this.x + speeds.x : tPos.x + 0.55 < this.x ? this.x - speeds.x : this.x;
        this.y = tPos.y + 0.45 > this.y ? this.y + speeds.y : tPos.y + 0.55 < this.y ? this.y - speeds.y : this.y;
        this.z = tPos.z + 0.45 > this.z ? this.z + speeds.z : tPos.z + 0.55 < this.z ? this.z - speeds.z : this.z;

        super.tick();
    }

    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    public static class Provider implements ParticleProvider<TargetedParticleOption>{
        private final SpriteSet spriteSet;

        public Provider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Nullable
        @Override
        public Particle createParticle(TargetedParticleOption targetedParticleOption, ClientLevel clientLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            return new TargetedParticles(targetedParticleOption, clientLevel, pX, pY, pZ, spriteSet, pXSpeed, pYSpeed, pZSpeed);
        }
    }

    /**
     * 240 packs block light 15 with sky light 0, so the particle is drawn full-bright whatever the
     * surrounding light.
     */
    public int getLightColor(float partialTick) {
        return 240;
    }
}
