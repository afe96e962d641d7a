/*
 * Covers the one-item holders in two scenarios. The first uses a mort pedestal: a click with a
 * stack takes exactly one item, a second click is refused while the pedestal is full, an empty
 * hand takes the item back, and breaking the block drops what it holds. In that scenario HAS_ITEM
 * is read 6 ticks after each change. The second scenario compares a tear vat with a hanging hook
 * through the item-handler capability: the vat gives up only faded tear blocks, while the hook
 * yields a tear.
 */
package net.jalvaza.abysstech.alchemy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.SingleItemContainerBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity_block.SingleItemContainer;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.items.IItemHandler;
import org.junit.jupiter.api.Test;

/** The one-item holders (mort pedestal, tear vat, mixer chamber, hanging hook). */
class HolderTest {
	@Test
	void aClickPutsOneItemOnThePedestalAndAnEmptyHandTakesItBack() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos pos = new BlockPos(0, 65, 0);
		level.setBlockAndUpdate(pos, AbyssTechBlocks.MORT_PEDESTAL.get().defaultBlockState());
		ItemStack gems = new ItemStack(Items.DIAMOND, 3);

		TestHost.useOn(player, pos, gems);
		SingleItemContainerBlockEntity pedestal = (SingleItemContainerBlockEntity) level.getBlockEntity(pos);
		// From a stack of 3 diamonds, one goes into the pedestal and 2 stay in the same stack
		// object, as the next line shows.
		assertEquals(1, pedestal.getItem(0).getCount());
		assertEquals(2, gems.getCount());
		TestHost.useOn(player, pos, gems);
		assertEquals(2, gems.getCount(), "a full holder takes no second item");
		// HAS_ITEM is read 6 ticks after the change, so the block state may follow the inventory
		// with a delay.
		TestHost.tick(level, 6);
		assertTrue(level.getBlockState(pos).getValue(SingleItemContainer.HAS_ITEM));

		TestHost.useOn(player, pos, ItemStack.EMPTY);
		assertTrue(player.getItemInHand(InteractionHand.MAIN_HAND).is(Items.DIAMOND));
		assertTrue(pedestal.isEmpty());
		TestHost.tick(level, 6);
		assertEquals(false, level.getBlockState(pos).getValue(SingleItemContainer.HAS_ITEM));

		// The same stack of 2 puts one diamond back, and the block is then destroyed with block
		// drops off. The single diamond found nearby is therefore the held item.
		TestHost.useOn(player, pos, gems);
		level.destroyBlock(pos, false);
		assertTrue(level.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(1), e -> e.getItem().is(Items.DIAMOND))
				.size() == 1, "breaking the holder drops its item");
	}

	@Test
	void hoppersTakeOnlyFadedTearBlocksFromATearVat() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos vat = new BlockPos(0, 65, 0);
		BlockPos hook = new BlockPos(2, 65, 0);
		level.setBlockAndUpdate(vat, AbyssTechBlocks.TEAR_VAT.get().defaultBlockState());
		level.setBlockAndUpdate(hook, AbyssTechBlocks.HANGING_HOOK.get().defaultBlockState());
		TestHost.useOn(player, vat, new ItemStack(AbyssTechItems.FLOURISHING_TEAR.get()));
		TestHost.useOn(player, hook, new ItemStack(AbyssTechItems.FLOURISHING_TEAR.get()));

		// The vat's handler is requested for the down side, where a hopper underneath would
		// connect. The hook's handler is requested with a null side.
		IItemHandler vatPipe = level.getCapability(Capabilities.ItemHandler.BLOCK, vat, Direction.DOWN);
		// The vat returns an empty stack for its flourishing tear, while the hook's handler gives
		// its tear up.
		assertTrue(vatPipe.extractItem(0, 1, false).isEmpty());
		assertTrue(level.getCapability(Capabilities.ItemHandler.BLOCK, hook, null).extractItem(0, 1, false)
				.is(AbyssTechItems.FLOURISHING_TEAR.get()));

		TestHost.useOn(player, vat, ItemStack.EMPTY);
		assertTrue(player.getMainHandItem().is(AbyssTechItems.FLOURISHING_TEAR.get()), "by hand any item comes back");
		// Inserting 4 faded tear blocks into the now-empty vat returns 3 as remainder, so the
		// handler accepts a single item. Unlike the tear, that item can then be extracted.
		assertTrue(vatPipe.insertItem(0, AbyssTechBlocks.FADED_TEAR_BLOCK.toStack(4), false).getCount() == 3);
		assertTrue(vatPipe.extractItem(0, 1, false).is(AbyssTechBlocks.FADED_TEAR_BLOCK.asItem()));
	}
}
