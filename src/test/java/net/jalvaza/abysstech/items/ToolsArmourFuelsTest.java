/*
 * Checks tool tiers, the bone gem axe's bonus log drops, armour defence, the mirror shield's
 * repair item and fuel burn times, each read straight from the registered items. Tools are worn
 * with mineBlock on a stone or log state that is never broken, so the same block is mined again on
 * each pass.
 */
package net.jalvaza.abysstech.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** Tool tiers, the bone gem axe's bonus logs, armour materials, the mirror shield's repair item and the fuels. */
class ToolsArmourFuelsTest {
	@Test
	void toolsWearAndRespectTheirTierArmourDefendsAndFuelsBurn() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos pos = new BlockPos(0, 64, 0);
		level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
		ItemStack pick = new ItemStack(AbyssTechItems.VIBRANT_PICKAXE.get());
		pick.getItem().mineBlock(pick, level, level.getBlockState(pos), pos, player);
		assertEquals(1, pick.getDamageValue());
		// One mined stone costs one point of the pickaxe's 300 durability.
		assertEquals(300, pick.getMaxDamage());
		// the vibrant tier is below obsidian; the abyssal tier's incorrect tag does not hold it
		assertFalse(pick.getItem().isCorrectToolForDrops(pick, Blocks.OBSIDIAN.defaultBlockState()));
		// The abyssal pickaxe is cast to TieredItem to read its tier's incorrect-blocks tag;
		// obsidian not being in that tag is what lets the abyssal tier mine it.
		assertFalse(Blocks.OBSIDIAN.defaultBlockState().is(
				((net.minecraft.world.item.TieredItem) AbyssTechItems.ABYSSAL_PICKAXE.get()).getTier().getIncorrectBlocksForDrops()));
		// one log in 30 mined with the bone gem axe drops more of the log's loot
		level.setBlockAndUpdate(pos, Blocks.OAK_LOG.defaultBlockState());
		ItemStack axe = new ItemStack(AbyssTechItems.BONE_GEM_AXE.get());
		// At one bonus in 30, 600 mines expect about 20 bonus drops; the chance of none is
		// (29/30)^600, about 1.5 in a billion, so the check below is stable.
		for (int i = 0; i < 600; i++) {
			axe.getItem().mineBlock(axe, level, level.getBlockState(pos), pos, player);
		}
		assertTrue(TestHost.dropped(level, Items.OAK_LOG) > 0);

		assertTrue(((ArmorItem) AbyssTechItems.BOUNDARY_CHESTPLATE.get()).getDefense() > 0);
		assertTrue(((ArmorItem) AbyssTechItems.ABYSSAL_HELMET.get()).getDefense() > 0);

		ItemStack shield = new ItemStack(AbyssTechItems.MIRROR_SHIELD.get());
		assertTrue(shield.getItem().isValidRepairItem(shield, new ItemStack(AbyssTechItems.ABYSSAL_GEM.get())));
		assertFalse(shield.getItem().isValidRepairItem(shield, new ItemStack(Items.IRON_INGOT)));

		// A vanilla smelt takes 200 ticks, so these burn times smelt 24, 16 and 4 items.
		assertEquals(4800, AbyssTechItems.ANTHRACITE.get().getBurnTime(new ItemStack(AbyssTechItems.ANTHRACITE.get()), RecipeType.SMELTING));
		assertEquals(3200, AbyssTechItems.LUSH_GLOW.get().getBurnTime(new ItemStack(AbyssTechItems.LUSH_GLOW.get()), RecipeType.SMELTING));
		assertEquals(800, AbyssTechItems.ASHY_COAL_CHUNK.get().getBurnTime(new ItemStack(AbyssTechItems.ASHY_COAL_CHUNK.get()), RecipeType.SMELTING));
	}
}
