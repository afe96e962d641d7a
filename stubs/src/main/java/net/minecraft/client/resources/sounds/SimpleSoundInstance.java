// Stand-in for the host's net.minecraft.client.resources.sounds.SimpleSoundInstance (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.client.resources.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class SimpleSoundInstance extends AbstractSoundInstance {
    public SimpleSoundInstance(ResourceLocation location, SoundSource source, float volume, float pitch, boolean looping,
                               double x, double y, double z) {
        super(location, source);
        this.volume = volume;
        this.pitch = pitch;
        this.looping = looping;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public SimpleSoundInstance(SoundEvent soundEvent, SoundSource source, float volume, float pitch, double x, double y, double z) {
        this(soundEvent.getLocation(), source, volume, pitch, false, x, y, z);
    }

    public static SimpleSoundInstance forUI(SoundEvent sound, float pitch) {
        return forUI(sound, pitch, 0.25F);
    }

    public static SimpleSoundInstance forUI(Holder<SoundEvent> sound, float pitch) {
        return forUI(sound.value(), pitch);
    }

    public static SimpleSoundInstance forUI(SoundEvent sound, float pitch, float volume) {
        // The host's UI sound is also relative to the listener with no attenuation, so it sounds
        // the same wherever the listener is; this stub keeps neither setting.
        return new SimpleSoundInstance(sound.getLocation(), SoundSource.MASTER, volume, pitch, false, 0.0, 0.0, 0.0);
    }
}
