/*
 * Declares fixed recipe constants of four kinds: study, tome, amalgamator and sigil dream pool. It
 * also offers getAllRecipesOfType, which collects the constants of one kind by reflection. Every
 * constant is built in one pass, in declaration order, when the class is first initialized, so
 * each item and block referenced here is fetched at that moment. Because the lookup scans public
 * fields, a new public static field of a recipe type is picked up without being listed anywhere
 * else.
 */
package net.jalvaza.abysstech.util.special_recipe;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.MyceliaLike;
import net.jalvaza.abysstech.item.AbyssTechItems;

public class AbyssTechRecipes {

    /**
     * Study recipes take one input item and an array of output items; these first two each have a
     * single output.
     */
    public static final StudyRecipe GREEN_BED = new StudyRecipe(Items.GREEN_BED, new Item[]{AbyssTechItems.MOON_SCRIBE_THEORY.get()});
    public static final StudyRecipe MOON_SCRIBE_KEY = new StudyRecipe(AbyssTechItems.MOON_SCRIBE_KEY.asItem(), new Item[]{AbyssTechItems.MISSING_CHAPTER.asItem()});

    /**
     * The output array holds eight effigy items, stored in the order listed here.
     */
    public static final StudyRecipe MORT_STONE = new StudyRecipe(AbyssTechBlocks.MORT_STONE.asItem(), new Item[]{
            AbyssTechBlocks.EFFIGY_LOVING.asItem(),
            AbyssTechBlocks.EFFIGY_SHIVERING.asItem(),
            AbyssTechBlocks.EFFIGY_DIVIDED.asItem(),
            AbyssTechBlocks.EFFIGY_HAUNTED.asItem(),
            AbyssTechBlocks.EFFIGY_TIRED.asItem(),
            AbyssTechBlocks.EFFIGY_WRATHFUL.asItem(),
            AbyssTechBlocks.EFFIGY_DREAMING.asItem(),
            AbyssTechBlocks.EFFIGY_INSPIRED.asItem(),
    });

    /**
     * Thirteen big tome items, one per numbered variant from ONE to THIRTEEN, form the output
     * array for a vanilla book.
     */
    public static final StudyRecipe BOOK = new StudyRecipe(Items.BOOK, new Item[]{
            AbyssTechBlocks.BIG_TOME_ONE.asItem(),
            AbyssTechBlocks.BIG_TOME_TWO.asItem(),
            AbyssTechBlocks.BIG_TOME_THREE.asItem(),
            AbyssTechBlocks.BIG_TOME_FOUR.asItem(),
            AbyssTechBlocks.BIG_TOME_FIVE.asItem(),
            AbyssTechBlocks.BIG_TOME_SIX.asItem(),
            AbyssTechBlocks.BIG_TOME_SEVEN.asItem(),
            AbyssTechBlocks.BIG_TOME_EIGHT.asItem(),
            AbyssTechBlocks.BIG_TOME_NINE.asItem(),
            AbyssTechBlocks.BIG_TOME_TEN.asItem(),
            AbyssTechBlocks.BIG_TOME_ELEVEN.asItem(),
            AbyssTechBlocks.BIG_TOME_TWELVE.asItem(),
            AbyssTechBlocks.BIG_TOME_THIRTEEN.asItem(),
    });

    public static final StudyRecipe PAPER = new StudyRecipe(Items.PAPER, new Item[]{AbyssTechBlocks.NOTES_BLOCK.asItem()});

    public static final StudyRecipe SLUDGE = new StudyRecipe(AbyssTechItems.ABYSSAL_SLUDGE.asItem(), new Item[]{AbyssTechItems.ABYSSAL_GEODE.asItem()});

    /**
     * The input is the vanilla oak door and the output is the mod's red door block item.
     */
    public static final StudyRecipe RED_DOOR = new StudyRecipe(Items.OAK_DOOR, new Item[]{AbyssTechBlocks.RED_DOOR.asItem()});

