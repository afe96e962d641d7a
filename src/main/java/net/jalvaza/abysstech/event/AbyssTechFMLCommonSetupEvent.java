/*
 * Registers seven of the mod's flowers as plants the vanilla empty flower pot accepts, each mapped
 * to its own potted block, so placing one of these flowers in a pot turns it into the matching
 * potted variant.
 */
package net.jalvaza.abysstech.event;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.jalvaza.abysstech.block.AbyssTechBlocks;

public class AbyssTechFMLCommonSetupEvent {

	/**
	 * Neither this method nor its class carries a subscription annotation, so it runs only once
	 * added to the mod bus as a listener.
	 */
	public static void flowerPotSetup(FMLCommonSetupEvent event) {

		// enqueueWork defers each addPlant to the main thread after the parallel setup phase,
		// since addPlant writes a map shared by the flower pot; the cast is needed because
		// addPlant is not on Blocks.FLOWER_POT's declared type.
		event.enqueueWork(() -> {
			((FlowerPotBlock) Blocks.FLOWER_POT).addPlant(AbyssTechBlocks.COWS_LIP.getId(), AbyssTechBlocks.POTTED_COWS_LIP);
		});
		event.enqueueWork(() -> {
			((FlowerPotBlock) Blocks.FLOWER_POT).addPlant(AbyssTechBlocks.CHRYSANTHEMUM.getId(), AbyssTechBlocks.POTTED_CHRYSANTHEMUM);
		});
		event.enqueueWork(() -> {
			((FlowerPotBlock) Blocks.FLOWER_POT).addPlant(AbyssTechBlocks.GLOBE_THISTLE.getId(), AbyssTechBlocks.POTTED_GLOBE_THISTLE);
		});
		event.enqueueWork(() -> {
			((FlowerPotBlock) Blocks.FLOWER_POT).addPlant(AbyssTechBlocks.MARIGOLD.getId(), AbyssTechBlocks.POTTED_MARIGOLD);
		});
		event.enqueueWork(() -> {
			((FlowerPotBlock) Blocks.FLOWER_POT).addPlant(AbyssTechBlocks.HYDRANGEA.getId(), AbyssTechBlocks.POTTED_HYDRANGEA);
		});
		event.enqueueWork(() -> {
			((FlowerPotBlock) Blocks.FLOWER_POT).addPlant(AbyssTechBlocks.GHOST_PIPE.getId(), AbyssTechBlocks.POTTED_GHOST_PIPE);
		});
		event.enqueueWork(() -> {
			((FlowerPotBlock) Blocks.FLOWER_POT).addPlant(AbyssTechBlocks.DAHLIA.getId(), AbyssTechBlocks.POTTED_DAHLIA);
		});
	}
}
