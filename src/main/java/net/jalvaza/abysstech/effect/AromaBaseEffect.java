/*
 * Adds to a plain MobEffect only a fixed integer aroma key, set once at construction and read back
 * through getAromaKey.
 */
package net.jalvaza.abysstech.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class AromaBaseEffect extends MobEffect {
    private final int aromaKey;
    public AromaBaseEffect(MobEffectCategory category, int color, int aromaKey) {
        super(category, color);
        this.aromaKey = aromaKey;
    }

    public int getAromaKey() {
        return aromaKey;
    }
}
