/*
 * Grinds in a mortar in two ways. The first is by hand, with five pestle steps each checked
 * through the PROGRESS_COOLDOWN and INGREDIENT_PROGRESS properties. The second is by a placer
 * above holding a pestle, which grinds only once an essence jar is in range. The item-handler
 * capability shows that a raw ingredient cannot be pulled out but the ground powder can.
 */
package net.jalvaza.abysstech.alchemy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.MortarBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity_block.Mortar;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.items.IItemHandler;
import org.junit.jupiter.api.Test;

/** Grinding in the mortar with a pestle. */
class MortarTest {
	@Test
	void fivePestleStepsGrindARottingGemIntoDecayingPowder() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos pos = new BlockPos(0, 65, 0);
		level.setBlockAndUpdate(pos, AbyssTechBlocks.MORTAR.get().defaultBlockState());
		TestHost.useOn(player, pos, new ItemStack(AbyssTechItems.ROTTING_GEM.get()));
		MortarBlockEntity mortar = (MortarBlockEntity) level.getBlockEntity(pos);
		IItemHandler pipe = level.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
		ItemStack pestle = AbyssTechBlocks.PESTLE.toStack();

		for (int step = 1; step <= 5; step++) {
			// This first click sets the cooldown. The second click, made while the cooldown is
			// still set, adds no progress, since each loop step raises progress by exactly one.
			TestHost.useOn(player, pos, pestle);
			assertTrue(level.getBlockState(pos).getValue(Mortar.PROGRESS_COOLDOWN));
			TestHost.useOn(player, pos, pestle);
			// 20 ticks are enough for the cooldown to clear.
			TestHost.tick(level, 20);
			assertEquals(false, level.getBlockState(pos).getValue(Mortar.PROGRESS_COOLDOWN));
			// step % 5: progress reads 1 to 4 after steps 1 to 4 and wraps to 0 after the fifth
			// step, when the gem has become powder.
			assertEquals(step % 5, level.getBlockState(pos).getValue(Mortar.INGREDIENT_PROGRESS), "step " + step);
			if (step < 5) {
				// Until the grinding finishes, extraction through the handler returns nothing.
				assertTrue(pipe.extractItem(0, 1, false).isEmpty(), "a raw ingredient stays in");
			}
		}
		assertTrue(mortar.getItem(0).is(AbyssTechItems.DECAYING_POWDER.get()));
		assertTrue(pipe.extractItem(0, 1, false).is(AbyssTechItems.DECAYING_POWDER.get()));
	}

	@Test
	void aPlacerHoldingAPestleGrindsTheMortarBelowWithEssence() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos pos = new BlockPos(0, 65, 0);
		level.setBlockAndUpdate(pos, AbyssTechBlocks.MORTAR.get().defaultBlockState());
		level.setBlockAndUpdate(pos.above(), AbyssTechBlocks.PLACER.get().defaultBlockState());
		TestHost.useOn(player, pos.above(), AbyssTechBlocks.PESTLE.toStack());
		TestHost.useOn(player, pos, new ItemStack(Items.DIAMOND));
		// 80*6 = 480 ticks with no jar leave the diamond unground.
		TestHost.tick(level, 80 * 6);
		assertTrue(((MortarBlockEntity) level.getBlockEntity(pos)).getItem(0).is(Items.DIAMOND), "no essence, no grinding");

		// A jar with 20 essence is placed two blocks east, and another 480 ticks turn the diamond
		// into diamond powder.
		TestHost.jar(level, pos.east(2), 20);
		TestHost.tick(level, 80 * 6);
		assertTrue(((MortarBlockEntity) level.getBlockEntity(pos)).getItem(0).is(AbyssTechItems.DIAMOND_POWDER.get()));
	}
}
