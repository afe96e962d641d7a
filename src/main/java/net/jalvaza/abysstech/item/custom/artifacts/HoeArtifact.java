/*
 * A hoe that passes its tier and properties to the vanilla hoe and stores a tooltip translation
 * key and a hue range, fixed at construction, for the AnimatedTooltip methods.
 */
package net.jalvaza.abysstech.item.custom.artifacts;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;

public class HoeArtifact extends HoeItem implements AnimatedTooltip {

    private final String tooltipKey;
    private final float minHue;
    private final float maxHue;

    public HoeArtifact(Tier tier, Item.Properties properties, String tooltipKey, float minHue, float maxHue) {
        super(tier, properties);
        this.tooltipKey = tooltipKey;
        this.minHue = minHue;
        this.maxHue = maxHue;
    }

    @Override
    public String getTranslation() {
        // The key is resolved fresh on each call, so the text follows whichever language is active
        // at that moment.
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
