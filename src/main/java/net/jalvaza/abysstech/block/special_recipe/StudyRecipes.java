/*
 * Declares each study recipe as a public static constant and collects them by reflection, so
 * adding a public StudyRecipe field is enough for it to appear in getAllRecipes. Recipes with
 * several outputs, such as MORT_STONE with eight effigies or BOOK with seven tomes, list every
 * candidate in one array.
 */
package net.jalvaza.abysstech.block.special_recipe;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.item.AbyssTechItems;

public class StudyRecipes {
    public static final StudyRecipe GREEN_BED = new StudyRecipe(Items.GREEN_BED, new Item[]{AbyssTechItems.MOON_SCRIBE_THEORY.get()});
    public static final StudyRecipe MOON_SCRIBE_KEY = new StudyRecipe(AbyssTechItems.MOON_SCRIBE_KEY.asItem(), new Item[]{AbyssTechItems.MISSING_CHAPTER.asItem()});
    public static final StudyRecipe MORT_STONE = new StudyRecipe(AbyssTechBlocks.MORT_STONE.asItem(), new Item[]{AbyssTechBlocks.EFFIGY_LOVING.asItem(), AbyssTechBlocks.EFFIGY_SHIVERING.asItem(), AbyssTechBlocks.EFFIGY_DIVIDED.asItem(), AbyssTechBlocks.EFFIGY_HAUNTED.asItem(), AbyssTechBlocks.EFFIGY_TIRED.asItem(), AbyssTechBlocks.EFFIGY_WRATHFUL.asItem(), AbyssTechBlocks.EFFIGY_DREAMING.asItem(), AbyssTechBlocks.EFFIGY_INSPIRED.asItem()});
    public static final StudyRecipe BOOK = new StudyRecipe(Items.BOOK, new Item[]{AbyssTechBlocks.BIG_TOME_ONE.asItem(), AbyssTechBlocks.BIG_TOME_TWO.asItem(), AbyssTechBlocks.BIG_TOME_THREE.asItem(), AbyssTechBlocks.BIG_TOME_FOUR.asItem(), AbyssTechBlocks.BIG_TOME_FIVE.asItem(), AbyssTechBlocks.BIG_TOME_SIX.asItem(), AbyssTechBlocks.BIG_TOME_SEVEN.asItem()});
    public static final StudyRecipe PAPER = new StudyRecipe(Items.PAPER, new Item[]{AbyssTechBlocks.NOTES_BLOCK.asItem()});
    public static final StudyRecipe SLUDGE = new StudyRecipe(AbyssTechItems.ABYSSAL_SLUDGE.asItem(), new Item[]{AbyssTechItems.ABYSSAL_GEODE.asItem()});
    public static final StudyRecipe RED_DOOR = new StudyRecipe(Items.OAK_DOOR, new Item[]{AbyssTechBlocks.RED_DOOR.asItem()});
    //Collects every public StudyRecipe field of this class
    public static List<StudyRecipe> getAllRecipes() {
        List<StudyRecipe> recipes = new ArrayList<>();
        // getFields returns public fields only, including inherited ones, and reflection does not
        // guarantee their order, so callers should not rely on the order of the list.
        for (Field field : StudyRecipes.class.getFields()) {
            // The exact type match skips fields of any other type. field.get(null) works because
            // these fields are static.
            if (field.getType() == StudyRecipe.class) {
                try {
                    StudyRecipe recipe = (StudyRecipe) field.get(null);
                    recipes.add(recipe);
                } catch (IllegalAccessException e) {
                    // A field that cannot be read is logged and skipped, so the call returns a
                    // shorter list instead of failing.
                    System.err.println("Failed to access field: " + field.getName());
                }
            }
        }
        return recipes;
    }
}
