/*
 * Builds a line of five essence coils facing east, with crystal glass at the end and a jar under
 * the middle coil. The coils are left to charge, then a button pressed west of the first coil
 * fires it. The test asserts that the first coil's FIRE_STATE changes, that the glass is
 * converted, and that the threshold integrity at the target equals the length of the line.
 */
package net.jalvaza.abysstech.machine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity_block.EssenceCoil;
import net.jalvaza.abysstech.util.AbyssTechUtility;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import org.junit.jupiter.api.Test;

/** A button-fired line of charged coils relays and builds intensity until the beam converts the block ahead. */
class EssenceCoilTest {
	@Test
	void fiveChargedCoilsRelayToIntensityFiveAndLaserCrystalGlass() {
		ServerLevel level = TestHost.level();
		// Coils at x = 0 to 4 all face east, so the relay runs toward the glass at x = 5.
		for (int x = 0; x < 5; x++) {
			level.setBlockAndUpdate(new BlockPos(x, 64, 0),
					AbyssTechBlocks.ESSENCE_COIL.get().defaultBlockState().setValue(EssenceCoil.FACING, Direction.EAST));
		}
		BlockPos target = new BlockPos(5, 64, 0);
		Kit.set(level, target, AbyssTechBlocks.CRYSTAL_GLASS.get());
		// The jar sits under the middle coil, at x = 2 one row down, and starts at 200.
		TestHost.jar(level, new BlockPos(2, 63, 0), 200);
		// 150 ticks of charging come before the button press, so every coil can be charged when
		// the line fires.
		TestHost.tick(level, 150);
		// The button goes at x = -1, just behind the first coil.
		TestHost.pressButton(level, new BlockPos(-1, 64, 0));
		// BlockPos.ZERO.above(64) is (0, 64, 0), the first coil in the line.
		assertEquals(1, level.getBlockState(BlockPos.ZERO.above(64)).getValue(EssenceCoil.FIRE_STATE), "a signal sets the coil to fire");
		TestHost.tick(level, 40);
		assertTrue(level.getBlockState(target).is(AbyssTechBlocks.OVERCHARGED_CUBE), level.getBlockState(target).toString());
		// Five coils give an intensity of 5 at the target.
		assertEquals(5, AbyssTechUtility.getThresholdIntegrity(level, target), "the firing coil adds its intensity");
	}
}
