/*
 * Implements a glinting item, stackable to eight, that on use casts its MantraSet with the stain
 * values stored on the main-hand stack. While it sits in a player's inventory, it keeps its
 * AROMA_KEY component in step with the player's current aroma effect. Casting and component
 * updates happen only on the server.
 */
package net.jalvaza.abysstech.item.custom;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.jalvaza.abysstech.component.AbyssTechDataComponentTypes;
import net.jalvaza.abysstech.effect.AromaBaseEffect;
import net.jalvaza.abysstech.item.custom.item_util.MantraSet;

public class Mantra extends Item {
    /**
     * Casting always goes through this item's set, while the stain values come from whatever
     * mantra stack is in the main hand.
     */
    private final MantraSet mantraSet;
    private final String aromaKey;

    public Mantra(Properties properties, MantraSet mantraSet, String aromaKey) {
        super(properties);
        this.mantraSet = mantraSet;
        this.aromaKey = aromaKey;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player,
                                                  InteractionHand usedHand) {
        if (!level.isClientSide()) {
            // Stains are read from the main hand even when use came from the off hand; a missing
            // component reads as 0.
            ItemStack heldMantra = player.getMainHandItem();
            if (heldMantra.getItem() instanceof Mantra mantra) {
                int stainType = heldMantra.getOrDefault(AbyssTechDataComponentTypes.STAIN_TYPE, 0);
                int stainScent = heldMantra.getOrDefault(AbyssTechDataComponentTypes.STAIN_SCENT, 0);
                int stainSaturation = heldMantra.getOrDefault(AbyssTechDataComponentTypes.STAIN_SATURATION, 0);
                mantraSet.cast(level, player, stainType, stainScent, stainSaturation);
            }
        }
        // Success is returned on both sides, whether or not a cast happened.
        return InteractionResultHolder.success(player.getItemInHand(usedHand));
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        return true;
    }

    public int getMaxStackSize(ItemStack stack) {
        return 8;
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (!level.isClientSide() && entity instanceof Player player) {
            // 0 is written when the player has no aroma effect, so the component resets once the
            // effect ends.
            int key = 0;
            // Only the first aroma effect met while iterating the active effects is used.
            for (MobEffectInstance instance : player.getActiveEffects()) {
                MobEffect effect = instance.getEffect().value();
                if (effect instanceof AromaBaseEffect aromaBaseEffect) {
                    key = aromaBaseEffect.getAromaKey();
                    break;
                }
            }

            // Runs each tick for every such stack in the inventory, not only the selected one.
            stack.set(AbyssTechDataComponentTypes.AROMA_KEY.get(), key);
        }
    }

    /**
     * Returns the string given at construction, which is separate from the integer written to
     * AROMA_KEY.
     */
    public String getAromaKey() {
        return aromaKey;
    }
}
