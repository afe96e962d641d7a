package net.jalvaza.abysstech.item.custom;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

import org.jetbrains.annotations.Nullable;

/**
 * Item that burns in furnaces for a fixed time, given in ticks (vanilla coal burns 1600).
 */
public class FuelItem extends Item {
    private final int burnTime;

    public FuelItem(Properties properties, int burnTime) {
        super(properties);
        this.burnTime = burnTime;
    }

    @Override
    public int getBurnTime(ItemStack itemStack, @Nullable RecipeType<?> recipeType) {
        // Same time for every stack and furnace kind. At 200 ticks per smelt, a burn time of 800
        // would cook four items.
        return burnTime;
    }
}
