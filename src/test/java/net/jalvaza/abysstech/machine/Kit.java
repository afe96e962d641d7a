package net.jalvaza.abysstech.machine;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;

/** Set-up shared by the machine tests: a plain block in place. */
final class Kit {
	private Kit() {
	}

	/**
	 * Only the default state is placed, so properties like facing keep their registered defaults.
	 */
	static void set(ServerLevel level, BlockPos pos, Block block) {
		level.setBlockAndUpdate(pos, block.defaultBlockState());
	}
}
