/*
 * Three checks on the mixer. First, an echo item in the mixer base waits without essence, then
 * becomes a tear at a cost of one essence once a jar is near. Second, the launcher's brewing table
 * is asked for two tear recipes. Third, three mixer chambers are stacked above the base with
 * ingredients, the brew is started with a glass bottle, and the test checks the oil, the essence
 * spent, the threshold value and the emptied chambers.
 */
package net.jalvaza.abysstech.alchemy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceJarBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.MixerBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.SingleItemContainerBlockEntity;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.util.AbyssTechUtility;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.loading.StandInLauncher;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** Tears boiled in the mixer base (or brewed), and oils brewed with three chambers. */
class MixerTest {
	@Test
	void anEchoItemBoilsIntoItsTearWithOneEssence() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos pos = new BlockPos(0, 65, 0);
		level.setBlockAndUpdate(pos, AbyssTechBlocks.MIXER_BASE.get().defaultBlockState());
		TestHost.useOn(player, pos, new ItemStack(AbyssTechItems.VIBRANT_WHEAT.get()));
		// 200 ticks with no jar in reach leave the wheat unchanged.
		TestHost.tick(level, 200);
		assertTrue(((MixerBlockEntity) level.getBlockEntity(pos)).getItem(0).is(AbyssTechItems.VIBRANT_WHEAT.get()), "no essence");
		TestHost.useOn(player, pos, ItemStack.EMPTY);
		// An empty-hand click does not remove an unprocessed ingredient.
		assertTrue(player.getMainHandItem().isEmpty(), "an ingredient cannot be taken back");

		// The jar sits two blocks east with 50 essence. After 120 ticks exactly one essence has
		// been drawn, leaving 49.
		EssenceJarBlockEntity jar = TestHost.jar(level, pos.east(2), 50);
		TestHost.tick(level, 120);
		assertEquals(49, jar.getEssence());
		TestHost.useOn(player, pos, ItemStack.EMPTY);
		Item tear = player.getMainHandItem().getItem();
		// Either tear passes, so the outcome may differ between runs. The failure message names
		// the item actually produced.
		assertTrue(tear == AbyssTechItems.FLOURISHING_TEAR.get() || tear == AbyssTechItems.UNBRIDLED_TEAR.get(), tear.toString());
	}

	@Test
	void theBrewingStandMakesSanguineAndFlourishingTears() {
		// Only the server launch is needed here, because the mix is asked of the launcher's
		// brewing table directly, with no level or block.
		TestHost.server();
		assertTrue(StandInLauncher.potionBrewing().mix(new ItemStack(AbyssTechItems.RAW_VISCERAL_HEAP.get()),
				new ItemStack(AbyssTechItems.RAW_LIVELY_ABYSS.get())).is(AbyssTechItems.SANGUINE_TEAR.get()));
		assertTrue(StandInLauncher.potionBrewing().mix(new ItemStack(AbyssTechItems.RAW_THRIVING_MUSH.get()),
				new ItemStack(AbyssTechItems.RAW_VIBRANT_ABYSS.get())).is(AbyssTechItems.FLOURISHING_TEAR.get()));
	}

	@Test
	void threeChambersAndTenEssenceBrewFortunesOil() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos pos = new BlockPos(0, 65, 0);
		level.setBlockAndUpdate(pos, AbyssTechBlocks.MIXER_BASE.get().defaultBlockState());
		// chambers[i] goes into the chamber i+1 blocks above the base, so the avarice pebble is
		// lowest and the diamond powder is on top.
		Item[] chambers = {AbyssTechItems.AVARICE_PEBBLE.get(), Items.GOLD_NUGGET, AbyssTechItems.DIAMOND_POWDER.get()};
		for (int i = 0; i < 3; i++) {
			level.setBlockAndUpdate(pos.above(i + 1), AbyssTechBlocks.MIXER_CHAMBER.get().defaultBlockState());
			TestHost.useOn(player, pos.above(i + 1), new ItemStack(chambers[i]));
		}
		EssenceJarBlockEntity jar = TestHost.jar(level, pos.east(2), 50);
		// The threshold value is read before the brew so the change can be measured, and the brew
		// must raise it by exactly 5.
		int instability = AbyssTechUtility.getThresholdIntegrity(level, pos);
		// The bottle is used on the base only after the chambers and the jar are in place.
		TestHost.useOn(player, pos, new ItemStack(Items.GLASS_BOTTLE));

		// 20*10 = 200 ticks. By then 10 essence is gone (50 to 40) and every chamber is empty.
		TestHost.tick(level, 20 * 10);
		MixerBlockEntity mixer = (MixerBlockEntity) level.getBlockEntity(pos);
		assertTrue(mixer.getItem(0).is(AbyssTechItems.FORTUNES_OIL.get()));
		assertEquals(40, jar.getEssence());
		assertEquals(instability + 5, AbyssTechUtility.getThresholdIntegrity(level, pos));
		for (int i = 1; i <= 3; i++) {
			assertTrue(((SingleItemContainerBlockEntity) level.getBlockEntity(pos.above(i))).isEmpty());
		}
		TestHost.useOn(player, pos, ItemStack.EMPTY);
		assertTrue(player.getMainHandItem().is(AbyssTechItems.FORTUNES_OIL.get()), "the oil is taken out by hand");
	}
}
