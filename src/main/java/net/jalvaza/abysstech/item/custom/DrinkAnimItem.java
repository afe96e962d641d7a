/*
 * Plain item whose only change is to report the drinking use animation, so using it shows the
 * drink pose.
 */
package net.jalvaza.abysstech.item.custom;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;

public class DrinkAnimItem extends Item {

    public DrinkAnimItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.DRINK;
    }
}
