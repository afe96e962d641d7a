// Stand-in for the host's mezz.jei.api.constants.VanillaTypes (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package mezz.jei.api.constants;

import mezz.jei.api.ingredients.IIngredientTypeWithSubtypes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class VanillaTypes {
    public static final IIngredientTypeWithSubtypes<Item, ItemStack> ITEM_STACK = new IIngredientTypeWithSubtypes<>() {
        @Override
        public Class<? extends ItemStack> getIngredientClass() {
            return ItemStack.class;
        }

        @Override
        public String getUid() {
            return "item_stack";
        }

        @Override
        public Class<? extends Item> getIngredientBaseClass() {
            return Item.class;
        }

        @Override
        public Item getBase(ItemStack ingredient) {
            return ingredient.getItem();
        }
    };

    private VanillaTypes() {
    }
}
