/*
 * Holds a fixed description of one attribute change. It records which attribute to touch, the
 * modifier id key, the modifier operation, the formula that computes the amount, and that
 * formula's cap, multiplier and intensity, plus an amplifier modifier. Every field is set once in
 * the constructor and only read through the getters.
 */
package net.jalvaza.abysstech.effect.effect_util;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class EffectAndOperation {
    private final Holder<Attribute> attribute;
    private final String effectKey;
    private final AttributeModifier.Operation attributeModifierOperation;
    private final AttributeEffectOperations effectOperation;
    private final int cap;
    private final float amplifierModifier;
    private final float multiplier;
    private final int intensity;

    public EffectAndOperation(Holder<Attribute> attribute, String effectKey, AttributeModifier.Operation attributeModifierOperation, AttributeEffectOperations effectOperation, int cap, float amplifierModifier, float multiplier, int intensity) {
        this.attribute = attribute;
        // The key is stored with an "effect." prefix, so passing "abyssal_x" yields
        // "effect.abyssal_x". This matches the pattern of the modifier ids used in the effect
        // classes.
        this.effectKey = "effect." + effectKey;
        this.attributeModifierOperation = attributeModifierOperation;
        this.effectOperation = effectOperation;
        this.cap = cap;
        this.amplifierModifier = amplifierModifier;
        this.multiplier = multiplier;
        this.intensity = intensity;
    }

    public Holder<Attribute> getAttributeHolder() {
        return attribute;
    }

    public String getEffectKey() {
        return effectKey;
    }

    public AttributeModifier.Operation getAttributeModifierOperation() {
        return attributeModifierOperation;
    }

    /**
     * The formula's cap, multiplier and intensity parameters line up with getCap, getMultiplier
     * and getIntensity.
     */
    public AttributeEffectOperations getEffectOperation() {
        return effectOperation;
    }

    public int getCap() {
        return cap;
    }

    public float getAmplifierModifier() {
        return amplifierModifier;
    }

    public float getMultiplier() {
        return multiplier;
    }

    public int getIntensity() {
        return intensity;
    }
}
