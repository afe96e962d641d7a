/*
 * Grows a crystal through one vertical stack: stone, the crystal seed, pointed dripstone three
 * above it and a dripstone block four above with water on top. The dripstone block is prepared
 * with a kit and a red starter, the seed gets rem powder, random ticks grow it to a red growing
 * seed and then a dreaming crystal, and dreaming dots make it a two-block giant crystal.
 */
package net.jalvaza.abysstech.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.CrystalSeedGrowing;
import net.jalvaza.abysstech.block.custom.CrystalSeed;
import net.jalvaza.abysstech.block.custom.DripStonePrep;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** Prepare dripstone, grow a crystal seed under it, rem powder it, then grow it giant with dreaming dots. */
class CrystalGrowingTest {
	@Test
	void preparedDripstoneGrowsTheSeedIntoACrystalThatDotsMakeGiant() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos seed = new BlockPos(5, 66, 5);
		// Prepared block sits four above the seed, with the pointed dripstone between them at
		// seed+3.
		BlockPos prep = seed.above(4);
		level.setBlockAndUpdate(seed.below(), Blocks.STONE.defaultBlockState());
		level.setBlockAndUpdate(seed, AbyssTechBlocks.CRYSTAL_SEED.get().defaultBlockState());
		level.setBlockAndUpdate(seed.above(3), Blocks.POINTED_DRIPSTONE.defaultBlockState());
		level.setBlockAndUpdate(prep, Blocks.DRIPSTONE_BLOCK.defaultBlockState());
		// Water above the dripstone block is part of the layout the preparation is checked with.
		level.setBlockAndUpdate(prep.above(), Blocks.WATER.defaultBlockState());

		// Kit first, then the red starter; after both, the block carries IS_PREPARED.
		TestHost.useOn(player, prep, new ItemStack(AbyssTechItems.CRYSTAL_PREP_KIT.get()));
		TestHost.useOn(player, prep, new ItemStack(AbyssTechItems.CRYSTAL_STARTER_RED.get()));
		assertTrue(level.getBlockState(prep).getValue(DripStonePrep.IS_PREPARED));
		TestHost.useOn(player, seed, new ItemStack(AbyssTechItems.REM_POWDER.get()));
		assertTrue(level.getBlockState(seed).getValue(CrystalSeed.IS_REM));

		// One random tick turns the seed into the red growing seed, keeps its rem flag and leaves
		// a plain dripstone block where the prepared one was.
		Drops.randomTicks(level, seed, 1);
		assertTrue(level.getBlockState(seed).is(AbyssTechBlocks.CRYSTAL_SEED_RED.get()));
		assertTrue(level.getBlockState(seed).getValue(CrystalSeedGrowing.IS_REM));
		assertTrue(level.getBlockState(prep).is(Blocks.DRIPSTONE_BLOCK));
		// 200 more random ticks grow it into the dreaming crystal.
		Drops.randomTicks(level, seed, 200);
		assertTrue(level.getBlockState(seed).is(AbyssTechBlocks.CRYSTAL_DREAMING.get()));

		ItemStack dots = new ItemStack(AbyssTechItems.DREAMING_DOT.get(), 20);
		// One use with 20 dots makes a giant crystal two blocks tall (the seed spot and the one
		// above) and leaves 4, so 16 are spent.
		TestHost.useOn(player, seed, dots);
		assertTrue(level.getBlockState(seed).is(AbyssTechBlocks.GIANT_CRYSTAL_DREAMING.get()));
		assertTrue(level.getBlockState(seed.above()).is(AbyssTechBlocks.GIANT_CRYSTAL_DREAMING.get()));
		assertEquals(4, dots.getCount());
	}
}
