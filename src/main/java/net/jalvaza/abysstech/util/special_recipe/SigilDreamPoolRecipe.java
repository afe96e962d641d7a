/*
 * Holds one sigil dream pool recipe: an input item, a cost, an output array, a random flag and an
 * optional block under, which is null when absent. getOutput picks the output.
 */
package net.jalvaza.abysstech.util.special_recipe;

import java.util.Random;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

public class SigilDreamPoolRecipe {
    private final Item input;
    private final int cost;
    private final Item[] output;

    private final boolean randomOut;

    private final Block blockUnder;

    public SigilDreamPoolRecipe(Item input, int cost, Item[] output, boolean randomOut, @Nullable Block blockUnder) {
        this.input = input;
        this.cost = cost;
        this.output = output;
        this.randomOut = randomOut;
        this.blockUnder = blockUnder;
    }

    public Block getBlockUnder() {
        return blockUnder;
    }

    public Item getInput() {
        return input;
    }

    /**
     * Without the random flag, the stabilizer count selects output[stabilizers], falling back to a
     * uniform draw once it reaches the array length. The array must be non-empty and stabilizers
     * non-negative.
     */
    public Item getOutput(int stabilizers, Random random) {


        if(!randomOut){
            return stabilizers < output.length ? output[stabilizers] : output[random.nextInt(output.length)];
        }else{
            return output[random.nextInt(output.length)];
        }
    }
    public int getCost() {
        return cost;
    }
}
