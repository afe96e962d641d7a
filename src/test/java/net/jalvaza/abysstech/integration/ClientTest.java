/*
 * Checks what the mod's client code registers and computes in the running client: renderer maps
 * built from the client's own context, particle providers, tooltip lines, item model properties
 * and the charm's biome title. Each test calls TestHost.server() before it reads
 * Minecraft.getInstance(). The tooltip helper rebuilds the order in which a tooltip is assembled:
 * the hover name, then the item's own lines, then lines added by event listeners. That order lets
 * a test assert on the last line. The charm test follows a fixed sequence: tick with the indicator
 * off, use the charm to switch it on, then tick again.
 */
package net.jalvaza.abysstech.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.component.AbyssTechDataComponentTypes;
import net.jalvaza.abysstech.entity.AbysstechEntities;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.particle.AbyssTechParticles;
import net.jalvaza.abysstech.util.AbyssTechAttachmentType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import org.junit.jupiter.api.Test;

/** Client side: what the client code binds and computes; nothing is drawn here. */
class ClientTest {

	/** Every bound block-entity renderer is built from the client's context. */
	@Test
	void blockEntityRenderersAreBoundAndBuild() {
		TestHost.server();
		Minecraft mc = Minecraft.getInstance();
		// createEntityRenderers returns a map from block-entity type to built renderer, and a type
		// with no bound provider is absent from it.
		var built = BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context(mc.getItemRenderer(),
				mc.getEntityRenderDispatcher(), mc.getEntityModels(), mc.font));
		// Counts how many of the mod's registered block-entity types got a renderer; exactly 22
		// must, so adding or removing a binding changes this number.
		assertEquals(22, AbyssTechBlockEntities.BLOCK_ENTITIES.getEntries().stream().filter(h -> built.containsKey(h.get())).count());
		assertTrue(built.containsKey(AbyssTechBlockEntities.INSTABILITY_STABILIZER_BLOCK_ENTITY.get()));
	}

	/** Each entity type has a renderer, and each renderer bakes a layer that was registered. */
	@Test
	void entityRenderersBakeTheirRegisteredLayers() {
		TestHost.server();
		Minecraft mc = Minecraft.getInstance();
		// The entity renderer map is built the same way, from the client's dispatcher, item
		// renderer, models and font.
		var built = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context(mc.getEntityRenderDispatcher(),
				mc.getItemRenderer(), mc.getEntityModels(), mc.font));
		// The failure message is the entity type's id, naming the first type without a renderer.
		AbysstechEntities.ENTITY_TYPES.getEntries().forEach(h -> assertTrue(built.containsKey(h.get()), h.getId().toString()));
		// Only baked model layers in the abysstech namespace are counted, and exactly 10 must be
		// registered.
		assertEquals(10, mc.getEntityModels().getRoots().keySet().stream().filter(l -> l.getModel().getNamespace().equals("abysstech")).count());
	}

	/** Every particle type of the mod has a provider in the client's particle engine. */
	@Test
	void everyParticleTypeHasAProvider() {
		TestHost.server();
		var engine = Minecraft.getInstance().particleEngine;
		// Every missing path is collected before asserting, so a failure lists all of them at once
		// instead of stopping at the first.
		List<String> missing = new ArrayList<>();
		AbyssTechParticles.PARTICLE_TYPES.getEntries().forEach(h -> {
			if (!engine.hasProvider(h.get())) {
				missing.add(h.getId().getPath());
			}
		});
		// Comparing against an empty list prints the missing names in the failure message.
		assertEquals(List.of(), missing);
	}

	/** Tooltip lines the client adds and the model predicates read from the stack. */
	@Test
	void tooltipsAndItemPropertiesFollowTheStack() {
		TestHost.server();
		ClientLevel level = Minecraft.getInstance().level;
		// A fresh LocalPlayer in the client level is the viewer for tooltip events and property
		// calls.
		LocalPlayer player = new LocalPlayer(level, new GameProfile(UUID.randomUUID(), "viewer"));

		ItemStack mantra = new ItemStack(AbyssTechItems.MARATHON_MANTRA.get());
		mantra.set(AbyssTechDataComponentTypes.AROMA_KEY.get(), 3);
		// AROMA_KEY 3 must select the line whose string ends in marathon_3.
		assertTrue(tooltip(mantra, player).stream().anyMatch(c -> c.getString().equals("tooltip.abysstech.aroma.marathon_3")));

		ItemStack mark = new ItemStack(AbyssTechItems.RADIANT_MARK.get());
		List<Component> lines = tooltip(mark, player);
		// The animated line is expected last, which places it after the item's own lines, where
		// the event's additions go.
		assertEquals("artifact.tool.animated_tooltip.radiant", lines.getLast().getString());
		// With a null viewer the list is one line shorter: the animated line is not added.
		assertEquals(lines.size() - 1, tooltip(mark, null).size(), "no animated line without a viewer");

		ResourceLocation on = ResourceLocation.fromNamespaceAndPath("abysstech", "on");
		ItemStack relocator = new ItemStack(AbyssTechItems.JAR_RELOCATOR.get());
		// The final 0 passed to call is the seed argument. The "on" property reads 0 while the
		// relocator has no STORED_ESSENCE.
		assertEquals(0f, ItemProperties.getProperty(relocator, on).call(relocator, level, player, 0));
		relocator.set(AbyssTechDataComponentTypes.STORED_ESSENCE.get(), 40);
		// Storing 40 essence switches the "on" property to 1.
		assertEquals(1f, ItemProperties.getProperty(relocator, on).call(relocator, level, player, 0));
		ItemStack detector = new ItemStack(AbyssTechItems.INSTABILITY_DETECTOR.get());
		detector.set(AbyssTechDataComponentTypes.UNSTABLE_AMOUNT.get(), 1);
		ResourceLocation mode = ResourceLocation.fromNamespaceAndPath("abysstech", "mode");
		// UNSTABLE_AMOUNT 1 makes the detector's "mode" property read 1.
		assertEquals(1f, ItemProperties.getProperty(detector, mode).call(detector, level, player, 0));
	}

	/** What the host shows for a stack: the item's own lines, then the tooltip event's additions. */
	private static List<Component> tooltip(ItemStack stack, LocalPlayer player) {
		List<Component> lines = new ArrayList<>();
		// The hover name goes first, ahead of every other line.
		lines.add(stack.getHoverName());
		stack.getItem().appendHoverText(stack, Item.TooltipContext.of(Minecraft.getInstance().level), lines, TooltipFlag.NORMAL);
		// Posting the event after appendHoverText lets listeners append to the same list, so their
		// lines follow the item's.
		NeoForge.EVENT_BUS.post(new ItemTooltipEvent(stack, player, lines, TooltipFlag.NORMAL,
				Item.TooltipContext.of(Minecraft.getInstance().level)));
		return lines;
	}

	/** The clairvoyant charm switches the biome indicator on, which then names the biome on the action bar. */
	@Test
	void clairvoyantCharmTogglesTheBiomeTitle() {
		TestHost.server();
		ClientLevel level = Minecraft.getInstance().level;
		LocalPlayer player = new LocalPlayer(level, new GameProfile(UUID.randomUUID(), "viewer"));
		ItemStack charm = new ItemStack(AbyssTechItems.CLAIRVOYANT_CHARM.get());
		// The charm goes in the main hand so that the tick event and the use act on this stack.
		player.setItemInHand(InteractionHand.MAIN_HAND, charm);

		// Before the indicator attachment is switched on, a tick posts no message.
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
		assertTrue(player.getStandInMessages().isEmpty(), "indicator is off at first");
		// inventoryTick with the selected flag set to true sets the damage value, which reads 9
		// while the indicator is off.
		charm.getItem().inventoryTick(charm, level, player, 0, true);
		assertEquals(9, charm.getDamageValue());

		// The client level is given a dark_forest biome reference so the title has a biome to
		// name.
		level.setStandInBiome(Holder.Reference.create(null, ResourceKey.create(Registries.BIOME,
				ResourceLocation.withDefaultNamespace("dark_forest")), null));
		// Using the charm sets TOGGLE_BIOME_INDICATOR to true on the player.
		charm.use(level, player, InteractionHand.MAIN_HAND);
		assertTrue(player.getData(AbyssTechAttachmentType.TOGGLE_BIOME_INDICATOR));
		charm.getItem().inventoryTick(charm, level, player, 0, true);
		// After the toggle, the same inventoryTick sets damage to 1.
		assertEquals(1, charm.getDamageValue());
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
		// The biome path dark_forest shows on the action bar with its underscore turned into a
		// space.
		assertEquals("dark forest", player.getStandInMessages().getLast().getString());
	}
}
