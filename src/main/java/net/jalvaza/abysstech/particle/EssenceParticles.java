/*
 * Client particle that drifts from its spawn point toward a target position carried by
 * TargetedParticleOption. Each axis moves independently at its own speed taken from the same
 * option, while the particle's size pulses between about 0.2 and 0.4. tick updates scale and
 * position, and render draws six quads arranged as the faces of a cube of that size around the
 * position.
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
import net.jalvaza.abysstech.particle.particle_options.TargetedParticleOption;
import net.jalvaza.abysstech.util.AbyssTechRenderHelper;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class EssenceParticles extends TextureSheetParticle {

    private float scale = 0.25f;
    private final float scaleWibbleIntensity = 0.03f;
    private final float scaleLowerBound = 0.2f;
    private final float scaleUpperBound = 0.4f;
    private final Vec3 tPos;
    private final Vec3 speeds;
    /**
     * Direction of the size pulse: false while growing, true while shrinking.
     */
    private boolean scaleFlip = false;

    protected EssenceParticles(TargetedParticleOption targetedParticleOption, ClientLevel level,
                               double x, double y, double z, SpriteSet spriteSet, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);

        this.tPos = targetedParticleOption.getTargetPos();
        this.speeds = targetedParticleOption.getSpeeds();

        this.friction = 1F;
        this.lifetime = 100;

        this.setParticleSpeed(0, 0, 0);
        this.setSpriteFromAge(spriteSet);
    }

    @Override
    public void tick() {
        wibbleScale();
        // Each axis steps toward the band 0.45 to 0.55 above the target coordinate and stops
        // inside it. For example, with target x 10, x 8 and speed 0.1, x climbs 8.1, 8.2, and so
        // on until it reaches 10.45. A step wider than the 0.1 band can jump across it and then
        // step back on the next tick. Over the 100-tick life, an axis covers at most 100 times its
        // speed.
        x = tPos.x + 0.45 > x ? x+speeds.x : tPos.x + 0.55 < x ? x-speeds.x : x;
        y = tPos.y + 0.45 > y ? y+speeds.y : tPos.y + 0.55 < y ? y-speeds.y : y;
        z = tPos.z + 0.45 > z ? z+speeds.z : tPos.z + 0.55 < z ? z-speeds.z : z;
        super.tick();
    }

    private void wibbleScale(){
        if(!scaleFlip){
            scale = scale+scaleWibbleIntensity;
            // Bounds are checked after the step, so the scale overshoots by up to one step before
            // flipping. From 0.25 it rises by 0.03 a tick to about 0.4, then falls to about 0.19
            // before rising again.
            if(scale >= scaleUpperBound){
                scaleFlip = true;
            }
        } else {
            scale = scale-scaleWibbleIntensity;
            if(scale <= scaleLowerBound){
                scaleFlip = false;
            }
        }
    }

    @Override
    public void render(VertexConsumer buffer, Camera renderInfo, float partialTicks) {
        // Each row gives a face's offset from the centre, which is half the scale along one axis,
        // followed by the Y, X and Z angles for rotationYXZ that turn the quad toward that side.
        double[][] translations = {
                {0.5*scale, 0f*scale, 0f*scale, -(Math.PI/2), 0, 0},
                {-0.5*scale, 0f*scale, 0f*scale, (Math.PI/2), 0, 0},
                {0f*scale, 0f*scale, 0.5*scale, 0, Math.PI, 0},
                {0f*scale, 0f*scale, -0.5*scale, 0, 0, 0},
                {0f*scale, 0.5*scale, 0f*scale, 0, (Math.PI/2), 0},
                {0f*scale, -0.5*scale, 0f*scale, 0, -(Math.PI/2), 0}
        };
        // The current x, y and z are used directly, without partialTicks interpolation.
        Vec3 rPos = AbyssTechRenderHelper.getPosWorldCamaraRelative(renderInfo.getPosition(), new Vec3(x, y, z));
        for (double[] translation : translations) {
            Matrix4f matrix4f = new Matrix4f();
            Quaternionf quaternionf = new Quaternionf().rotationYXZ((float) translation[3], (float) translation[4], (float) translation[5]);
            matrix4f.translate((float) (rPos.x + translation[0]), (float) (rPos.y + translation[1]), (float) (rPos.z + translation[2]));
            matrix4f.rotate(quaternionf);
            // Scaling after translating and rotating sizes the quad itself without changing its
            // offset from the centre.
            matrix4f.scale(1.0f * scale, 1.0f * scale, 1.0f * scale);
            // alpha and colour floats in 0 to 1 are scaled to whole numbers in 0 to 255.
            AbyssTechRenderHelper.renderQuadMatrix(buffer, matrix4f, getLightColor(0.0f), (int) (this.alpha * 255), (int) (rCol * 255), (int) (gCol * 255), (int) (bCol * 255), getU0(), getU1(), getV0(), getV1(), 0);
        }
    }

    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    public static class Provider implements ParticleProvider<TargetedParticleOption> {
        private final SpriteSet spriteSet;

        public Provider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Nullable
        @Override
        public Particle createParticle(TargetedParticleOption targetedParticleOption, ClientLevel pLevel,
                                       double pX, double pY, double pZ,
                                       double pXSpeed, double pYSpeed, double pZSpeed) {
            return new EssenceParticles(targetedParticleOption, pLevel, pX, pY, pZ, this.spriteSet, pXSpeed, pYSpeed, pZSpeed);
        }
    }

    @Override
    public int getLightColor(float partialTick) {
        return 240;
    }
}
