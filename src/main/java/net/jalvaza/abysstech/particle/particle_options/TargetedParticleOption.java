/*
 * Spawn options for the targeted particle: a target point, a per-axis step size and a type number.
 * One class serves three particle types, and getType picks among them from the type number. CODEC
 * handles the keyed form and STREAM_CODEC the network form. Both rebuild instances through the
 * seven-argument constructor, so their field order must follow its parameter order.
 */
package net.jalvaza.abysstech.particle.particle_options;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.phys.Vec3;
import net.jalvaza.abysstech.particle.AbyssTechParticles;

public class TargetedParticleOption implements ParticleOptions {
    /**
     * Fields are listed in constructor order because apply passes them to
     * TargetedParticleOption::new by position.
     */
    public  static final MapCodec<TargetedParticleOption> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.DOUBLE.fieldOf("abtk_tarP_target_x").forGetter(o -> o.targetX),
            Codec.DOUBLE.fieldOf("abtk_tarP_target_y").forGetter(o -> o.targetY),
            Codec.DOUBLE.fieldOf("abtk_tarP_target_z").forGetter(o -> o.targetZ),
            Codec.DOUBLE.fieldOf("abtk_tarP_speed_x").forGetter(o -> o.xSpeed),
            Codec.DOUBLE.fieldOf("abtk_tarP_speed_y").forGetter(o -> o.ySpeed),
            Codec.DOUBLE.fieldOf("abtk_tarP_speed_z").forGetter(o -> o.zSpeed),
            Codec.INT.fieldOf("abtk_tarP_pType_z").forGetter(o -> o.pType)
    ).apply(instance, TargetedParticleOption::new));

    /**
     * Writes the six doubles and then the int. The reader must read them back in the same order,
     * since the buffer carries no field names.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, TargetedParticleOption> STREAM_CODEC = StreamCodec.of(
            (buf, o) ->{
                buf.writeDouble(o.targetX);
                buf.writeDouble(o.targetY);
                buf.writeDouble(o.targetZ);
                buf.writeDouble(o.xSpeed);
                buf.writeDouble(o.ySpeed);
                buf.writeDouble(o.zSpeed);
                buf.writeInt(o.pType);
                },
            (buf) -> new TargetedParticleOption(
                    buf.readDouble(),
                    buf.readDouble(),
                    buf.readDouble(),
                    buf.readDouble(),
                    buf.readDouble(),
                    buf.readDouble(),
                    buf.readInt()
            ));

    private final double targetX, targetY, targetZ, xSpeed, ySpeed, zSpeed;
    /**
     * Type number: 1 selects the force particle type, 2 the tome type, and any other value the
     * essence type.
     */
    private final int pType;

    public TargetedParticleOption(double targetX, double targetY, double targetZ, double xSpeed, double ySpeed, double zSpeed, int pType) {
        this.targetX = targetX;
        this.targetY = targetY;
        this.targetZ = targetZ;
        this.xSpeed = xSpeed;
        this.ySpeed = ySpeed;
        this.zSpeed = zSpeed;
        this.pType = pType;
    }

    /**
     * Builds a new Vec3 on each call; TargetedParticles keeps it as its target.
     */
    public Vec3 getTargetPos(){
        return new Vec3(this.targetX, this.targetY, this.targetZ);
    }

    public Vec3 getSpeeds(){
        return new Vec3(this.xSpeed, this.ySpeed, this.zSpeed);
    }

    @Override
    public ParticleType<TargetedParticleOption> getType() {
        // Unknown numbers, including 0 and negatives, fall back to the essence particle type.
        return switch (this.pType){
            case 1 -> AbyssTechParticles.FORCE_PARTICLES.get();
            case 2 -> AbyssTechParticles.TOME_PARTICLES.get();
            default -> AbyssTechParticles.ESSENCE_PARTICLES.get();
        };
    }
}
