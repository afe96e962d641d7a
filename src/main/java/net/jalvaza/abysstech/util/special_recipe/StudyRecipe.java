/*
 * Pairs one input item with an output array; getOutput returns the stored array itself, so callers
 * must not modify it.
 */
package net.jalvaza.abysstech.util.special_recipe;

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
