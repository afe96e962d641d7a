/*
 * Hooks the mod's creatures and one generator into the game during mod-bus registration events. A
 * client-only nested subscriber binds each model layer location to its mesh builder. The outer
 * class gives the same ten entity types their base attributes, exposes the energy capability of
 * the RF generator block entity, and installs spawn predicates for five creatures. Those
 * predicates gate natural spawning on per-position values computed by AbyssTechUtility, mostly the
 * threshold integrity, so where the creatures appear depends on that utility's numbers.
 */
package net.jalvaza.abysstech.event;

import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.entity.AbysstechEntities;
import net.jalvaza.abysstech.entity.client.AbyssTechModelLayers;
import net.jalvaza.abysstech.entity.client.ChattererModel;
import net.jalvaza.abysstech.entity.client.GateKeeperModel;
import net.jalvaza.abysstech.entity.client.HomunculiModel;
import net.jalvaza.abysstech.entity.client.HuggingSludgeModel;
import net.jalvaza.abysstech.entity.client.LadybugModel;
import net.jalvaza.abysstech.entity.client.LampLightModel;
import net.jalvaza.abysstech.entity.client.SelfSentientStonesModel;
import net.jalvaza.abysstech.entity.client.SludgeSporeModel;
import net.jalvaza.abysstech.entity.client.WanderingWispModel;
import net.jalvaza.abysstech.entity.client.WaxyModel;
import net.jalvaza.abysstech.entity.custom.ChattererEntity;
import net.jalvaza.abysstech.entity.custom.GateKeeperEntity;
import net.jalvaza.abysstech.entity.custom.HomunculiEntity;
import net.jalvaza.abysstech.entity.custom.HuggingSludgeEntity;
import net.jalvaza.abysstech.entity.custom.LadybugEntity;
import net.jalvaza.abysstech.entity.custom.LampLightEntity;
import net.jalvaza.abysstech.entity.custom.SelfSentientStonesEntity;
import net.jalvaza.abysstech.entity.custom.SludgeSporeEntity;
import net.jalvaza.abysstech.entity.custom.WanderingWispEntity;
import net.jalvaza.abysstech.entity.custom.WaxyEntity;
import net.jalvaza.abysstech.util.AbyssTechUtility;

@EventBusSubscriber(modid = "abysstech", bus = EventBusSubscriber.Bus.MOD)
public class AbyssTechEventBusEvents {

	/**
	 * Loaded only on the physical client, which keeps the model classes out of a dedicated server
	 * that has no renderer to use them.
	 */
	@EventBusSubscriber(modid = "abysstech", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ClientEvents {

		/**
		 * Each line pairs a layer location with a supplier of its LayerDefinition; the method
		 * references are stored here, not invoked, and renderers that bake one of these locations
		 * rely on its entry existing.
		 */
		@SubscribeEvent
		public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {

			event.registerLayerDefinition(AbyssTechModelLayers.LADYBUG, LadybugModel::createBodyLayer);
			event.registerLayerDefinition(AbyssTechModelLayers.WANDERING_WISP, WanderingWispModel::createBodyLayer);
			event.registerLayerDefinition(AbyssTechModelLayers.HUGGING_SLUDGE, HuggingSludgeModel::createBodyLayer);
			event.registerLayerDefinition(AbyssTechModelLayers.SLUDGE_SPORE, SludgeSporeModel::createBodyLayer);
			event.registerLayerDefinition(AbyssTechModelLayers.CHATTERER, ChattererModel::createBodyLayer);
			event.registerLayerDefinition(AbyssTechModelLayers.HOMUNCULI, HomunculiModel::createBodyLayer);
			event.registerLayerDefinition(AbyssTechModelLayers.WAXY, WaxyModel::createBodyLayer);
			event.registerLayerDefinition(AbyssTechModelLayers.LAMP_LIGHT, LampLightModel::createBodyLayer);
			event.registerLayerDefinition(AbyssTechModelLayers.SELF_SENTIENT_STONES, SelfSentientStonesModel::createBodyLayer);
			event.registerLayerDefinition(AbyssTechModelLayers.GATE_KEEPER, GateKeeperModel::createBodyLayer);
		}
	}

	/**
	 * Living entity types need default attributes registered here before they can be created, so
	 * each of the ten types gets the builder from its own createAttributes, built into a fixed set
	 * of values.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {

		event.put(AbysstechEntities.LADYBUG.get(), LadybugEntity.createAttributes().build());
		event.put(AbysstechEntities.WANDERING_WISP.get(), WanderingWispEntity.createAttributes().build());
		event.put(AbysstechEntities.HUGGING_SLUDGE.get(), HuggingSludgeEntity.createAttributes().build());
		event.put(AbysstechEntities.SLUDGE_SPORE.get(), SludgeSporeEntity.createAttributes().build());
		event.put(AbysstechEntities.CHATTERER.get(), ChattererEntity.createAttributes().build());
		event.put(AbysstechEntities.HOMUNCULI.get(), HomunculiEntity.createAttributes().build());
		event.put(AbysstechEntities.WAXY.get(), WaxyEntity.createAttributes().build());
		event.put(AbysstechEntities.LAMP_LIGHT.get(), LampLightEntity.createAttributes().build());
		event.put(AbysstechEntities.SELF_SENTIENT_STONES.get(), SelfSentientStonesEntity.createAttributes().build());
		event.put(AbysstechEntities.GATE_KEEPER.get(), GateKeeperEntity.createAttributes().build());
	}

	/**
	 * Both this method and AbyssTechCompatibility listen to the same event; this one adds only
	 * energy storage, forwarding the queried side to the generator's getEnergyStorage.
	 */
	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		event.registerBlockEntity(
				Capabilities.EnergyStorage.BLOCK,
				AbyssTechBlockEntities.ABYSS_RF_GEN_BLOCK_ENTITY.get(),
				(myBlockEntity, side) -> myBlockEntity.getEnergyStorage(side));
	}

