/*
 * Drives redstone gadgets of the mod in a test world. Blocks are set with setBlockAndUpdate, tuned
 * by clicks through TestHost.useOn, powered by TestHost.pressButton at a neighbouring position,
 * and checked either at once or after ticks. The button keeps powering its block until ticks are
 * run, which is why the tuned TNT test waits 30 ticks before pressing again and why the sky tuba
 * is clicked with no ticks between.
 */
package net.jalvaza.abysstech.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.InstantTntLike;
import net.jalvaza.abysstech.block.base.MultiBlockSegment;
import net.jalvaza.abysstech.block.base.TallBlock;
import net.jalvaza.abysstech.block.custom.Gong;
import net.jalvaza.abysstech.block.custom.PuzzleSwitchBlock;
import net.jalvaza.abysstech.block.custom.SkyTuba;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceJarBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.OldTVBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity_block.OldTVBlock;
import net.jalvaza.abysstech.util.AbyssTechUtility;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.ButtonBlock;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/**
 * Tuned TNT set by right-clicks goes off only at the power it was set to (a button a player presses gives 15); puzzle
 * switches, strange TNT, gong, old TV and the sky tuba.
 */
class RedstoneGadgetTest {
	@Test
	void tunedTntExplodesOnlyAtItsSetPower() {
		ServerLevel level = TestHost.level();
		BlockPos tnt = new BlockPos(5, 64, 5);
		level.setBlockAndUpdate(tnt, AbyssTechBlocks.TUNED_TNT.get().defaultBlockState());
		// Thirteen clicks, each by a new FakePlayer, raise SIGNAL_IN to 13, which the messages
		// read as set for 14, so the power needed is SIGNAL_IN + 1. The button's 15 does not
		// match, and the TNT stays.
		for (int i = 0; i < 13; i++) {
			TestHost.useOn(TestHost.player(level), tnt, ItemStack.EMPTY);
		}
		TestHost.pressButton(level, tnt.east());
		assertTrue(level.getBlockState(tnt).is(AbyssTechBlocks.TUNED_TNT.get()), "set for 14, powered 15");

		// Thirty ticks let the button release, so the next press is a fresh change from unpowered
		// to 15.
		TestHost.tick(level, 30);
		assertFalse(level.getBlockState(tnt.east()).getValue(ButtonBlock.POWERED), "the button lets go");
		// One more click raises SIGNAL_IN to 14, which means set for 15. That matches the button,
		// so the next press sets the TNT off at once.
		TestHost.useOn(TestHost.player(level), tnt, ItemStack.EMPTY);
		assertEquals(14, level.getBlockState(tnt).getValue(InstantTntLike.SIGNAL_IN));
		TestHost.pressButton(level, tnt.east());
		assertTrue(level.getBlockState(tnt).isAir(), "set for 15, powered 15");
	}

	@Test
	void keySwitchTurnsOnOnlyWhenEveryBrassSwitchNearIsOnAndSetsOffUnstableTnt() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos a = new BlockPos(0, 64, 0);
		BlockPos c = new BlockPos(3, 64, 0);
		BlockPos key = new BlockPos(0, 64, 3);
		// a and a.east are neighbours, but c at x 3 leaves a gap at x 2, so with the neighbour
		// flip tested on a, clicking c flips no other switch.
		for (BlockPos p : new BlockPos[] {a, a.east(), c}) {
			level.setBlockAndUpdate(p, AbyssTechBlocks.BRASS_SWITCH.get().defaultBlockState());
		}
		level.setBlockAndUpdate(key, AbyssTechBlocks.BRASS_SWITCH_KEY.get().defaultBlockState());
		level.setBlockAndUpdate(key.south(), AbyssTechBlocks.UNSTABLE_TNT.get().defaultBlockState());

