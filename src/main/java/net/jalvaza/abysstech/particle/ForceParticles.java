/*
 * Client particle that holds still by itself and, when a DISPLACED_VOID block lies near its spawn
 * point, drifts onto that block. The constructor searches once for the target. Each tick then
 * steps the position 0.1 per axis toward it until the 80-tick lifetime ends. Provider builds each
 * instance with the sprite set it was given.
 */
package net.jalvaza.abysstech.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;

import org.jetbrains.annotations.Nullable;

public class ForceParticles extends TextureSheetParticle {

    protected ForceParticles(ClientLevel level, double x, double y, double z, SpriteSet spriteSet, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);

        this.lifetime = 80;
        // Incoming speeds are dropped, so the only motion is the nudging in tick.
        this.setParticleSpeed(0, 0, 0);

        this.setSpriteFromAge(spriteSet);

        this.hasPhysics = false;

        BlockPos pos = new BlockPos((int) x, (int) y, (int) z);

        // Scans an 11 by 7 by 11 box around the spawn block. The break leaves only the lz loop, so
        // later matches overwrite earlier ones: the target kept has the largest lx, then the
        // largest ly, and the lowest lz in that column.
        for (int lx = -5; lx <= 5; lx++) {
            for (int ly = -3; ly <= 3; ly++) {
                for (int lz = -5; lz <= 5; lz++) {
                    BlockPos checkTarPos = pos.offset(lx, ly, lz);
                    BlockState checkBlock = level.getBlockState(checkTarPos);

                    if (checkBlock.is(AbyssTechBlocks.DISPLACED_VOID)) {
                        tarPos = checkTarPos;
                        break;
                    }
                }
            }
        }
    }

    /**
     * The initializer runs before the constructor body, so the target found there survives; null
     * means no drift.
     */
    private BlockPos tarPos = null;

    @Override
    public void tick() {
        super.tick();

        if (tarPos != null) {
            // Each axis moves 0.1 toward the band from +0.4 to +0.6 past the block corner and
            // stops inside it: a target x of 10 from 9.85 goes 9.95 ... 10.45, then holds.
            x = (tarPos.getX() + 0.4) > x ? x + 0.1 : (tarPos.getX()+ 0.6) < x ? x - 0.1 : x;
            y = (tarPos.getY() + 0.4) > y ? y + 0.1 : (tarPos.getY()+ 0.6) < y ? y - 0.1 : y;
            z = (tarPos.getZ() + 0.4) > z ? z + 0.1 : (tarPos.getZ()+ 0.6) < z ? z - 0.1 : z;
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

        @Override
        public @Nullable Particle createParticle(SimpleParticleType particleType, ClientLevel clientLevel, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new ForceParticles(clientLevel, x, y , z, spriteSet, xSpeed, ySpeed, zSpeed);
        }
    }

}
