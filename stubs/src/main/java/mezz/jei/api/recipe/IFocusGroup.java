// Stand-in for the host's mezz.jei.api.recipe.IFocusGroup (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package mezz.jei.api.recipe;

/** The ingredients the player is looking up; the stand-in runtime always passes an empty group. */
public interface IFocusGroup {
    boolean isEmpty();
}
