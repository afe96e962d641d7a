/*
 * Checks the entropic forge through its block entity and its item-handler capability. In the first
 * test, coal loaded by a click on the top segment cannot be pulled out by a hopper or by the
 * player until it has turned into anthracite; afterwards the player takes it by hand. The second
 * test loads a seal press, which the forge smelts into the heated form instead. In each test a jar
 * two cells south starts at 20 essence, and the essence left shows which path was taken.
 */
package net.jalvaza.abysstech.machine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.EntropicForgeBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceJarBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity_block.EntropicForge;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.items.IItemHandler;
import org.junit.jupiter.api.Test;

/**
 * The entropic forge imbues an item by its special recipe for 5 essence, else smelts it for 2; only finished
 * items come out.
 */
class EntropicForgeTest {
	@Test
	void coalPutInTheForgeBecomesAnthraciteAndOnlyThenComesOut() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos forge = new BlockPos(0, 64, 0);
		Kit.set(level, forge, AbyssTechBlocks.ENTROPIC_FORGE.get());
		// The click targets the cell above the forge; the next assertion shows the item lands in
		// slot 0 of the forge's own block entity.
		TestHost.useOn(player, forge.above(), new ItemStack(Items.COAL));
		EntropicForgeBlockEntity be = (EntropicForgeBlockEntity) level.getBlockEntity(forge);
		assertTrue(be.getItem(0).is(Items.COAL), "a click on the top segment loads the bottom");
		// A null side asks for the forge's block item handler without choosing a face, standing in
		// for a hopper.
		IItemHandler hopper = level.getCapability(Capabilities.ItemHandler.BLOCK, forge, null);
		assertTrue(hopper.extractItem(0, 1, false).isEmpty(), "unfinished items stay in");
		TestHost.useOn(player, forge, ItemStack.EMPTY);
		assertTrue(be.getItem(0).is(Items.COAL), "nor can the player take them");

		// The jar is placed only after both extraction checks, so nothing can be processed while
		// those checks run.
		EssenceJarBlockEntity jar = TestHost.jar(level, forge.south(2), 20);
		TestHost.tick(level, 80);
		assertTrue(be.getItem(0).is(AbyssTechItems.ANTHRACITE.get()));
		assertTrue(level.getBlockState(forge).getValue(EntropicForge.FORGE_FIRED));
		// Anthracite comes from the special recipe: 20 - 5 = 15.
		assertEquals(15, jar.getEssence());
		// An empty-handed use now returns the finished item to the player's main hand.
		TestHost.useOn(player, forge, ItemStack.EMPTY);
		assertTrue(player.getItemInHand(InteractionHand.MAIN_HAND).is(AbyssTechItems.ANTHRACITE.get()));
	}

	@Test
	void withoutASpecialRecipeTheForgeSmeltsTheSealPressHot() {
		ServerLevel level = TestHost.level();
		BlockPos forge = new BlockPos(0, 64, 0);
		Kit.set(level, forge, AbyssTechBlocks.ENTROPIC_FORGE.get());
		TestHost.useOn(TestHost.player(level), forge, new ItemStack(AbyssTechItems.SEAL_PRESS.get()));
		EssenceJarBlockEntity jar = TestHost.jar(level, forge.south(2), 20);
		TestHost.tick(level, 80);
		EntropicForgeBlockEntity be = (EntropicForgeBlockEntity) level.getBlockEntity(forge);
		assertTrue(be.getItem(0).is(AbyssTechItems.SEAL_PRESS_HEATED.get()));
		// The seal press has no special recipe and is smelted: 20 - 2 = 18.
		assertEquals(18, jar.getEssence());
	}
}
