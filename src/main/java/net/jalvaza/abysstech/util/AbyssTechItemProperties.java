/*
 * Registers client-side item model properties that let item models change appearance based on data
 * components on the stack. Each predicate reads one component at render time and returns a float
 * that model overrides compare against.
 */
package net.jalvaza.abysstech.util;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.jalvaza.abysstech.component.AbyssTechDataComponentTypes;
import net.jalvaza.abysstech.item.AbyssTechItems;

public class AbyssTechItemProperties {

    public static void addCustomItemProperties() {
        // Reports 1 while the stack holds stored essence and 0 otherwise, giving two model states.
        ItemProperties.register(AbyssTechItems.JAR_RELOCATOR.get(), ResourceLocation.fromNamespaceAndPath("abysstech", "on"),
                (itemStack, clientLevel, livingEntity, seed) -> {
                    if (itemStack.get(AbyssTechDataComponentTypes.STORED_ESSENCE) != null) {
                        return 1.0f;
                    } else {
                        return 0.0f;
                    }
        });

        ItemProperties.register(AbyssTechItems.MORT_TUNING_WAND.get(), ResourceLocation.fromNamespaceAndPath("abysstech", "on"),
                (itemStack, clientLevel, livingEntity, seed) -> {
                   if (itemStack.get(AbyssTechDataComponentTypes.BLOCK_LOCATION) != null) {
                       return 1.0f;
                   } else {
                       return 0.0f;
                   }
                });

        // Exposes the unstable amount itself, cut to a whole number, so the model can pick one
        // state per level; a stack without it reads as 0.
        ItemProperties.register(AbyssTechItems.INSTABILITY_DETECTOR.get(), ResourceLocation.fromNamespaceAndPath("abysstech", "mode"),
                (itemStack, clientLevel, livingEntity, seed) -> {
                   if (itemStack.get(AbyssTechDataComponentTypes.UNSTABLE_AMOUNT) != null) {
                       return (int) itemStack.get(AbyssTechDataComponentTypes.UNSTABLE_AMOUNT);
                   } else {
                       return 0.0f;
                   }
                });
    }

}
