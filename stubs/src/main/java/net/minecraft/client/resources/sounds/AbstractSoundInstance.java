// Stand-in for the host's net.minecraft.client.resources.sounds.AbstractSoundInstance (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public abstract class AbstractSoundInstance implements SoundInstance {
    protected final ResourceLocation location;
    protected final SoundSource source;
    protected float volume = 1.0F;
    protected float pitch = 1.0F;
    protected double x;
    protected double y;
    protected double z;
    protected boolean looping;

    /**
     * The host's constructors also take a RandomSource, used when the sound is resolved; this stub
     * takes none.
     */
    protected AbstractSoundInstance(SoundEvent soundEvent, SoundSource source) {
        this(soundEvent.getLocation(), source);
    }

    protected AbstractSoundInstance(ResourceLocation location, SoundSource source) {
        this.location = location;
        this.source = source;
    }

    @Override
    public ResourceLocation getLocation() {
        return location;
    }

    @Override
    public SoundSource getSource() {
        return source;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public float getPitch() {
        return pitch;
    }

    @Override
    public double getX() {
        return x;
    }

    @Override
    public double getY() {
        return y;
    }

    @Override
    public double getZ() {
        return z;
    }

    @Override
    public boolean isLooping() {
        return looping;
    }
}
