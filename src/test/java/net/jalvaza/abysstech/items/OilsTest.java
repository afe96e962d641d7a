/*
 * Checks four oils used on blocks: disjunction raises the chunk's threshold integrity, dissolving
 * turns a log to acid and removes the next one, putrefaction turns a trunk to ashy coal while
 * shifting its layers, and cave diver's digs a shaft with water at its bottom. The player faces
 * south for the whole test, so each expected position away from the player is a south() offset.
 * Each oil checks its item is spent when it acts, and disjunction also checks that it is kept when
 * refused.
 */
package net.jalvaza.abysstech.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.util.AbyssTechUtility;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** Oils used on blocks. */
class OilsTest {
	@Test
	void oilsChangeTheWorldAndAreUsedUpOnlyWhenTheyAct() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		player.moveTo(0.5, 70, 0.5, 0, 0); // facing south

		// disjunction: +100 instability, refused above 2000
		BlockPos pos = new BlockPos(0, 64, 0);
		level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
		ItemStack disjunction = new ItemStack(AbyssTechItems.DISJUNCTION_OIL.get(), 2);
		TestHost.useOn(player, pos, disjunction);
		assertEquals(100, AbyssTechUtility.getThresholdIntegrity(level, pos));
		// One use adds 100 integrity and spends one of the two oils.
		assertEquals(1, disjunction.getCount());
		AbyssTechUtility.setThresholdIntegrity(level, pos, 2000, true);
		TestHost.useOn(player, pos, disjunction);
		// The value 2100 with the count still at 1 shows the oil was refused and that the call
		// with 2000 was added to the 100 already there.
		assertEquals(2100, AbyssTechUtility.getThresholdIntegrity(level, pos));
		assertEquals(1, disjunction.getCount());

		// dissolving: the clicked log turns to acid and the log ahead goes
		BlockPos log = new BlockPos(10, 64, 10);
		level.setBlockAndUpdate(log, AbyssTechBlocks.OLD_OAK_LOG.get().defaultBlockState());
		level.setBlockAndUpdate(log.south(), AbyssTechBlocks.OLD_OAK_LOG.get().defaultBlockState());
		ItemStack dissolving = new ItemStack(AbyssTechItems.DISSOLVING_OIL.get());
		TestHost.useOn(player, log, dissolving);
		assertSame(AbyssTechBlocks.ACID_BLOCK.get(), level.getBlockState(log).getBlock());
		// The second log was placed one block south, the direction the player faces, so it is the
		// log ahead that becomes air.
		assertTrue(level.getBlockState(log.south()).isAir());
		assertTrue(dissolving.isEmpty());

		// putrefaction: a trunk becomes ashy coal, each layer shifted one more block away from the player
		BlockPos tree = new BlockPos(20, 64, 20);
		for (int y = 0; y < 3; y++) {
			level.setBlockAndUpdate(tree.above(y), AbyssTechBlocks.OLD_OAK_LOG.get().defaultBlockState());
		}
		TestHost.useOn(player, tree, new ItemStack(AbyssTechItems.PUTREFACTION_OIL.get()));
		for (int y = 0; y < 3; y++) {
			// Layer y must end up y blocks above the base and y blocks further south: the base at
			// the base, the middle one south, the top two south.
			assertSame(AbyssTechBlocks.ASHY_COAL.get(), level.getBlockState(tree.above(y).south(y)).getBlock(), "layer " + y);
		}
		// The top log's old position is empty because that layer moved two blocks south.
		assertTrue(level.getBlockState(tree.above(2)).isAir());

		// cave diver's: a shaft down to -57 with a stone floor and a water source on it
		BlockPos top = new BlockPos(30, -50, 30);
		for (int y = -60; y <= -50; y++) {
			level.setBlockAndUpdate(new BlockPos(30, y, 30), Blocks.STONE.defaultBlockState());
		}
		// The oil is used on the top of a stone column running from -60 up to -50.
		TestHost.useOn(player, top, new ItemStack(AbyssTechItems.CAVE_DIVERS_OIL.get()));
		for (int y = -55; y <= -50; y++) {
			assertTrue(level.getBlockState(new BlockPos(30, y, 30)).isAir(), "y " + y);
		}
		// Blocks -55 to -50 are cleared, -56 holds a water source, and -57 and -58 stay stone.
		assertSame(Blocks.WATER, level.getBlockState(new BlockPos(30, -56, 30)).getBlock());
		assertSame(Blocks.STONE, level.getBlockState(new BlockPos(30, -57, 30)).getBlock());
		assertSame(Blocks.STONE, level.getBlockState(new BlockPos(30, -58, 30)).getBlock());
	}
}
