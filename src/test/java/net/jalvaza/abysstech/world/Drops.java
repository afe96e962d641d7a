package net.jalvaza.abysstech.world;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/** Reads what lies on the ground near a block, and gives a block its random ticks. */
final class Drops {
	private Drops() {
	}

	/**
	 * Sums the stack sizes of matching item entities within three blocks of the block's box, so a
	 * stack of two counts as 2.
	 */
	static int count(ServerLevel level, BlockPos pos, Item item) {
		return level.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(3), e -> e.getItem().is(item)).stream()
				.mapToInt(e -> e.getItem().getCount()).sum();
	}

	/** Random ticks as the level gives them: only to a block that takes them. */
	static void randomTicks(ServerLevel level, BlockPos pos, int n) {
		for (int i = 0; i < n; i++) {
			// The state is read again each round, so a block that changes part way through takes
			// later ticks as its new state or none at all.
			BlockState state = level.getBlockState(pos);
			if (state.isRandomlyTicking()) {
				state.randomTick(level, pos, level.random);
			}
		}
	}
}
