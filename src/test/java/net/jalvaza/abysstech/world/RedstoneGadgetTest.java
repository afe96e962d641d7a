package net.jalvaza.abysstech.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.InstantTntLike;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

/** Job 50: tuned TNT set by right-clicks goes off only at the power it was set to (a pressed button gives 15). */
class RedstoneGadgetTest {
	@Test
	void tunedTntExplodesOnlyAtItsSetPower() {
		ServerLevel level = TestHost.level();
		BlockPos tnt = new BlockPos(5, 64, 5);
		BlockState pressed = Blocks.OAK_BUTTON.defaultBlockState().setValue(ButtonBlock.POWERED, true);
		level.setBlockAndUpdate(tnt, AbyssTechBlocks.TUNED_TNT.get().defaultBlockState());
		for (int i = 0; i < 13; i++) {
			TestHost.useOn(TestHost.player(level), tnt, ItemStack.EMPTY);
		}
		level.setBlockAndUpdate(tnt.east(), pressed);
		assertTrue(level.getBlockState(tnt).is(AbyssTechBlocks.TUNED_TNT.get()), "set for 14, powered 15");

		level.removeBlock(tnt.east(), false);
		TestHost.useOn(TestHost.player(level), tnt, ItemStack.EMPTY);
		assertEquals(14, level.getBlockState(tnt).getValue(InstantTntLike.SIGNAL_IN));
		level.setBlockAndUpdate(tnt.east(), pressed);
		assertTrue(level.getBlockState(tnt).isAir(), "set for 15, powered 15");
	}
}
