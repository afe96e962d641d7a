/*
 * Checks three machines that act on their surroundings while a jar feeds them essence: the aquatic
 * acclimator refills a nearby player's air, the hungry lamp pulls in a dropped item, and the hive
 * overseer harvests a full beehive. All three are set up far enough apart to run in the same 202
 * ticks, and a vigor crystal next to the first two changes how they act.
 */
package net.jalvaza.abysstech.machine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.BeehiveBlock;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** Acclimator, hungry lamp and hive overseer act on what is around them while fed essence. */
class AreaUtilityTest {
	@Test
	void acclimatorRefillsAirLampPullsItemsAndOverseerHarvestsAFullHive() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		// The player is added to the level so the acclimator can find it; it stands two blocks
		// east of the acclimator with its air supply at 10.
		level.addFreshEntity(player);
		BlockPos acclimator = new BlockPos(0, 64, 0);
		Kit.set(level, acclimator, AbyssTechBlocks.AQUATIC_ACCLIMATOR.get());
		Kit.set(level, acclimator.above(), AbyssTechBlocks.TUNING_CRYSTAL_VIGOR.get());
		TestHost.jar(level, acclimator.south(2), 10);
		player.setPos(2.5, 64, 0.5);
		player.setAirSupply(10);

		BlockPos lamp = new BlockPos(30, 64, 0);
		Kit.set(level, lamp, AbyssTechBlocks.HUNGRY_LAMP.get());
		Kit.set(level, lamp.below(), AbyssTechBlocks.TUNING_CRYSTAL_VIGOR.get());
		TestHost.jar(level, lamp.south(2), 10);
		// The coal starts 3 blocks east of the lamp and must end at 30.5, 62.5, on the lamp's
		// column below it.
		ItemEntity drop = new ItemEntity(level, 33.5, 64.5, 0.5, new ItemStack(Items.COAL));
		level.addFreshEntity(drop);

		BlockPos overseer = new BlockPos(60, 64, 0);
		Kit.set(level, overseer, AbyssTechBlocks.HIVE_OVERSEER.get());
		// Honey level 5 is a full hive, and the overseer's jar holds only 3 essence.
		level.setBlockAndUpdate(overseer.above(), Blocks.BEEHIVE.defaultBlockState().setValue(BeehiveBlock.HONEY_LEVEL, 5));
		TestHost.jar(level, overseer.south(2), 3);
		level.randomTickSpeed = 4096;

		TestHost.tick(level, 202);
		// Air goes from 10 to 300, a full supply.
		assertEquals(300, player.getAirSupply());
		assertTrue(player.hasEffect(MobEffects.DOLPHINS_GRACE), "a vigor crystal above adds dolphin's grace");
		assertEquals(30.5, drop.getX(), 1e-6, "a vigor crystal below makes the lamp teleport items under it");
		assertEquals(62.5, drop.getY(), 1e-6);
		int harvest = TestHost.dropped(level, Items.HONEYCOMB) + TestHost.dropped(level, AbyssTechItems.STRANGE_COMB.get())
				+ TestHost.dropped(level, AbyssTechItems.ROYAL_HONEY_DROP.get()) + TestHost.dropped(level, AbyssTechItems.HONEY_DROP.get());
		// Honeycomb, strange comb, royal honey drop and honey drop are all counted together, so
		// the 3 essence in the jar must give exactly 3 drops of any of these kinds.
		assertEquals(3, harvest, "one drop per essence");
	}
}
