/*
 * Checks two food blocks through player uses: a cake eaten bite by bite until it is gone, and a
 * stew cauldron over a campfire that fills bowls until it is empty.
 */
package net.jalvaza.abysstech.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** A cake gives seven bites of food; a stew cauldron fills four bowls, hot ones over a campfire. */
class FoodBlockTest {
	@Test
	void cakeGivesSevenBitesThenIsGone() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		// Food level starts at 0 so every bite shows in the total: seven bites end at 14, two per
		// bite.
		player.getFoodData().setFoodLevel(0);
		BlockPos cake = new BlockPos(1, 64, 1);
		level.setBlockAndUpdate(cake, AbyssTechBlocks.JUNIPER_BERRY_CAKE.get().defaultBlockState());
		for (int i = 0; i < 7; i++) {
			TestHost.useOn(player, cake, ItemStack.EMPTY);
		}
		assertTrue(level.getBlockState(cake).isAir());
		assertEquals(14, player.getFoodData().getFoodLevel());
	}

	@Test
	void stewCauldronOverCampfireFillsFourHotBowls() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		// Player stands two blocks south of the cauldron; filled bowls are counted around the
		// player's block, within Drops.count's three-block reach.
		player.setPos(3.5, 64, 5.5);
		BlockPos stew = new BlockPos(3, 64, 3);
		// Campfire under the cauldron is what makes the filled bowls the hot kind.
		level.setBlockAndUpdate(stew.below(), Blocks.CAMPFIRE.defaultBlockState());
		level.setBlockAndUpdate(stew, AbyssTechBlocks.ABYSSAL_STEW.get().defaultBlockState());
		ItemStack bowls = new ItemStack(Items.BOWL, 5);
		// Five uses from five bowls: four are filled, the fifth use finds the cauldron empty, so
		// one bowl stays and the block is a plain cauldron.
		for (int i = 0; i < 5; i++) {
			TestHost.useOn(player, stew, bowls);
		}
		assertEquals(4, Drops.count(level, player.blockPosition(), AbyssTechItems.ABYSSAL_STEW_HOT.get()));
		assertEquals(1, bowls.getCount());
		assertTrue(level.getBlockState(stew).is(Blocks.CAULDRON));
	}
}
