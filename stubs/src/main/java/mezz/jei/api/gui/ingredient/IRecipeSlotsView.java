// Stand-in for the host's mezz.jei.api.gui.ingredient.IRecipeSlotsView (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package mezz.jei.api.gui.ingredient;

import java.util.List;

/** The slots of a laid-out recipe, as seen while drawing it. */
public interface IRecipeSlotsView {
    /** The ingredients shown in each slot, in slot order (stand-in shape of the slot views). */
    List<List<Object>> getSlotIngredients();
}
