/*
 * Throttles a repeating sound to at most one play per maxDuration calls of playLoop, played either
 * only on the local client or from the level to nearby players.
 */
package net.jalvaza.abysstech.sound;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;

public class LoopedSound {

    private final Supplier<SoundEvent> sound;
    private final SoundSource soundSource;
    private final int maxDuration;
    /**
     * Starts at maxDuration, so the first playLoop call plays at once. With maxDuration 20, later
     * plays come on every 20th call.
     */
    private int durationTicks;
    private boolean client;

    public LoopedSound(Supplier<SoundEvent> sound, SoundSource soundSource, int maxDuration, boolean client) {
        this.sound = sound;
        this.soundSource = soundSource;
        this.maxDuration = maxDuration;
        this.durationTicks = maxDuration;
        this.client = client;
    }

    // Play Sound on Command with a Set Delay
    public void playLoop(Level level, BlockPos pos, int volume, int pitch) {
        this.durationTicks++;
        // A maxDuration of zero or less lets every call through.
        if (durationTicks < this.maxDuration) {
            return;
        }
        this.durationTicks = 0;
        // playLocalSound is heard only on this client. playSound with a null player goes to every
        // player in range, none excluded. The int volume and pitch widen to float.
        if (this.client) {
            level.playLocalSound(pos, this.sound.get(), this.soundSource, volume, pitch, false);
        } else {
            level.playSound(null, pos, this.sound.get(), this.soundSource, volume, pitch);
        }
    }

}