    /**
     * Tome recipes pass the four ingredient items first and the single result last, the reverse of
     * the StudyRecipe argument order.
     */
    public static final AbyssTomeRecipe GRAVE_BELL = new AbyssTomeRecipe(new Item[]{AbyssTechItems.MORT_BRICK.asItem(), AbyssTechItems.BOUNDARY_GEM.asItem(), Items.BELL.asItem(), Items.IRON_INGOT.asItem()}, AbyssTechItems.GRAVE_BELL.asItem());
    public static final AbyssTomeRecipe GRAVEL_BALL = new AbyssTomeRecipe(new Item[]{Items.IRON_SHOVEL.asItem(), AbyssTechItems.BOUNDARY_GEM.asItem(), Items.GRAVEL.asItem(), Items.ENDER_PEARL.asItem()}, AbyssTechItems.GRAVEL_BALL.asItem());
    public static final AbyssTomeRecipe RADIANT_MARK = new AbyssTomeRecipe(new Item[]{Items.LANTERN.asItem(), AbyssTechItems.BOUNDARY_GEM.asItem(), AbyssTechItems.STYGIAN_OOZE.asItem(), AbyssTechItems.RADIANT_OOZE.asItem()}, AbyssTechItems.RADIANT_MARK.asItem());
    public static final AbyssTomeRecipe WITHERLESS_MACE = new AbyssTomeRecipe(new Item[]{Items.NETHER_STAR.asItem(), AbyssTechItems.SANGUINE_RESIDUE.asItem(), AbyssTechItems.FLOURISHING_RESIDUE.asItem(), AbyssTechItems.BOUNDARY_GEM.asItem()}, AbyssTechItems.WITHERLESS_MACE.asItem());
    public static final AbyssTomeRecipe SCARLET_HARVEST = new AbyssTomeRecipe(new Item[]{Items.STONE_HOE.asItem(), AbyssTechBlocks.SANGUINE_TEAR_BLOCK.asItem(), AbyssTechBlocks.MAD_TEAR_BLOCK.asItem(), Items.NETHERITE_SCRAP.asItem()}, AbyssTechItems.SCARLET_HARVEST.asItem());
    public static final AbyssTomeRecipe STRANGE_BEACON = new AbyssTomeRecipe(new Item[]{Items.BEACON.asItem(), Items.COPPER_INGOT.asItem(), AbyssTechItems.BOUNDARY_GEM.asItem(), AbyssTechBlocks.MAGIC_TEAR_BLOCK.asItem()}, AbyssTechItems.STRANGE_BEACON.asItem());
    public static final AbyssTomeRecipe MIMI_CAP = new AbyssTomeRecipe(new Item[]{Items.GHAST_TEAR.asItem(), AbyssTechItems.DISTILLATE_MUSH.asItem(), AbyssTechItems.AVARICE_PEBBLE.asItem(), AbyssTechItems.VIBRANT_INGOT.asItem()}, AbyssTechBlocks.MIMI_CAP.asItem());
    /**
     * The three tuning crystal recipes share dreaming crystal powder and mort stone in the first
     * two slots. They differ only in the third item, a gem, and the fourth, a crystal block.
     */
    public static final AbyssTomeRecipe TUNING_CRYSTAL_FLOW = new AbyssTomeRecipe(new Item[]{AbyssTechItems.DREAMING_CRYSTAL_POWDER.asItem(), AbyssTechBlocks.MORT_STONE.asItem(), AbyssTechItems.BOUNDARY_GEM.asItem(), AbyssTechBlocks.CRYSTAL_LIME.asItem()}, AbyssTechBlocks.TUNING_CRYSTAL_FLOW.asItem());
    public static final AbyssTomeRecipe TUNING_CRYSTAL_EMBRACE = new AbyssTomeRecipe(new Item[]{AbyssTechItems.DREAMING_CRYSTAL_POWDER.asItem(), AbyssTechBlocks.MORT_STONE.asItem(), AbyssTechItems.ROOTING_GEM.asItem(), AbyssTechBlocks.CRYSTAL_PURPLE.asItem()}, AbyssTechBlocks.TUNING_CRYSTAL_EMBRACE.asItem());
    public static final AbyssTomeRecipe TUNING_CRYSTAL_VIGOR = new AbyssTomeRecipe(new Item[]{AbyssTechItems.DREAMING_CRYSTAL_POWDER.asItem(), AbyssTechBlocks.MORT_STONE.asItem(), AbyssTechItems.ROTTING_GEM.asItem(), AbyssTechBlocks.CRYSTAL_RED.asItem()}, AbyssTechBlocks.TUNING_CRYSTAL_VIGOR.asItem());

