/*
 * Runs the primordial casting sequence end to end. Four tear vats around an amalgamator, each
 * filled with a different tear, turn the precursor item into an ingot mold above the amalgamator.
 * A mold top placed two cells above the mold and a meld injector above that are loaded with two
 * melds, the mold takes a verdant and a grave ingot, and the top takes an abyssal gem. A sneak-use
 * then raises the shield. After ticking, the press uses up the melds, the result is set in the
 * mold, and a plain use drops one primordial ingot.
 */
package net.jalvaza.abysstech.machine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.MeldInjector;
import net.jalvaza.abysstech.block.custom.PrimordialMold;
import net.jalvaza.abysstech.block.custom.PrimordialMoldTop;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** The amalgamated mold, a placed mold top and a loaded injector press a primordial ingot. */
class PrimordialCastingTest {
	@Test
	void amalgamatedMoldUnderALoadedStackPressesAPrimordialIngot() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos amalgamator = new BlockPos(0, 64, 0);
		// Layout from the bottom up: the amalgamator at y 64, the mold at 65, the mold top at 67
		// and the injector at 68.
		BlockPos mold = amalgamator.above();
		BlockPos top = mold.above(2);
		BlockPos injector = mold.above(3);
		Kit.set(level, amalgamator, AbyssTechBlocks.AMALGAMATOR.get());
		Item[] tears = {AbyssTechItems.FLOURISHING_TEAR.get(), AbyssTechItems.SANGUINE_TEAR.get(),
				AbyssTechItems.STRANGE_TEAR.get(), AbyssTechItems.ALIEN_TEAR.get()};
		// Index i pairs each tear with one side: flourishing north, sanguine east, strange south
		// and alien west.
		Direction[] sides = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST};
		for (int i = 0; i < 4; i++) {
			Kit.set(level, amalgamator.relative(sides[i]), AbyssTechBlocks.TEAR_VAT.get());
			TestHost.useOn(player, amalgamator.relative(sides[i]), new ItemStack(tears[i]));
		}
		TestHost.useOn(player, amalgamator, new ItemStack(AbyssTechBlocks.PRIMORDIAL_PRECURSOR.get()));
		// The jar stands two cells south of the top position, at y 67, and starts at 200.
		TestHost.jar(level, top.south(2), 200);
		// 21 ticks are enough for the amalgamator to turn the cell above it into the primordial
		// ingot mold.
		TestHost.tick(level, 21);
		assertTrue(level.getBlockState(mold).is(AbyssTechBlocks.PRIMORDIAL_INGOT_MOLD.get()));

		// Placement is done by using the block item against its target cell, the same way for the
		// top and the injector.
		TestHost.useOn(player, top, new ItemStack(AbyssTechBlocks.PRIMORDIAL_MOLD_TOP.get()));
		TestHost.useOn(player, injector, new ItemStack(AbyssTechBlocks.MELD_INJECTOR.get()));
		// The same two-meld stack is used twice; each use loads one meld, so Ingots reaches 2.
		ItemStack meld = new ItemStack(AbyssTechItems.REFINED_MEMORY_MELD.get(), 2);
		TestHost.useOn(player, injector, meld);
		TestHost.useOn(player, injector, meld);
		assertEquals(2, level.getBlockState(injector).getValue(MeldInjector.Ingots));
		TestHost.useOn(player, mold, new ItemStack(AbyssTechItems.VERDANT_INGOT.get()));
		TestHost.useOn(player, mold, new ItemStack(AbyssTechItems.GRAVE_INGOT.get()));
		TestHost.useOn(player, top, new ItemStack(AbyssTechItems.ABYSSAL_GEM.get()));
		// Sneaking before the empty-handed use on the top is what sets shield in this sequence.
		player.setShiftKeyDown(true);
		TestHost.useOn(player, top, ItemStack.EMPTY);
		assertTrue(level.getBlockState(top).getValue(PrimordialMoldTop.shield));

		// Within 10 ticks press is set and the injector's Ingots has dropped from 2 to 0.
		TestHost.tick(level, 10);
		assertTrue(level.getBlockState(top).getValue(PrimordialMoldTop.press));
		assertEquals(0, level.getBlockState(injector).getValue(MeldInjector.Ingots), "two melds are used");
		// The press has finished after 1200 more ticks, and ingredientResult marks the finished
		// ingot in the mold.
		TestHost.tick(level, 1200);
		assertFalse(level.getBlockState(top).getValue(PrimordialMoldTop.press));
		assertTrue(level.getBlockState(mold).getValue(PrimordialMold.ingredientResult));
		// Sneaking is turned off before the last use, and that plain use on the mold drops the
		// finished ingot.
		player.setShiftKeyDown(false);
		TestHost.useOn(player, mold, ItemStack.EMPTY);
		assertEquals(1, TestHost.dropped(level, AbyssTechItems.PRIMORDIAL_INGOT.get()));
	}
}
