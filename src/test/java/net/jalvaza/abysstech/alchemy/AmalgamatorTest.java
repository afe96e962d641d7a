/*
 * Builds an amalgamator with a tear vat on each horizontal side, loads three flourishing tears and
 * one sanguine tear, puts mort stone on top and places an essence jar holding 20 essence three
 * blocks east. It then ticks the level 21 times. The checks are that the catalyst block turns into
 * rooting ore, exactly one essence is spent, every vat is left holding a faded tear block, and a
 * single residue item drops around the block two above.
 */
package net.jalvaza.abysstech.alchemy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceJarBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.SingleItemContainerBlockEntity;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** The amalgamator turns four vats of tears and a catalyst block into a new block. */
class AmalgamatorTest {
	@Test
	void threeFlourishingAndOneSanguineTearTurnMortStoneIntoRootingOre() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos pos = new BlockPos(0, 65, 0);
		level.setBlockAndUpdate(pos, AbyssTechBlocks.AMALGAMATOR.get().defaultBlockState());
		// tears[i] goes into the vat on sides[i], so the two arrays are paired index by index and
		// the sanguine tear sits on the east side.
		Item[] tears = {AbyssTechItems.FLOURISHING_TEAR.get(), AbyssTechItems.SANGUINE_TEAR.get(),
				AbyssTechItems.FLOURISHING_TEAR.get(), AbyssTechItems.FLOURISHING_TEAR.get()};
		Direction[] sides = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST};
		for (int i = 0; i < 4; i++) {
			level.setBlockAndUpdate(pos.relative(sides[i]), AbyssTechBlocks.TEAR_VAT.get().defaultBlockState());
			TestHost.useOn(player, pos.relative(sides[i]), new ItemStack(tears[i]));
		}
		level.setBlockAndUpdate(pos.above(), AbyssTechBlocks.MORT_STONE.get().defaultBlockState());
		// The jar is placed last, three blocks east. TestHost.jar sets its essence to 20 directly.
		EssenceJarBlockEntity jar = TestHost.jar(level, pos.offset(3, 0, 0), 20);

		// The whole transformation must finish within these 21 ticks.
		TestHost.tick(level, 21);
		assertSame(AbyssTechBlocks.ROOTING_ORE.get(), level.getBlockState(pos.above()).getBlock());
		// 20 − 19 = 1 essence consumed by the conversion.
		assertEquals(19, jar.getEssence());
		for (Direction side : sides) {
			assertTrue(((SingleItemContainerBlockEntity) level.getBlockEntity(pos.relative(side))).getItem(0)
					.is(AbyssTechBlocks.FADED_TEAR_BLOCK.asItem()));
		}
		// Residue is searched in a box around the block two above the amalgamator. Exactly one
		// item is expected, and either residue kind passes, so which tear it comes from is not
		// pinned.
		List<ItemEntity> residue = level.getEntitiesOfClass(ItemEntity.class, new AABB(pos.above(2)).inflate(2), e -> true);
		assertEquals(1, residue.size());
		assertTrue(residue.getFirst().getItem().is(AbyssTechItems.FLOURISHING_RESIDUE.get())
				|| residue.getFirst().getItem().is(AbyssTechItems.SANGUINE_RESIDUE.get()));
	}
}