    /**
     * In this recipe and MORT_DAGGER, the fourth ingredient is itself a mod tool, the boundary
     * pickaxe or the mort knife.
     */
    public static final AbyssTomeRecipe PROSPECTORS_PICK = new AbyssTomeRecipe(new Item[]{Items.GOLDEN_PICKAXE.asItem(), Items.DIAMOND.asItem(), Items.COMPASS.asItem(), AbyssTechItems.BOUNDARY_PICKAXE.asItem()}, AbyssTechItems.PROSPECTORS_PICK.asItem());
    public static final AbyssTomeRecipe MORT_DAGGER = new AbyssTomeRecipe(new Item[]{AbyssTechItems.MORT_BRICK.asItem(), AbyssTechItems.ROOTING_GEM.asItem(), AbyssTechItems.ROTTING_GEM.asItem(), AbyssTechItems.MORT_KNIFE.asItem()}, AbyssTechItems.MORT_DAGGER.asItem());

    /**
     * Two ingredients come from other recipes here: MORT_FRAME_EPHEMERAL is the output of
     * EPHEMERAL_FRAME, and ABYSSAL_SLUDGE is the input of the SLUDGE study recipe.
     */
    public static final AbyssTomeRecipe EIDOLON_THRESHER = new AbyssTomeRecipe(new Item[]{AbyssTechBlocks.THRESHOLD_SUTURE.asItem(), AbyssTechBlocks.MORT_FRAME_EPHEMERAL.asItem(), Items.PISTON.asItem(), AbyssTechItems.ABYSSAL_SLUDGE.asItem()}, AbyssTechBlocks.EIDOLON_THRESHER.get().asItem());

    //AMALGAMATOR

    public static final AmalgamatorRecipe ROOTING_ORE = new AmalgamatorRecipe(new Item[]{AbyssTechItems.FLOURISHING_TEAR.asItem(), AbyssTechItems.FLOURISHING_TEAR.asItem(), AbyssTechItems.FLOURISHING_TEAR.asItem(), AbyssTechItems.SANGUINE_TEAR.asItem()}, AbyssTechBlocks.MORT_STONE.get(), AbyssTechBlocks.ROOTING_ORE.get().defaultBlockState());
    /**
     * Amalgamator recipes pass four tear items, then the block to act on, then the block state
     * produced. ROOTING_ORE, ROTTING_ORE and BOUNDARY_ORE all act on mort stone and differ only in
     * the ratio of flourishing to sanguine tears: 3:1, 1:3 and 2:2.
     */
    public static final AmalgamatorRecipe ROTTING_ORE = new AmalgamatorRecipe(new Item[]{AbyssTechItems.FLOURISHING_TEAR.asItem(), AbyssTechItems.SANGUINE_TEAR.asItem(), AbyssTechItems.SANGUINE_TEAR.asItem(), AbyssTechItems.SANGUINE_TEAR.asItem()}, AbyssTechBlocks.MORT_STONE.get(), AbyssTechBlocks.ROTTING_ORE.get().defaultBlockState());
    public static final AmalgamatorRecipe BOUNDARY_ORE = new AmalgamatorRecipe(new Item[]{AbyssTechItems.FLOURISHING_TEAR.asItem(), AbyssTechItems.FLOURISHING_TEAR.asItem(), AbyssTechItems.SANGUINE_TEAR.asItem(), AbyssTechItems.SANGUINE_TEAR.asItem()}, AbyssTechBlocks.MORT_STONE.get(), AbyssTechBlocks.BOUNDARY_ORE.get().defaultBlockState());
    /**
     * Unlike the three ore recipes above, this one acts on the anthracite block rather than on
     * mort stone.
     */
    public static final AmalgamatorRecipe AVARICITE_ORE = new AmalgamatorRecipe(new Item[]{AbyssTechItems.SANGUINE_TEAR.asItem(), AbyssTechItems.FLOURISHING_TEAR.asItem(), AbyssTechItems.AVARICE_TEAR.asItem(), AbyssTechItems.AVARICE_TEAR.asItem()}, AbyssTechBlocks.ANTHRACITE_BLOCK.get(), AbyssTechBlocks.AVARICITE_ORE.get().defaultBlockState());

