/*
 * Checks that opening each loot bag takes the right number of bags from the stack and drops only
 * items listed in its custom loot tables. table gathers the allowed items from one or more named
 * tables through CustomLootLoader, open uses a stack of bags in hand and collects the item
 * entities in the level, and opens checks the counts and that each drop belongs to the table. The
 * boolean sneak argument chooses between opening one bag and the whole stack.
 */
package net.jalvaza.abysstech.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.util.custom.CustomLootLoader;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** Opening loot bags drops items from the bag's custom loot tables. */
class LootBagTest {
	/**
	 * Adds the item lists of each named abysstech loot table into one list, so a bag with a normal
	 * and a rare table accepts drops from either; duplicates are kept, which only matters for the
	 * contains check.
	 */
	private static List<Item> table(String... names) {
		List<Item> items = new ArrayList<>();
		for (String name : names) {
			items.addAll(CustomLootLoader.getItems(ResourceLocation.fromNamespaceAndPath("abysstech", name)));
		}
		return items;
	}

	/** Opens the stack in hand (sneaking opens all of it) and returns the dropped items. */
	private static List<ItemEntity> open(Item bag, int count, boolean sneak, int expectedLeft) {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		player.setShiftKeyDown(sneak);
		ItemStack stack = new ItemStack(bag, count);
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		bag.use(level, player, InteractionHand.MAIN_HAND);
		assertEquals(expectedLeft, stack.getCount(), bag.toString());
		// Keeps only the ItemEntity instances among the level's entities, so other entities such
		// as the player are not counted as drops.
		return level.standInEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> (ItemEntity) e).toList();
	}

	private static void opens(Item bag, int count, boolean sneak, int left, int drops, List<Item> loot) {
		List<ItemEntity> dropped = open(bag, count, sneak, left);
		assertEquals(drops, dropped.size(), bag.toString());
		// Checked before the forEach so that an empty or missing loot table fails with its own
		// message instead of a drop failing to match.
		assertTrue(!loot.isEmpty(), bag + " has no loot table");
		dropped.forEach(e -> assertTrue(loot.contains(e.getItem().getItem()), bag + " dropped " + e.getItem()));
	}

	@Test
	void bagsDropRollsFromTheirTablesAndSneakingOpensTheStack() {
		// Starts the host first, because the table(...) arguments on the lines below are evaluated
		// before open sets up the level and player.
		TestHost.server();
		opens(AbyssTechItems.DIRTY_SCRAP.get(), 5, false, 4, 1, table("dirty_scrap", "dirty_scrap_rare"));
		// Five scraps with sneaking all open at once: 0 left and 5 drops, against 4 left and 1
		// drop without sneaking.
		opens(AbyssTechItems.DIRTY_SCRAP.get(), 5, true, 0, 5, table("dirty_scrap", "dirty_scrap_rare"));
		opens(AbyssTechItems.ABYSSAL_GEODE.get(), 1, false, 0, 1, table("abyssal_geode"));
		opens(AbyssTechItems.DREAMING_BAG.get(), 1, false, 0, 1, table("dreaming_bag"));
		// Two unbridled bags opened together give 16 drops, 8 per bag, while each bloom sack gives
		// 3 drops on its own.
		opens(AbyssTechItems.UNBRIDLED_BAG.get(), 2, true, 0, 16, table("unbridled_bag"));
		opens(AbyssTechItems.GREEN_BLOOM_SACK.get(), 1, false, 0, 3, table("green_bloom", "green_bloom_rare"));
		opens(AbyssTechItems.MEAT_BLOOM_SACK.get(), 1, false, 0, 3, table("meat_bloom", "meat_bloom_rare"));
	}
}
