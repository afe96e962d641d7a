/*
 * Builds a 3×3×3 dirt cube around one outer-flesh block, sets the integrity there, fires random
 * ticks at the flesh directly and counts SLUDGE_LIKE blocks in the cube. Twenty ticks at integrity
 * 49 must leave the count at 1. Twenty more at integrity 1 must raise it above 5.
 */
package net.jalvaza.abysstech.instability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.util.AbyssTechTags;
import net.jalvaza.abysstech.util.AbyssTechUtility;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

/** Outer flesh spreads over dirt on random ticks, only once the chunk reaches its threshold. */
class SludgeSpreadTest {
	@Test
	void outerFleshSpreadsIntoDirtOnlyAtTheInstabilityThreshold() {
		ServerLevel level = TestHost.level();
		BlockPos pos = new BlockPos(8, 64, 8);
		// betweenClosed includes both corners, so this fills all 27 positions, and the centre is
		// then overwritten with flesh.
		for (BlockPos p : BlockPos.betweenClosed(pos.offset(-1, -1, -1), pos.offset(1, 1, 1))) {
			level.setBlockAndUpdate(p, Blocks.DIRT.defaultBlockState());
		}
		level.setBlockAndUpdate(pos, AbyssTechBlocks.OUTER_FLESH.get().defaultBlockState());
		AbyssTechUtility.setThresholdIntegrity(level, pos, 49, true);
		assertTrue(level.getBlockState(pos).isRandomlyTicking());
		randomTicks(level, pos, 20);
		// Exactly one sludge-like block after 20 ticks at 49 means none of the 26 dirt neighbours
		// converted.
		assertEquals(1, sludgeAround(level, pos));

		AbyssTechUtility.setThresholdIntegrity(level, pos, 1, true);
		randomTicks(level, pos, 20);
		// The same 20 ticks at integrity 1 must bring more than 5 of the 27 positions into the
		// tag.
		assertTrue(sludgeAround(level, pos) > 5, "sludge blocks: " + sludgeAround(level, pos));
	}

	private static void randomTicks(ServerLevel level, BlockPos pos, int n) {
		for (int i = 0; i < n; i++) {
			// The state is read again on every pass because a tick can replace the block at pos.
			BlockState state = level.getBlockState(pos);
			state.randomTick(level, pos, level.random);
		}
	}

	private static int sludgeAround(ServerLevel level, BlockPos pos) {
		int n = 0;
		// This counts over the same 27 positions as the fill, centre included, so the result
		// ranges from 0 to 27.
		for (BlockPos p : BlockPos.betweenClosed(pos.offset(-1, -1, -1), pos.offset(1, 1, 1))) {
			if (level.getBlockState(p).is(AbyssTechTags.Blocks.SLUDGE_LIKE)) n++;
		}
		return n;
	}
}
