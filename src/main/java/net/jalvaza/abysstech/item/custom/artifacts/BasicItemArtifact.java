/*
 * A plain item that carries a tooltip translation key and a hue range, fixed at construction, and
 * serves them through the AnimatedTooltip methods.
 */
package net.jalvaza.abysstech.item.custom.artifacts;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;

public class BasicItemArtifact extends Item implements AnimatedTooltip {
    private final String tooltipKey;
    private final float minHue;
    private final float maxHue;

    public BasicItemArtifact(Item.Properties properties, String tooltipKey, float minHue, float maxHue) {
            super(properties);
            this.tooltipKey = tooltipKey;
            this.minHue = minHue;
            this.maxHue = maxHue;
    }

    @Override
    public String getTranslation() {
        // Resolves the key on every call rather than caching it, so the result follows the active
        // language.
        return Component.translatable(this.tooltipKey).getString();
    }

    @Override
    public float getMinHue() {
        return this.minHue;
    }

    @Override
    public float getMaxHue() {
        return this.maxHue;
    }
}
