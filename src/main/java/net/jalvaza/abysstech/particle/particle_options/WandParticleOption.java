/*
 * Spawn options for the wand particle: three rotation angles, in radians, that fix the quad's
 * orientation. Both codecs go through the three-argument constructor in x, y, z order.
 */
package net.jalvaza.abysstech.particle.particle_options;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.phys.Vec3;
import net.jalvaza.abysstech.particle.AbyssTechParticles;

public class WandParticleOption implements ParticleOptions {
    public static final MapCodec<WandParticleOption> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.DOUBLE.fieldOf("abtk_wand_rot_x").forGetter(o -> o.rotX),
            Codec.DOUBLE.fieldOf("abtk_wand_rot_y").forGetter(o -> o.rotY),
            Codec.DOUBLE.fieldOf("abtk_wand_rot_z").forGetter(o -> o.rotZ)
    ).apply(instance, WandParticleOption::new));

    /**
     * Encodes x, y and z as three doubles in that order and decodes them in the same order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, WandParticleOption> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.DOUBLE, WandParticleOption:: getRotX,
            ByteBufCodecs.DOUBLE, WandParticleOption:: getRotY,
            ByteBufCodecs.DOUBLE, WandParticleOption:: getRotZ,
            WandParticleOption::new);

    private final double rotX, rotY, rotZ;


    public WandParticleOption(double rotX, double rotY, double rotZ) {
        this.rotX = rotX;
        this.rotY = rotY;
        this.rotZ = rotZ;
    }

    /**
     * WandParticles passes this vector's y, x and z to Quaternionf.rotationYXZ as rotations about
     * the Y, X and Z axes.
     */
    public Vec3 getRotation() {return new Vec3(this.rotX, this.rotY, this.rotZ);}

    public double getRotX() {return this.rotX;}

    public double getRotY() {return this.rotY;}

    public double getRotZ() {return this.rotZ;}

    @Override
    public ParticleType<WandParticleOption> getType() {
        // Every instance maps to the single wand particle type.
        return AbyssTechParticles.WAND_PARTICLES.get();
    }
}
