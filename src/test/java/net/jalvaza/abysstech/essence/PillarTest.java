/*
 * Builds pillar sandwiches, an untuned pillar below and above a middle block, and checks three
 * behaviours. Sneaking with the wand cycles the middle pillar between coalescing and conducting at
 * one point of wand damage each. A coalescing pillar makes one unit a minute, which a nearby
 * conducting pillar gathers up to a cap of 100. Crowded coalescing pillars make nothing unless an
 * embrace crystal sits on one. The stack helper is also used by the jar tests, and tick counts are
 * multiples of 1200 so each step is a whole minute of production.
 */
package net.jalvaza.abysstech.essence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.PillarCoalescing;
import net.jalvaza.abysstech.block.entity.block_entity.PillarCoalescingBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.PillarConductingBlockEntity;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** Tuning pillars with the wand; coalescing pillars make essence, conducting pillars gather it. */
class PillarTest {
	/** Untuned pillar below and above pos, the given block at pos. */
	static void stack(ServerLevel level, BlockPos pos, Block middle) {
		// Production and tuning need untuned pillars on both sides of the middle; the tests below
		// break that by removing the top one.
		level.setBlockAndUpdate(pos.below(), AbyssTechBlocks.PILLAR_UNTUNED.get().defaultBlockState());
		level.setBlockAndUpdate(pos, middle.defaultBlockState());
		level.setBlockAndUpdate(pos.above(), AbyssTechBlocks.PILLAR_UNTUNED.get().defaultBlockState());
	}

	@Test
	void sneakingWithTheWandTunesASandwichedPillar() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos pos = new BlockPos(0, 65, 0);
		stack(level, pos, AbyssTechBlocks.PILLAR_UNTUNED.get());
		ItemStack wand = new ItemStack(AbyssTechItems.MORT_TUNING_WAND.get());

		TestHost.useOn(player, pos, wand);
		// Without sneaking, using the wand leaves the block untouched.
		assertSame(AbyssTechBlocks.PILLAR_UNTUNED.get(), level.getBlockState(pos).getBlock(), "not sneaking: nothing");
		player.setShiftKeyDown(true);
		TestHost.useOn(player, pos, wand);
		assertSame(AbyssTechBlocks.PILLAR_COALESCING.get(), level.getBlockState(pos).getBlock());
		TestHost.useOn(player, pos, wand);
		assertSame(AbyssTechBlocks.PILLAR_CONDUCTING.get(), level.getBlockState(pos).getBlock());
		TestHost.useOn(player, pos, wand);
		assertSame(AbyssTechBlocks.PILLAR_COALESCING.get(), level.getBlockState(pos).getBlock());
		// Three successful tunes (untuned to coalescing, to conducting, back to coalescing) cost
		// one damage each, so 3.
		assertEquals(3, wand.getDamageValue());

		level.removeBlock(pos.above(), false);
		// With the top pillar removed the tune is refused, and the damage stays at 3.
		TestHost.useOn(player, pos, wand);
		assertSame(AbyssTechBlocks.PILLAR_COALESCING.get(), level.getBlockState(pos).getBlock(), "no untuned pillar above");
		assertEquals(3, wand.getDamageValue());
	}

	@Test
	void coalescingPillarMakesEssenceThatTheConductingPillarGathers() {
		ServerLevel level = TestHost.level();
		BlockPos coalescing = new BlockPos(13, 65, 0);
		// The coalescing pillar at x 13 is in chunk 0 and the conducting one at x 16 is in chunk
		// 1.
		BlockPos conducting = new BlockPos(16, 65, 0);
		stack(level, coalescing, AbyssTechBlocks.PILLAR_COALESCING.get());
		TestHost.tick(level, 1200);
		PillarCoalescingBlockEntity source = (PillarCoalescingBlockEntity) level.getBlockEntity(coalescing);
		assertEquals(1, source.getEssence());
		// The block state's essenceLevel mirrors the block entity's count of 1.
		assertEquals(1, level.getBlockState(coalescing).getValue(PillarCoalescing.essenceLevel));

		stack(level, conducting, AbyssTechBlocks.PILLAR_CONDUCTING.get());
		level.getChunkAt(conducting).setUnsaved(false);
		TestHost.tick(level, 1200);
		PillarConductingBlockEntity store = (PillarConductingBlockEntity) level.getBlockEntity(conducting);
		// One unit a minute over two minutes makes 2, split in any way between the pillars.
		assertEquals(2, store.getEssence() + source.getEssence(), "one more made in the next minute");
		assertTrue(level.getChunkAt(conducting).isUnsaved(), "what it gathered, in another chunk, is saved");
		// Breaking the source's sandwich stops production; the conductor still drains the
		// remaining unit, leaving the store at 2 and the source at 0.
		level.removeBlock(coalescing.above(), false);
		TestHost.tick(level, 200);
		assertEquals(2, store.getEssence());
		assertEquals(0, source.getEssence());

		store.setEssence(99);
		source.setEssence(2);
		TestHost.tick(level, 400);
		// At 99 the store has room for one unit, so only 1 of the source's 2 moves in before the
		// cap of 100 is reached.
		assertEquals(100, store.getEssence());
		assertEquals(1, source.getEssence(), "the unit that fills the cap comes from the source");
	}

	@Test
	void crowdedCoalescingPillarsMakeNothingUnlessAnEmbraceCrystalNarrowsTheCheck() {
		ServerLevel level = TestHost.level();
		BlockPos a = new BlockPos(0, 65, 0);
		BlockPos b = new BlockPos(2, 65, 0);
		stack(level, a, AbyssTechBlocks.PILLAR_COALESCING.get());
		// The two coalescing pillars are only two blocks apart, close enough to block each other
		// for a whole minute.
		stack(level, b, AbyssTechBlocks.PILLAR_COALESCING.get());
		TestHost.tick(level, 1200);
		assertEquals(0, ((PillarCoalescingBlockEntity) level.getBlockEntity(a)).getEssence());

		// The crystal rests on a's upper untuned pillar; a then makes 1 while b, with no crystal,
		// still makes 0.
		level.setBlockAndUpdate(a.above(2), AbyssTechBlocks.TUNING_CRYSTAL_EMBRACE.get().defaultBlockState());
		TestHost.tick(level, 1200);
		assertEquals(1, ((PillarCoalescingBlockEntity) level.getBlockEntity(a)).getEssence());
		assertEquals(0, ((PillarCoalescingBlockEntity) level.getBlockEntity(b)).getEssence());
	}
}
