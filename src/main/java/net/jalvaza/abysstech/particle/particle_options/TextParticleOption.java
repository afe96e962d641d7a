/*
 * Spawn options for the text particle: the string to type, the frames between characters, the
 * lifetime in ticks, a gravity value and a voice number. Both codecs build instances through the
 * five-argument constructor. getType returns the text particle type for every instance.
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
import net.jalvaza.abysstech.particle.AbyssTechParticles;

public class TextParticleOption implements ParticleOptions {
    /**
     * Entries follow constructor order, because apply hands them to the constructor by position.
     */
    public static final MapCodec<TextParticleOption> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.STRING.fieldOf("abtk_textp_text").forGetter(o -> o.text),
            Codec.INT.fieldOf("abtk_textp_speed").forGetter(o -> o.speed),
            Codec.INT.fieldOf("abtk_textp_life_time").forGetter(o -> o.lifeTime),
            Codec.FLOAT.fieldOf("abtk_textp_gravity").forGetter(o -> o.gravity),
            Codec.INT.fieldOf("abtk_textp_voice").forGetter(o -> o.voice)
    ).apply(instance, TextParticleOption::new));

    /**
     * composite encodes each getter's value in the listed order and decodes in that same order, so
     * swapping two pairs changes the wire format.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, TextParticleOption> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, TextParticleOption::getTextString,
            ByteBufCodecs.INT, TextParticleOption::getSpeed,
            ByteBufCodecs.INT, TextParticleOption::getLifeTime,
            ByteBufCodecs.FLOAT, TextParticleOption::getGravity,
            ByteBufCodecs.INT, TextParticleOption::getVoice,
            TextParticleOption::new
            );


    private final String text;
    /**
     * TextParticles reads speed as frames between characters. For voice, 0 is silent, 2 picks the
     * computer voice and other values the default one.
     */
    private final int speed, lifeTime, voice;
    private final float gravity;

    public TextParticleOption(String text, int speed, int lifeTime, float gravity, int voice) {
        this.text = text;
        this.speed = speed;
        this.lifeTime = lifeTime;
        this.gravity = gravity;
        this.voice = voice;
    }

    public String getTextString(){
        return this.text;
    }

    public int getSpeed(){return this.speed;}

    public int getLifeTime(){
        return this.lifeTime;
    }

    public float getGravity(){
        return this.gravity;
    }

    public int getVoice(){return this.voice;}

    @Override
    public ParticleType<TextParticleOption> getType() {
        return AbyssTechParticles.TEXT_PARTICLES.get();
    }
}
