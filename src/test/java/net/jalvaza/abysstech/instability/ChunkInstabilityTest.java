/*
 * Exercises the instability that AbyssTechUtility keeps per chunk. An essence draw from a jar
 * raises it for the whole chunk of the draw point, while soap and the shivering needle lower it.
 * The second test pins the clamp range, how valueAddFromInstability and
 * valueSubtractFromInstability scale a base of 10, and the floor of homey value at 0.
 */
package net.jalvaza.abysstech.instability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceJarBlockEntity;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.util.AbyssTechUtility;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** Chunk instability raised by an essence draw, lowered by soap and needle; the rates it drives. */
class ChunkInstabilityTest {
	@Test
	void essenceDrawRaisesChunkInstabilityAndSoapAndNeedleLowerIt() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos jar = new BlockPos(2, 64, 2);
		level.setBlockAndUpdate(jar, AbyssTechBlocks.ESSENCE_JAR.get().defaultBlockState());
		((EssenceJarBlockEntity) level.getBlockEntity(jar)).setEssence(100);

		// The draw near (4, 64, 4) succeeds: the jar at (2, 64, 2) drops from 100 to 80 and the
		// chunk's instability reads 50.
		assertTrue(AbyssTechUtility.searchAndTakeEssence(level, new BlockPos(4, 64, 4), 4, 20, 50));
		assertEquals(80, ((EssenceJarBlockEntity) level.getBlockEntity(jar)).getEssence());
		// (15, 0, 15) still lies in the chunk at origin, so it reads 50. x = 16 starts the next
		// chunk, which stays at 0.
		assertEquals(50, AbyssTechUtility.getThresholdIntegrity(level, new BlockPos(15, 0, 15)), "whole chunk shares it");
		assertEquals(0, AbyssTechUtility.getThresholdIntegrity(level, new BlockPos(16, 64, 4)), "next chunk untouched");

		BlockPos stone = new BlockPos(8, 63, 8);
		level.setBlockAndUpdate(stone, Blocks.STONE.defaultBlockState());
		ItemStack soap = new ItemStack(AbyssTechItems.THRESHOLD_SOAP.get());
		// Soap used on the stone lowers the chunk from 50 to 42 and is used up.
		TestHost.useOn(player, stone, soap);
		assertEquals(42, AbyssTechUtility.getThresholdIntegrity(level, stone));
		assertTrue(soap.isEmpty());

		// The needle acts where the player stands, so the player is first moved into the same
		// chunk. Using it lowers the value from 42 to 40.
		player.setPos(8.5, 64, 8.5);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(AbyssTechItems.SHIVERING_NEEDLE.get()));
		player.getMainHandItem().use(level, player, InteractionHand.MAIN_HAND);
		assertEquals(40, AbyssTechUtility.getThresholdIntegrity(level, stone));
	}

	@Test
	void instabilityIsClampedAndScalesMachineRates() {
		ServerLevel level = TestHost.level();
		BlockPos pos = new BlockPos(1, 64, 1);
		// Adding 20000 with true lands on MAX_INSTABILITY, the upper end of the clamp.
		AbyssTechUtility.setThresholdIntegrity(level, pos, 20000, true);
		assertEquals(AbyssTechUtility.MAX_INSTABILITY, AbyssTechUtility.getThresholdIntegrity(level, pos));
		// At the maximum, a base of 10 becomes 16 when added to and 4 when subtracted from.
		assertEquals(16, AbyssTechUtility.valueAddFromInstability(level, pos, 10));
		assertEquals(4, AbyssTechUtility.valueSubtractFromInstability(level, pos, 10));
		// Taking 5000 away with false lowers the value, and the scaled base falls to 14.
		AbyssTechUtility.setThresholdIntegrity(level, pos, 5000, false);
		assertEquals(14, AbyssTechUtility.valueAddFromInstability(level, pos, 10));
		// Taking 20000 away clamps at 0, where the base of 10 comes back unchanged.
		AbyssTechUtility.setThresholdIntegrity(level, pos, 20000, false);
		assertEquals(0, AbyssTechUtility.getThresholdIntegrity(level, pos));
		assertEquals(10, AbyssTechUtility.valueAddFromInstability(level, pos, 10));

		// 3 minus 5 floors at 0 rather than -2.
		AbyssTechUtility.addHomeyValue(level, pos, 3);
		AbyssTechUtility.subtractHomeyValue(level, pos, 5);
		assertEquals(0, AbyssTechUtility.getHomeyValue(level, pos));
	}
}