    /**
     * The output state has MyceliaLike.spread set to 9 instead of the block's default value, and
     * the block acted on is vanilla podzol.
     */
    public static final AmalgamatorRecipe ABYSSAL_MYCELIA = new AmalgamatorRecipe(new Item[]{AbyssTechItems.SANGUINE_TEAR.asItem(), AbyssTechItems.FLOURISHING_TEAR.asItem(), AbyssTechItems.STRANGE_TEAR.asItem(), AbyssTechItems.MUNDANE_TEAR.asItem()}, Blocks.PODZOL, AbyssTechBlocks.ABYSSAL_MYCELIA.get().defaultBlockState().setValue(MyceliaLike.spread, 9));

    /**
     * The nine frame recipes each turn MORT_FRAME into one of its variants. Every one of them
     * includes at least one mundane tear and one magic tear; the remaining two slots pick the
     * variant.
     */
    public static final AmalgamatorRecipe STRANGE_FRAME = new AmalgamatorRecipe(new Item[]{AbyssTechItems.STRANGE_TEAR.asItem(), AbyssTechItems.STRANGE_TEAR.asItem(), AbyssTechItems.MUNDANE_TEAR.asItem(), AbyssTechItems.MAGIC_TEAR.asItem()}, AbyssTechBlocks.MORT_FRAME.get(), AbyssTechBlocks.MORT_FRAME_STRANGE.get().defaultBlockState());
    public static final AmalgamatorRecipe MUNDANE_FRAME = new AmalgamatorRecipe(new Item[]{AbyssTechItems.MUNDANE_TEAR.asItem(), AbyssTechItems.MUNDANE_TEAR.asItem(), AbyssTechItems.MUNDANE_TEAR.asItem(), AbyssTechItems.MAGIC_TEAR.asItem()}, AbyssTechBlocks.MORT_FRAME.get(), AbyssTechBlocks.MORT_FRAME_MUNDANE.get().defaultBlockState());
    public static final AmalgamatorRecipe INFERNAL_FRAME = new AmalgamatorRecipe(new Item[]{AbyssTechItems.MUNDANE_TEAR.asItem(), AbyssTechItems.INFERNAL_TEAR.asItem(), AbyssTechItems.INFERNAL_TEAR.asItem(), AbyssTechItems.MAGIC_TEAR.asItem()}, AbyssTechBlocks.MORT_FRAME.get(), AbyssTechBlocks.MORT_FRAME_INFERNAL.get().defaultBlockState());
    public static final AmalgamatorRecipe EPHEMERAL_FRAME = new AmalgamatorRecipe(new Item[]{AbyssTechItems.MUNDANE_TEAR.asItem(), AbyssTechItems.EPHEMERAL_TEAR.asItem(), AbyssTechItems.EPHEMERAL_TEAR.asItem(), AbyssTechItems.MAGIC_TEAR.asItem()}, AbyssTechBlocks.MORT_FRAME.get(), AbyssTechBlocks.MORT_FRAME_EPHEMERAL.get().defaultBlockState());
    public static final AmalgamatorRecipe DEEP_FRAME = new AmalgamatorRecipe(new Item[]{AbyssTechItems.MUNDANE_TEAR.asItem(), AbyssTechItems.DEEP_TEAR.asItem(), AbyssTechItems.DEEP_TEAR.asItem(), AbyssTechItems.MAGIC_TEAR.asItem()}, AbyssTechBlocks.MORT_FRAME.get(), AbyssTechBlocks.MORT_FRAME_DEEP.get().defaultBlockState());
    public static final AmalgamatorRecipe MAGIC_FRAME = new AmalgamatorRecipe(new Item[]{AbyssTechItems.MUNDANE_TEAR.asItem(), AbyssTechItems.MAGIC_TEAR.asItem(), AbyssTechItems.MAGIC_TEAR.asItem(), AbyssTechItems.MAGIC_TEAR.asItem()}, AbyssTechBlocks.MORT_FRAME.get(), AbyssTechBlocks.MORT_FRAME_MAGIC.get().defaultBlockState());
    public static final AmalgamatorRecipe ALIEN_FRAME = new AmalgamatorRecipe(new Item[]{AbyssTechItems.MUNDANE_TEAR.asItem(), AbyssTechItems.MAGIC_TEAR.asItem(), AbyssTechItems.ALIEN_TEAR.asItem(), AbyssTechItems.ALIEN_TEAR.asItem()}, AbyssTechBlocks.MORT_FRAME.get(), AbyssTechBlocks.MORT_FRAME_ALIEN.get().defaultBlockState());
    public static final AmalgamatorRecipe AVARICE_FRAME = new AmalgamatorRecipe(new Item[]{AbyssTechItems.MUNDANE_TEAR.asItem(), AbyssTechItems.MAGIC_TEAR.asItem(), AbyssTechItems.AVARICE_TEAR.asItem(), AbyssTechItems.AVARICE_TEAR.asItem()}, AbyssTechBlocks.MORT_FRAME.get(), AbyssTechBlocks.MORT_FRAME_AVARICE.get().defaultBlockState());
    public static final AmalgamatorRecipe MAD_FRAME = new AmalgamatorRecipe(new Item[]{AbyssTechItems.MUNDANE_TEAR.asItem(), AbyssTechItems.MAGIC_TEAR.asItem(), AbyssTechItems.MAD_TEAR.asItem(), AbyssTechItems.MAD_TEAR.asItem()}, AbyssTechBlocks.MORT_FRAME.get(), AbyssTechBlocks.MORT_FRAME_MAD.get().defaultBlockState());

