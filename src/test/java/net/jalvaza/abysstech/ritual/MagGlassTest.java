/*
 * Checks a magnifying glass placed on a displaced void. Placed against the top of the void, the
 * glass faces up, and stone three blocks above it is gazed into forgotten stone. A use raises MAG
 * to 1, and after a few ticks the block entity reports light type 4, amount 2 and distance 3. A
 * sneak-use with the tuning wand then turns the glass to face down.
 */
package net.jalvaza.abysstech.ritual;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.MagGlassBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity_block.MagGlass;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** A magnifying glass lit from behind by a displaced void gazes the stone in front into forgotten stone. */
class MagGlassTest {
	@Test
	void glassOnAVoidGazesStoneAndCyclesAndTurns() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos voidPos = new BlockPos(0, 64, 0);
		level.setBlockAndUpdate(voidPos, AbyssTechBlocks.DISPLACED_VOID.get().defaultBlockState());
		// Using the glass item on the void places it in the cell above with FACING UP.
		TestHost.useOn(player, voidPos, new ItemStack(AbyssTechBlocks.MAGNIFYING_GLASS.get()));
		BlockPos glass = voidPos.above();
		assertEquals(Direction.UP, level.getBlockState(glass).getValue(MagGlass.FACING));
		// The stone sits three cells above the glass, which matches the light distance of 3
		// asserted after ticking.
		BlockPos stone = glass.above(3);
		level.setBlockAndUpdate(stone, Blocks.STONE.defaultBlockState());

		// An empty-handed use raises MAG from its default to 1.
		TestHost.useOn(player, glass, ItemStack.EMPTY);
		assertEquals(1, level.getBlockState(glass).getValue(MagGlass.MAG));
		// 12 ticks are enough for the glass to fill in its light values and convert the stone.
		TestHost.tick(level, 12);
		MagGlassBlockEntity be = (MagGlassBlockEntity) level.getBlockEntity(glass);
		assertEquals(4, be.getLightType());
		assertEquals(2, be.getLightAmount());
		assertEquals(3, be.getLightDist());
		assertTrue(level.getBlockState(stone).is(AbyssTechBlocks.FORGOTTEN_STONE.get()));

		player.setShiftKeyDown(true);
		// Sneak-using the wand flips FACING from UP to DOWN.
		TestHost.useOn(player, glass, new ItemStack(AbyssTechItems.MORT_TUNING_WAND.get()));
		assertEquals(Direction.DOWN, level.getBlockState(glass).getValue(MagGlass.FACING));
	}
}
