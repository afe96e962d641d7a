/*
 * Defines two armor materials, boundary and abyssal, on a deferred register whose holders are what
 * armor items take. Each material gives defense points per armor slot, enchantability, an equip
 * sound, a lazily built repair ingredient, one texture layer, toughness and knockback resistance,
 * in that order.
 */
package net.jalvaza.abysstech.item;

import java.util.EnumMap;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class AbyssTechArmorMaterials {
    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS = DeferredRegister.create(
            Registries.ARMOR_MATERIAL, "abysstech");

    // Armor Tiers
    public static final Holder<ArmorMaterial> BOUNDARY = ARMOR_MATERIALS.register("boundary",
            () -> new ArmorMaterial(Util.make(new EnumMap<>(ArmorItem.Type.class), map -> {
                // Util.make fills the EnumMap and returns it. BODY is the animal body armor slot,
                // and the other four are worn by players, so a full boundary player set totals
                // 3+5+7+3 = 18 points.
                map.put(ArmorItem.Type.BOOTS, 3);
                map.put(ArmorItem.Type.LEGGINGS, 5);
                map.put(ArmorItem.Type.CHESTPLATE, 7);
                map.put(ArmorItem.Type.HELMET, 3);
                map.put(ArmorItem.Type.BODY, 8);
            }),
            16, SoundEvents.ARMOR_EQUIP_IRON, () -> Ingredient.of(AbyssTechItems.BOUNDARY_GEM.get()),
            List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("abysstech", "boundary"))),
            1f, 0f));
 
    /**
     * Higher than boundary in every slot, with a full player set of 4+6+8+4 = 22, enchantability
     * 20, toughness 1.5 and knockback resistance 1. The repair supplier defers looking up the gem
     * until a repair is checked.
     */
    public static final Holder<ArmorMaterial> ABYSSAL = ARMOR_MATERIALS.register("abyssal",
            () -> new ArmorMaterial(Util.make(new EnumMap<>(ArmorItem.Type.class), map -> {
                map.put(ArmorItem.Type.BOOTS, 4);
                map.put(ArmorItem.Type.LEGGINGS, 6);
                map.put(ArmorItem.Type.CHESTPLATE, 8);
                map.put(ArmorItem.Type.HELMET, 4);
                map.put(ArmorItem.Type.BODY, 9);
            }),
            20, SoundEvents.ARMOR_EQUIP_NETHERITE, () -> Ingredient.of(AbyssTechItems.ABYSSAL_GEM.get()),
            List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("abysstech", "abyssal"))),
            1.5f, 1f));

    /**
     * Must be called on the mod event bus during construction, before either holder is read.
     */
    public static void register(IEventBus eventBus) {
        ARMOR_MATERIALS.register(eventBus);
    }
}
