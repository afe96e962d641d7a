/*
 * Checks that the ephemeral pot pulls a single item from a nearby stack of two dropped coal. The
 * test then follows the item's position toward the block's centre. A hopper-style extraction
 * through the item-handler capability gets nothing while the item is still moving and gets the
 * coal once the grabbed position is within 0.12 of the centre.
 */
package net.jalvaza.abysstech.machine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.EphemeralPotBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import org.junit.jupiter.api.Test;

/** The ephemeral pot grabs one nearby dropped item and lets hoppers take it once it reached the centre. */
class EphemeralPotTest {
	@Test
	void potGrabsOneDroppedItemAndGivesItUpOnlyWhenCentred() {
		ServerLevel level = TestHost.level();
		BlockPos pot = new BlockPos(0, 64, 0);
		Kit.set(level, pot, AbyssTechBlocks.EPHEMERAL_POT.get());
		// The stack of two coal is dropped three blocks east of the pot's centre, at x = 3.5
		// against 0.5.
		ItemEntity drop = new ItemEntity(level, 3.5, 64.5, 0.5, new ItemStack(Items.COAL, 2));
		level.addFreshEntity(drop);
		// 11 ticks give the pot time to grab the item: one coal moves into slot 0 and the dropped
		// stack falls from 2 to 1.
		TestHost.tick(level, 11);
		EphemeralPotBlockEntity be = (EphemeralPotBlockEntity) level.getBlockEntity(pot);
		assertTrue(be.getItem(0).is(Items.COAL));
		assertEquals(1, drop.getItem().getCount(), "one item is taken");
		IItemHandler hopper = level.getCapability(Capabilities.ItemHandler.BLOCK, pot, null);
		assertTrue(hopper.extractItem(0, 1, false).isEmpty(), "still drifting in");
		// After 160 more ticks the grabbed item's x position has come back to about 0.5, the
		// centre of the pot's cell.
		TestHost.tick(level, 160);
		assertEquals(0.5, be.getGrabbedItemLoc()[0], 0.12);
		assertTrue(hopper.extractItem(0, 1, false).is(Items.COAL));
	}
}
