/*
 * Covers both readouts of chunk instability. While held, the item keeps a coarse level in its
 * UNSTABLE_AMOUNT component; right-clicking prints the exact figure, or the homey value when
 * instabuild is on. The block turns its level into a redstone and comparator signal, and a
 * sneaking empty-hand use turns NOISY off.
 */
package net.jalvaza.abysstech.instability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity_block.InstabilityDetectorBlock;
import net.jalvaza.abysstech.component.AbyssTechDataComponentTypes;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.util.AbyssTechUtility;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** The held detector item and the detector block read chunk instability. */
class InstabilityDetectorTest {
	@Test
	void heldDetectorStoresTheLevelAndUseShowsTheValue() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		player.setPos(3.5, 64, 3.5);
		// With 6000 instability, twenty player ticks with the detector in hand store level 2 on
		// the stack.
		AbyssTechUtility.setThresholdIntegrity(level, player.blockPosition(), 6000, true);
		ItemStack detector = new ItemStack(AbyssTechItems.INSTABILITY_DETECTOR.get());
		player.setItemInHand(InteractionHand.MAIN_HAND, detector);
		for (int i = 0; i < 20; i++) {
			player.tick();
		}
		assertEquals(2, detector.get(AbyssTechDataComponentTypes.UNSTABLE_AMOUNT.get()));

		// A normal use reports the raw value, so the last message ends in "6000".
		TestHost.useOn(player, new BlockPos(3, 63, 3), detector);
		assertTrue(player.getStandInMessages().getLast().getString().endsWith("6000"),
				player.getStandInMessages().toString());
		// With instabuild on, the same use reports the homey value instead, which is 0 here.
		player.getAbilities().instabuild = true;
		TestHost.useOn(player, new BlockPos(3, 63, 3), detector);
		assertEquals("lived in value = 0", player.getStandInMessages().getLast().getString());
	}

	@Test
	void detectorBlockEmitsRedstoneAndSneakUseTogglesNoise() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos pos = new BlockPos(5, 64, 5);
		level.setBlockAndUpdate(pos, AbyssTechBlocks.INSTABILITY_DETECTOR_BLOCK.get().defaultBlockState());
		// With 1200 instability, after 41 ticks the block's INSTABILITY_AMOUNT reads 1.
		AbyssTechUtility.setThresholdIntegrity(level, pos, 1200, true);
		TestHost.tick(level, 41);

		BlockState state = level.getBlockState(pos);
		assertEquals(1, state.getValue(InstabilityDetectorBlock.INSTABILITY_AMOUNT));
		// The block gives strength 12 toward the north and the same 12 to a comparator. The block
		// to its east also receives power.
		assertEquals(12, state.getSignal(level, pos, Direction.NORTH));
		assertEquals(12, state.getAnalogOutputSignal(level, pos), "a comparator reads the same strength");
		assertTrue(level.hasNeighborSignal(pos.east()));

		// Sneaking with an empty hand turns NOISY off, leaving it false.
		player.setShiftKeyDown(true);
		TestHost.useOn(player, pos, ItemStack.EMPTY);
		assertFalse(level.getBlockState(pos).getValue(InstabilityDetectorBlock.NOISY));
	}
}
