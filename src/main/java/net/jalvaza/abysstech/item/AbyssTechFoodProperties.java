/*
 * Holds shared food settings for items. Each constant fixes how many hunger points eating restores
 * and a saturation modifier. The last five also apply a status effect with probability 1, so it
 * triggers every time the food is eaten.
 */
package net.jalvaza.abysstech.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

public class AbyssTechFoodProperties {
    /**
     * Saturation granted is nutrition times modifier times 2, so this gives 1 × 0.1 × 2 = 0.2.
     */
    public static final FoodProperties TINY_FOOD = new FoodProperties.Builder().nutrition(1).saturationModifier(0.1f).build();

    public static final FoodProperties SMALL_FOOD = new FoodProperties.Builder().nutrition(2).saturationModifier(0.1f).build();

    public static final FoodProperties SMALL_NORM_FOOD = new FoodProperties.Builder().nutrition(3).saturationModifier(0.2f).build();

    public static final FoodProperties NORM_FOOD = new FoodProperties.Builder().nutrition(4).saturationModifier(0.2f).build();

    public static final FoodProperties NORM_MID_FOOD = new FoodProperties.Builder().nutrition(4).saturationModifier(0.5f).build();

    public static final FoodProperties MID_FOOD = new FoodProperties.Builder().nutrition(5).saturationModifier(0.2f).build();

    public static final FoodProperties MID_LARGE_FOOD = new FoodProperties.Builder().nutrition(5).saturationModifier(0.6f).build();

    public static final FoodProperties LARGE_FOOD = new FoodProperties.Builder().nutrition(6).saturationModifier(0.3f).build();

    /**
     * Low nutrition with a high modifier gives 1 × 0.4 × 2 = 0.8 saturation, while
     * LARGE_UNFULFILLING gives 6 × 0.05 × 2 = 0.6.
     */
    public static final FoodProperties SMALL_FULFILLING = new FoodProperties.Builder().nutrition(1).saturationModifier(0.4f).build();

    public static final FoodProperties LARGE_UNFULFILLING = new FoodProperties.Builder().nutrition(6).saturationModifier(0.05f).build();

    /**
     * Durations are in ticks at 20 per second and amplifiers count from 0, so this is nausea IV
     * for 10 seconds. The supplier builds a new effect instance each time it is called.
     */
    public static final FoodProperties NAUSEATING_FOOD = new FoodProperties.Builder().nutrition(1).saturationModifier(0.1f).effect(() ->
            new MobEffectInstance(MobEffects.CONFUSION, 200, 3), 1f).build();
    /**
     * 600 ticks gives 30 seconds of wither I, and LARGE_ENCHANTED_FOOD below uses the same length
     * for regeneration I.
     */
    public static final FoodProperties LARGE_SUS_FOOD = new FoodProperties.Builder().nutrition(6).saturationModifier(0.3f).effect(() ->
            new MobEffectInstance(MobEffects.WITHER, 600,0), 1f).build();
    public static final FoodProperties LARGE_ENCHANTED_FOOD = new FoodProperties.Builder().nutrition(6).saturationModifier(0.3f).effect(() ->
            new MobEffectInstance(MobEffects.REGENERATION, 600,0), 1f).build();
    /**
     * Gives the same night vision effect, 320 ticks or 16 seconds, as AMBROSIA_NORM_FOOD, which
     * only restores more nutrition and saturation.
     */
    public static final FoodProperties GLOWING_SMALL_FOOD = new FoodProperties.Builder().nutrition(2).saturationModifier(0.1f).effect(() ->
            new MobEffectInstance(MobEffects.NIGHT_VISION, 320,0), 1f).build();
    public static final FoodProperties AMBROSIA_NORM_FOOD = new FoodProperties.Builder().nutrition(4).saturationModifier(0.2f).effect(() ->
            new MobEffectInstance(MobEffects.NIGHT_VISION, 320, 0), 1f).build();

}
