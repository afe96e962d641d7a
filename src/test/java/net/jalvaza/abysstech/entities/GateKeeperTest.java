/*
 * Drives one gate keeper conversation from start to end in a test level. A player right-clicks the
 * keeper, which spawns floating dialogue entities inside AROUND, and the player then picks answers
 * by right-clicking those entities. After each answer one tick passes so the keeper can replace
 * the lines, which is why lines() is read only after answer() returns. The steps must run in this
 * order: each quest branch starts from the menu that the previous "Back." answer brings back, and
 * quest progress lands on the player's QUEST_DATA_KEEPER attachment.
 */
package net.jalvaza.abysstech.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.entity.AbysstechEntities;
import net.jalvaza.abysstech.entity.custom.DialogueEntity;
import net.jalvaza.abysstech.entity.custom.GateKeeperEntity;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.util.AbyssTechAttachmentType;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

/** Talking with the gate keeper through floating dialogue, and its quests. */
class GateKeeperTest {
	/**
	 * A 16-block box centred on the keeper at (0.5, 64, 0.5). Dialogue lines outside it are
	 * invisible to both lines() and answer().
	 */
	private static final AABB AROUND = new AABB(-8, 56, -8, 8, 72, 8);

	/**
	 * Reads the texts in the order the level returns the entities. The getFirst() checks below
	 * expect the keeper's reply to come first in that order.
	 */
	private static List<String> lines(ServerLevel level) {
		return level.getEntitiesOfClass(DialogueEntity.class, AROUND).stream().map(DialogueEntity::getDialogueText).toList();
	}

	/** The player right-clicks the floating answer that starts with text; the keeper answers on its next tick. */
	private static void answer(ServerLevel level, ServerPlayer player, String text) {
		// Takes the first line whose text starts with the prefix. If none matches, the
		// AssertionError lists every current line, so a failing step shows what the keeper
		// actually said.
		DialogueEntity line = level.getEntitiesOfClass(DialogueEntity.class, AROUND).stream()
				.filter(d -> d.getDialogueText().startsWith(text)).findFirst().orElseThrow(() -> new AssertionError(text + " in " + lines(level)));
		player.interactOn(line, InteractionHand.MAIN_HAND);
		TestHost.tick(level, 1);
	}

	@Test
	void talkingToTheKeeperRunsItsDialogueAndQuests() {
		ServerLevel level = TestHost.level();
		GateKeeperEntity keeper = Spawn.mob(level, AbysstechEntities.GATE_KEEPER.get(), 0.5, 64, 0.5);
		ServerPlayer player = Spawn.player(level, 0.5, 64, 3.5);
		// Yaw 180 looks toward negative z, so the player at z 3.5 faces the keeper three blocks
		// away at z 0.5.
		player.setYRot(180);
		player.interactOn(keeper, InteractionHand.MAIN_HAND);
		// One right-click on the keeper shows five floating lines at once, among them the greeting
		// checked next. The message argument prints them all on failure.
		assertEquals(5, lines(level).size(), lines(level).toString());
		assertTrue(lines(level).contains("Another one at the gate./p/ What do you want from the keeper?"));

		answer(level, player, "The old paths are blocked.");
		assertTrue(lines(level).getFirst().startsWith("Rubble chokes"), lines(level).toString());
		// The shovel is put in hand before answering "Here it is.". The finished quest is then
		// expected as the first entry of QUEST_DATA_KEEPER.
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(AbyssTechItems.RUBBLE_REMOVER.get()));
		answer(level, player, "Here it is.");
		assertTrue(lines(level).getFirst().startsWith("Yes, that shovel"), lines(level).toString());
		assertEquals("keeper_what_shovel:finished", player.getData(AbyssTechAttachmentType.QUEST_DATA_KEEPER).getFirst());

		answer(level, player, "Back.");
		// Two meld blocks are held, and the trade takes one of them, leaving a count of 1. The
		// OLD_VERDANT_BOOK reward shows up as a dropped item entity inside AROUND, not in the
		// inventory.
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(AbyssTechBlocks.REFINED_MEMORY_MELD_BLOCK.get(), 2));
		answer(level, player, "Will you trade?");
		assertTrue(lines(level).getFirst().startsWith("A fair trade."), lines(level).toString());
		assertEquals(1, player.getMainHandItem().getCount());
		assertTrue(level.getEntitiesOfClass(ItemEntity.class, AROUND).stream()
				.anyMatch(e -> e.getItem().is(AbyssTechItems.OLD_VERDANT_BOOK.get())));

		answer(level, player, "Back.");
		answer(level, player, "What lies beyond");
		AdvancementHolder grave = level.getServer().getAdvancements()
				.get(ResourceLocation.fromNamespaceAndPath("abysstech", "the_place_i_was_expecting"));
		player.getAdvancements().award(grave, "entered");
		answer(level, player, "I have been there.");
		assertTrue(lines(level).getFirst().startsWith("So you have seen it."), lines(level).toString());

		// The keeper is first hurt for 50. A sneaking right-click and one tick then leave no
		// dialogue lines and the keeper back at full health.
		keeper.hurt(keeper.damageSources().playerAttack(player), 50);
		player.setShiftKeyDown(true);
		player.interactOn(keeper, InteractionHand.MAIN_HAND);
		TestHost.tick(level, 1);
		assertTrue(lines(level).isEmpty(), lines(level).toString());
		assertEquals(keeper.getMaxHealth(), keeper.getHealth());
	}
}