    /**
     * This one acts on the primordial precursor block and yields the default state of the
     * primordial ingot mold.
     */
    public static final AmalgamatorRecipe PRIMORDIAL_INGOT = new AmalgamatorRecipe(new Item[]{AbyssTechItems.FLOURISHING_TEAR.asItem(), AbyssTechItems.SANGUINE_TEAR.asItem(), AbyssTechItems.STRANGE_TEAR.asItem(), AbyssTechItems.ALIEN_TEAR.asItem()}, AbyssTechBlocks.PRIMORDIAL_PRECURSOR.get(), AbyssTechBlocks.PRIMORDIAL_INGOT_MOLD.get().defaultBlockState());

    //SIGIL_DREAM_POOL
    public static final SigilDreamPoolRecipe INK_SACK = new SigilDreamPoolRecipe(Items.INK_SAC, 3, new Item[]{Items.BLACK_DYE, Items.BLACK_DYE, AbyssTechItems.ABYSSAL_INK_BOTTLE.asItem(), AbyssTechItems.ABYSSAL_INK_BOTTLE.asItem(), Items.GLOW_INK_SAC}, false, null);
    /**
     * Sigil dream pool recipes pass the input item, a cost, the output array, the random flag and
     * an optional block. With the flag false, the stabilizer count indexes the array. For these
     * berries, 0 stabilizers give sweet berries and 1 to 4 give JUNIPER_BERRIES_EI. At 5 or more,
     * any of the five entries is drawn, so sweet berries still come up one time in five.
     */
    public static final SigilDreamPoolRecipe JUNIPER_BERRIES = new SigilDreamPoolRecipe(AbyssTechItems.JUNIPER_BERRIES.asItem(), 2, new Item[]{Items.SWEET_BERRIES, AbyssTechItems.JUNIPER_BERRIES_EI.asItem(), AbyssTechItems.JUNIPER_BERRIES_EI.asItem(), AbyssTechItems.JUNIPER_BERRIES_EI.asItem(), AbyssTechItems.JUNIPER_BERRIES_EI.asItem()}, false, null);
    /**
     * All five outputs are the same tuned gear, so the result does not depend on the stabilizer
     * count.
     */
    public static final SigilDreamPoolRecipe ABYSSAL_GEAR = new SigilDreamPoolRecipe(AbyssTechItems.ABYSSAL_GEAR.asItem(), 30, new Item[]{AbyssTechItems.TUNED_ABYSSAL_GEAR.asItem(), AbyssTechItems.TUNED_ABYSSAL_GEAR.asItem(), AbyssTechItems.TUNED_ABYSSAL_GEAR.asItem(), AbyssTechItems.TUNED_ABYSSAL_GEAR.asItem(), AbyssTechItems.TUNED_ABYSSAL_GEAR.asItem()}, false, null);
    public static final SigilDreamPoolRecipe APPLE = new SigilDreamPoolRecipe(Items.APPLE, 2, new Item[]{AbyssTechItems.LIVELY_APPLE.asItem(), AbyssTechItems.LIVELY_APPLE.asItem(), AbyssTechItems.LIVELY_APPLE.asItem(), AbyssTechItems.LIVELY_APPLE.asItem(), AbyssTechItems.LIVELY_APPLE.asItem()}, false, null);

