/*
 * Builds an essence bank multiblock around a core, puts a jar on its port and ticks the level,
 * checking the formed flag, the pooled amount and the jar's contents. An empty-hand use on the
 * port flips its BOOL_STATE, which reverses the flow from the bank back to the jar. The test then
 * clears the core chunk's unsaved flag to show the bank marks its own chunk dirty, and removes the
 * cap to show a broken structure stops all transfer.
 */
package net.jalvaza.abysstech.essence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.SingleBoolCustomShapeBlock;
import net.jalvaza.abysstech.block.entity.MultiBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceBankCoreBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceJarBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.Test;

/** The essence bank multiblock pools essence from the jar on a port and, toggled, gives it back. */
class EssenceBankTest {
	static void build(ServerLevel level, BlockPos core, Map<Vec3i, ?> pattern) {
		// Pattern values are untyped, so each one is cast to Block; offsets are relative to the
		// core and every block gets its default state.
		pattern.forEach((offset, block) -> level.setBlockAndUpdate(core.offset(offset), ((Block) block).defaultBlockState()));
	}

	@Test
	void formedBankPullsFromThePortJarAndPushesBackWhenThePortIsToggled() {
		ServerLevel level = TestHost.level();
		BlockPos core = new BlockPos(-3, 80, 0);
		level.setBlockAndUpdate(core, AbyssTechBlocks.ESSENCE_BANK_CORE.get().defaultBlockState());
		build(level, core, MultiBlocks.CAP_MULTI);
		build(level, core, MultiBlocks.JAR_MULTI);
		build(level, core, MultiBlocks.ARM_TWO_MULTI);
		// The port sits 5 east of and 9 below the core, at x 2 in chunk 0, while the core at x -3
		// is in chunk -1.
		BlockPos port = core.offset(5, -9, 0);
		EssenceJarBlockEntity jar = TestHost.jar(level, port.above(), 100);
		EssenceBankCoreBlockEntity bank = (EssenceBankCoreBlockEntity) level.getBlockEntity(core);

		TestHost.tick(level, 50);
		assertTrue(bank.isFormed());
		// Eleven units after 50 ticks means that, at one unit a tick, pulling began on tick 40.
		assertEquals(11, bank.getEssenceAmount(), "one unit a tick from the check on");
		assertEquals(89, jar.getEssence());

		TestHost.useOn(TestHost.player(level), port, ItemStack.EMPTY);
		assertTrue(level.getBlockState(port).getValue(SingleBoolCustomShapeBlock.BOOL_STATE));
		TestHost.tick(level, 5);
		// After the toggle, 5 ticks move 5 units back: the bank goes from 11 to 6 and the jar from
		// 89 to 94.
		assertEquals(6, bank.getEssenceAmount());
		assertEquals(94, jar.getEssence());
		level.getChunkAt(core).setUnsaved(false);
		TestHost.tick(level, 1);
		assertTrue(level.getChunkAt(core).isUnsaved(), "the pool, in another chunk than the jar, is saved");

		// Removing the block above the core breaks the cap; 40 ticks let the bank notice, and over
		// the next 10 ticks the pooled amount must stay fixed.
		level.removeBlock(core.above(), false);
		TestHost.tick(level, 40);
		int pooled = bank.getEssenceAmount();
		TestHost.tick(level, 10);
		assertEquals(pooled, bank.getEssenceAmount(), "a broken cap stops the bank");
	}
}
