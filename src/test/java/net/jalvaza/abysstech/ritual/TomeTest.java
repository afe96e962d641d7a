/*
 * Takes a tome base through building and one ritual. The tome is assembled from leather, parchment
 * and a big tome in a fixed order, paid for from a nearby pillar's essence; then eight pedestals
 * around it, four of them holding inputs, feed a craft started and collected with empty-hand uses.
 */
package net.jalvaza.abysstech.ritual;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.PillarConductingBlockEntity;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** Building the abyssal tome and running a pedestal ritual. */
class TomeTest {
	@Test
	void tomeIsBuiltThenCraftsFromItsEightPedestals() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos pos = new BlockPos(0, 64, 0);
		level.setBlockAndUpdate(pos, AbyssTechBlocks.TOME_ABYSS_BASE.get().defaultBlockState());
		// Pillar starts at 60 essence; building the tome costs 50 (60 to 10) and the ritual 1 more
		// (10 to 9).
		PillarConductingBlockEntity pillar = Rituals.pillar(level, pos.offset(1, 0, 1), 60);
		TestHost.useOn(player, pos, new ItemStack(AbyssTechBlocks.BIG_TOME_ONE.get())); // too early: kept
		assertTrue(level.getBlockState(pos).is(AbyssTechBlocks.TOME_ABYSS_BASE.get()));
		// Two leathers go in first.
		TestHost.useOn(player, pos, new ItemStack(Items.LEATHER, 2));
		// Passing the main-hand stack uses what is left of the earlier stack, so two leathers take
		// two uses and four parchments take four.
		TestHost.useOn(player, pos, player.getMainHandItem());
		TestHost.useOn(player, pos, new ItemStack(AbyssTechBlocks.PARCHMENT.get(), 4));
		for (int i = 0; i < 3; i++) {
			TestHost.useOn(player, pos, player.getMainHandItem());
		}
		// With leather and parchment in place, the big tome is now accepted and the base becomes
		// the finished tome.
		TestHost.useOn(player, pos, new ItemStack(AbyssTechBlocks.BIG_TOME_ONE.get()));
		assertTrue(level.getBlockState(pos).is(AbyssTechBlocks.TOME_ABYSS.get()));
		assertEquals(10, pillar.getEssence());

		// Eight spots at distance 3 on the axes and 2,2 on the diagonals; only the first four get
		// an input item, the rest stay empty pedestals.
		int[][] offsets = {{3, 0}, {-3, 0}, {0, 3}, {0, -3}, {2, 2}, {2, -2}, {-2, 2}, {-2, -2}};
		Item[] inputs = {AbyssTechItems.MORT_BRICK.get(), AbyssTechItems.BOUNDARY_GEM.get(), Items.BELL, Items.IRON_INGOT};
		for (int i = 0; i < offsets.length; i++) {
			BlockPos p = pos.offset(offsets[i][0], 0, offsets[i][1]);
			level.setBlockAndUpdate(p, AbyssTechBlocks.MORT_PEDESTAL.get().defaultBlockState());
			if (i < inputs.length) {
				TestHost.useOn(player, p, new ItemStack(inputs[i]));
			}
		}
		// First empty-hand use starts the ritual.
		TestHost.useOn(player, pos, ItemStack.EMPTY);
		// 130 ticks let the ritual finish.
		TestHost.tick(level, 130);
		// Second empty-hand use is expected to hand the grave bell to the player's main hand.
		TestHost.useOn(player, pos, ItemStack.EMPTY);
		assertTrue(player.getMainHandItem().is(AbyssTechItems.GRAVE_BELL.get()), player.getMainHandItem().toString());
		assertEquals(9, pillar.getEssence());
	}
}
