/*
 * Client particle that stays at its spawn point and draws one sprite as six quads at fixed
 * orientations, tumbling on all three axes. It swells during its first ticks and then shrinks
 * until it expires after 80 ticks. tick updates the size factor and angles that render reads, and
 * the nested Provider creates one instance per SimpleParticleType spawn.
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

public class EffigyParticles extends TextureSheetParticle {
    private float pSize = 1.02f;
    private int age = 0;
    private float rotX = 0;
    private float rotY = 0;
    private float rotZ = 0;

    protected EffigyParticles(ClientLevel level, double x, double y, double z,
                              SpriteSet spriteSet, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.friction = 1F;
        this.lifetime = 80;

        this.setParticleSpeed(0, 0, 0);
        this.setSpriteFromAge(spriteSet);
    }

    @Override
    public void tick() {
        // The own age counter, separate from the inherited one, sends ticks 0–10 to grow by 0.008
        // and later ticks to shrink by 0.01. scale multiplies the current quad size each tick, so
        // the effect compounds: the factor peaks at 1.108, drops below 1 around tick 21, and is
        // about 0.42 near the end.
        if(age > 10) {
            pSize -= 0.01f;
        } else {
            pSize += 0.008f;
        }
        this.scale(pSize);
        rotY +=  0.1f;
        rotX += 0.1f;
        rotZ += 0.1f;
        age++;
        super.tick();
    }

    @Override
    public void render(VertexConsumer buffer, Camera renderInfo, float partialTicks) {
        Quaternionf quaternion = new Quaternionf();
        quaternion.rotationYXZ(rotY, rotX, rotZ);
        // Case 0 keeps the base orientation and case 1 turns it half a turn about Y; case 1 relies
        // on case 0 having left the quaternion untouched. Cases 2–5 rebuild the rotation with a
        // quarter turn added to or subtracted from the Y or X angle.
        for (int i = 0; i < 6; i++) {
            switch (i){
                case 0:
                default:
                    break;
                case 1:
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
            return new EffigyParticles(pLevel, pX, pY, pZ, this.spriteSet, pXSpeed, pYSpeed, pZSpeed);
        }
    }
    @Override
    public int getLightColor(float partialTick) {
        // 240 is a packed light value with block light 15, so the particle draws at full
        // brightness regardless of its surroundings.
        return 240;
    }
}
