/*
 * Checks an effigy's icon display through its block entity's render type. A plain use shows type 3
 * and the display drops back to 0 after 82 ticks. A sneak-use followed by a plain use keeps type 3
 * through 200 ticks, which is longer than the first timeout.
 */
package net.jalvaza.abysstech.ritual;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.EffigyBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** An effigy shows its aspect icons for a while when used; sneak-use locks the display. */
class EffigyTest {
	@Test
	void effigyShowsItsIconsForAWhileOrWhileLocked() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos pos = new BlockPos(0, 64, 0);
		level.setBlockAndUpdate(pos, AbyssTechBlocks.EFFIGY_LOVING.get().defaultBlockState());
		EffigyBlockEntity effigy = (EffigyBlockEntity) level.getBlockEntity(pos);

		// A plain use shows the icons with render type 3.
		TestHost.useOn(player, pos, ItemStack.EMPTY);
		assertEquals(3, effigy.getRenderType());
		// The first display is over after 82 ticks, and the render type drops back to 0.
		TestHost.tick(level, 82);
		assertEquals(0, effigy.getRenderType());

		// The sneak-use locks the display; the plain use that follows shows the icons again, and
		// they stay after 200 ticks.
		player.setShiftKeyDown(true);
		TestHost.useOn(player, pos, ItemStack.EMPTY);
		player.setShiftKeyDown(false);
		TestHost.useOn(player, pos, ItemStack.EMPTY);
		TestHost.tick(level, 200);
		assertEquals(3, effigy.getRenderType());
	}
}
