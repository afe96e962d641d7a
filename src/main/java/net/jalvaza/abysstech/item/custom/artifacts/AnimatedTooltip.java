/*
 * Exposes a translated tooltip string plus a hue range for items.
 */
package net.jalvaza.abysstech.item.custom.artifacts;

public interface AnimatedTooltip {
    String getTranslation();
    float getMinHue();
    float getMaxHue();
}