    /**
     * With the random flag true, each of these thirteen entries is equally likely and the
     * stabilizer count is ignored.
     */
    public static final SigilDreamPoolRecipe SLAG_BLOCK = new SigilDreamPoolRecipe(AbyssTechBlocks.SLAG_BLOCK.asItem(), 2, new Item[]{
            Items.IRON_NUGGET, Items.GOLD_NUGGET,
            Items.COBBLESTONE, Items.GRAVEL,
            Items.SAND, AbyssTechItems.LIVELY_NUGGET.get(),
            AbyssTechItems.VIBRANT_NUGGET.get(),
            Items.RAW_IRON, Items.RAW_GOLD,
            Items.RAW_COPPER, Items.CLAY,
            AbyssTechItems.RAW_VIBRANT_ABYSS.get(),
            AbyssTechItems.RAW_LIVELY_ABYSS.get()
    }, true, null);

    /**
     * This is the only sigil dream pool recipe here with a non-null block under; the others pass
     * null.
     */
    public static final SigilDreamPoolRecipe COMPACT_MIMIGELL = new SigilDreamPoolRecipe(AbyssTechItems.COMPACT_MIMIGELL.get(), 50, new Item[]{AbyssTechBlocks.MIMI_CAP.asItem(), AbyssTechBlocks.MIMI_CAP.asItem(), Items.HEART_OF_THE_SEA, Items.NETHERITE_SCRAP, Items.ECHO_SHARD}, false, AbyssTechBlocks.OVERCHARGED_CUBE.get());

    /**
     * Returns a fresh list holding the value of each public field whose declared type is exactly
     * recipeType. For example, StudyRecipe.class yields 7 recipes and AmalgamatorRecipe.class
     * yields 15.
     */
    public static <T> List<T> getAllRecipesOfType(Class<T> recipeType) {
        List<T> recipes = new ArrayList<>();
        Field[] fields = AbyssTechRecipes.class.getFields();
        for (Field field : fields) {
            // The match uses ==, so a field declared as a supertype or subtype of recipeType is
            // skipped. Passing Object.class therefore returns an empty list.
            if (field.getType() == recipeType) {
                try {
                    // A null receiver reads the static value, which fits because every public
                    // field of this class is static. The cast cannot fail, since the declared type
                    // was already matched.
                    T recipe = recipeType.cast(field.get(null));
                    recipes.add(recipe);
                } catch (IllegalAccessException e) {
                    // A field that cannot be read is reported and skipped, and the loop goes on
                    // collecting the other fields.
                    System.err.println("Failed to get field: " + field.getName());
                }
            }
        }
        // The list is empty when nothing matches. Its order follows getFields, which Java does not
        // promise to be declaration order.
        return recipes;
    }

}
