/*
 * Checks that a placer loaded with one block by a click puts that block into the cell between
 * itself and a lively reflector two cells east. The test also checks that the placer's block
 * entity is then empty and that the placement costs one essence from a jar two cells south.
 */
package net.jalvaza.abysstech.machine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceJarBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.PlacerBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** The placer puts its held block into the empty cell before a lively reflector. */
class PlacerTest {
	@Test
	void heldBlockIsPlacedBeforeTheLivelyReflector() {
		ServerLevel level = TestHost.level();
		BlockPos placer = new BlockPos(0, 64, 0);
		Kit.set(level, placer, AbyssTechBlocks.PLACER.get());
		ItemStack stones = new ItemStack(AbyssTechBlocks.MORT_STONE.get(), 3);
		// Using a stack of three mort stone on the placer takes one and leaves two in hand.
		TestHost.useOn(TestHost.player(level), placer, stones);
		assertEquals(2, stones.getCount(), "the placer takes one");
		Kit.set(level, placer.east(2), AbyssTechBlocks.REFLECTOR_LIVELY.get());
		EssenceJarBlockEntity jar = TestHost.jar(level, placer.south(2), 10);
		TestHost.tick(level, 80);
		assertTrue(level.getBlockState(placer.east()).is(AbyssTechBlocks.MORT_STONE));
		assertTrue(((PlacerBlockEntity) level.getBlockEntity(placer)).isEmpty());
		// One placement takes the jar from 10 to 9.
		assertEquals(9, jar.getEssence());
	}
}
