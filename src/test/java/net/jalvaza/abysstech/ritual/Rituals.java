package net.jalvaza.abysstech.ritual;

import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.PillarConductingBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

/** Small arrangements shared by the ritual tests. */
final class Rituals {
	private Rituals() {
	}

	/** A stocked conducting pillar, the essence source machines and sigils drain. */
	static PillarConductingBlockEntity pillar(ServerLevel level, BlockPos pos, int essence) {
		level.setBlockAndUpdate(pos, AbyssTechBlocks.PILLAR_CONDUCTING.get().defaultBlockState());
		PillarConductingBlockEntity pillar = (PillarConductingBlockEntity) level.getBlockEntity(pos);
		// The essence is set directly. Callers keep the returned entity to read how much a ritual
		// drew.
		pillar.setEssence(essence);
		return pillar;
	}
}
