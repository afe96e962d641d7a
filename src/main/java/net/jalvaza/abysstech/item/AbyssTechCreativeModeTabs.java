/*
 * Builds three creative-inventory tabs under the abysstech namespace and fixes the exact list and
 * order of entries each one shows. All three are entries of one DeferredRegister, and
 * register(IEventBus) attaches that register to the event bus so the tab builders run when the
 * platform fills its creative-tab registry. Each tab's contents come from a displayItems callback
 * that feeds entries to its output one accept call at a time, so the order in the source is the
 * order on screen. The tabs are chained with withTabsBefore: the items tab first, then the blocks
 * tab anchored after it, then the dimension tab anchored after the blocks tab, each naming the
 * earlier tab by its registered id.
 */
package net.jalvaza.abysstech.item;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.fluid.AbyssTechFluids;

/**
 * Holds only static registration state and is never instantiated. Calling the static register
 * method loads the class, which runs every static field initializer top to bottom before the
 * method body runs, so all three tabs are already queued on the DeferredRegister when it is
 * attached to the bus.
 */
public class AbyssTechCreativeModeTabs {
    /**
     * Declared before the three tab fields on purpose: static initializers run in textual order,
     * and each tab field calls register on this object, so moving this declaration below them
     * would make those calls run against a field that is still null and fail during class loading.
     * The namespace string given here must match the one repeated in both withTabsBefore calls
     * below, because those ids are built by hand rather than read from this register.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "abysstech");

    /**
     * Registers the tab under the path abysstech_items_tab; combined with the namespace above, its
     * id is abysstech:abysstech_items_tab, which is exactly what the blocks tab names in its
     * withTabsBefore call, so renaming either side breaks that ordering link. The builder lambda
     * is stored, not run, here: it runs once the register event fires, and the returned holder
     * only yields the built tab through get() after that. The icon is wrapped in its own lambda so
     * the ink bottle's get() runs only when the icon is first needed, after registration. This tab
     * declares no neighbour, so its place among other mods' tabs is left to the platform's default
     * ordering.
     */
    public static final Supplier<CreativeModeTab> ABYSSTECH_ITEMS_TAB = CREATIVE_MODE_TAB.register("abysstech_items_tab", () -> CreativeModeTab.builder()
            .icon(() -> new ItemStack(AbyssTechBlocks.ABYSSAL_INK_BOTTLE.get()))
            .title(Component.translatable("creativetab.abysstech.abysstech_items"))
            .displayItems((itemDisplayParameters, output) -> {
                // Entries appear in exactly the order of the accept calls, and the blank lines
                // between groups only help readers: they add no gap, header or separator in the
                // tab. The guide book is called first, so it always sits in the tab's first slot.
                // The builder refuses the same stack twice within one tab and throws an
                // IllegalStateException when contents are built, so any new entry must not repeat
                // one already listed in this callback; listing one entry in two different tabs is
                // allowed.
                output.accept(AbyssTechItems.GUIDE_BOOK);

                // The three mort entries stay together because only call order groups them; adding
                // a related entry anywhere else in the callback would show it away from them.
                output.accept(AbyssTechItems.MORT_BLEND);
                output.accept(AbyssTechItems.MORT_BRICK);
                output.accept(AbyssTechItems.MORT_POWDER);

                // Follows a raw, ingot, nugget progression; the vibrant group right after repeats
                // the same raw, ingot, nugget order, so a new metal added in this style keeps the
                // two sequences parallel.
                output.accept(AbyssTechItems.RAW_LIVELY_ABYSS);
                output.accept(AbyssTechItems.LIVELY_INGOT);
                output.accept(AbyssTechItems.LIVELY_NUGGET);

                // After the vibrant raw, ingot and nugget come the boundary, rooting and rotting
                // gems; that gem order matches the order of the matching gem blocks in the blocks
                // tab, which keeps the two tabs easy to compare.
                output.accept(AbyssTechItems.RAW_VIBRANT_ABYSS);
                output.accept(AbyssTechItems.VIBRANT_INGOT);
                output.accept(AbyssTechItems.VIBRANT_NUGGET);
                output.accept(AbyssTechItems.BOUNDARY_GEM);
                output.accept(AbyssTechItems.ROOTING_GEM);
                output.accept(AbyssTechItems.ROTTING_GEM);

                // Stands alone as a one-entry group; its position between the vibrant metals and
                // the visceral heap is fixed only by where the call sits.
                output.accept(AbyssTechItems.RAW_THRIVING_MUSH);

                // The raw heap is followed by the two residues it precedes in the list,
                // flourishing before sanguine; the tears below use that same
                // flourishing-then-sanguine start.
                output.accept(AbyssTechItems.RAW_VISCERAL_HEAP);
                output.accept(AbyssTechItems.FLOURISHING_RESIDUE);
                output.accept(AbyssTechItems.SANGUINE_RESIDUE);

                // Thirteen tear entries, flourishing through unbridled. The blocks tab lists the
                // matching tear blocks in the same thirteen-entry order and then adds the faded
                // tear block as a fourteenth; the faded tear item itself is listed separately
                // further down this callback, beside its powder. A new tear kind should be added
                // to both lists if the parallel order is to hold.
                output.accept(AbyssTechItems.FLOURISHING_TEAR);
                output.accept(AbyssTechItems.SANGUINE_TEAR);
                output.accept(AbyssTechItems.STRANGE_TEAR);
                output.accept(AbyssTechItems.MUNDANE_TEAR);
                output.accept(AbyssTechItems.INFERNAL_TEAR);
                output.accept(AbyssTechItems.EPHEMERAL_TEAR);
                output.accept(AbyssTechItems.DEEP_TEAR);
                output.accept(AbyssTechItems.MAGIC_TEAR);
                output.accept(AbyssTechItems.ALIEN_TEAR);
                output.accept(AbyssTechItems.AVARICE_TEAR);
                output.accept(AbyssTechItems.MAD_TEAR);
                output.accept(AbyssTechItems.DEVOID_TEAR);
                output.accept(AbyssTechItems.UNBRIDLED_TEAR);

                // The volatile crystal cube comes from the blocks holder class, yet it is listed
                // here among items, and it is listed again in the blocks tab. Because the two
                // calls are in different tabs, the builder accepts both; removing it from one tab
                // leaves it in the other. Which tab an entry appears in is decided only by these
                // lists, never by which holder class declares it.
                output.accept(AbyssTechBlocks.VOLATILE_CRYSTAL_CUBE);
                // Four conglomerate entries in rising instability, plain, unstable, very unstable
                // and extremely unstable, followed by the three cube variants in the same rising
                // order; the plain cube is the block entry just above rather than an item.
                output.accept(AbyssTechItems.CRYSTAL_CONGLOMERATE);
                output.accept(AbyssTechItems.UNSTABLE_CRYSTAL_CONGLOMERATE);
                output.accept(AbyssTechItems.VERY_UNSTABLE_CRYSTAL_CONGLOMERATE);
                output.accept(AbyssTechItems.EXTREMELY_UNSTABLE_CRYSTAL_CONGLOMERATE);
                output.accept(AbyssTechItems.UNSTABLE_VOLATILE_CRYSTAL_CUBE);
                output.accept(AbyssTechItems.VERY_UNSTABLE_VOLATILE_CRYSTAL_CUBE);
                output.accept(AbyssTechItems.EXTREMELY_UNSTABLE_VOLATILE_CRYSTAL_CUBE);

                // Two fuel-named entries grouped together; the block versions of both, anthracite
                // block and ashy coal chunk block, are listed in the blocks tab instead.
                output.accept(AbyssTechItems.ANTHRACITE);
                output.accept(AbyssTechItems.ASHY_COAL_CHUNK);

                // Three gear entries taken from the blocks holder class but shown in this items
                // tab, again showing that tab membership follows the list alone.
                output.accept(AbyssTechBlocks.ABYSSAL_GEAR);
                output.accept(AbyssTechBlocks.TUNED_ABYSSAL_GEAR);
                output.accept(AbyssTechBlocks.THRESHOLD_GEAR);

                // A single block-class entry placed among items; the scrawled parchment variant is
                // listed in the blocks tab, not here.
                output.accept(AbyssTechBlocks.PARCHMENT);

                // Three coating materials; the enchanted wax block counterpart is listed in the
                // blocks tab beside the comb and carapace blocks.
                output.accept(AbyssTechItems.RESIN);
                output.accept(AbyssTechItems.LACQUER);
                output.accept(AbyssTechItems.ENCHANTED_WAX);

                // Wheat, the two bloom sacks and the carapace; the wheat and carapace also have
                // block forms in the blocks tab, while the bloom sacks pair with the bloom seeds
                // listed later in this callback.
                output.accept(AbyssTechItems.VIBRANT_WHEAT);
                output.accept(AbyssTechItems.GREEN_BLOOM_SACK);
                output.accept(AbyssTechItems.MEAT_BLOOM_SACK);
                output.accept(AbyssTechItems.LADYBUG_CARAPACE);

                // Four entries kept in one run; order within the run is the only thing that ties
                // them together on screen.
                output.accept(AbyssTechItems.WISPY_FABRIC);
                output.accept(AbyssTechItems.REM_POWDER);
                output.accept(AbyssTechItems.DREAMING_CRYSTAL_POWDER);
                output.accept(AbyssTechItems.DREAMING_DOT);

                // Mixes items, two block-class entries and a bucket from the fluids holder class,
                // which is the third class this callback draws from. The essence ampule listed
                // here is also listed in the blocks tab, and the ink bottle is the same entry used
                // as this tab's icon; the icon is set independently and does not require the entry
                // to be in the list.
                output.accept(AbyssTechItems.STRANGE_COMB);
                output.accept(AbyssTechItems.SCRUBBER_FILTER);
                output.accept(AbyssTechBlocks.ABYSSAL_ESSENCE_AMPULE);
                output.accept(AbyssTechBlocks.ABYSSAL_INK_BOTTLE);
                output.accept(AbyssTechFluids.INK_FLUID_BUCKET);

                // The drop and bar are adjacent so the smaller unit shows just before the larger
                // one, matching the nugget-before-ingot style used for metals only loosely, since
                // here the smaller entry comes first.
                output.accept(AbyssTechItems.SUNLIGHT_DROP);
                output.accept(AbyssTechItems.SUNLIGHT_BAR);

                // Two entries kept together ahead of the acid and spore group; nothing but call
                // order links them.
                output.accept(AbyssTechItems.TOUGH_MORT_ROD);
                output.accept(AbyssTechItems.MELD_CORE);

                // The acid block is a block-class entry at the head of an item group; moving it
                // would move only its own slot, since every entry is placed independently.
                output.accept(AbyssTechBlocks.ACID_BLOCK);
                output.accept(AbyssTechItems.TORPOR_SPORES);
                output.accept(AbyssTechItems.EIDOLON_POWDER);
                output.accept(AbyssTechItems.SOULFUL_DUST);

                // Four entries that stay contiguous only while they stay adjacent in this list.
                output.accept(AbyssTechItems.FLEMON_RIND);
                output.accept(AbyssTechItems.THORNED_GREEN_PULP);
                output.accept(AbyssTechItems.SHIVERING_NEEDLE);
                output.accept(AbyssTechItems.THRESHOLD_SOAP);

                // Seven entries: avarice pebble before chunk, then amber, ender powder, the
                // mimigell pair in normal-then-compact order, and the sludge.
                output.accept(AbyssTechItems.AVARICE_PEBBLE);
                output.accept(AbyssTechItems.AVARICE_CHUNK);
                output.accept(AbyssTechItems.EXALTED_AMBER);
                output.accept(AbyssTechItems.POWDERED_ENDER_PEARL);
                output.accept(AbyssTechItems.MIMIGELL);
                output.accept(AbyssTechItems.COMPACT_MIMIGELL);
                output.accept(AbyssTechItems.ABYSSAL_SLUDGE);

                // Four outer and void entries; the void piece block and the outer flesh blocks
                // appear at the end of the blocks tab, not here.
                output.accept(AbyssTechItems.VOID_PIECE);
                output.accept(AbyssTechItems.OUTER_RAGS);
                output.accept(AbyssTechItems.OUTER_HEART);
                output.accept(AbyssTechItems.PROFANED_NUGGET);

                // A single-entry group; the geode sits alone between the outer group and the bags.
                output.accept(AbyssTechItems.ABYSSAL_GEODE);

                // Two bag entries placed side by side.
                output.accept(AbyssTechItems.UNBRIDLED_BAG);
                output.accept(AbyssTechItems.DREAMING_BAG);

                // Two book entries; the guide book is not here but at the very front of the tab.
                output.accept(AbyssTechItems.DUSTY_BOOK);
                output.accept(AbyssTechItems.OLD_VERDANT_BOOK);

                // The faded tear lives here rather than in the thirteen-tear run above, so it
                // shows beside its powder and the lattice; its block, by contrast, closes the
                // tear-block run in the blocks tab.
                output.accept(AbyssTechItems.FADED_TEAR);
                output.accept(AbyssTechItems.FADED_TEAR_POWDER);
                output.accept(AbyssTechItems.CRYSTAL_LATTICE);

                // Ten crystal starters in the order purple, lime, yellow, sky, blue, red, pink,
                // orange, green, midnight. The crystal chunks just below use the same ten-colour
                // order, but the crystal seeds, crystals and giant crystals in the blocks tab put
                // pink before red, and the crystal glass there starts with yellow; each list keeps
                // its own order, so a new colour has to be placed in each one separately.
                output.accept(AbyssTechItems.CRYSTAL_STARTER_PURPLE);
                output.accept(AbyssTechItems.CRYSTAL_STARTER_LIME);
                output.accept(AbyssTechItems.CRYSTAL_STARTER_YELLOW);
                output.accept(AbyssTechItems.CRYSTAL_STARTER_SKY);
                output.accept(AbyssTechItems.CRYSTAL_STARTER_BLUE);
                output.accept(AbyssTechItems.CRYSTAL_STARTER_RED);
                output.accept(AbyssTechItems.CRYSTAL_STARTER_PINK);
                output.accept(AbyssTechItems.CRYSTAL_STARTER_ORANGE);
                output.accept(AbyssTechItems.CRYSTAL_STARTER_GREEN);
                output.accept(AbyssTechItems.CRYSTAL_STARTER_MIDNIGHT);

                // Ten crystal chunk entries in the same colour order as the starters directly
                // above, purple first and midnight last.
                output.accept(AbyssTechItems.CRYSTAL_CHUNKS_PURPLE);
                output.accept(AbyssTechItems.CRYSTAL_CHUNKS_LIME);
                output.accept(AbyssTechItems.CRYSTAL_CHUNKS_YELLOW);
                output.accept(AbyssTechItems.CRYSTAL_CHUNKS_SKY);
                output.accept(AbyssTechItems.CRYSTAL_CHUNKS_BLUE);
                output.accept(AbyssTechItems.CRYSTAL_CHUNKS_RED);
                output.accept(AbyssTechItems.CRYSTAL_CHUNKS_PINK);
                output.accept(AbyssTechItems.CRYSTAL_CHUNKS_ORANGE);
                output.accept(AbyssTechItems.CRYSTAL_CHUNKS_GREEN);
                output.accept(AbyssTechItems.CRYSTAL_CHUNKS_MIDNIGHT);

                // Three powders in decaying, sprouting, strange order.
                output.accept(AbyssTechItems.DECAYING_POWDER);
                output.accept(AbyssTechItems.SPROUTING_POWDER);
                output.accept(AbyssTechItems.STRANGE_POWDER);

                // Five entries of pastes, oozes and a powder; the two flower pastes bracket the
                // group because of where their calls sit.
                output.accept(AbyssTechItems.CHRYSANTHEMUM_PASTE);
                output.accept(AbyssTechItems.RADIANT_OOZE);
                output.accept(AbyssTechItems.STYGIAN_OOZE);
                output.accept(AbyssTechItems.DIAMOND_POWDER);
                output.accept(AbyssTechItems.DAHLIA_PASTE);

                // Eight fermented entries in the order torpor, weeping, sol, creeping, gut, mush,
                // vibrant wheat, royal honey. The distillates below use a different order, torpor,
                // weeping, gut, mush, creeping, sol, vibrant, royal, so the two runs do not line
                // up slot for slot; a new ingredient must be added to both runs independently.
                output.accept(AbyssTechItems.TORPOR_CAP_FERMENTED);
                output.accept(AbyssTechItems.WEEPING_CAP_FERMENTED);
                output.accept(AbyssTechItems.SOL_MOREL_FERMENTED);
                output.accept(AbyssTechItems.CREEPING_MOREL_FERMENTED);
                output.accept(AbyssTechItems.GUT_PUFFBALL_FERMENTED);
                output.accept(AbyssTechItems.MUSH_PUFFBALL_FERMENTED);
                output.accept(AbyssTechItems.VIBRANT_WHEAT_FERMENTED);
                output.accept(AbyssTechItems.ROYAL_HONEY_FERMENTED);

                // Eight distillate entries, one per fermented entry above, though in their own
                // order as noted there.
                output.accept(AbyssTechItems.DISTILLATE_TORPOR);
                output.accept(AbyssTechItems.DISTILLATE_WEEPING);
                output.accept(AbyssTechItems.DISTILLATE_GUT);
                output.accept(AbyssTechItems.DISTILLATE_MUSH);
                output.accept(AbyssTechItems.DISTILLATE_CREEPING);
                output.accept(AbyssTechItems.DISTILLATE_SOL);
                output.accept(AbyssTechItems.DISTILLATE_VIBRANT);
                output.accept(AbyssTechItems.DISTILLATE_ROYAL);

                // Four catalysts in mundane, wonderful, strange, dread order.
                output.accept(AbyssTechItems.MUNDANE_CATALYST);
                output.accept(AbyssTechItems.WONDERFUL_CATALYST);
                output.accept(AbyssTechItems.STRANGE_CATALYST);
                output.accept(AbyssTechItems.DREAD_CATALYST);

                // Two dough entries kept side by side.
                output.accept(AbyssTechItems.ALCHEMISTS_DOUGH);
                output.accept(AbyssTechItems.MISCHIEVOUS_DOUGH);

                // Five drink entries, all from the blocks holder class, placed in the items tab
                // among other consumables.
                output.accept(AbyssTechBlocks.MILKY_TINCTURE);
                output.accept(AbyssTechBlocks.GLOW_JUICE);
                output.accept(AbyssTechBlocks.EARTHY_BROTH);
                output.accept(AbyssTechBlocks.SOUR_NECTAR);
                output.accept(AbyssTechBlocks.SWEET_AMBROSIA);

                // Two juniper berry entries; the juniper shrub that pairs with them is listed with
                // the seeds further down, and the juniper cake and crostata are in the food-block
                // run.
                output.accept(AbyssTechItems.JUNIPER_BERRIES);
                output.accept(AbyssTechItems.JUNIPER_BERRIES_EI);

                // Plain honey drop before royal honey drop.
                output.accept(AbyssTechItems.HONEY_DROP);
                output.accept(AbyssTechItems.ROYAL_HONEY_DROP);

                // A food run that switches to a block-class entry, the cheese, partway through and
                // then back to items; each call is placed in order regardless of its holder class.
                output.accept(AbyssTechItems.WRIGGLING_MEAT);
                output.accept(AbyssTechItems.HEARTY_NUT);
                output.accept(AbyssTechItems.LIVELY_APPLE);
                output.accept(AbyssTechItems.LIVELY_CARAMEL_APPLE);
               output.accept(AbyssTechBlocks.CHEESE);
               output.accept(AbyssTechItems.SOMBER_BREAD);
               output.accept(AbyssTechItems.ABYSSAL_MUSHROOM_STEW);
               output.accept(AbyssTechItems.ABYSSAL_SALAD);
               output.accept(AbyssTechItems.FLEMON_SLICE);
               output.accept(AbyssTechItems.MOURD_SLICE);
               output.accept(AbyssTechItems.GUURANGE_SLICE);

               // Three stews, each listed as a bowl entry followed by its hot entry, abyssal,
               // hearty, harvest. The block-class entries from juniper berry cake to harvest stew
               // follow directly, and the last three of them are stew blocks in the same abyssal,
               // hearty, harvest order.
               output.accept(AbyssTechItems.ABYSSAL_STEW_BOWL);
                output.accept(AbyssTechItems.ABYSSAL_STEW_HOT);
                output.accept(AbyssTechItems.HEARTY_STEW_BOWL);
                output.accept(AbyssTechItems.HEARTY_STEW_HOT);
                output.accept(AbyssTechItems.HARVEST_STEW_BOWL);
                output.accept(AbyssTechItems.HARVEST_STEW_HOT);
               // Eight block-class food entries from cake to soda, then the three stew blocks; all
               // of them are in the items tab by virtue of this list.
               output.accept(AbyssTechBlocks.JUNIPER_BERRY_CAKE);
               output.accept(AbyssTechBlocks.JUNIPER_CROSTATA);
               output.accept(AbyssTechBlocks.HEARTY_MEAT_PIE);
               output.accept(AbyssTechBlocks.GOLDEN_APPLE_PIE);
               output.accept(AbyssTechBlocks.LIVELY_APPLE_PIE);
               output.accept(AbyssTechBlocks.MOURD_PIE);
               output.accept(AbyssTechBlocks.MACABRE_PIE);
               output.accept(AbyssTechBlocks.VIBRANT_CRUST_PIZZA);
               output.accept(AbyssTechBlocks.MORT_SODA);
               output.accept(AbyssTechBlocks.ABYSSAL_STEW);
               output.accept(AbyssTechBlocks.HEARTY_STEW);
               output.accept(AbyssTechBlocks.HARVEST_STEW);

                // Five seed items followed by four block-class plants, then a sixth seed and a
                // further block; the run mixes both holder classes and keeps them together only
                // through call order.
                output.accept(AbyssTechItems.GREEN_BLOOM_SEED);
                output.accept(AbyssTechItems.MEAT_BLOOM_SEED);
                output.accept(AbyssTechItems.ABYSS_BULB_SEED);
                output.accept(AbyssTechItems.CORPSE_PETAL_SEED);
                output.accept(AbyssTechItems.STRANGE_BULB_SEED);
                output.accept(AbyssTechBlocks.JUNIPER_SHRUB);
                output.accept(AbyssTechBlocks.FLEMON_STEM);
                output.accept(AbyssTechBlocks.MOURD_STEM);
                output.accept(AbyssTechBlocks.GUURANGE_STEM);
                output.accept(AbyssTechItems.INFERNAL_SCION_SEED);
                output.accept(AbyssTechBlocks.MIMI_CAP);

                // Five moon scribe entries then the missing chapter, six in all.
                output.accept(AbyssTechItems.MOON_SCRIBE_THEORY);
                output.accept(AbyssTechItems.MOON_SCRIBE_VISION);
                output.accept(AbyssTechItems.MOON_SCRIBE_ABYSS);
                output.accept(AbyssTechItems.MOON_SCRIBE_TOME);
                output.accept(AbyssTechItems.MOON_SCRIBE_KEY);
                output.accept(AbyssTechItems.MISSING_CHAPTER);

                // Two preparation tools; the instability detector item sits in the next group,
                // while its block form is in the blocks tab.
                output.accept(AbyssTechItems.MORT_TUNING_WAND);
                output.accept(AbyssTechItems.CRYSTAL_PREP_KIT);

                // Four utility entries kept together.
                output.accept(AbyssTechItems.JAR_RELOCATOR);
                output.accept(AbyssTechItems.MORT_KNIFE);
                output.accept(AbyssTechItems.SEAL_PRESS);
                output.accept(AbyssTechItems.INSTABILITY_DETECTOR);

                // Two charm entries.
                output.accept(AbyssTechItems.CLAIRVOYANT_CHARM);
                output.accept(AbyssTechItems.ECHO_CHARM);

                // Six pickaxes in vibrant, lively, boundary, meld, verdant, abyssal order. The
                // sword, axe, shovel and hoe runs below each have five entries and share only meld
                // and abyssal with this run, so the tool rows are not materials lined up column
                // for column.
                output.accept(AbyssTechItems.VIBRANT_PICKAXE);
                output.accept(AbyssTechItems.LIVELY_PICKAXE);
                output.accept(AbyssTechItems.BOUNDARY_PICKAXE);
                output.accept(AbyssTechItems.MELD_PICKAXE);
                output.accept(AbyssTechItems.VERDANT_PICKAXE);
                output.accept(AbyssTechItems.ABYSSAL_PICKAXE);

                // Five swords; abyssal closes this run just as it closes the pickaxe run.
                output.accept(AbyssTechItems.VIBRANT_SWORD);
                output.accept(AbyssTechItems.BARK_GEM_SWORD);
                output.accept(AbyssTechItems.MELD_SWORD);
                output.accept(AbyssTechItems.VERDANT_SWORD);
                output.accept(AbyssTechItems.ABYSSAL_SWORD);

                // Five axes, abyssal last.
                output.accept(AbyssTechItems.LIVELY_AXE);
                output.accept(AbyssTechItems.BONE_GEM_AXE);
                output.accept(AbyssTechItems.MELD_AXE);
                output.accept(AbyssTechItems.GRAVE_AXE);
                output.accept(AbyssTechItems.ABYSSAL_AXE);

                // Five shovels, abyssal last.
                output.accept(AbyssTechItems.BLEEDING_SHOVEL);
                output.accept(AbyssTechItems.BONE_GEM_SHOVEL);
                output.accept(AbyssTechItems.MELD_SHOVEL);
                output.accept(AbyssTechItems.GRAVE_SHOVEL);
                output.accept(AbyssTechItems.ABYSSAL_SHOVEL);

                // Five hoes, abyssal last, ending the tool runs.
                output.accept(AbyssTechItems.MOSSY_HOE);
                output.accept(AbyssTechItems.BARK_GEM_HOE);
                output.accept(AbyssTechItems.MELD_HOE);
                output.accept(AbyssTechItems.VERDANT_HOE);
                output.accept(AbyssTechItems.ABYSSAL_HOE);

                // Four special tools and gear entries kept in one run.
                output.accept(AbyssTechItems.RUBBLE_REMOVER);
                output.accept(AbyssTechItems.DUNGEON_MINER);
                output.accept(AbyssTechItems.MIRROR_SHIELD);
                output.accept(AbyssTechItems.GRAVE_BELL);

                // Three weapon-like entries.
                output.accept(AbyssTechItems.GRAVEL_BALL);
                output.accept(AbyssTechItems.RADIANT_MARK);
                output.accept(AbyssTechItems.WITHERLESS_MACE);

                // Eight assorted equipment entries that share a run only through adjacency.
                output.accept(AbyssTechItems.SCARLET_HARVEST);
                output.accept(AbyssTechItems.STRANGE_BEACON);
                output.accept(AbyssTechItems.PROSPECTORS_PICK);
                output.accept(AbyssTechItems.MORT_DAGGER);
                output.accept(AbyssTechItems.TWIN_METAL_SWORD);
                output.accept(AbyssTechItems.FIRE_GUT);
                output.accept(AbyssTechItems.DISPLACEMENT_LENS);
                output.accept(AbyssTechItems.STRANGE_GAUNTLET);

                // Boundary armour in head-to-feet order, helmet, chestplate, leggings, boots; the
                // abyssal set below keeps the same four-piece order.
                output.accept(AbyssTechItems.BOUNDARY_HELMET);
                output.accept(AbyssTechItems.BOUNDARY_CHESTPLATE);
                output.accept(AbyssTechItems.BOUNDARY_LEGGINGS);
                output.accept(AbyssTechItems.BOUNDARY_BOOTS);

                // Abyssal armour, again helmet to boots.
                output.accept(AbyssTechItems.ABYSSAL_HELMET);
                output.accept(AbyssTechItems.ABYSSAL_CHESTPLATE);
                output.accept(AbyssTechItems.ABYSSAL_LEGGINGS);
                output.accept(AbyssTechItems.ABYSSAL_BOOTS);

                // Nine mantra entries, unbound through strange.
                output.accept(AbyssTechItems.UNBOUND_MANTRA);
                output.accept(AbyssTechItems.MARATHON_MANTRA);
                output.accept(AbyssTechItems.ANGRY_MANTRA);
                output.accept(AbyssTechItems.PASSIONATE_MANTRA);
                output.accept(AbyssTechItems.SOFT_MANTRA);
                output.accept(AbyssTechItems.STONE_MANTRA);
                output.accept(AbyssTechItems.CAPTIVATING_MANTRA);
                output.accept(AbyssTechItems.WHIMSICAL_MANTRA);
                output.accept(AbyssTechItems.STRANGE_MANTRA);

                // Five oil entries.
                output.accept(AbyssTechItems.FORTUNES_OIL);
                output.accept(AbyssTechItems.CAVE_DIVERS_OIL);
                output.accept(AbyssTechItems.PUTREFACTION_OIL);
                output.accept(AbyssTechItems.DISJUNCTION_OIL);
                output.accept(AbyssTechItems.DISSOLVING_OIL);

                // Six staffs from mort to primordial; the focus run below also has six entries and
                // also ends with primordial.
                output.accept(AbyssTechItems.MORT_STAFF);
                output.accept(AbyssTechItems.TWIN_STAFF);
                output.accept(AbyssTechItems.THRESHOLD_STAFF);
                output.accept(AbyssTechItems.MELD_STAFF);
                output.accept(AbyssTechItems.DISSONANCE_STAFF);
                output.accept(AbyssTechItems.PRIMORDIAL_STAFF);

                // Six focus entries, copper first and primordial last.
                output.accept(AbyssTechItems.COPPER_FOCUS);
                output.accept(AbyssTechItems.TWIN_METAL_FOCUS);
                output.accept(AbyssTechItems.BOUNDARY_FOCUS);
                output.accept(AbyssTechItems.MEMORY_FOCUS);
                output.accept(AbyssTechItems.ABYSSAL_FOCUS);
                // The final call of this callback, so the primordial focus occupies the last slot
                // of the items tab; anything added after it lands behind it.
                output.accept(AbyssTechItems.PRIMORDIAL_FOCUS);
            })

            .build());


