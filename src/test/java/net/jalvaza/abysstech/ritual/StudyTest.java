/*
 * Tests the study block and the Moon Scribe notes. The first test fills the study with ink, puts
 * pedestals on every candidate spot in ROWS, then round by round places the tear the study shows
 * until its item changes and one ink is used. The second posts a wake-up event for a player
 * holding an ink bottle and a theory note, and checks that both are used up and a vision note is
 * dropped.
 */
package net.jalvaza.abysstech.ritual;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.StudyBlockEntity;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;
import org.junit.jupiter.api.Test;

/** The study's tear-chain minigame and the Moon Scribe notes advanced on waking. */
class StudyTest {
	/** Candidate pedestal spots of each link of the chain, as the study lays them out. */
	private static final int[][][] ROWS = {
			{{1, 1}, {-1, 1}, {1, -1}, {-1, -1}},
			{{-1, 3}, {-3, 1}, {3, -1}, {1, -3}},
			{{1, 3}, {3, 1}, {-3, -1}, {-1, -3}},
			{{3, 3}, {-3, 3}, {3, -3}, {-3, -3}}};

	@Test
	void studyTurnsItsItemOnceTheShownTearsLieOnTheChain() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos pos = new BlockPos(0, 64, 0);
		// Study is read back as its block entity so the test can query ink, the shown tear and the
		// item slot.
		level.setBlockAndUpdate(pos, AbyssTechBlocks.STUDY.get().defaultBlockState());
		StudyBlockEntity study = (StudyBlockEntity) level.getBlockEntity(pos);
		// An ink sac and a piece of abyssal sludge together are expected to give 4 ink.
		TestHost.useOn(player, pos, new ItemStack(Items.INK_SAC));
		TestHost.useOn(player, pos, new ItemStack(AbyssTechItems.ABYSSAL_SLUDGE.get()));
		assertEquals(4, study.getInkAmount());
		// Pedestals go on all 16 candidate spots up front, so whichever spot of a row the study
		// picks, a pedestal is there.
		for (int[][] row : ROWS) {
			for (int[] o : row) {
				level.setBlockAndUpdate(pos.offset(o[0], 0, o[1]), AbyssTechBlocks.MORT_PEDESTAL.get().defaultBlockState());
			}
		}
		for (int[][] row : ROWS) {
			// Six ticks give the study time to pick and show the next tear before the test checks
			// it.
			TestHost.tick(level, 6);
			assertTrue(study.isValidDisplay());
			// The tear to place is the entry of getTears() at the index getCurrentTear() returns.
			ItemStack tear = new ItemStack(study.getTears()[study.getCurrentTear()]);
			for (int[] o : row) {
				// A copy goes to each of the row's four spots, since each useOn may use up the
				// stack it is given.
				TestHost.useOn(player, pos.offset(o[0], 0, o[1]), tear.copy());
			}
		}
		TestHost.tick(level, 6);
		assertTrue(study.getItem(0).is(AbyssTechItems.ABYSSAL_GEODE.get()), study.getItem(0).toString());
		// Ink drops from 4 to 3, one for the finished chain.
		assertEquals(3, study.getInkAmount());
	}

	@Test
	void wakingWithInkAdvancesTheMoonScribeNote() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		// Player is moved to a fixed point above the level floor before the wake-up.
		player.moveTo(0.5, 65, 0.5);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(AbyssTechBlocks.ABYSSAL_INK_BOTTLE.get()));
		player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(AbyssTechItems.MOON_SCRIBE_THEORY.get()));
		// Posting the event on the NeoForge bus makes the mod's handlers act as if the player had
		// woken from sleep.
		NeoForge.EVENT_BUS.post(new PlayerWakeUpEvent(player, false, true));
		assertTrue(player.getMainHandItem().isEmpty());
		assertTrue(player.getOffhandItem().isEmpty());
		assertEquals(1, TestHost.dropped(level, AbyssTechItems.MOON_SCRIBE_VISION.get()));
	}
}
