/*
 * Short-lived client particle that stays at its spawn point for 30 ticks at a constant size. It
 * draws its sprite as six quads from a shared rotation that advances 0.1 rad per axis each tick,
 * without partialTicks interpolation. render uses the same six-orientation scheme as the effigy
 * particle, and the nested Provider creates one instance per SimpleParticleType spawn.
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
import net.minecraft.core.particles.SimpleParticleType;

import org.jetbrains.annotations.Nullable;
import org.joml.Quaternionf;

public class EssenceBeamParticles extends TextureSheetParticle {
    private float rotX = 0;
    private float rotY = 0;
    private float rotZ = 0;

    protected EssenceBeamParticles(ClientLevel level, double x, double y, double z,
                              SpriteSet spriteSet, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.friction = 1F;
        this.lifetime = 30;

        // Velocity from the spawn call is zeroed, so spawn speed has no effect on where the
        // particle sits.
        this.setParticleSpeed(0, 0, 0);
        // The sprite is chosen once, at age 0 of the 30-tick lifetime, so the frame never changes
        // afterward.
        this.setSpriteFromAge(spriteSet);
    }
    @Override
    public void tick() {
        // Scaling by 1 leaves the quad size as constructed on every tick.
        this.scale(1.0f);
        rotY += 0.1f;
        rotX += 0.1f;
        rotZ += 0.1f;
        super.tick();
    }
    @Override
    public void render(VertexConsumer buffer, Camera renderInfo, float partialTicks) {
        Quaternionf quaternion = new Quaternionf();
        quaternion.rotationYXZ(rotY, rotX, rotZ);
        for (int i = 0; i < 6; i++) {
            switch (i){
                case 0:
                default:
                    break;
                case 1:
                    // Applied on top of the case-0 orientation to give the back face; cases 2 to 5
                    // rebuild the rotation from the current angles instead.
                    quaternion.rotateY((float)Math.PI);
                    break;
                case 2:
                    quaternion.rotationYXZ(rotY+(float)Math.PI/2, rotX, rotZ);
                    break;
                case 3:
                    quaternion.rotationYXZ(rotY-(float)Math.PI/2, rotX, rotZ);
                    break;
                case 4:
                    quaternion.rotationYXZ(rotY, rotX+(float)Math.PI/2, rotZ);
                    break;
                case 5:
                    quaternion.rotationYXZ(rotY, rotX-(float) Math.PI/2, rotZ);
                    break;

            }
            this.renderRotatedQuad(buffer, renderInfo, quaternion, partialTicks);
        }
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
            return new EssenceBeamParticles(pLevel, pX, pY, pZ, this.spriteSet, pXSpeed, pYSpeed, pZSpeed);
        }
    }
    @Override
    public int getLightColor(float partialTick) {
        // Full block light in packed form, so brightness ignores the surroundings.
        return 240;
    }
}
