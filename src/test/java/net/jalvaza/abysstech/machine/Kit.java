package net.jalvaza.abysstech.machine;

import java.util.List;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceJarBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/** Set-up shared by the machine tests: an essence jar to feed a machine, and the items lying in the level. */
final class Kit {
	private Kit() {
	}

	static EssenceJarBlockEntity jar(ServerLevel level, BlockPos pos, int essence) {
		level.setBlockAndUpdate(pos, AbyssTechBlocks.ESSENCE_JAR.get().defaultBlockState());
		EssenceJarBlockEntity jar = (EssenceJarBlockEntity) level.getBlockEntity(pos);
		jar.setEssence(essence);
		return jar;
	}

	static void set(ServerLevel level, BlockPos pos, Block block) {
		level.setBlockAndUpdate(pos, block.defaultBlockState());
	}

	static int dropped(ServerLevel level, Item item) {
		List<Integer> counts = level.standInEntities().stream().filter(e -> e instanceof ItemEntity i && !i.isRemoved()
				&& i.getItem().is(item)).map(e -> ((ItemEntity) e).getItem().getCount()).toList();
		return counts.stream().mapToInt(Integer::intValue).sum();
	}
}
