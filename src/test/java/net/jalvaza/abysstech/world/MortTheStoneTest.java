/*
 * Feeds Mort the Stone through item use and checks that FOOD_LEVEL and the comparator output
 * agree. The test feeds three cookies from one shared stack, then a carrot, then gives an
 * empty-hand click, and all of that together must leave the level at 2.
 */
package net.jalvaza.abysstech.world;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.MortTheStone;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** Cookies feed Mort, carrots starve him, a comparator reads how fed he is; a plain click makes him talk. */
class MortTheStoneTest {
	@Test
	void cookiesAndCarrotsSetTheComparatorOutput() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos mort = new BlockPos(2, 64, 2);
		level.setBlockAndUpdate(mort, AbyssTechBlocks.MORT_THE_STONE.get().defaultBlockState());
		ItemStack cookies = new ItemStack(Items.COOKIE, 3);
		// Each use takes one cookie from the shared stack, so three uses empty it, as the last
		// assertion checks.
		for (int i = 0; i < 3; i++) {
			TestHost.useOn(player, mort, cookies);
		}
		TestHost.useOn(player, mort, new ItemStack(Items.CARROT));
		TestHost.useOn(player, mort, ItemStack.EMPTY);
		assertEquals(2, level.getBlockState(mort).getValue(MortTheStone.FOOD_LEVEL));
		// Here the comparator reading equals FOOD_LEVEL, both being 2.
		assertEquals(2, level.getBlockState(mort).getAnalogOutputSignal(level, mort));
		assertEquals(0, cookies.getCount());
	}
}