	/**
	 * Every entry uses ON_GROUND placement with the MOTION_BLOCKING_NO_LEAVES heightmap, and
	 * REPLACE discards any predicate registered earlier for the type, so these lambdas become its
	 * whole placement predicate. The cast hands the utility a Level rather than the accessor the
	 * predicate receives.
	 */
	@SubscribeEvent
	public static void registerSpawnPlacement(RegisterSpawnPlacementsEvent event) {

		// At a position with integrity 1200 this check fails (1200 < 1600), while the Chatterer
		// check below passes (1200 >= 800).
		event.register(AbysstechEntities.SLUDGE_SPORE.get(),
				SpawnPlacementTypes.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, serverLevel, mobSpawnType, blockPos, random)
						-> AbyssTechUtility.getThresholdIntegrity((Level) serverLevel, blockPos) >= 1600, // Must be at least 1600
				RegisterSpawnPlacementsEvent.Operation.REPLACE);

		event.register(AbysstechEntities.CHATTERER.get(),
				SpawnPlacementTypes.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, serverLevel, mobSpawnType, blockPos, random)
						-> AbyssTechUtility.getThresholdIntegrity((Level) serverLevel, blockPos) >= 800, // Must be at least 800
				RegisterSpawnPlacementsEvent.Operation.REPLACE);

		// The highest bar of the five; this entry and the two above test only integrity, with no
		// light or difficulty check.
		event.register(AbysstechEntities.HUGGING_SLUDGE.get(),
				SpawnPlacementTypes.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, serverLevel, mobSpawnType, blockPos, random)
						-> AbyssTechUtility.getThresholdIntegrity((Level) serverLevel, blockPos) >= 3200, // Must be at least 3200
				RegisterSpawnPlacementsEvent.Operation.REPLACE);

		// Both values must clear their bars; a failed integrity test short-circuits the && so
		// getHomeyValue is never called, and integrity 600 with a homey value of 20 still fails on
		// the second test.
		event.register(AbysstechEntities.WAXY.get(),
				SpawnPlacementTypes.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, serverLevel, mobSpawnType, blockPos, random)
						-> AbyssTechUtility.getThresholdIntegrity((Level) serverLevel, blockPos) >= 500
					&& AbyssTechUtility.getHomeyValue((Level) serverLevel, blockPos) >= 30, // Threshold must be at least 500 and homey value at least 30
				RegisterSpawnPlacementsEvent.Operation.REPLACE);

		// Only this entry also applies the vanilla monster rules, such as difficulty and light,
		// and the integrity test runs only when those pass.
		event.register(AbysstechEntities.SELF_SENTIENT_STONES.get(),
				SpawnPlacementTypes.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, serverLevel, mobSpawnType, blockPos, random)
						-> Monster.checkMonsterSpawnRules(entityType, serverLevel, mobSpawnType, blockPos, random)
					&& AbyssTechUtility.getThresholdIntegrity((Level) serverLevel, blockPos) >= 100, // Monster spawn rules apply and threshold must be at least 100
				RegisterSpawnPlacementsEvent.Operation.REPLACE);
	}
}
