/*
 * Drives crops with player uses and random ticks: planting on farmland, soulful dust, bone meal,
 * empty-hand harvest that leaves the plant in place, a two-block crop whose halves grow and break
 * together, and a bulb that changes the block above it. Drops.count sums item entities within
 * three blocks of a position, and Drops.randomTicks ticks a block only while its state takes
 * random ticks.
 */
package net.jalvaza.abysstech.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.AbyssCropLike;
import net.jalvaza.abysstech.block.base.TallCropLike;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** Planting, bone meal, soulful dust and harvest of crops, a ripe crop's drops; the strange bulb turns stone into mort stone. */
class CropTest {
	@Test
	void plantBonemealDustAndHarvestCorpsePetal() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos soil = new BlockPos(2, 63, 2);
		level.setBlockAndUpdate(soil, Blocks.FARMLAND.defaultBlockState());
		// Seed is used on the farmland itself; the crop appears in the block above.
		TestHost.useOn(player, soil, new ItemStack(AbyssTechItems.CORPSE_PETAL_SEED.get()));
		BlockPos crop = soil.above();
		assertTrue(level.getBlockState(crop).is(AbyssTechBlocks.CORPSE_PETAL_CROP.get()));

		// Soulful dust sets the SPECIAL property on the young crop.
		TestHost.useOn(player, crop, new ItemStack(AbyssTechItems.SOULFUL_DUST.get()));
		assertTrue(level.getBlockState(crop).getValue(AbyssCropLike.SPECIAL));
		// One stack of three bone meal is reused; three uses take the age from 0 to 3, one stage
		// each.
		ItemStack meal = new ItemStack(Items.BONE_MEAL, 3);
		for (int i = 0; i < 3; i++) {
			TestHost.useOn(player, crop, meal);
		}
		assertEquals(3, level.getBlockState(crop).getValue(AbyssCropLike.AGE));

		// Empty-hand use on the ripe crop harvests it: two seeds fall and the age resets to 0, so
		// the crop stays planted.
		TestHost.useOn(player, crop, ItemStack.EMPTY);
		assertEquals(2, Drops.count(level, crop, AbyssTechItems.CORPSE_PETAL_SEED.get()));
		assertEquals(0, level.getBlockState(crop).getValue(AbyssCropLike.AGE));
	}

	@Test
	void doubleCropSeedPlantsBothHalvesThatGrowTogetherAndDropWhenRipe() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos soil = new BlockPos(2, 63, 2);
		level.setBlockAndUpdate(soil, Blocks.FARMLAND.defaultBlockState());
		// One seed plants both halves: the lower at soil+1 and the upper at soil+2.
		TestHost.useOn(player, soil, new ItemStack(AbyssTechItems.SOMBER_AMARANTH_SEED.get()));
		assertEquals(DoubleBlockHalf.UPPER, level.getBlockState(soil.above(2)).getValue(TallCropLike.HALF));
		// Bone meal on the lower half raises the age of both halves to 1 together.
		TestHost.useOn(player, soil.above(), new ItemStack(Items.BONE_MEAL));
		assertEquals(1, level.getBlockState(soil.above()).getValue(TallCropLike.AGE));
		assertEquals(1, level.getBlockState(soil.above(2)).getValue(TallCropLike.AGE));

		// Two more bone meal uses on the lower half before it is broken.
		TestHost.useOn(player, soil.above(), new ItemStack(Items.BONE_MEAL, 2));
		TestHost.useOn(player, soil.above(), new ItemStack(Items.BONE_MEAL, 2));
		// Breaking the lower half with drops also removes the upper; one amaranth and one seed are
		// expected near the soil.
		level.destroyBlock(soil.above(), true, player);
		assertTrue(level.getBlockState(soil.above(2)).isAir());
		assertEquals(1, Drops.count(level, soil, AbyssTechItems.SOMBER_AMARANTH.get()));
		assertEquals(1, Drops.count(level, soil, AbyssTechItems.SOMBER_AMARANTH_SEED.get()));
	}

	@Test
	void strangeBulbTurnsStoneAboveIntoMortStone() {
		ServerLevel level = TestHost.level();
		BlockPos bulb = new BlockPos(2, 64, 2);
		level.setBlockAndUpdate(bulb.below(), Blocks.FARMLAND.defaultBlockState());
		level.setBlockAndUpdate(bulb, AbyssTechBlocks.STRANGE_BULB_CROP.get().defaultBlockState());
		level.setBlockAndUpdate(bulb.above(), Blocks.COBBLESTONE.defaultBlockState());
		// Four random ticks on the bulb are expected to be enough to turn the cobblestone above
		// into mort stone.
		Drops.randomTicks(level, bulb, 4);
		assertTrue(level.getBlockState(bulb.above()).is(AbyssTechBlocks.MORT_STONE.get()));
	}
}