		TestHost.useOn(player, a, ItemStack.EMPTY); // flips its neighbour too
		assertTrue(level.getBlockState(a.east()).getValue(PuzzleSwitchBlock.ON));
		TestHost.useOn(player, key, ItemStack.EMPTY);
		assertFalse(level.getBlockState(key).getValue(PuzzleSwitchBlock.ON), "the third switch is still off");
		// With c on too, all three brass switches are on, so the next key click turns the key on,
		// and its signal reaches the unstable TNT just south of it.
		TestHost.useOn(player, c, ItemStack.EMPTY);
		TestHost.useOn(player, key, ItemStack.EMPTY);
		assertTrue(level.getBlockState(key.south()).isAir(), "the key's signal set the TNT off");
	}

	@Test
	void strangeTntPopsInACalmChunkAndMinesOresInAHomeyOne() {
		ServerLevel level = TestHost.level();
		// The calm position gets no homey value, so the strange TNT there just breaks into its own
		// item.
		BlockPos calm = new BlockPos(40, 64, 40);
		level.setBlockAndUpdate(calm, AbyssTechBlocks.STRANGE_TNT.get().defaultBlockState());
		TestHost.pressButton(level, calm.east());
		assertTrue(level.getBlockState(calm).isAir());
		assertEquals(1, Drops.count(level, calm, AbyssTechBlocks.STRANGE_TNT.get().asItem()));

		BlockPos homey = new BlockPos(4, 64, 4);
		// Homey value 50 is added at the TNT's position before the TNT is placed. The ore sits 20
		// blocks below it, 2 west and 1 south, at (2, 44, 5).
		AbyssTechUtility.addHomeyValue(level, homey, 50);
		BlockPos ore = homey.offset(-2, -20, 1);
		level.setBlockAndUpdate(ore, AbyssTechBlocks.LIVELY_ORE.get().defaultBlockState());
		level.setBlockAndUpdate(homey, AbyssTechBlocks.STRANGE_TNT.get().defaultBlockState());
		TestHost.pressButton(level, homey.east());
		assertTrue(level.getBlockState(ore).isAir());
		assertEquals(1, Drops.count(level, homey, AbyssTechBlocks.LIVELY_ORE.get().asItem()), "the ore drops at the TNT");
	}

	@Test
	void gongAndOldTvCycleTheirSettingsByClicks() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos gong = new BlockPos(0, 64, 0);
		level.setBlockAndUpdate(gong, AbyssTechBlocks.GONG.get().defaultBlockState());
		// Setting only the gong's base with setBlockAndUpdate is enough for the block above it to
		// become the MIDDLE segment.
		assertEquals(MultiBlockSegment.MIDDLE, level.getBlockState(gong.above()).getValue(TallBlock.SEGMENT));
		// With eight values each, and if both start at 0, nine plain clicks end on facing 1 and
		// ten sneaking clicks end on tone 2, as asserted below. So plain clicks turn the gong,
		// sneaking clicks change its tone, and playing it changes neither.
		for (int i = 0; i < 9; i++) {
			TestHost.useOn(player, gong, ItemStack.EMPTY);
		}
		player.setShiftKeyDown(true);
		for (int i = 0; i < 10; i++) {
			TestHost.useOn(player, gong, ItemStack.EMPTY);
		}
		TestHost.useOn(player, gong.above(), ItemStack.EMPTY); // plays it
		assertEquals(1, level.getBlockState(gong).getValue(Gong.FACING_EIGHT_SIDES), "eight facings");
		assertEquals(2, level.getBlockState(gong).getValue(Gong.TONE), "eight tones");

		BlockPos tv = new BlockPos(5, 64, 0);
		level.setBlockAndUpdate(tv, AbyssTechBlocks.OLD_TV.get().defaultBlockState());
		TestHost.useOn(player, tv, ItemStack.EMPTY); // sneaking: switched off
		player.setShiftKeyDown(false);
		// With three channels, four plain clicks end on channel 1 if counting starts at 0, and
		// TOGGLE must still be false after the 201 ticks that follow.
		for (int i = 0; i < 4; i++) {
			TestHost.useOn(player, tv, ItemStack.EMPTY);
		}
		TestHost.tick(level, 201);
		assertFalse(level.getBlockState(tv).getValue(OldTVBlock.TOGGLE));
		assertEquals(1, level.getBlockState(tv).getValue(OldTVBlock.STATE_VALUE), "three channels");
		assertTrue(level.getBlockEntity(tv) instanceof OldTVBlockEntity);
	}

	@Test
	void skyTubaPlayedFiveTimesOnAButtonTogglesRainForEightyEssence() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos tuba = new BlockPos(0, 64, 0);
		level.setBlockAndUpdate(tuba, AbyssTechBlocks.SKY_TUBA.get().defaultBlockState());
		// The essence jar stands three blocks from the tuba and gets 100 essence to pay for the
		// rain code.
		level.setBlockAndUpdate(new BlockPos(3, 64, 0), AbyssTechBlocks.ESSENCE_JAR.get().defaultBlockState());
		EssenceJarBlockEntity jar = (EssenceJarBlockEntity) level.getBlockEntity(new BlockPos(3, 64, 0));
		jar.setEssence(100);
		TestHost.useOn(player, tuba, ItemStack.EMPTY); // unpowered: not counted
		assertEquals(0, level.getBlockState(tuba).getValue(SkyTuba.CODE_INPUT));

		// No ticks run between this press and the five clicks, so the button powers the tuba for
		// all of them. The weather is read just before the clicks so the toggle can be checked in
		// either direction.
		TestHost.pressButton(level, tuba.north());
		boolean raining = level.getLevelData().isRaining();
		for (int i = 0; i < 4; i++) {
			TestHost.useOn(player, tuba, ItemStack.EMPTY);
		}
		assertEquals(4, level.getBlockState(tuba).getValue(SkyTuba.CODE_INPUT));
		TestHost.useOn(player, tuba, ItemStack.EMPTY); // four 15s make 60: the rain code
		// The fifth powered click completes the code: CODE_INPUT returns to 0, rain flips from its
		// recorded value, and 80 essence leaves the jar, so 100 - 80 = 20 remain.
		assertEquals(0, level.getBlockState(tuba).getValue(SkyTuba.CODE_INPUT));
		assertEquals(!raining, level.getLevelData().isRaining());
		assertEquals(20, jar.getEssence());
	}
}
