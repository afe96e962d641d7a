/*
 * Holds one amalgamator recipe: four input items, the block they act on, and the exact block state
 * produced, which may carry non-default properties. The getters return the stored array itself, so
 * callers must not write into it.
 */
package net.jalvaza.abysstech.util.special_recipe;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class AmalgamatorRecipe {
    private final Item[] input;
    private final Block blockInput;
    private final BlockState output;

    public AmalgamatorRecipe(Item[] input, Block blockInput, BlockState output) {
        this.input = input;
        this.blockInput = blockInput;
        this.output = output;
    }

    public Item[] getInput() {
        return input;
    }

    public Block getBlockInput(){
        return blockInput;
    }

    public BlockState getOutput() {
        return output;
    }
}