    /**
     * Registers abysstech_blocks_tab and anchors it after the items tab through withTabsBefore,
     * whose id is written out by hand and must equal the namespace on the register plus the items
     * tab's registered path; if either drifts, the anchor points at a tab that does not exist and
     * this tab loses its intended position. The icon is the brazier, which is also listed in this
     * tab's contents, and its get() is again deferred inside a lambda until the icon is needed.
     */
    public static final Supplier<CreativeModeTab> ABYSSTECH_BLOCKS_TAB = CREATIVE_MODE_TAB.register("abysstech_blocks_tab", () ->CreativeModeTab.builder()
            .icon(() -> new ItemStack(AbyssTechBlocks.BRAZIER.get()))
            .withTabsBefore(ResourceLocation.fromNamespaceAndPath("abysstech", "abysstech_items_tab"))
            .title(Component.translatable("creativetab.abysstech.abysstech_blocks"))
            .displayItems((itemDisplayParameters, output) -> {
                // Mort building blocks: blend block, stone and its bricks, frame, pillar, pavement
                // and the two brick variants, then the marble family, in the order they are listed
                // here; the forgotten stone family follows directly.
                output.accept(AbyssTechBlocks.MORT_BLEND_BLOCK);
                output.accept(AbyssTechBlocks.MORT_STONE);
                output.accept(AbyssTechBlocks.MORT_STONE_BRICKS);
                output.accept(AbyssTechBlocks.MORT_STONE_FRAMED);
                output.accept(AbyssTechBlocks.MORT_STONE_PILLAR);
                output.accept(AbyssTechBlocks.MORT_PAVEMENT);
                output.accept(AbyssTechBlocks.MORT_STONE_BRICKS_PORTHOLE);
                output.accept(AbyssTechBlocks.MORT_STONE_BRICKS_WINDOW);
                output.accept(AbyssTechBlocks.MORT_MARBLE);
                output.accept(AbyssTechBlocks.MORT_MARBLE_PILLAR);
                output.accept(AbyssTechBlocks.MORT_MARBLE_FRAMED);
                output.accept(AbyssTechBlocks.MORT_MARBLE_PORTHOLE);
                output.accept(AbyssTechBlocks.MORT_MARBLE_WINDOW);
                // Three forgotten stone entries; their stairs, slab and wall are listed in the
                // shaped-block runs further down.
                output.accept(AbyssTechBlocks.FORGOTTEN_STONE);
                output.accept(AbyssTechBlocks.CHISELED_FORGOTTEN_STONE);
                output.accept(AbyssTechBlocks.FORGOTTEN_STONE_PILLAR);

                // Glass run: mort glass in plain, framed, fancy order, dreaming glass in the same
                // three forms, then thirteen crystal glass entries, plain, ten colours starting
                // with yellow, then dreaming and mixed.
                output.accept(AbyssTechBlocks.MORT_GLASS);
                output.accept(AbyssTechBlocks.MORT_GLASS_FRAMED);
                output.accept(AbyssTechBlocks.MORT_GLASS_FANCY);
                output.accept(AbyssTechBlocks.DREAMING_GLASS);
                output.accept(AbyssTechBlocks.DREAMING_GLASS_FRAMED);
                output.accept(AbyssTechBlocks.DREAMING_GLASS_FANCY);
                output.accept(AbyssTechBlocks.CRYSTAL_GLASS);
                output.accept(AbyssTechBlocks.CRYSTAL_GLASS_YELLOW);
                output.accept(AbyssTechBlocks.CRYSTAL_GLASS_LIME);
                output.accept(AbyssTechBlocks.CRYSTAL_GLASS_SKY);
                output.accept(AbyssTechBlocks.CRYSTAL_GLASS_BLUE);
                output.accept(AbyssTechBlocks.CRYSTAL_GLASS_PURPLE);
                output.accept(AbyssTechBlocks.CRYSTAL_GLASS_RED);
                output.accept(AbyssTechBlocks.CRYSTAL_GLASS_PINK);
                output.accept(AbyssTechBlocks.CRYSTAL_GLASS_ORANGE);
                output.accept(AbyssTechBlocks.CRYSTAL_GLASS_GREEN);
                output.accept(AbyssTechBlocks.CRYSTAL_GLASS_MIDNIGHT);
                output.accept(AbyssTechBlocks.CRYSTAL_GLASS_DREAMING);
                output.accept(AbyssTechBlocks.CRYSTAL_GLASS_MIXED);

                // A single-entry group between the glass and the wood.
                output.accept(AbyssTechBlocks.COCOON);

                // Old oak and forgotten wood blocks: log, stripped log, planks and lacquered
                // planks, the forgotten planks and support, then three bookcases.
                output.accept(AbyssTechBlocks.OLD_OAK_LOG);
                output.accept(AbyssTechBlocks.OLD_OAK_LOG_STRIPPED);
                output.accept(AbyssTechBlocks.OLD_OAK_PLANKS);
                output.accept(AbyssTechBlocks.OLD_OAK_PLANKS_LACQUERED);
                output.accept(AbyssTechBlocks.FORGOTTEN_PLANKS);
                output.accept(AbyssTechBlocks.FORGOTTEN_SUPPORT);
                output.accept(AbyssTechBlocks.OLD_OAK_BOOKCASE);
                output.accept(AbyssTechBlocks.OLD_OAK_BOOKCASE_LACQUERED);
                output.accept(AbyssTechBlocks.FORGOTTEN_BOOKCASE);
                // Seven stairs entries covering three stone families and three wood variants plus
                // forgotten stone; the slab run that follows uses the same seven-entry order, mort
                // stone first and forgotten stone last.
                output.accept(AbyssTechBlocks.MORT_STONE_STAIRS);
                output.accept(AbyssTechBlocks.MORT_STONE_BRICKS_STAIRS);
                output.accept(AbyssTechBlocks.MORT_MARBLE_STAIRS);
                output.accept(AbyssTechBlocks.OLD_OAK_STAIRS);
                output.accept(AbyssTechBlocks.OLD_OAK_STAIRS_LACQUERED);
                output.accept(AbyssTechBlocks.FORGOTTEN_STAIRS);
                output.accept(AbyssTechBlocks.FORGOTTEN_STONE_STAIRS);
                // Seven slabs in the same order as the stairs above.
                output.accept(AbyssTechBlocks.MORT_STONE_SLAB);
                output.accept(AbyssTechBlocks.MORT_STONE_BRICKS_SLAB);
                output.accept(AbyssTechBlocks.MORT_MARBLE_SLAB);
                output.accept(AbyssTechBlocks.OLD_OAK_SLAB);
                output.accept(AbyssTechBlocks.OLD_OAK_SLAB_LACQUERED);
                output.accept(AbyssTechBlocks.FORGOTTEN_SLAB);
                output.accept(AbyssTechBlocks.FORGOTTEN_STONE_SLAB);
                // Four walls; only stone families get walls here, the woods get fences further
                // down instead.
                output.accept(AbyssTechBlocks.MORT_STONE_WALL);
                output.accept(AbyssTechBlocks.MORT_STONE_BRICKS_WALL);
                output.accept(AbyssTechBlocks.MORT_MARBLE_WALL);
                output.accept(AbyssTechBlocks.FORGOTTEN_STONE_WALL);
                // Doors, then trapdoors, each as plain old oak, lacquered old oak and forgotten,
                // three of each.
                output.accept(AbyssTechBlocks.OLD_OAK_DOOR);
                output.accept(AbyssTechBlocks.LACQUERED_OLD_OAK_DOOR);
                output.accept(AbyssTechBlocks.FORGOTTEN_DOOR);
                output.accept(AbyssTechBlocks.OLD_OAK_TRAPDOOR);
                output.accept(AbyssTechBlocks.LACQUERED_OLD_OAK_TRAPDOOR);
                output.accept(AbyssTechBlocks.FORGOTTEN_TRAPDOOR);
                // Fences and fence gates for old oak in plain and lacquered form; forgotten wood
                // has no entry in this part.
                output.accept(AbyssTechBlocks.OLD_OAK_FENCE);
                output.accept(AbyssTechBlocks.OLD_OAK_FENCE_LACQUERED);
                output.accept(AbyssTechBlocks.OLD_OAK_FENCE_GATE);
                output.accept(AbyssTechBlocks.OLD_OAK_FENCE_GATE_LACQUERED);
                // Pressure plates and buttons for old oak, each in plain then lacquered form.
                output.accept(AbyssTechBlocks.OLD_OAK_PRESSURE_PLATE);
                output.accept(AbyssTechBlocks.OLD_OAK_LACQUERED_PRESSURE_PLATE);
                output.accept(AbyssTechBlocks.OLD_OAK_BUTTON);
                output.accept(AbyssTechBlocks.OLD_OAK_LACQUERED_BUTTON);

                // Two bars and two panes; the panes match the mort and dreaming glass listed
                // earlier.
                output.accept(AbyssTechBlocks.VIBRANT_BARS);
                output.accept(AbyssTechBlocks.LIVELY_BARS);
                output.accept(AbyssTechBlocks.MORT_GLASS_PANE);
                output.accept(AbyssTechBlocks.DREAMING_GLASS_PANE);

                // A single door entry listed apart from the wood doors.
                output.accept(AbyssTechBlocks.RED_DOOR);

                // Four storage-style blocks whose item forms appear in the items tab.
                output.accept(AbyssTechBlocks.VIBRANT_WHEAT_BLOCK);
                output.accept(AbyssTechBlocks.STRANGE_COMB_BLOCK);
                output.accept(AbyssTechBlocks.ENCHANTED_WAX_BLOCK);
                output.accept(AbyssTechBlocks.LADYBUG_CARAPACE_BLOCK);

                // Leaves, three sods and the mycelia kept together.
                output.accept(AbyssTechBlocks.PRISTINE_LEAVES);
                output.accept(AbyssTechBlocks.WONDERFUL_SOD);
                output.accept(AbyssTechBlocks.STRANGE_SOD);
                output.accept(AbyssTechBlocks.DREADFUL_SOD);
                output.accept(AbyssTechBlocks.ABYSSAL_MYCELIA);

                // Five ores, then raw and ingot blocks; the ores list lively before vibrant, while
                // the raw and ingot blocks list vibrant before lively, so the two halves are not
                // in the same metal order.
                output.accept(AbyssTechBlocks.LIVELY_ORE);
                output.accept(AbyssTechBlocks.VIBRANT_ORE);
                output.accept(AbyssTechBlocks.BOUNDARY_ORE);
                output.accept(AbyssTechBlocks.ROOTING_ORE);
                output.accept(AbyssTechBlocks.ROTTING_ORE);
                output.accept(AbyssTechBlocks.RAW_VIBRANT_BLOCK);
                output.accept(AbyssTechBlocks.RAW_LIVELY_BLOCK);
                output.accept(AbyssTechBlocks.VIBRANT_INGOT_BLOCK);
                output.accept(AbyssTechBlocks.LIVELY_INGOT_BLOCK);

                // Fourteen tear blocks: the thirteen in the same order as the tear items in the
                // items tab, with the faded tear block appended last.
                output.accept(AbyssTechBlocks.FLOURISHING_TEAR_BLOCK);
                output.accept(AbyssTechBlocks.SANGUINE_TEAR_BLOCK);
                output.accept(AbyssTechBlocks.STRANGE_TEAR_BLOCK);
                output.accept(AbyssTechBlocks.MUNDANE_TEAR_BLOCK);
                output.accept(AbyssTechBlocks.INFERNAL_TEAR_BLOCK);
                output.accept(AbyssTechBlocks.EPHEMERAL_TEAR_BLOCK);
                output.accept(AbyssTechBlocks.DEEP_TEAR_BLOCK);
                output.accept(AbyssTechBlocks.MAGIC_TEAR_BLOCK);
                output.accept(AbyssTechBlocks.ALIEN_TEAR_BLOCK);
                output.accept(AbyssTechBlocks.AVARICE_TEAR_BLOCK);
                output.accept(AbyssTechBlocks.MAD_TEAR_BLOCK);
                output.accept(AbyssTechBlocks.DEVOID_TEAR_BLOCK);
                output.accept(AbyssTechBlocks.UNBRIDLED_TEAR_BLOCK);
                output.accept(AbyssTechBlocks.FADED_TEAR_BLOCK);

                // Three gem blocks in the same boundary, rooting, rotting order as the gems in the
                // items tab.
                output.accept(AbyssTechBlocks.BOUNDARY_GEM_BLOCK);
                output.accept(AbyssTechBlocks.ROOTING_GEM_BLOCK);
                output.accept(AbyssTechBlocks.ROTTING_GEM_BLOCK);

                // Fuel and slag blocks; the avaricite ore sits here rather than with the other
                // ores above.
                output.accept(AbyssTechBlocks.ANTHRACITE_BLOCK);
                output.accept(AbyssTechBlocks.AVARICITE_ORE);
                output.accept(AbyssTechBlocks.SLAG_BLOCK);
                output.accept(AbyssTechBlocks.ASHY_COAL_CHUNK_BLOCK);
                output.accept(AbyssTechBlocks.ASHY_COAL);

                // Three metal lamps then the star lantern.
                output.accept(AbyssTechBlocks.VIBRANT_LAMP);
                output.accept(AbyssTechBlocks.LIVELY_LAMP);
                output.accept(AbyssTechBlocks.ABYSSAL_LAMP);
                output.accept(AbyssTechBlocks.STAR_LANTERN);

                // Nine outer gazed glass colours, red, magenta, purple, blue, sky, cyan, lime,
                // yellow, orange, followed by the strange variant, ten entries in all.
                output.accept(AbyssTechBlocks.OUTER_GAZED_GLASS_RED);
                output.accept(AbyssTechBlocks.OUTER_GAZED_GLASS_MAGENTA);
                output.accept(AbyssTechBlocks.OUTER_GAZED_GLASS_PURPLE);
                output.accept(AbyssTechBlocks.OUTER_GAZED_GLASS_BLUE);
                output.accept(AbyssTechBlocks.OUTER_GAZED_GLASS_SKY);
                output.accept(AbyssTechBlocks.OUTER_GAZED_GLASS_CYAN);
                output.accept(AbyssTechBlocks.OUTER_GAZED_GLASS_LIME);
                output.accept(AbyssTechBlocks.OUTER_GAZED_GLASS_YELLOW);
                output.accept(AbyssTechBlocks.OUTER_GAZED_GLASS_ORANGE);
                output.accept(AbyssTechBlocks.STRANGE_GAZED_GLASS);


                // Two entries kept together.
                output.accept(AbyssTechBlocks.OVERCHARGED_CUBE);
                output.accept(AbyssTechBlocks.SCRAWLED_PARCHMENT);

                // The volatile crystal cube and the essence ampule are both also listed in the
                // items tab. Repeating them across tabs is allowed; repeating either one inside
                // this same callback would make the builder throw when the tab's contents are
                // built.
                output.accept(AbyssTechBlocks.VOLATILE_CRYSTAL_CUBE);
                output.accept(AbyssTechBlocks.ABYSSAL_ESSENCE_AMPULE);
                output.accept(AbyssTechBlocks.THRESHOLD_SOAP_BLOCK);

                // Three TNT entries, unstable, tuned, strange.
                output.accept(AbyssTechBlocks.UNSTABLE_TNT);
                output.accept(AbyssTechBlocks.TUNED_TNT);
                output.accept(AbyssTechBlocks.STRANGE_TNT);

                // The brazier is the same entry used as this tab's icon; the icon is set on its
                // own, so removing this call would leave the icon unchanged but drop the brazier
                // from the tab's slots.
                output.accept(AbyssTechBlocks.BRAZIER);
                output.accept(AbyssTechBlocks.LEATHER_CUSHION);
                output.accept(AbyssTechBlocks.LEATHER_CHAIR);
                output.accept(AbyssTechBlocks.OLD_OAK_TABLE);
                output.accept(AbyssTechBlocks.LACQUERED_OLD_OAK_TABLE);
                output.accept(AbyssTechBlocks.FORGOTTEN_TABLE);
                output.accept(AbyssTechBlocks.NOTES_BLOCK);

                // Torches then lanterns, each in rooting, strange, rotting order, six entries.
                output.accept(AbyssTechBlocks.ROOTING_TORCH);
                output.accept(AbyssTechBlocks.STRANGE_TORCH);
                output.accept(AbyssTechBlocks.ROTTING_TORCH);
                output.accept(AbyssTechBlocks.ROOTING_LANTERN);
                output.accept(AbyssTechBlocks.STRANGE_LANTERN);
                output.accept(AbyssTechBlocks.ROTTING_LANTERN);

                // Twelve tear lamps. This run has no unbridled or faded lamp and orders the tail
                // mad, magic, alien, avarice, deep, devoid, which differs from the tear-block
                // order above, so the lamps do not line up with the tear blocks slot for slot.
                output.accept(AbyssTechBlocks.TEAR_LAMP_FLOURISHING);
                output.accept(AbyssTechBlocks.TEAR_LAMP_SANGUINE);
                output.accept(AbyssTechBlocks.TEAR_LAMP_STRANGE);
                output.accept(AbyssTechBlocks.TEAR_LAMP_MUNDANE);
                output.accept(AbyssTechBlocks.TEAR_LAMP_INFERNAL);
                output.accept(AbyssTechBlocks.TEAR_LAMP_EPHEMERAL);
                output.accept(AbyssTechBlocks.TEAR_LAMP_MAD);
                output.accept(AbyssTechBlocks.TEAR_LAMP_MAGIC);
                output.accept(AbyssTechBlocks.TEAR_LAMP_ALIEN);
                output.accept(AbyssTechBlocks.TEAR_LAMP_AVARICE);
                output.accept(AbyssTechBlocks.TEAR_LAMP_DEEP);
                output.accept(AbyssTechBlocks.TEAR_LAMP_DEVOID);

                // Four gem tube entries, green, yellow, red, then the broken one.
                output.accept(AbyssTechBlocks.GEM_TUBE_GREEN);
                output.accept(AbyssTechBlocks.GEM_TUBE_YELLOW);
                output.accept(AbyssTechBlocks.GEM_TUBE_RED);
                output.accept(AbyssTechBlocks.GEM_TUBE_BROKE);

                // Nine statue entries, four mort stone variants followed by five material statues.
                output.accept(AbyssTechBlocks.MORT_STONE_STATUE);
                output.accept(AbyssTechBlocks.MORT_STONE_STATUE_HEAD);
                output.accept(AbyssTechBlocks.MORT_STONE_STATUE_THREE_HEADS);
                output.accept(AbyssTechBlocks.MORT_STONE_STATUE_FALLEN);
                output.accept(AbyssTechBlocks.CRYSTAL_STATUE);
                output.accept(AbyssTechBlocks.BRASS_STATUE);
                output.accept(AbyssTechBlocks.PRIMORDIAL_STATUE);
                output.accept(AbyssTechBlocks.BLUE_STATUE);
                output.accept(AbyssTechBlocks.WAXY_STATUE);

                // Two hanging decorations.
                output.accept(AbyssTechBlocks.HANGING_FACE);
                output.accept(AbyssTechBlocks.HANGING_HOOK);

                // Three worn or broken decorative blocks.
                output.accept(AbyssTechBlocks.BROKEN_JAR);
                output.accept(AbyssTechBlocks.AGED_CONSTRUCT);
                output.accept(AbyssTechBlocks.RUSTED_FRAME);

                // Six entries: chimes, dream catcher, the mort stone and three pillar states,
                // untuned, coalescing, conducting.
                output.accept(AbyssTechBlocks.MORT_CHIMES);
                output.accept(AbyssTechBlocks.DREAM_CATCHER);
                output.accept(AbyssTechBlocks.MORT_THE_STONE);
                output.accept(AbyssTechBlocks.PILLAR_UNTUNED);
                output.accept(AbyssTechBlocks.PILLAR_COALESCING);
                output.accept(AbyssTechBlocks.PILLAR_CONDUCTING);

                // Six essence handling entries listed in one run.
                output.accept(AbyssTechBlocks.ESSENCE_JAR);
                output.accept(AbyssTechBlocks.JAR_STABILIZER);
                output.accept(AbyssTechBlocks.ESSENCE_FUNNEL);
                output.accept(AbyssTechBlocks.ESSENCE_PACKER);
                output.accept(AbyssTechBlocks.ESSENCE_UNPACKER);
                output.accept(AbyssTechBlocks.ESSENCE_GEN);

                // Ten mort frames, the plain frame then nine variants named after tear kinds.
                output.accept(AbyssTechBlocks.MORT_FRAME);
                output.accept(AbyssTechBlocks.MORT_FRAME_STRANGE);
                output.accept(AbyssTechBlocks.MORT_FRAME_MUNDANE);
                output.accept(AbyssTechBlocks.MORT_FRAME_INFERNAL);
                output.accept(AbyssTechBlocks.MORT_FRAME_EPHEMERAL);
                output.accept(AbyssTechBlocks.MORT_FRAME_DEEP);
                output.accept(AbyssTechBlocks.MORT_FRAME_MAGIC);
                output.accept(AbyssTechBlocks.MORT_FRAME_ALIEN);
                output.accept(AbyssTechBlocks.MORT_FRAME_AVARICE);
                output.accept(AbyssTechBlocks.MORT_FRAME_MAD);

                // Machine run ending with the tuning and enchanted crystals, which come as three
                // tuning entries then three enchanted entries, each in flow, embrace, vigor order.
                output.accept(AbyssTechBlocks.MORT_PEDESTAL);
                output.accept(AbyssTechBlocks.MORT_SEEDING_CORE);
                output.accept(AbyssTechBlocks.PLANT_GROWER);
                output.accept(AbyssTechBlocks.BREAKER);
                output.accept(AbyssTechBlocks.PLACER);
                output.accept(AbyssTechBlocks.REFLECTOR_LIVELY);
                output.accept(AbyssTechBlocks.REFLECTOR_VIBRANT);
                output.accept(AbyssTechBlocks.ETHEREAL_EMITTER);
                output.accept(AbyssTechBlocks.ETHEREAL_PLATFORM);
                output.accept(AbyssTechBlocks.AQUATIC_ACCLIMATOR);
                output.accept(AbyssTechBlocks.TERRA_INCUBATOR);
                output.accept(AbyssTechBlocks.ARBOREAL_MAW);
                output.accept(AbyssTechBlocks.RADIANT_LAMP);
                output.accept(AbyssTechBlocks.HUNGRY_LAMP);
                output.accept(AbyssTechBlocks.ENTROPIC_FORGE);
                output.accept(AbyssTechBlocks.ABYSS_MIRROR);
                output.accept(AbyssTechBlocks.AMALGAMATOR);
                output.accept(AbyssTechBlocks.TEAR_VAT);
                output.accept(AbyssTechBlocks.SKY_TUBA);
                output.accept(AbyssTechBlocks.HIVE_OVERSEER);
                output.accept(AbyssTechBlocks.INSTABILITY_STABILIZER);
                output.accept(AbyssTechBlocks.THRESHOLD_SUTURE);
                output.accept(AbyssTechBlocks.EIDOLON_THRESHER);
                output.accept(AbyssTechBlocks.TUNING_CRYSTAL_FLOW);
                output.accept(AbyssTechBlocks.TUNING_CRYSTAL_EMBRACE);
                output.accept(AbyssTechBlocks.TUNING_CRYSTAL_VIGOR);
                output.accept(AbyssTechBlocks.ENCHANTED_CRYSTAL_FLOW);
                output.accept(AbyssTechBlocks.ENCHANTED_CRYSTAL_EMBRACE);
                output.accept(AbyssTechBlocks.ENCHANTED_CRYSTAL_VIGOR);

                // Nine study and research entries, with the abyss tome base listed just before the
                // tome.
                output.accept(AbyssTechBlocks.STUDY);
                output.accept(AbyssTechBlocks.MAGNIFYING_GLASS);
                output.accept(AbyssTechBlocks.EPHEMERAL_POT);
                output.accept(AbyssTechBlocks.TRANSLATOR_BLOCK);
                output.accept(AbyssTechBlocks.DIFFUSER);
                output.accept(AbyssTechBlocks.DIVINATION_CANDLE);
                output.accept(AbyssTechBlocks.REVEALING_WAX);
                output.accept(AbyssTechBlocks.TOME_ABYSS_BASE);
                output.accept(AbyssTechBlocks.TOME_ABYSS);

                // Mortar and pestle first, then the processing blocks; the mixer chamber comes
                // before the mixer base only because of call order.
                output.accept(AbyssTechBlocks.MORTAR);
                output.accept(AbyssTechBlocks.PESTLE);
                output.accept(AbyssTechBlocks.FERMENTATION_BARREL);
                output.accept(AbyssTechBlocks.ALEMBIC);
                output.accept(AbyssTechBlocks.MIXER_CHAMBER);
                output.accept(AbyssTechBlocks.MIXER_BASE);
                output.accept(AbyssTechBlocks.SIGIL_BASE);
                output.accept(AbyssTechBlocks.THRESHOLD_NORMALIZER);
                // The block form of the instability detector; its item form is listed in the items
                // tab, and each counts as a separate entry.
                output.accept(AbyssTechBlocks.INSTABILITY_DETECTOR_BLOCK);

                // Generator and essence machines, then the gong and wisp jar.
                output.accept(AbyssTechBlocks.ABYSS_RF_GEN);
                output.accept(AbyssTechBlocks.ABYSSAL_ENGINE);
                output.accept(AbyssTechBlocks.XP_MACHINE);
                output.accept(AbyssTechBlocks.XP_ESSENCE_GEN);
                output.accept(AbyssTechBlocks.ESSENCE_COIL);
                output.accept(AbyssTechBlocks.MEMORY_ACTUALIZER);
                output.accept(AbyssTechBlocks.SINGING_STONES);
                output.accept(AbyssTechBlocks.GROWTH_LIMITER);
                output.accept(AbyssTechBlocks.ESSENCE_BANK_CORE);
                output.accept(AbyssTechBlocks.ESSENCE_BANK_PORT);
                output.accept(AbyssTechBlocks.ESSENCE_FIELD_STABILIZER);
                output.accept(AbyssTechBlocks.ESSENCE_COVAILENCE_MATRIX);
                output.accept(AbyssTechBlocks.GONG);
                output.accept(AbyssTechBlocks.WISP_JAR);
                // Eight effigies, shivering through divided.
                output.accept(AbyssTechBlocks.EFFIGY_SHIVERING);
                output.accept(AbyssTechBlocks.EFFIGY_WRATHFUL);
                output.accept(AbyssTechBlocks.EFFIGY_LOVING);
                output.accept(AbyssTechBlocks.EFFIGY_HAUNTED);
                output.accept(AbyssTechBlocks.EFFIGY_TIRED);
                output.accept(AbyssTechBlocks.EFFIGY_INSPIRED);
                output.accept(AbyssTechBlocks.EFFIGY_DREAMING);
                output.accept(AbyssTechBlocks.EFFIGY_DIVIDED);

                // Forty-two big tome entries. They appear strictly in call order, so BIG_TOME_ZERO
                // shows after TWENTY_TWO and before TWENTY_THREE, not at the front of the run; a
                // new tome placed elsewhere in the list will likewise show wherever its call sits.
                output.accept(AbyssTechBlocks.BIG_TOME_ONE);
                output.accept(AbyssTechBlocks.BIG_TOME_TWO);
                output.accept(AbyssTechBlocks.BIG_TOME_THREE);
                output.accept(AbyssTechBlocks.BIG_TOME_FOUR);
                output.accept(AbyssTechBlocks.BIG_TOME_FIVE);
                output.accept(AbyssTechBlocks.BIG_TOME_SIX);
                output.accept(AbyssTechBlocks.BIG_TOME_SEVEN);
                output.accept(AbyssTechBlocks.BIG_TOME_EIGHT);
                output.accept(AbyssTechBlocks.BIG_TOME_NINE);
                output.accept(AbyssTechBlocks.BIG_TOME_TEN);
                output.accept(AbyssTechBlocks.BIG_TOME_ELEVEN);
                output.accept(AbyssTechBlocks.BIG_TOME_TWELVE);
                output.accept(AbyssTechBlocks.BIG_TOME_THIRTEEN);
                output.accept(AbyssTechBlocks.BIG_TOME_FOURTEEN);
                output.accept(AbyssTechBlocks.BIG_TOME_FIFTEEN);
                output.accept(AbyssTechBlocks.BIG_TOME_SIXTEEN);
                output.accept(AbyssTechBlocks.BIG_TOME_SEVENTEEN);
                output.accept(AbyssTechBlocks.BIG_TOME_EIGHTEEN);
                output.accept(AbyssTechBlocks.BIG_TOME_NINETEEN);
                output.accept(AbyssTechBlocks.BIG_TOME_TWENTY);
                output.accept(AbyssTechBlocks.BIG_TOME_TWENTY_ONE);
                output.accept(AbyssTechBlocks.BIG_TOME_TWENTY_TWO);
                output.accept(AbyssTechBlocks.BIG_TOME_ZERO);
                output.accept(AbyssTechBlocks.BIG_TOME_TWENTY_THREE);
                output.accept(AbyssTechBlocks.BIG_TOME_TWENTY_FOUR);
                output.accept(AbyssTechBlocks.BIG_TOME_TWENTY_FIVE);
                output.accept(AbyssTechBlocks.BIG_TOME_TWENTY_SIX);
                output.accept(AbyssTechBlocks.BIG_TOME_TWENTY_SEVEN);
                output.accept(AbyssTechBlocks.BIG_TOME_TWENTY_EIGHT);
                output.accept(AbyssTechBlocks.BIG_TOME_TWENTY_NINE);
                output.accept(AbyssTechBlocks.BIG_TOME_THIRTY);
                output.accept(AbyssTechBlocks.BIG_TOME_THIRTY_ONE);
                output.accept(AbyssTechBlocks.BIG_TOME_THIRTY_TWO);
                output.accept(AbyssTechBlocks.BIG_TOME_THIRTY_THREE);
                output.accept(AbyssTechBlocks.BIG_TOME_THIRTY_FOUR);
                output.accept(AbyssTechBlocks.BIG_TOME_THIRTY_FIVE);
                output.accept(AbyssTechBlocks.BIG_TOME_THIRTY_SIX);
                output.accept(AbyssTechBlocks.BIG_TOME_THIRTY_SEVEN);
                output.accept(AbyssTechBlocks.BIG_TOME_THIRTY_EIGHT);
                output.accept(AbyssTechBlocks.BIG_TOME_THIRTY_NINE);
                output.accept(AbyssTechBlocks.BIG_TOME_FORTY);
                output.accept(AbyssTechBlocks.BIG_TOME_FORTY_ONE);
                // Eleven crystal seed entries, the plain seed then ten colours in purple, lime,
                // yellow, sky, blue, pink, red, orange, green, midnight order; the crystals and
                // giant crystals after it use that same colour order, each adding dreaming as an
                // eleventh entry.
                output.accept(AbyssTechBlocks.CRYSTAL_SEED);
                output.accept(AbyssTechBlocks.CRYSTAL_SEED_PURPLE);
                output.accept(AbyssTechBlocks.CRYSTAL_SEED_LIME);
                output.accept(AbyssTechBlocks.CRYSTAL_SEED_YELLOW);
                output.accept(AbyssTechBlocks.CRYSTAL_SEED_SKY);
                output.accept(AbyssTechBlocks.CRYSTAL_SEED_BLUE);
                output.accept(AbyssTechBlocks.CRYSTAL_SEED_PINK);
                output.accept(AbyssTechBlocks.CRYSTAL_SEED_RED);
                output.accept(AbyssTechBlocks.CRYSTAL_SEED_ORANGE);
                output.accept(AbyssTechBlocks.CRYSTAL_SEED_GREEN);
                output.accept(AbyssTechBlocks.CRYSTAL_SEED_MIDNIGHT);
                // Eleven crystals, the ten colours above plus dreaming.
                output.accept(AbyssTechBlocks.CRYSTAL_PURPLE);
                output.accept(AbyssTechBlocks.CRYSTAL_LIME);
                output.accept(AbyssTechBlocks.CRYSTAL_YELLOW);
                output.accept(AbyssTechBlocks.CRYSTAL_SKY);
                output.accept(AbyssTechBlocks.CRYSTAL_BLUE);
                output.accept(AbyssTechBlocks.CRYSTAL_PINK);
                output.accept(AbyssTechBlocks.CRYSTAL_RED);
                output.accept(AbyssTechBlocks.CRYSTAL_ORANGE);
                output.accept(AbyssTechBlocks.CRYSTAL_GREEN);
                output.accept(AbyssTechBlocks.CRYSTAL_MIDNIGHT);
                output.accept(AbyssTechBlocks.CRYSTAL_DREAMING);
                // Eleven giant crystals, again the ten colours plus dreaming, so the crystal and
                // giant crystal runs line up entry for entry.
                output.accept(AbyssTechBlocks.GIANT_CRYSTAL_PURPLE);
                output.accept(AbyssTechBlocks.GIANT_CRYSTAL_LIME);
                output.accept(AbyssTechBlocks.GIANT_CRYSTAL_YELLOW);
                output.accept(AbyssTechBlocks.GIANT_CRYSTAL_SKY);
                output.accept(AbyssTechBlocks.GIANT_CRYSTAL_BLUE);
                output.accept(AbyssTechBlocks.GIANT_CRYSTAL_PINK);
                output.accept(AbyssTechBlocks.GIANT_CRYSTAL_RED);
                output.accept(AbyssTechBlocks.GIANT_CRYSTAL_ORANGE);
                output.accept(AbyssTechBlocks.GIANT_CRYSTAL_GREEN);
                output.accept(AbyssTechBlocks.GIANT_CRYSTAL_MIDNIGHT);
                output.accept(AbyssTechBlocks.GIANT_CRYSTAL_DREAMING);
                // Five crystal buds.
                output.accept(AbyssTechBlocks.CRYSTAL_BUD_AMETHYST);
                output.accept(AbyssTechBlocks.CRYSTAL_BUD_BLAZE);
                output.accept(AbyssTechBlocks.CRYSTAL_BUD_ENDER);
                output.accept(AbyssTechBlocks.CRYSTAL_BUD_MUSH);
                output.accept(AbyssTechBlocks.CRYSTAL_BUD_VISCERA);

                // Three fruit blocks, with the mourd carved and lantern forms placed right after
                // the plain mourd, then three ground-cover plants.
                output.accept(AbyssTechBlocks.FLEMON);
                output.accept(AbyssTechBlocks.MOURD);
                output.accept(AbyssTechBlocks.MOURD_CARVED);
                output.accept(AbyssTechBlocks.MOURD_LANTERN);
                output.accept(AbyssTechBlocks.GUURANGE);
                output.accept(AbyssTechBlocks.GLORIOUS_GRASS);
                output.accept(AbyssTechBlocks.WEIRD_WEEDS);
                output.accept(AbyssTechBlocks.ROTTEN_ROOTS);

                // Six mushrooms in torpor, weeping, gut, mush, sol, creeping order.
                output.accept(AbyssTechBlocks.TORPOR_CAP);
                output.accept(AbyssTechBlocks.WEEPING_CAP);
                output.accept(AbyssTechBlocks.GUT_PUFFBALL);
                output.accept(AbyssTechBlocks.MUSH_PUFFBALL);
                output.accept(AbyssTechBlocks.SOL_MOREL);
                output.accept(AbyssTechBlocks.CREEPING_MOREL);

                // Four flowers kept together, followed by two further flower entries and then the
                // dahlia on its own.
                output.accept(AbyssTechBlocks.COWS_LIP);
                output.accept(AbyssTechBlocks.CHRYSANTHEMUM);
                output.accept(AbyssTechBlocks.GLOBE_THISTLE);
                output.accept(AbyssTechBlocks.HYDRANGEA);

                output.accept(AbyssTechBlocks.GHOST_PIPE);
                output.accept(AbyssTechBlocks.MARIGOLD);

                output.accept(AbyssTechBlocks.DAHLIA);

                    // Eighteen outer entries: the void piece block first, then the flesh, membrane
                    // and works families, ending with the bulb.
                    output.accept(AbyssTechBlocks.VOID_PIECE_BLOCK);
                output.accept(AbyssTechBlocks.OUTER_FLESH);
                output.accept(AbyssTechBlocks.OUTER_FLESH_WEB);
                output.accept(AbyssTechBlocks.OUTER_FLESH_TRAP);
                output.accept(AbyssTechBlocks.OUTER_FLESH_CYST);
                output.accept(AbyssTechBlocks.OUTER_MEMBRANE);
                output.accept(AbyssTechBlocks.OUTER_WORKS);
                output.accept(AbyssTechBlocks.OUTER_WORKS_EYE);
                output.accept(AbyssTechBlocks.OUTER_WORKS_PILLAR);
                output.accept(AbyssTechBlocks.OUTER_FLESH_CARPET);
                output.accept(AbyssTechBlocks.OUTER_FLESH_CURL);
                output.accept(AbyssTechBlocks.OUTER_FLESH_BRUSH);
                output.accept(AbyssTechBlocks.OUTER_FLESH_EMERGING);
                output.accept(AbyssTechBlocks.OUTER_FLESH_BALLOON);
                output.accept(AbyssTechBlocks.OUTER_FLESH_BALLOON_STEM);
                output.accept(AbyssTechBlocks.OUTER_FLESH_NUCLEUS);
                output.accept(AbyssTechBlocks.OUTER_FLESH_DENDRITE);
                output.accept(AbyssTechBlocks.OUTER_BULB);




                // Four eidolon entries; the tall cairn follows the plain cairn. The pillar is the
                // final call, so it fills the last slot of the blocks tab.
                output.accept(AbyssTechBlocks.EIDOLON_CREEP);
                output.accept(AbyssTechBlocks.EIDOLON_CAIRN);
                output.accept(AbyssTechBlocks.TALL_EIDOLON_CAIRN);
                output.accept(AbyssTechBlocks.EIDOLON_PILLAR);

            })
            .build());

