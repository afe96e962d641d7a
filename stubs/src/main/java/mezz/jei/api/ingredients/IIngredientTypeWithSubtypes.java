// Stand-in for the host's mezz.jei.api.ingredients.IIngredientTypeWithSubtypes (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package mezz.jei.api.ingredients;

public interface IIngredientTypeWithSubtypes<B, I> extends IIngredientType<I> {
    Class<? extends B> getIngredientBaseClass();

    B getBase(I ingredient);
}
