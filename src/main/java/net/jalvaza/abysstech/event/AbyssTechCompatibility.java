/*
 * Exposes the item-handler capability on eleven of the mod's block entity types, so code that
 * queries Capabilities.ItemHandler.BLOCK, such as hoppers or pipes, can reach their inventories.
 * Each entry simply forwards the queried side to that block entity's own getItemHandler, so any
 * per-side rules live in the block entities themselves.
 */
package net.jalvaza.abysstech.event;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;

@EventBusSubscriber(modid = "abysstech", bus = EventBusSubscriber.Bus.MOD)
public class AbyssTechCompatibility {

	/**
	 * Called once by the mod event bus; a block entity type left off this list gives capability
	 * lookups no item handler even if it holds items, so any new inventory-bearing type needs an
	 * entry here.
	 */
	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// The lambda runs on every lookup, so callers get whatever getItemHandler returns for that
		// side at that moment.
		event.registerBlockEntity(
				Capabilities.ItemHandler.BLOCK,
				AbyssTechBlockEntities.SINGLE_ITEM_CONTAINER_BLOCK_ENTITY.get(),
				(blockEntity, side) -> blockEntity.getItemHandler(side));

		event.registerBlockEntity(
				Capabilities.ItemHandler.BLOCK,
				AbyssTechBlockEntities.MORTAR_BLOCK_ENTITY.get(),
				(blockEntity, side) -> blockEntity.getItemHandler(side));

		event.registerBlockEntity(
				Capabilities.ItemHandler.BLOCK,
				AbyssTechBlockEntities.ALEMBIC_BLOCK_ENTITY.get(),
				(blockEntity, side) -> blockEntity.getItemHandler(side));

		event.registerBlockEntity(
				Capabilities.ItemHandler.BLOCK,
				AbyssTechBlockEntities.STUDY_BLOCK_ENTITY.get(),
				(blockEntity, side) -> blockEntity.getItemHandler(side));

		event.registerBlockEntity(
				Capabilities.ItemHandler.BLOCK,
				AbyssTechBlockEntities.ABYSSAL_TOME_BLOCK_ENTITY.get(),
				(blockEntity, side) -> blockEntity.getItemHandler(side));

		event.registerBlockEntity(
				Capabilities.ItemHandler.BLOCK,
				AbyssTechBlockEntities.ESSENCE_GEN_BLOCK_ENTITY.get(),
				(blockEntity, side) -> blockEntity.getItemHandler(side));

		event.registerBlockEntity(
				Capabilities.ItemHandler.BLOCK,
				AbyssTechBlockEntities.PLACER_BLOCK_ENTITY.get(),
				(blockEntity, side) -> blockEntity.getItemHandler(side));

		event.registerBlockEntity(
				Capabilities.ItemHandler.BLOCK,
				AbyssTechBlockEntities.EPHEMERAL_POT_BLOCK_ENTITY.get(),
				(blockEntity, side) -> blockEntity.getItemHandler(side));

		event.registerBlockEntity(
				Capabilities.ItemHandler.BLOCK,
				AbyssTechBlockEntities.MIXER_BLOCK_ENTITY.get(),
				(blockEntity, side) -> blockEntity.getItemHandler(side));

		event.registerBlockEntity(
				Capabilities.ItemHandler.BLOCK,
				AbyssTechBlockEntities.FERMENTATION_BARREL_BLOCK_ENTITY.get(),
				(blockEntity, side) -> blockEntity.getItemHandler(side));

		event.registerBlockEntity(
				Capabilities.ItemHandler.BLOCK,
				AbyssTechBlockEntities.ENTROPIC_FORGE_BLOCK_ENTITY.get(),
				(blockEntity, side) -> blockEntity.getItemHandler(side));
	}
}
