// Stand-in for the host's mezz.jei.api.IModPlugin (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package mezz.jei.api;

import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.resources.ResourceLocation;

/** A JEI plugin; JEI calls the register methods in order once the client has loaded. */
public interface IModPlugin {
    ResourceLocation getPluginUid();

    /**
     * JEI's IModPlugin has more hooks, such as registerItemSubtypes and onRuntimeAvailable, which
     * this stub leaves out.
     */
    default void registerCategories(IRecipeCategoryRegistration registration) {
    }

    default void registerRecipes(IRecipeRegistration registration) {
    }

    default void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
    }

    default void registerGuiHandlers(IGuiHandlerRegistration registration) {
    }
}
