/*
 * Immutable pairing of a mob effect with two settings: the divisor that scales a mantra's
 * saturation into an amplifier, and a flag for one-tick instant application.
 */
package net.jalvaza.abysstech.item.custom.item_util;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;

public class MantraEffectHolder {
    private final Holder<MobEffect> effect;
    /**
     * MantraSet divides saturation by this value and treats anything below 1 as 1.
     */
    private final int divisionModifier;
    private final boolean isInstant;

    public MantraEffectHolder(Holder<MobEffect> effect, int divisionModifier, boolean isInstant) {
        this.effect = effect;
        this.divisionModifier = divisionModifier;
        this.isInstant = isInstant;
    }

    public Holder<MobEffect> getEffectHolder() {
        return this.effect;
    }

    public int getDivisionModifier() {
        return this.divisionModifier;
    }

    public boolean isInstant() {
        return this.isInstant;
    }

}
