/*
 * Pairs one input item with the array of items it can be studied into; the array reference is
 * stored and returned as given.
 */
package net.jalvaza.abysstech.block.special_recipe;

import net.minecraft.world.item.Item;

public class StudyRecipe {
    private final Item input;
    private final Item[] output;

    public StudyRecipe(Item input, Item[] output) {
        this.input = input;
        this.output = output;
    }

    public Item getInput() {
        return input;
    }

    public Item[] getOutput() {
        return output;
    }
}
