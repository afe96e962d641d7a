/*
 * Builds a coalescing pillar stack, puts a flow tuning crystal on top and upgrades it with a
 * threshold gear. It then compares the essence gained over two windows of 1200 ticks each. The
 * first window only proves the pillar produces something; the second pins the four-times rate.
 */
package net.jalvaza.abysstech.essence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.TuningCrystal;
import net.jalvaza.abysstech.block.entity.block_entity.PillarCoalescingBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** A flow crystal placed on a pillar stack and upgraded with a threshold gear speeds the pillar up. */
class TuningCrystalTest {
	@Test
	void upgradedFlowCrystalMakesTheCoalescingPillarFourTimesFaster() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos pillarPos = new BlockPos(0, 65, 0);
		PillarTest.stack(level, pillarPos, AbyssTechBlocks.PILLAR_COALESCING.get());
		// Using the crystal item on the block above pillarPos places the crystal at
		// pillarPos.above(2), on top of the stack.
		TestHost.useOn(player, pillarPos.above(), new ItemStack(AbyssTechBlocks.TUNING_CRYSTAL_FLOW.get()));
		BlockPos crystal = pillarPos.above(2);
		assertSame(AbyssTechBlocks.TUNING_CRYSTAL_FLOW.get(), level.getBlockState(crystal).getBlock());

		ItemStack gears = new ItemStack(AbyssTechBlocks.THRESHOLD_GEAR.get(), 2);
		// Both uses come from the same stack of 2. Only one gear is taken, UPGRADED is set and
		// MODEL stays 0.
		TestHost.useOn(player, crystal, gears);
		TestHost.useOn(player, crystal, gears);
		BlockState state = level.getBlockState(crystal);
		assertTrue(state.getValue(TuningCrystal.UPGRADED));
		assertEquals(0, state.getValue(TuningCrystal.MODEL));
		assertEquals(1, gears.getCount(), "only one gear is used");

		PillarCoalescingBlockEntity pillar = (PillarCoalescingBlockEntity) level.getBlockEntity(pillarPos);
		TestHost.tick(level, 1200);
		int first = pillar.getEssence();
		assertTrue(first >= 1, "the first cycle reads the crystal");
		TestHost.tick(level, 1200);
		// 1200 ticks at one essence per 300 ticks gives exactly 4 more.
		assertEquals(first + 4, pillar.getEssence(), "then one every 300 ticks instead of 1200");
	}
}
