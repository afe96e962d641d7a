/*
 * Sets up an alembic facing north on a soul campfire, with a mixer chamber one block lower at x-1,
 * and loads it with fermented torpor cap. The level is then ticked in two stretches. The first
 * stretch shows the distillate has not yet moved, and the second shows it has reached the chamber,
 * which pins the finish between 1200 and 1560 ticks.
 */
package net.jalvaza.abysstech.alchemy;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.AlembicBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.SingleItemContainerBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity_block.Alembic;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** Alembic distillation over a campfire into a mixer chamber. */
class AlembicTest {
	@Test
	void aSoulCampfireDistilsFermentedTorporCapIntoTheChamberItFaces() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos pos = new BlockPos(0, 65, 0);
		BlockPos chamberPos = pos.offset(-1, -1, 0);
		level.setBlockAndUpdate(pos.below(), Blocks.SOUL_CAMPFIRE.defaultBlockState());
		level.setBlockAndUpdate(pos, AbyssTechBlocks.ALEMBIC.get().defaultBlockState().setValue(Alembic.FACING, Direction.NORTH));
		level.setBlockAndUpdate(chamberPos, AbyssTechBlocks.MIXER_CHAMBER.get().defaultBlockState());
		TestHost.useOn(player, pos, new ItemStack(AbyssTechItems.TORPOR_CAP_FERMENTED.get()));
		AlembicBlockEntity alembic = (AlembicBlockEntity) level.getBlockEntity(pos);
		SingleItemContainerBlockEntity chamber = (SingleItemContainerBlockEntity) level.getBlockEntity(chamberPos);

		// 60*20 = 1200 ticks. The chamber must still be empty and the alembic still loaded at this
		// point. The message gives the expected schedule of 25 steps of 60 ticks, which is 1500
		// ticks.
		TestHost.tick(level, 60 * 20);
		assertTrue(chamber.isEmpty() && !alembic.isEmpty(), "25 steps of 60 ticks on a soul campfire");
		// Another 60*6 = 360 ticks brings the total to 1560, past 1500. By then the distillate
		// must be in the chamber and the alembic empty.
		TestHost.tick(level, 60 * 6);
		assertTrue(chamber.getItem(0).is(AbyssTechItems.DISTILLATE_TORPOR.get()));
		assertTrue(alembic.isEmpty());
	}
}
