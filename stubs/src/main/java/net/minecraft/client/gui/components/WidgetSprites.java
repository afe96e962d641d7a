// Stand-in for the host's net.minecraft.client.gui.components.WidgetSprites (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.client.gui.components;

import net.minecraft.resources.ResourceLocation;

/** The sprite a widget shows for each enabled/focused combination. */
public record WidgetSprites(ResourceLocation enabled, ResourceLocation disabled, ResourceLocation enabledFocused,
                            ResourceLocation disabledFocused) {
    public WidgetSprites(ResourceLocation sprite, ResourceLocation focused) {
        this(sprite, sprite, focused, focused);
    }

    public WidgetSprites(ResourceLocation enabled, ResourceLocation disabled, ResourceLocation focused) {
        this(enabled, disabled, focused, disabled);
    }

    public ResourceLocation get(boolean isEnabled, boolean isFocused) {
        if (isEnabled) {
            return isFocused ? enabledFocused : enabled;
        }
        return isFocused ? disabledFocused : disabled;
    }
}
