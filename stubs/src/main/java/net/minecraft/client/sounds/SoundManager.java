// Stand-in for the host's net.minecraft.client.sounds.SoundManager (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;

/** Plays sounds; the stand-in has no audio, so nothing is played. */
public class SoundManager {
    public void play(SoundInstance sound) {
    }

    public void stop(SoundInstance sound) {
    }

    public void stop() {
    }

    public boolean isActive(SoundInstance sound) {
        return false;
    }
}
