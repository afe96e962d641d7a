/*
 * Checks that using the guide book in the grave abyss opens a GuideBookMenu on the player, with
 * only the grave abyss marked as visited.
 */
package net.jalvaza.abysstech.items;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.screen.custom.GuideBookMenu;
import net.jalvaza.abysstech.util.AbyssTechUtility;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** The guide book opens its menu, which unlocks the pages of the abyss the reader stands in. */
class GuideBookTest {
	@Test
	void bookOpensItsMenuWithTheVisitedAbyssUnlocked() {
		// The player is created in the grave abyss level itself, so that is the dimension the book
		// sees when it is used.
		ServerLevel grave = TestHost.server().getLevel(AbyssTechUtility.GRAVE_ABYSS);
		FakePlayer player = TestHost.player(grave);
		ItemStack book = new ItemStack(AbyssTechItems.GUIDE_BOOK.get());
		player.setItemInHand(InteractionHand.MAIN_HAND, book);
		book.getItem().use(grave, player, InteractionHand.MAIN_HAND);
		// The use leaves the opened menu in player.containerMenu, and the cast fails the test if
		// it is not a GuideBookMenu.
		GuideBookMenu menu = (GuideBookMenu) player.containerMenu;
		assertTrue(menu.hasVisitedGraveAbyss());
		assertFalse(menu.hasVisitedVerdantAbyss());
	}
}