    /**
     * Registers abysstech_abyss_dimension_tab and anchors it after the blocks tab, completing the
     * chain items, blocks, dimension. As with the blocks tab, the anchor id is typed out and must
     * match the namespace and the blocks tab's registered path exactly. The icon is the verdant
     * lantern, which this tab's list also contains.
     */
    public static final Supplier<CreativeModeTab> ABYSSTECH_ABYSS_DIMENSION_TAB = CREATIVE_MODE_TAB.register("abysstech_abyss_dimension_tab", () ->CreativeModeTab.builder()
            .icon(() -> new ItemStack(AbyssTechBlocks.VERDANT_LANTERN.get()))
            .withTabsBefore(ResourceLocation.fromNamespaceAndPath("abysstech", "abysstech_blocks_tab"))
            .title(Component.translatable("creativetab.abysstech.abysstech_abyss_dimension"))
            .displayItems((itemDisplayParameters, output) -> {
                // Two soil pairs, each a grass followed by its dirt.
                output.accept(AbyssTechBlocks.REVERIE_GRASS);
                output.accept(AbyssTechBlocks.LOAMY_DIRT);
                output.accept(AbyssTechBlocks.MAROON_GRASS);
                output.accept(AbyssTechBlocks.BURGUNDY_DIRT);

                // Stone families, each listed as the stone and its cobbled form; boundary stone
                // adds a porous variant between them and twisted stone.
                output.accept(AbyssTechBlocks.SOMBER_STONE);
                output.accept(AbyssTechBlocks.COBBLED_SOMBER_STONE);

                output.accept(AbyssTechBlocks.BOUNDARY_STONE);
                output.accept(AbyssTechBlocks.COBBLED_BOUNDARY_STONE);
                output.accept(AbyssTechBlocks.BOUNDARY_STONE_POROUS);
                output.accept(AbyssTechBlocks.TWISTED_STONE);
                output.accept(AbyssTechBlocks.COBBLED_TWISTED_STONE);

                // Somber stone masonry: bricks, tiles, rubble and dungeon bricks.
                output.accept(AbyssTechBlocks.SOMBER_STONE_BRICKS);
                output.accept(AbyssTechBlocks.SOMBER_STONE_TILES);
                output.accept(AbyssTechBlocks.RUBBLE_SOMBER);
                output.accept(AbyssTechBlocks.DUNGEON_BRICKS_SOMBER);

                // Boundary stone masonry, with a cracked brick variant added after the plain
                // bricks.
                output.accept(AbyssTechBlocks.BOUNDARY_STONE_BRICKS);
                output.accept(AbyssTechBlocks.BOUNDARY_STONE_BRICKS_CRACKED);
                output.accept(AbyssTechBlocks.BOUNDARY_STONE_TILES);
                output.accept(AbyssTechBlocks.RUBBLE_BOUNDARY);
                output.accept(AbyssTechBlocks.DUNGEON_BRICKS_BOUNDARY);

                // Twisted stone masonry in the same bricks, tiles, rubble, dungeon bricks order as
                // the somber run.
                output.accept(AbyssTechBlocks.TWISTED_STONE_BRICKS);
                output.accept(AbyssTechBlocks.TWISTED_STONE_TILES);
                output.accept(AbyssTechBlocks.RUBBLE_TWISTED);
                output.accept(AbyssTechBlocks.DUNGEON_BRICKS_TWISTED);

                // Glaskic stone then four prismatic entries.
                output.accept(AbyssTechBlocks.GLASKIC_STONE);
                output.accept(AbyssTechBlocks.PRISMATIC_OBSIDIAN);
                output.accept(AbyssTechBlocks.PRISMATIC_ICE);
                output.accept(AbyssTechBlocks.PRISMATIC_ENAMEL);
                output.accept(AbyssTechBlocks.PRISMATIC_ENAMEL_PILLAR);

                // Shimmering sand before its sandstone.
                output.accept(AbyssTechBlocks.SHIMMERING_SAND);
                output.accept(AbyssTechBlocks.SHIMMERING_SANDSTONE);

                // Marrow blocks, each followed by its pillar, then the memory stone.
                output.accept(AbyssTechBlocks.SLUMBERING_MARROW);
                output.accept(AbyssTechBlocks.SLUMBERING_MARROW_PILLAR);
                output.accept(AbyssTechBlocks.INKY_MARROW);
                output.accept(AbyssTechBlocks.INKY_MARROW_PILLAR);
                output.accept(AbyssTechBlocks.MEMORY_STONE);

                // Seven brass works entries. The next eight families, slag, flowing, globules,
                // crystalline, stained, verdant and grave, also have seven entries each.
                output.accept(AbyssTechBlocks.BRASS_WORKS_BRICKS);
                output.accept(AbyssTechBlocks.BRASS_WORKS_TILES);
                output.accept(AbyssTechBlocks.BRASS_WORKS_FRAME);
                output.accept(AbyssTechBlocks.BRASS_WORKS_FOUNDATION);
                output.accept(AbyssTechBlocks.BRASS_WORKS_PLATE);
                output.accept(AbyssTechBlocks.BRASS_WORKS_COMPLEX);
                output.accept(AbyssTechBlocks.BRASS_WORKS_PILLAR);

                // Seven slag works entries.
                output.accept(AbyssTechBlocks.SLAG_WORKS_BRICKS);
                output.accept(AbyssTechBlocks.SLAG_WORKS_TILES);
                output.accept(AbyssTechBlocks.SLAG_WORKS_FRAME);
                output.accept(AbyssTechBlocks.SLAG_WORKS_FOUNDATION);
                output.accept(AbyssTechBlocks.SLAG_WORKS_COMPLEX);
                output.accept(AbyssTechBlocks.SLAG_WORKS_POSSESSED);
                output.accept(AbyssTechBlocks.SLAG_WORKS_PILLAR);

                // Seven flowing entries.
                output.accept(AbyssTechBlocks.FLOWING_BRICKS);
                output.accept(AbyssTechBlocks.FLOWING_TILES);
                output.accept(AbyssTechBlocks.FLOWING_FRAME);
                output.accept(AbyssTechBlocks.FLOWING_PILLAR);
                output.accept(AbyssTechBlocks.FLOWING_STONE);
                output.accept(AbyssTechBlocks.CARVED_FLOWING_STONE);
                output.accept(AbyssTechBlocks.INSIGHTFUL_FLOWING_STONE);

                // Seven globules entries.
                output.accept(AbyssTechBlocks.GLOBULES_BRICKS);
                output.accept(AbyssTechBlocks.GLOBULES_TILES);
                output.accept(AbyssTechBlocks.GLOBULES_FRAME);
                output.accept(AbyssTechBlocks.GLOBULES_PILLAR);
                output.accept(AbyssTechBlocks.GLOBULES_STONE);
                output.accept(AbyssTechBlocks.GLOBULES_EYES);
                output.accept(AbyssTechBlocks.GLOBULES_WORMS);

                // Seven crystalline entries.
                output.accept(AbyssTechBlocks.CRYSTALLINE_BRICKS);
                output.accept(AbyssTechBlocks.CRYSTALLINE_TILES);
                output.accept(AbyssTechBlocks.CRYSTALLINE_FRAME);
                output.accept(AbyssTechBlocks.SMOOTH_CRYSTALLINE_STONE);
                output.accept(AbyssTechBlocks.CRYSTALLINE_MAZE_STONE);
                output.accept(AbyssTechBlocks.SOCKETED_CRYSTALLINE_STONE);
                output.accept(AbyssTechBlocks.CRYSTALLINE_PILLAR);

                // Seven stained entries.
                output.accept(AbyssTechBlocks.STAINED_BRICKS);
                output.accept(AbyssTechBlocks.STAINED_TILES);
                output.accept(AbyssTechBlocks.STAINED_FRAME);
                output.accept(AbyssTechBlocks.SMOOTH_STAINED_STONE);
                output.accept(AbyssTechBlocks.STAINED_MAZE_STONE);
                output.accept(AbyssTechBlocks.EMPTY_STAINED_STONE);
                output.accept(AbyssTechBlocks.STAINED_PILLAR);

                // Seven verdant entries.
                output.accept(AbyssTechBlocks.VERDANT_BRICKS);
                output.accept(AbyssTechBlocks.VERDANT_TILES);
                output.accept(AbyssTechBlocks.VERDANT_FRAME);
                output.accept(AbyssTechBlocks.VERDANT_GARDEN_MOSS);
                output.accept(AbyssTechBlocks.VERDANT_ROOTS);
                output.accept(AbyssTechBlocks.VERDANT_PILLAR);
                output.accept(AbyssTechBlocks.VERDANT_BLOCK);

                // Seven grave entries, with a clean brick variant after the plain bricks.
                output.accept(AbyssTechBlocks.GRAVE_BRICKS);
                output.accept(AbyssTechBlocks.GRAVE_BRICKS_CLEAN);
                output.accept(AbyssTechBlocks.GRAVE_TILES);
                output.accept(AbyssTechBlocks.GRAVE_FRAME);
                output.accept(AbyssTechBlocks.MOURNING_GRAVE_BRICKS);
                output.accept(AbyssTechBlocks.REVERENT_GRAVE_BRICKS);
                output.accept(AbyssTechBlocks.GRAVE_PILLAR);

                // Four entries kept together.
                output.accept(AbyssTechBlocks.BLEAK);
                output.accept(AbyssTechBlocks.FALLEN_STARDUST);
                output.accept(AbyssTechBlocks.RISEN_PITCH);
                output.accept(AbyssTechBlocks.STAR_PITCH);

                // Four rooted or flowing entries ending with the lamp stand.
                output.accept(AbyssTechBlocks.FLOWING_ROOTS);
                output.accept(AbyssTechBlocks.VERDANT_FLOWING_STONE);
                output.accept(AbyssTechBlocks.FLOWING_VERDANT_MOSS);
                output.accept(AbyssTechBlocks.ROOTED_LAMP_STAND);

                // Three woods in spiral, windswept, barrow order, listed as logs, stripped logs,
                // one exalted log, then leaves. Every later wood run in this tab keeps the same
                // spiral, windswept, barrow order.
                output.accept(AbyssTechBlocks.SPIRAL_LOG);
                output.accept(AbyssTechBlocks.WINDSWEPT_LOG);
                output.accept(AbyssTechBlocks.BARROW_LOG);
                output.accept(AbyssTechBlocks.SPIRAL_LOG_STRIPPED);
                output.accept(AbyssTechBlocks.WINDSWEPT_LOG_STRIPPED);
                output.accept(AbyssTechBlocks.BARROW_LOG_STRIPPED);
                output.accept(AbyssTechBlocks.EXALTED_WINDSWEPT_LOG);
                output.accept(AbyssTechBlocks.SPIRAL_LEAVES);
                output.accept(AbyssTechBlocks.WINDSWEPT_LEAVES);
                output.accept(AbyssTechBlocks.BARROW_LEAVES);

                // Planks then bookcases for the three woods.
                output.accept(AbyssTechBlocks.SPIRAL_PLANKS);
                output.accept(AbyssTechBlocks.WINDSWEPT_PLANKS);
                output.accept(AbyssTechBlocks.BARROW_PLANKS);
                output.accept(AbyssTechBlocks.SPIRAL_BOOKCASE);
                output.accept(AbyssTechBlocks.WINDSWEPT_BOOKCASE);
                output.accept(AbyssTechBlocks.BARROW_BOOKCASE);

                // Sinew stalk, gills and cap, followed by the garden run in the same stalk, gills,
                // cap order.
                output.accept(AbyssTechBlocks.SINEW_STALK);
                output.accept(AbyssTechBlocks.SINEW_GILLS);
                output.accept(AbyssTechBlocks.SINEW_CAP);

                output.accept(AbyssTechBlocks.GARDEN_STALK);
                output.accept(AbyssTechBlocks.GARDEN_GILLS);
                output.accept(AbyssTechBlocks.GARDEN_CAP);

                // Four glass and membrane entries, followed by three dungeon glass entries in
                // somber, twisted, boundary order.
                output.accept(AbyssTechBlocks.MOLDAVITE_GLASS);
                output.accept(AbyssTechBlocks.MOLDAVITE_TILES);
                output.accept(AbyssTechBlocks.SHIMMERING_GLASS);
                output.accept(AbyssTechBlocks.DEEP_MEMBRANE);

                output.accept(AbyssTechBlocks.SOMBER_DUNGEON_GLASS);
                output.accept(AbyssTechBlocks.TWISTED_DUNGEON_GLASS);
                output.accept(AbyssTechBlocks.BOUNDARY_DUNGEON_GLASS);

                // Thirty stairs entries. The slab run below uses the same thirty-entry sequence,
                // so a stairs entry and its slab sit at the same offset in their runs.
                output.accept(AbyssTechBlocks.SOMBER_STONE_STAIRS);
                output.accept(AbyssTechBlocks.SOMBER_STONE_BRICK_STAIRS);
                output.accept(AbyssTechBlocks.COBBLED_SOMBER_STAIRS);
                output.accept(AbyssTechBlocks.BOUNDARY_STONE_STAIRS);
                output.accept(AbyssTechBlocks.BOUNDARY_BRICK_STAIRS);
                output.accept(AbyssTechBlocks.COBBLED_BOUNDARY_STAIRS);
                output.accept(AbyssTechBlocks.TWISTED_STONE_STAIRS);
                output.accept(AbyssTechBlocks.TWISTED_STONE_BRICK_STAIRS);
                output.accept(AbyssTechBlocks.COBBLED_TWISTED_STAIRS);
                output.accept(AbyssTechBlocks.GLASKIC_STONE_STAIRS);
                output.accept(AbyssTechBlocks.SHIMMERING_SANDSTONE_STAIRS);
                output.accept(AbyssTechBlocks.BRASS_WORKS_STAIRS);
                output.accept(AbyssTechBlocks.BRASS_WORKS_TILES_STAIRS);
                output.accept(AbyssTechBlocks.SLAG_WORKS_STAIRS);
                output.accept(AbyssTechBlocks.SLAG_WORKS_TILES_STAIRS);
                output.accept(AbyssTechBlocks.FLOWING_STAIRS);
                output.accept(AbyssTechBlocks.FLOWING_TILES_STAIRS);
                output.accept(AbyssTechBlocks.GLOBULES_STAIRS);
                output.accept(AbyssTechBlocks.GLOBULES_TILES_STAIRS);
                output.accept(AbyssTechBlocks.CRYSTALLINE_STAIRS);
                output.accept(AbyssTechBlocks.CRYSTALLINE_TILES_STAIRS);
                output.accept(AbyssTechBlocks.STAINED_STAIRS);
                output.accept(AbyssTechBlocks.STAINED_TILES_STAIRS);
                output.accept(AbyssTechBlocks.VERDANT_STAIRS);
                output.accept(AbyssTechBlocks.VERDANT_TILES_STAIRS);
                output.accept(AbyssTechBlocks.GRAVE_STAIRS);
                output.accept(AbyssTechBlocks.GRAVE_STAIRS_CLEAN);
                output.accept(AbyssTechBlocks.SPIRAL_STAIRS);
                output.accept(AbyssTechBlocks.WINDSWEPT_STAIRS);
                output.accept(AbyssTechBlocks.BARROW_STAIRS);

                // Thirty slabs in the same order as the stairs above.
                output.accept(AbyssTechBlocks.SOMBER_STONE_SLAB);
                output.accept(AbyssTechBlocks.SOMBER_STONE_BRICK_SLAB);
                output.accept(AbyssTechBlocks.COBBLED_SOMBER_SLAB);
                output.accept(AbyssTechBlocks.BOUNDARY_STONE_SLAB);
                output.accept(AbyssTechBlocks.BOUNDARY_BRICK_SLAB);
                output.accept(AbyssTechBlocks.COBBLED_BOUNDARY_SLAB);
                output.accept(AbyssTechBlocks.TWISTED_STONE_SLAB);
                output.accept(AbyssTechBlocks.TWISTED_STONE_BRICK_SLAB);
                output.accept(AbyssTechBlocks.COBBLED_TWISTED_SLAB);
                output.accept(AbyssTechBlocks.GLASKIC_STONE_SLAB);
                output.accept(AbyssTechBlocks.SHIMMERING_SANDSTONE_SLAB);
                output.accept(AbyssTechBlocks.BRASS_WORKS_SLAB);
                output.accept(AbyssTechBlocks.BRASS_WORKS_TILES_SLAB);
                output.accept(AbyssTechBlocks.SLAG_WORKS_SLAB);
                output.accept(AbyssTechBlocks.SLAG_WORKS_TILES_SLAB);
                output.accept(AbyssTechBlocks.FLOWING_SLAB);
                output.accept(AbyssTechBlocks.FLOWING_TILES_SLAB);
                output.accept(AbyssTechBlocks.GLOBULES_SLAB);
                output.accept(AbyssTechBlocks.GLOBULES_TILES_SLAB);
                output.accept(AbyssTechBlocks.CRYSTALLINE_SLAB);
                output.accept(AbyssTechBlocks.CRYSTALLINE_TILES_SLAB);
                output.accept(AbyssTechBlocks.STAINED_SLAB);
                output.accept(AbyssTechBlocks.STAINED_TILES_SLAB);
                output.accept(AbyssTechBlocks.VERDANT_SLAB);
                output.accept(AbyssTechBlocks.VERDANT_TILES_SLAB);
                output.accept(AbyssTechBlocks.GRAVE_SLAB);
                output.accept(AbyssTechBlocks.GRAVE_SLAB_CLEAN);
                output.accept(AbyssTechBlocks.SPIRAL_SLAB);
                output.accept(AbyssTechBlocks.WINDSWEPT_SLAB);
                output.accept(AbyssTechBlocks.BARROW_SLAB);

                // Twenty-seven walls: the stairs and slab sequence without the three woods, which
                // get fences instead in the next run.
                output.accept(AbyssTechBlocks.SOMBER_STONE_WALL);
                output.accept(AbyssTechBlocks.SOMBER_STONE_BRICK_WALL);
                output.accept(AbyssTechBlocks.COBBLED_SOMBER_WALL);
                output.accept(AbyssTechBlocks.BOUNDARY_STONE_WALL);
                output.accept(AbyssTechBlocks.BOUNDARY_BRICK_WALL);
                output.accept(AbyssTechBlocks.COBBLED_BOUNDARY_WALL);
                output.accept(AbyssTechBlocks.TWISTED_STONE_WALL);
                output.accept(AbyssTechBlocks.TWISTED_STONE_BRICK_WALL);
                output.accept(AbyssTechBlocks.COBBLED_TWISTED_WALL);
                output.accept(AbyssTechBlocks.GLASKIC_STONE_WALL);
                output.accept(AbyssTechBlocks.SHIMMERING_SANDSTONE_WALL);
                output.accept(AbyssTechBlocks.BRASS_WORKS_WALL);
                output.accept(AbyssTechBlocks.BRASS_WORKS_TILES_WALL);
                output.accept(AbyssTechBlocks.SLAG_WORKS_WALL);
                output.accept(AbyssTechBlocks.SLAG_WORKS_TILES_WALL);
                output.accept(AbyssTechBlocks.FLOWING_WALL);
                output.accept(AbyssTechBlocks.FLOWING_TILES_WALL);
                output.accept(AbyssTechBlocks.GLOBULES_WALL);
                output.accept(AbyssTechBlocks.GLOBULES_TILES_WALL);
                output.accept(AbyssTechBlocks.CRYSTALLINE_WALL);
                output.accept(AbyssTechBlocks.CRYSTALLINE_TILES_WALL);
                output.accept(AbyssTechBlocks.STAINED_WALL);
                output.accept(AbyssTechBlocks.STAINED_TILES_WALL);
                output.accept(AbyssTechBlocks.VERDANT_WALL);
                output.accept(AbyssTechBlocks.VERDANT_TILES_WALL);
                output.accept(AbyssTechBlocks.GRAVE_WALL);
                output.accept(AbyssTechBlocks.GRAVE_WALL_CLEAN);

                // Eighteen wood entries: doors, trapdoors, fences, fence gates, pressure plates
                // and buttons, each as a spiral, windswept, barrow triple.
                output.accept(AbyssTechBlocks.SPIRAL_DOOR);
                output.accept(AbyssTechBlocks.WINDSWEPT_DOOR);
                output.accept(AbyssTechBlocks.BARROW_DOOR);
                output.accept(AbyssTechBlocks.SPIRAL_TRAPDOOR);
                output.accept(AbyssTechBlocks.WINDSWEPT_TRAPDOOR);
                output.accept(AbyssTechBlocks.BARROW_TRAPDOOR);
                output.accept(AbyssTechBlocks.SPIRAL_FENCE);
                output.accept(AbyssTechBlocks.WINDSWEPT_FENCE);
                output.accept(AbyssTechBlocks.BARROW_FENCE);
                output.accept(AbyssTechBlocks.SPIRAL_FENCE_GATE);
                output.accept(AbyssTechBlocks.WINDSWEPT_FENCE_GATE);
                output.accept(AbyssTechBlocks.BARROW_FENCE_GATE);
                output.accept(AbyssTechBlocks.SPIRAL_PRESSURE_PLATE);
                output.accept(AbyssTechBlocks.WINDSWEPT_PRESSURE_PLATE);
                output.accept(AbyssTechBlocks.BARROW_PRESSURE_PLATE);
                output.accept(AbyssTechBlocks.SPIRAL_BUTTON);
                output.accept(AbyssTechBlocks.WINDSWEPT_BUTTON);
                output.accept(AbyssTechBlocks.BARROW_BUTTON);

                // Three panes for the moldavite and shimmering glasses listed earlier.
                output.accept(AbyssTechBlocks.MOLDAVITE_GLASS_PANE);
                output.accept(AbyssTechBlocks.MOLDAVITE_TILES_PANE);
                output.accept(AbyssTechBlocks.SHIMMERING_GLASS_PANE);

                // Twelve ores: four somber, one verdant, four twisted in the same lush, scrap,
                // memento, ferric order as the somber ones, then grave, cubic and abyssal.
                output.accept(AbyssTechBlocks.SOMBER_LUSH_ORE);
                output.accept(AbyssTechBlocks.SOMBER_SCRAP_ORE);
                output.accept(AbyssTechBlocks.SOMBER_MEMENTO_ORE);
                output.accept(AbyssTechBlocks.SOMBER_FERRIC_ORE);
                output.accept(AbyssTechBlocks.VERDANT_ORE);
                output.accept(AbyssTechBlocks.TWISTED_LUSH_ORE);
                output.accept(AbyssTechBlocks.TWISTED_SCRAP_ORE);
                output.accept(AbyssTechBlocks.TWISTED_MEMENTO_ORE);
                output.accept(AbyssTechBlocks.TWISTED_FERRIC_ORE);
                output.accept(AbyssTechBlocks.GRAVE_ORE);
                output.accept(AbyssTechBlocks.CUBIC_ORE);
                output.accept(AbyssTechBlocks.ABYSSAL_ORE);

                // Primordial processing blocks, then raw and refined metal blocks; the grave,
                // abyssal gem and primordial blocks follow as a separate group.
                output.accept(AbyssTechBlocks.PRIMORDIAL_MIX);
                output.accept(AbyssTechBlocks.PRIMORDIAL_PRECURSOR);
                output.accept(AbyssTechBlocks.PRIMORDIAL_INGOT_MOLD);
                output.accept(AbyssTechBlocks.RAW_MELD_BLOCK);
                output.accept(AbyssTechBlocks.RAW_VERDANT_BLOCK);
                output.accept(AbyssTechBlocks.RAW_GRAVE_BLOCK);
                output.accept(AbyssTechBlocks.REFINED_MEMORY_MELD_BLOCK);
                output.accept(AbyssTechBlocks.VERDANT_INGOT_BLOCK);

                output.accept(AbyssTechBlocks.GRAVE_INGOT_BLOCK);
                output.accept(AbyssTechBlocks.ABYSSAL_GEM_BLOCK);
                output.accept(AbyssTechBlocks.PRIMORDIAL_INGOT_BLOCK);

                // Seven lanterns named after the masonry families, with verdant last; that verdant
                // lantern is also this tab's icon.
                output.accept(AbyssTechBlocks.BRASS_LANTERN);
                output.accept(AbyssTechBlocks.SLAG_LANTERN);
                output.accept(AbyssTechBlocks.CRYSTALLINE_LANTERN);
                output.accept(AbyssTechBlocks.STAINED_LANTERN);
                output.accept(AbyssTechBlocks.FLOWING_LANTERN);
                output.accept(AbyssTechBlocks.GLOBULES_LANTERN);
                output.accept(AbyssTechBlocks.VERDANT_LANTERN);

                // The grave lantern and two stone entries.
                output.accept(AbyssTechBlocks.GRAVE_LANTERN);
                output.accept(AbyssTechBlocks.LOOMING_STONES);
                output.accept(AbyssTechBlocks.WITHERING_STONES);

                // Tables for the three woods in spiral, windswept, barrow order.
                output.accept(AbyssTechBlocks.SPIRAL_TABLE);
                output.accept(AbyssTechBlocks.WINDSWEPT_TABLE);
                output.accept(AbyssTechBlocks.BARROW_TABLE);

                // Two pots then the television entry.
                output.accept(AbyssTechBlocks.FORGOTTEN_POT);
                output.accept(AbyssTechBlocks.FORGOTTEN_POT_TALL);
                output.accept(AbyssTechBlocks.OLD_TV);

                // A banner and two large doors.
                output.accept(AbyssTechBlocks.MOLDY_BANNER);
                output.accept(AbyssTechBlocks.VERDANT_LARGE_DOOR);
                output.accept(AbyssTechBlocks.GRAVE_LARGE_DOOR);

                // The switch listed before its key.
                output.accept(AbyssTechBlocks.BRASS_SWITCH);
                output.accept(AbyssTechBlocks.BRASS_SWITCH_KEY);


                // A single door entry.
                output.accept(AbyssTechBlocks.WARPING_DOOR);

                // The orrery base followed by five model entries.
                output.accept(AbyssTechBlocks.ORRERY_BASE);
                output.accept(AbyssTechBlocks.AMARANTH_MODEL);
                output.accept(AbyssTechBlocks.BRASS_MOON_MODEL);
                output.accept(AbyssTechBlocks.CRYSTAL_MOON_MODEL);
                output.accept(AbyssTechBlocks.PRIMORDIAL_MOON_MODEL);
                output.accept(AbyssTechBlocks.BLUE_MOON_MODEL);

                // Entries from the items holder class listed in the dimension tab: scrap and metal
                // items running from raw to refined or ingot form, ending with the primordial
                // ingot, whose block is listed earlier in this tab.
                output.accept(AbyssTechItems.DIRTY_SCRAP);
                output.accept(AbyssTechItems.RAW_MEMORY_MELD);
                output.accept(AbyssTechItems.REFINED_MEMORY_MELD);
                output.accept(AbyssTechItems.FERRIC_CHUNK);
                output.accept(AbyssTechItems.RAW_VERDANT_METAL);
                output.accept(AbyssTechItems.VERDANT_INGOT);
                output.accept(AbyssTechItems.RAW_GRAVE_METAL);
                output.accept(AbyssTechItems.GRAVE_INGOT);
                output.accept(AbyssTechItems.CUBIC_CHUNK);
                output.accept(AbyssTechItems.ABYSSAL_GEM);
                output.accept(AbyssTechItems.PRIMORDIAL_INGOT);

                // Mixes items, block-class entries and the prismatic fluid bucket from the fluids
                // holder class; the bucket shows in this tab while the ink bucket shows in the
                // items tab.
                output.accept(AbyssTechItems.LUSH_GLOW);
                output.accept(AbyssTechItems.ENCHANTED_BRASS_PIECE);
                output.accept(AbyssTechFluids.PRISMATIC_FLUID_BUCKET);
                output.accept(AbyssTechItems.LUMINOUS_BROOCH);
                output.accept(AbyssTechItems.MOLDAVITE_TROWEL);
                output.accept(AbyssTechBlocks.SEALED_LUMINOUS_PIECE);
                output.accept(AbyssTechItems.CRYSTAL_SPEAR);
                output.accept(AbyssTechBlocks.ENCHANTED_WEAVER);
                output.accept(AbyssTechItems.SPINNING_MASK);

                // Eight block-class decorations ending with four lined banners.
                output.accept(AbyssTechBlocks.SHADOW_STONE_CHUNK);
                output.accept(AbyssTechBlocks.ENCHANTED_BRASS_COG);
                output.accept(AbyssTechBlocks.VERDANT_DECANTER);
                output.accept(AbyssTechBlocks.MOLDAVITE_LANTERN);
                output.accept(AbyssTechBlocks.CRYSTAL_LINED_BANNER);
                output.accept(AbyssTechBlocks.BRASS_LINED_BANNER);
                output.accept(AbyssTechBlocks.VERDANT_LINED_BANNER);
                output.accept(AbyssTechBlocks.BLUE_LINED_BANNER);

                // A lens item followed by two block entries.
                output.accept(AbyssTechItems.DIRTY_BLUE_LENS);
                output.accept(AbyssTechBlocks.SCRYERS_EYE);
                output.accept(AbyssTechBlocks.CRYSTALLINE_BULWARK);

                // A single-entry group.
                output.accept(AbyssTechBlocks.VERDANT_VIALS);

                // Saplings for the three woods in the usual spiral, windswept, barrow order.
                output.accept(AbyssTechBlocks.SPIRAL_SAPLING);
                output.accept(AbyssTechBlocks.WINDSWEPT_SAPLING);
                output.accept(AbyssTechBlocks.BARROW_SAPLING);

                // Two spores and two plant entries.
                output.accept(AbyssTechBlocks.GARDEN_SPORE);
                output.accept(AbyssTechBlocks.SINEW_SPORE);
                output.accept(AbyssTechBlocks.STILL_FLOWER);
                output.accept(AbyssTechBlocks.ROTTEN_EYE);

                // Grasses, short grasses, mosses and moss carpets; mosses and carpets both run
                // verdant, boundary, grave.
                output.accept(AbyssTechBlocks.VERDANT_GRASS);
                output.accept(AbyssTechBlocks.GRAVE_GRASS);
                output.accept(AbyssTechBlocks.VERDANT_SHORT_GRASS);
                output.accept(AbyssTechBlocks.GRAVE_SHORT_GRASS);
                output.accept(AbyssTechBlocks.VERDANT_MOSS);
                output.accept(AbyssTechBlocks.BOUNDARY_MOSS);
                output.accept(AbyssTechBlocks.GRAVE_MOSS);
                output.accept(AbyssTechBlocks.VERDANT_MOSS_CARPET);
                output.accept(AbyssTechBlocks.BOUNDARY_MOSS_CARPET);
                output.accept(AbyssTechBlocks.GRAVE_MOSS_CARPET);

                // The boundary cap before its stem.
                output.accept(AbyssTechBlocks.BOUNDARY_CAP);
                output.accept(AbyssTechBlocks.BOUNDARY_CAP_STEM);

                // Six plant entries.
                output.accept(AbyssTechBlocks.SHY_LILY);
                output.accept(AbyssTechBlocks.PRIDEFUL_LILY);
                output.accept(AbyssTechBlocks.SWEET_PITCHER);
                output.accept(AbyssTechBlocks.WIG_WEED);
                output.accept(AbyssTechBlocks.RATTLE_ROOT);
                output.accept(AbyssTechBlocks.GAUZE_HORN);

                // Nine coral entries: bubblegum, crimson, deep, indigo, seafoam, spring, sun,
                // tangerine, rainbow. The fan run below uses the same nine-colour order.
                output.accept(AbyssTechBlocks.ABYSSAL_CORAL_BUBBLEGUM);
                output.accept(AbyssTechBlocks.ABYSSAL_CORAL_CRIMSON);
                output.accept(AbyssTechBlocks.ABYSSAL_CORAL_DEEP);
                output.accept(AbyssTechBlocks.ABYSSAL_CORAL_INDIGO);
                output.accept(AbyssTechBlocks.ABYSSAL_CORAL_SEAFOAM);
                output.accept(AbyssTechBlocks.ABYSSAL_CORAL_SPRING);
                output.accept(AbyssTechBlocks.ABYSSAL_CORAL_SUN);
                output.accept(AbyssTechBlocks.ABYSSAL_CORAL_TANGERINE);
                output.accept(AbyssTechBlocks.ABYSSAL_CORAL_RAINBOW);

                // Nine coral fans in the same colour order as the corals above.
                output.accept(AbyssTechBlocks.ABYSSAL_CORAL_FAN_BUBBLEGUM);
                output.accept(AbyssTechBlocks.ABYSSAL_CORAL_FAN_CRIMSON);
                output.accept(AbyssTechBlocks.ABYSSAL_CORAL_FAN_DEEP);
                output.accept(AbyssTechBlocks.ABYSSAL_CORAL_FAN_INDIGO);
                output.accept(AbyssTechBlocks.ABYSSAL_CORAL_FAN_SEAFOAM);
                output.accept(AbyssTechBlocks.ABYSSAL_CORAL_FAN_SPRING);
                output.accept(AbyssTechBlocks.ABYSSAL_CORAL_FAN_SUN);
                output.accept(AbyssTechBlocks.ABYSSAL_CORAL_FAN_TANGERINE);
                output.accept(AbyssTechBlocks.ABYSSAL_CORAL_FAN_RAINBOW);

                // A single-entry group.
                output.accept(AbyssTechBlocks.CORAL_STONES);

                // The amaranth seed is listed before the amaranth itself.
                output.accept(AbyssTechItems.SOMBER_AMARANTH_SEED);

                // Amaranth, then raw steak before cooked steak.
                output.accept(AbyssTechItems.SOMBER_AMARANTH);
                output.accept(AbyssTechItems.RAW_BLOOMIDON_STEAK);
                output.accept(AbyssTechItems.COOKED_BLOOMIDON_STEAK);

                // Six creative-named entries. Being in this list is what puts them in this tab;
                // nothing in this callback limits who sees them.
                output.accept(AbyssTechBlocks.CREATIVE_JAR_STABILIZER);
                output.accept(AbyssTechItems.CREATIVE_TUNING_WAND);
                output.accept(AbyssTechItems.CREATIVE_OUTER_FLASK);
                output.accept(AbyssTechItems.CREATIVE_QUEST_BOOKLET);
                output.accept(AbyssTechItems.CREATIVE_DUNGEON_BRICKS_PLACER);
                output.accept(AbyssTechBlocks.CREATIVE_VAT);

                // Two block entries kept together.
                output.accept(AbyssTechBlocks.DISPLACED_VOID);
                output.accept(AbyssTechBlocks.INVISALIGHT);


                // Ten spawn egg entries, ladybug through gate keeper. The gate keeper egg is the
                // final call, so it fills the last slot of the dimension tab.
                output.accept(AbyssTechItems.LADYBUG_SPAWN_EGG);
                output.accept(AbyssTechItems.WANDERING_WISP_SPAWN_EGG);
                output.accept(AbyssTechItems.HUGGING_SLUDGE_SPAWN_EGG);
                output.accept(AbyssTechItems.SLUDGE_SPORE_SPAWN_EGG);
                output.accept(AbyssTechItems.CHATTERER_SPAWN_EGG);
                output.accept(AbyssTechItems.HOMUNCULI_SPAWN_EGG);
                output.accept(AbyssTechItems.WAXY_SPAWN_EGG);
                output.accept(AbyssTechItems.LAMP_LIGHT_SPAWN_EGG);
                output.accept(AbyssTechItems.SELF_SENTIENT_STONES_SPAWN_EGG);
                output.accept(AbyssTechItems.GATE_KEEPER_SPAWN_EGG);
            })
            .build());

    /**
     * Must be called with the mod's event bus while the mod is being constructed, before the
     * registry events fire. Until then the three tab holders are unbound, and calling get() on any
     * of them fails. Because this method lives in this class, calling it also runs the static
     * initializers that queue all three tabs, so there is no separate setup step.
     */
    public static void register(IEventBus eventBus) {
        // One call covers all three tabs because they share this single DeferredRegister; the
        // register subscribes to the bus and adds the queued builders when the creative-tab
        // registry event arrives. New tabs have to be added to the register before that event
        // fires.
        CREATIVE_MODE_TAB.register(eventBus);
    }
}
