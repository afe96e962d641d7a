/*
 * Checks that the mort knife kills a cow it is used on, drops only leather, takes one point of
 * wear, and is returned from crafting with one more point of wear until it is one use from
 * breaking.
 */
package net.jalvaza.abysstech.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** The mort knife skins cows and comes back from crafting with wear. */
class MortKnifeTest {
	@Test
	void knifeSkinsACowAndReturnsFromCraftingWorn() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		LivingEntity cow = EntityType.COW.create(level);
		// The cow is placed and added to the level so its drops land in the world, where the
		// bounding-box search below can find them.
		cow.moveTo(1.5, 64, 1.5);
		level.addFreshEntity(cow);
		ItemStack knife = new ItemStack(AbyssTechItems.MORT_KNIFE.get());
		player.setItemInHand(InteractionHand.MAIN_HAND, knife);
		knife.getItem().interactLivingEntity(knife, player, cow, InteractionHand.MAIN_HAND);
		assertTrue(cow.isDeadOrDying());
		// Finds item entities within 2 blocks of the cow's box; there must be at least one and
		// each must be leather.
		List<ItemEntity> drops = level.getEntitiesOfClass(ItemEntity.class, cow.getBoundingBox().inflate(2), e -> true);
		assertFalse(drops.isEmpty());
		drops.forEach(d -> assertSame(Items.LEATHER, d.getItem().getItem()));
		// One skinning costs one point of durability.
		assertEquals(1, knife.getDamageValue());

		// crafting leaves the knife behind with one more wear, until it is nearly worn out
		assertTrue(knife.getItem().hasCraftingRemainingItem(knife));
		// The crafting remainder is the same knife item carrying damage 2, one more than the knife
		// fed into the recipe.
		ItemStack left = knife.getItem().getCraftingRemainingItem(knife);
		assertSame(knife.getItem(), left.getItem());
		assertEquals(2, left.getDamageValue());
		// With damage at maxDamage - 1 the knife gives no remainder, so it is used up in that last
		// craft.
		left.setDamageValue(left.getMaxDamage() - 1);
		assertFalse(left.getItem().hasCraftingRemainingItem(left));
	}
}
