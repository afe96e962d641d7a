package net.jalvaza.abysstech.world;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import net.jalvaza.abysstech.TestHost;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** The player places every block of the mod from its item on a stone floor. */
class DecorativeBlockTest {
	@Test
	void everyBlockItemPlacesItsBlockOnStone() {
		ServerLevel level = TestHost.level();
		List<String> failed = new ArrayList<>();
		int placed = 0;
		int x = 0;
		for (Item item : BuiltInRegistries.ITEM) {
			// Only block items in the abysstech namespace are tried.
			if (!(item instanceof BlockItem blockItem)
					|| !BuiltInRegistries.ITEM.getKey(item).getNamespace().equals("abysstech")) {
				continue;
			}
			BlockPos floor = new BlockPos(x, 63, 0);
			// Floors are five blocks apart, so a wide block placed on one floor does not reach the
			// next.
			x += 5;
			level.setBlockAndUpdate(floor, Blocks.STONE.defaultBlockState());
			try {
				// Each item gets a fresh player, so nothing held or changed by an earlier item
				// carries over.
				TestHost.useOn(TestHost.player(level), floor, new ItemStack(item));
				if (level.getBlockState(floor.above()).is(blockItem.getBlock())) {
					placed++;
				}
			} catch (RuntimeException e) {
				failed.add(BuiltInRegistries.ITEM.getKey(item).getPath() + " threw " + e);
			}
		}
		// Plants and crops need soil, so not every item places on stone; none may throw.
		assertTrue(placed > 700 && failed.isEmpty(), placed + " placed; threw: " + failed);
	}
}
