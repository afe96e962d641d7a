/*
 * Holds a set of voice sounds and a spread value, and picks one sound from the list uniformly at
 * random.
 */
package net.jalvaza.abysstech.util.custom;

import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class DialogueVoice {
    private final List<SoundEvent> soundList;
    private final float range;

    public DialogueVoice(List<SoundEvent> soundList, float range) {
        this.soundList = soundList;
        this.range = range;
    }

    public float getRange() {
        // Draws a value from 1 - range to 1 + range and clamps it to 0..2. Range 0.3 gives 0.7 to
        // 1.3, while range 1.5 spans -0.5 to 2.5 before clamping.
        return Math.max(Math.min(AbyssTechUtility.RANDOM.nextFloat() * 2f * range - range + 1f, 2), 0);
    }

    public SoundEvent getRandomVoice() {
        return soundList.get(AbyssTechUtility.RANDOM.nextInt(soundList.size()));
    }
}
