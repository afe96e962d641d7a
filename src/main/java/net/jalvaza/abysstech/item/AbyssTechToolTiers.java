/*
 * Defines tool tiers for the mod's tools. Each is a SimpleTier built from a block tag, durability,
 * mining speed, attack damage bonus, enchantability and a repair ingredient supplier, in that
 * order. The tag lists blocks whose drops the tier's tools cannot collect. The supplier delays the
 * item lookup, so the item need not be registered when the tier is created.
 */
package net.jalvaza.abysstech.item;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.common.SimpleTier;
import net.jalvaza.abysstech.util.AbyssTechTags;

public class AbyssTechToolTiers {
    /**
     * Lively trades 100 durability and 3 enchantability against vibrant for faster mining and a
     * higher damage bonus.
     */
    public static final Tier VIBRANT = new SimpleTier(AbyssTechTags.Blocks.INCORRECT_FOR_VIBRANT_TOOL,
            300, 3.8f, 1.2f, 28, () -> Ingredient.of(AbyssTechItems.VIBRANT_INGOT.get()));

    public static final Tier LIVELY = new SimpleTier(AbyssTechTags.Blocks.INCORRECT_FOR_LIVELY_TOOL,
            200, 4f, 1.4f, 25, () -> Ingredient.of(AbyssTechItems.LIVELY_INGOT.get()));

    public static final Tier BOUNDARY = new SimpleTier(AbyssTechTags.Blocks.INCORRECT_FOR_BOUNDARY_TOOL,
            2000, 5f, 1.8f, 30, () -> Ingredient.of(AbyssTechItems.BOUNDARY_GEM.get()));

    public static final Tier ROOTING = new SimpleTier(AbyssTechTags.Blocks.INCORRECT_FOR_ROOTING_TOOL,
            1900, 4.5f, 1.6f, 29, () -> Ingredient.of(AbyssTechItems.ROOTING_GEM.get()));

    public static final Tier ROTTING = new SimpleTier(AbyssTechTags.Blocks.INCORRECT_FOR_ROTTING_TOOL,
            1700, 5.2f, 2f, 29, () -> Ingredient.of(AbyssTechItems.ROTTING_GEM.get()));

    /**
     * Matches BOUNDARY in uses, speed and damage bonus, differing only in enchantability, 29
     * against 30.
     */
    public static final Tier MELD = new SimpleTier(AbyssTechTags.Blocks.INCORRECT_FOR_MELD_TOOL,
            2000, 5f, 1.8f, 29, () -> Ingredient.of(AbyssTechItems.REFINED_MEMORY_MELD.get()));

    public static final Tier VERDANT = new SimpleTier(AbyssTechTags.Blocks.INCORRECT_FOR_VERDANT_TOOL,
            3100, 6f, 2f, 28, () -> Ingredient.of(AbyssTechItems.VERDANT_INGOT.get()));

    public static final Tier GRAVE = new SimpleTier(AbyssTechTags.Blocks.INCORRECT_FOR_GRAVE_TOOL,
            2900, 6f, 2.4f, 25, () -> Ingredient.of(AbyssTechItems.GRAVE_INGOT.get()));

    public static final Tier ABYSSAL = new SimpleTier(AbyssTechTags.Blocks.INCORRECT_FOR_ABYSSAL_TOOL,
            3000, 6f, 2.2f, 30, () -> Ingredient.of(AbyssTechItems.ABYSSAL_GEM.get()));

    /**
     * Has the highest uses, speed and damage bonus of all the tiers, and its enchantability of 30
     * ties with boundary and abyssal.
     */
    public static final Tier PRIMORDIAL = new SimpleTier(AbyssTechTags.Blocks.INCORRECT_FOR_PRIMORDIAL_TOOL,
            4000, 7f, 2.6f, 30, () -> Ingredient.of(AbyssTechItems.PRIMORDIAL_INGOT.get()));


}
