/*
 * Drives the stabilizer, thresher and obelisk blocks in the TestHost level and checks their
 * block-state properties and the integrity value that AbyssTechUtility stores per position. Each
 * test places blocks with setBlockAndUpdate and acts through TestHost.useOn as a fake player. It
 * then advances time with TestHost.tick or a direct randomTick and reads the results back. The
 * first test runs in dependent stages: the stabilizer is fitted and ticking before the thresher
 * goes on top of it, and the carpet stage builds on the creep the thresher produced.
 */
package net.jalvaza.abysstech.instability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.BaseDirectionalBlock;
import net.jalvaza.abysstech.block.custom.ThresholdObelisk;
import net.jalvaza.abysstech.block.entity.block_entity_block.InstabilityStabilizer;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.util.AbyssTechUtility;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** The stabilizer scrubs with a fitted filter, its thresher turns sludge and flesh to eidolon, the obelisk is charged. */
class InstabilityReductionTest {
	@Test
	void fittedStabilizerScrubsAndThresherConvertsSludge() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos pos = new BlockPos(8, 64, 8);
		level.setBlockAndUpdate(pos, AbyssTechBlocks.INSTABILITY_STABILIZER.get().defaultBlockState());
		// Integrity starts at 100 so the scrubbing below can be measured as a drop from a known
		// value.
		AbyssTechUtility.setThresholdIntegrity(level, pos, 100, true);
		ItemStack filters = new ItemStack(AbyssTechItems.SCRUBBER_FILTER.get(), 2);
		TestHost.useOn(player, pos, filters);
		assertTrue(level.getBlockState(pos).getValue(InstabilityStabilizer.CLEAN_FILTER));
		// The stack holds two filters, so a count of 1 shows that fitting takes exactly one filter
		// and leaves the rest in the stack.
		assertEquals(1, filters.getCount());

		TestHost.tick(level, 408);
		int left = AbyssTechUtility.getThresholdIntegrity(level, pos);
		// Starting from 100, the accepted 95 or 96 means four or five points were removed in 408
		// ticks, one per scrub cycle as the message counts them.
		assertTrue(left == 95 || left == 96, "instability after 4-5 scrub cycles: " + left);

		// The thresher sits directly on the stabilizer, and the web is three blocks west and two
		// south of the stabilizer, at the same height.
		level.setBlockAndUpdate(pos.above(), AbyssTechBlocks.EIDOLON_THRESHER.get().defaultBlockState());
		BlockPos sludge = pos.offset(-3, 0, 2);
		level.setBlockAndUpdate(sludge, AbyssTechBlocks.OUTER_FLESH_WEB.get().defaultBlockState());
		TestHost.tick(level, 102);
		assertTrue(level.getBlockState(sludge).is(AbyssTechBlocks.EIDOLON_CREEP.get()));

		// Using the carpet on the creep places it on the block above, and that block is where the
		// cairn is expected.
		TestHost.useOn(player, sludge, new ItemStack(AbyssTechBlocks.OUTER_FLESH_CARPET.get()));
		TestHost.tick(level, 102);
		// Comparing whole states rather than blocks also checks that the cairn's FACING property
		// is UP.
		assertEquals(AbyssTechBlocks.EIDOLON_CAIRN.get().defaultBlockState().setValue(BaseDirectionalBlock.FACING, Direction.UP),
				level.getBlockState(sludge.above()), "the carpet beside the thresher turns to a cairn");
	}

	@Test
	void fullFilterDropsSludgeWhenReplaced() {
		ServerLevel level = TestHost.level();
		BlockPos pos = new BlockPos(8, 64, 8);
		// GUNK_LEVEL starts at 20, the full filter this test is named for, so fitting a new filter
		// must reset it to 0 and drop the old contents.
		level.setBlockAndUpdate(pos, AbyssTechBlocks.INSTABILITY_STABILIZER.get().defaultBlockState()
				.setValue(InstabilityStabilizer.GUNK_LEVEL, 20));
		TestHost.useOn(TestHost.player(level), pos, new ItemStack(AbyssTechItems.SCRUBBER_FILTER.get()));
		assertEquals(0, level.getBlockState(pos).getValue(InstabilityStabilizer.GUNK_LEVEL));
		// The dropped sludge item must be found within two blocks of the stabilizer in any
		// direction.
		assertTrue(level.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(2), e -> true).stream()
				.anyMatch(e -> e.getItem().is(AbyssTechItems.ABYSSAL_SLUDGE.get())));
	}

	@Test
	void boundaryGemChargesTheObeliskAndEachRandomTickSpendsACharge() {
		ServerLevel level = TestHost.level();
		BlockPos pos = new BlockPos(3, 64, 3);
		level.setBlockAndUpdate(pos, AbyssTechBlocks.THRESHOLD_NORMALIZER.get().defaultBlockState());
		// Placing one normalizer also fills pos.above(2) with the same block, and the block
		// between them is checked at the end, so the obelisk is at least three blocks tall.
		assertTrue(level.getBlockState(pos.above(2)).is(AbyssTechBlocks.THRESHOLD_NORMALIZER.get()));
		ItemStack gem = new ItemStack(AbyssTechBlocks.BOUNDARY_GEM_BLOCK.get());
		TestHost.useOn(TestHost.player(level), pos, gem);
		assertEquals(10, level.getBlockState(pos).getValue(ThresholdObelisk.CHARGE));
		// The gem block is taken whole: its stack of one ends empty and CHARGE reads 10.
		assertTrue(gem.isEmpty());

		// SWAY is set to 2 on the base state, and the state is then read back from pos so that the
		// tick sees this value.
		level.setBlockAndUpdate(pos, level.getBlockState(pos).setValue(ThresholdObelisk.SWAY, 2));
		BlockState state = level.getBlockState(pos);
		assertTrue(state.isRandomlyTicking(), "the obelisk must take random ticks");
		// Calling randomTick directly, instead of waiting on the level, counts exactly one random
		// tick.
		state.randomTick(level, pos, level.random);
		assertEquals(200, AbyssTechUtility.getThresholdIntegrity(level, pos));
		// That single tick leaves integrity at 200 and spends one charge, taking CHARGE from 10 to
		// 9.
		assertEquals(9, level.getBlockState(pos).getValue(ThresholdObelisk.CHARGE));
		assertFalse(level.getBlockState(pos.above()).isAir());
	}
}
