/*
 * Builds four separate machines 20 blocks apart along x so they do not reach each other, each with
 * its own jar two cells above it. The machines are a plant grower beside a dandelion, a seeding
 * core ringed by mort stone, a terra incubator facing a vibrant reflector and an arboreal maw
 * beside a two-log trunk; the grower and the core each stand on a growth limiter. One long shared
 * tick checks the first three results, and 120 more ticks let the maw's flesh spread up the tree
 * and fall apart.
 */
package net.jalvaza.abysstech.machine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.jalvaza.abysstech.util.AbyssTechTags;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

/** Grower, seeding core, terra incubator and arboreal maw reshape the blocks around them. */
class TerraformingTest {
	@Test
	void machinesGrowSeedMakeStoneAndEatATree() {
		ServerLevel level = TestHost.level();
		BlockPos grower = new BlockPos(0, 64, 0);
		// A growth limiter under the grower; the seeding core gets one in the same way.
		Kit.set(level, grower.below(), AbyssTechBlocks.GROWTH_LIMITER.get());
		Kit.set(level, grower, AbyssTechBlocks.PLANT_GROWER.get());
		Kit.set(level, grower.north(), Blocks.DANDELION);
		TestHost.jar(level, grower.above(2), 20);

		BlockPos core = new BlockPos(20, 64, 0);
		Kit.set(level, core.below(), AbyssTechBlocks.GROWTH_LIMITER.get());
		Kit.set(level, core, AbyssTechBlocks.MORT_SEEDING_CORE.get());
		for (Direction d : Direction.Plane.HORIZONTAL) {
			// All four horizontal neighbours of the core are mort stone, and each must end up as
			// either lively or vibrant ore.
			Kit.set(level, core.relative(d), AbyssTechBlocks.MORT_STONE.get());
		}
		TestHost.jar(level, core.above(2), 20);

		BlockPos incubator = new BlockPos(40, 64, 0);
		Kit.set(level, incubator, AbyssTechBlocks.TERRA_INCUBATOR.get());
		// The vibrant reflector two cells east leaves the cell between it and the incubator as the
		// place where a block is generated.
		Kit.set(level, incubator.east(2), AbyssTechBlocks.REFLECTOR_VIBRANT.get());
		TestHost.jar(level, incubator.above(2), 20);

		BlockPos maw = new BlockPos(60, 64, 0);
		Kit.set(level, maw, AbyssTechBlocks.ARBOREAL_MAW.get());
		// Two oak logs stacked east of the maw form the tree for it to act on.
		Kit.set(level, maw.east(), Blocks.OAK_LOG);
		Kit.set(level, maw.east().above(), Blocks.OAK_LOG);
		TestHost.jar(level, maw.above(2), 20);

		// 1201 ticks cover the grower, the core and the incubator; the maw gets its extra 120
		// ticks afterwards.
		TestHost.tick(level, 1201);
		assertTrue(level.getBlockState(grower.north()).is(AbyssTechBlocks.COWS_LIP), "dandelion becomes cow's lip");
		for (Direction d : Direction.Plane.HORIZONTAL) {
			BlockState ore = level.getBlockState(core.relative(d));
			assertTrue(ore.is(AbyssTechBlocks.LIVELY_ORE) || ore.is(AbyssTechBlocks.VIBRANT_ORE), ore.toString());
		}
		// The block generated beside the incubator is checked against the TERRA_CAN_GEN tag rather
		// than one fixed block.
		assertTrue(level.getBlockState(incubator.east()).is(AbyssTechTags.Blocks.TERRA_CAN_GEN), level.getBlockState(incubator.east()).toString());
		TestHost.tick(level, 120);
		assertTrue(level.getBlockState(maw.east()).isAir() && level.getBlockState(maw.east().above()).isAir(), "flesh spreads up the tree and falls apart");
		// Two logs become flesh, and each flesh block drops two logs, so 2 × 2 = 4 oak logs are on
		// the ground.
		assertEquals(4, TestHost.dropped(level, Items.OAK_LOG), "the maw turns the log into flesh, which spreads up the tree; each flesh block drops two logs");
	}
}
