/*
 * Registers client-side item model properties so that item models can change appearance based on
 * data components stored on the stack. Each registration binds one item to a namespaced property
 * id and a function of the stack. The level, entity and seed arguments are ignored.
 * addCustomItemProperties resolves every item holder with get(), so it can only run after the
 * items have been registered.
 */
package net.jalvaza.abysstech.item.custom.item_util;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.jalvaza.abysstech.component.AbyssTechDataComponentTypes;
import net.jalvaza.abysstech.item.AbyssTechItems;

public class AbyssTechItemProperties {
    public static void addCustomItemProperties() {
        // The "on" property is 1 when the stack carries stored essence and 0 when that component
        // is absent, whatever its value.
        ItemProperties.register(AbyssTechItems.JAR_RELOCATOR.get(), ResourceLocation.fromNamespaceAndPath("abysstech", "on"),
                (itemStack, clientLevel, livingEntity, i) -> itemStack.get(AbyssTechDataComponentTypes.STORED_ESSENCE) != null
                        ? 1.0f : 0.0f);

        // The same on/off switch for the wand, driven only by whether a block location has been
        // stored.
        ItemProperties.register(AbyssTechItems.MORT_TUNING_WAND.get(), ResourceLocation.fromNamespaceAndPath("abysstech", "on"),
                (itemStack, clientLevel, livingEntity, i) -> itemStack.get(AbyssTechDataComponentTypes.BLOCK_LOCATION) != null
                        ? 1.0f : 0.0f);

        // The "mode" property passes the stored instability amount straight through as the model
        // value and falls back to 0 when it is unset. The component is read twice: once to test it
        // and once to return it.
        ItemProperties.register(AbyssTechItems.INSTABILITY_DETECTOR.get(), ResourceLocation.fromNamespaceAndPath("abysstech", "mode"),
                (itemStack, clientLevel, livingEntity, i) -> itemStack.get(AbyssTechDataComponentTypes.UNSTABLE_AMOUNT) != null
                        ? itemStack.get(AbyssTechDataComponentTypes.UNSTABLE_AMOUNT) : 0.0f);
        //STAVES
        ItemProperties.register(AbyssTechItems.MORT_STAFF.get(), ResourceLocation.fromNamespaceAndPath("abysstech", "focus"),
                (itemStack, clientLevel, livingEntity, i) -> itemStack.get(AbyssTechDataComponentTypes.FOCUS_TYPE) != null
                        ? itemStack.get(AbyssTechDataComponentTypes.FOCUS_TYPE) : 0.0f);
        // Every staff uses the same "focus" property, returning the stored focus type as the model
        // value or 0 when no focus is set, so all staves share one override scheme.
        ItemProperties.register(AbyssTechItems.TWIN_STAFF.get(), ResourceLocation.fromNamespaceAndPath("abysstech", "focus"),
                (itemStack, clientLevel, livingEntity, i) -> itemStack.get(AbyssTechDataComponentTypes.FOCUS_TYPE) != null
                        ? itemStack.get(AbyssTechDataComponentTypes.FOCUS_TYPE) : 0.0f);
        ItemProperties.register(AbyssTechItems.THRESHOLD_STAFF.get(), ResourceLocation.fromNamespaceAndPath("abysstech", "focus"),
                (itemStack, clientLevel, livingEntity, i) -> itemStack.get(AbyssTechDataComponentTypes.FOCUS_TYPE) != null
                        ? itemStack.get(AbyssTechDataComponentTypes.FOCUS_TYPE) : 0.0f);
        ItemProperties.register(AbyssTechItems.MELD_STAFF.get(), ResourceLocation.fromNamespaceAndPath("abysstech", "focus"),
                (itemStack, clientLevel, livingEntity, i) -> itemStack.get(AbyssTechDataComponentTypes.FOCUS_TYPE) != null
                        ? itemStack.get(AbyssTechDataComponentTypes.FOCUS_TYPE) : 0.0f);
        ItemProperties.register(AbyssTechItems.DISSONANCE_STAFF.get(), ResourceLocation.fromNamespaceAndPath("abysstech", "focus"),
                (itemStack, clientLevel, livingEntity, i) -> itemStack.get(AbyssTechDataComponentTypes.FOCUS_TYPE) != null
                        ? itemStack.get(AbyssTechDataComponentTypes.FOCUS_TYPE) : 0.0f);
        ItemProperties.register(AbyssTechItems.PRIMORDIAL_STAFF.get(), ResourceLocation.fromNamespaceAndPath("abysstech", "focus"),
                (itemStack, clientLevel, livingEntity, i) -> itemStack.get(AbyssTechDataComponentTypes.FOCUS_TYPE) != null
                        ? itemStack.get(AbyssTechDataComponentTypes.FOCUS_TYPE) : 0.0f);
    }
}
