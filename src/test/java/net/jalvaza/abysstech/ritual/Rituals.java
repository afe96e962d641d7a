package net.jalvaza.abysstech.ritual;

import java.util.List;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.PillarConductingBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/** Small arrangements shared by the ritual tests. */
final class Rituals {
	private Rituals() {
	}

	/** A stocked conducting pillar, the essence source machines and sigils drain. */
	static PillarConductingBlockEntity pillar(ServerLevel level, BlockPos pos, int essence) {
		level.setBlockAndUpdate(pos, AbyssTechBlocks.PILLAR_CONDUCTING.get().defaultBlockState());
		PillarConductingBlockEntity pillar = (PillarConductingBlockEntity) level.getBlockEntity(pos);
		pillar.setEssence(essence);
		return pillar;
	}

	/** Total count of dropped items of the given kind lying in the level. */
	static int dropped(Level level, Item item) {
		List<ItemEntity> items = level.standInEntities().stream().filter(e -> e instanceof ItemEntity && !e.isRemoved())
				.map(e -> (ItemEntity) e).filter(e -> e.getItem().is(item)).toList();
		return items.stream().mapToInt(e -> e.getItem().getCount()).sum();
	}
}
