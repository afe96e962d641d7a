/*
 * Takes a staff through its whole use in one test: socketing a focus from the off hand, taking a
 * disposition from a tear block, building charge by swinging and firing at a mob. The same staff
 * stack is used throughout, and each step reads data components stored on it.
 */
package net.jalvaza.abysstech.ritual;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.component.AbyssTechDataComponentTypes;
import net.jalvaza.abysstech.effect.AbyssTechEffects;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** Socket a focus, take a disposition from a tear block, charge by swinging and fire. */
class StaffTest {
	@Test
	void staffSocketsAttunesChargesAndFires() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		// Holding the staff in the main hand and the focus in the off hand is what makes the first
		// use socket the focus.
		ItemStack staff = new ItemStack(AbyssTechItems.MORT_STAFF.get());
		player.setItemInHand(InteractionHand.MAIN_HAND, staff);
		player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(AbyssTechItems.COPPER_FOCUS.get()));
		player.gameMode.useItem(player, level, staff, InteractionHand.MAIN_HAND);
		// Copper focus is expected to give FOCUS_TYPE 1, and the focus leaves the off hand.
		assertEquals(1, staff.get(AbyssTechDataComponentTypes.FOCUS_TYPE));
		assertTrue(player.getOffhandItem().isEmpty());

		// The tear block sits one below y 64, where the player later stands.
		BlockPos tear = new BlockPos(0, 63, 0);
		level.setBlockAndUpdate(tear, AbyssTechBlocks.INFERNAL_TEAR_BLOCK.get().defaultBlockState());
		// Using the staff on an infernal tear turns it faded and sets STAFF_DISPOSITION to 1.
		TestHost.useOn(player, tear, staff);
		assertTrue(level.getBlockState(tear).is(AbyssTechBlocks.FADED_TEAR_BLOCK.get()));
		assertEquals(1, staff.get(AbyssTechDataComponentTypes.STAFF_DISPOSITION));

		// The first swing adds one charge; the second comes too soon after and adds none, so
		// FOCUS_CHARGE stays 1.
		player.swing(InteractionHand.MAIN_HAND);
		player.swing(InteractionHand.MAIN_HAND); // still delayed
		assertEquals(1, staff.get(AbyssTechDataComponentTypes.FOCUS_CHARGE));
		// Ticks the player 60 times so the delay between charges can run out before the next
		// swing.
		for (int i = 0; i < 60; i++) {
			player.tick(); // the focus delay runs out
		}
		// Swinging after the wait adds one more charge, bringing it to 2.
		player.swing(InteractionHand.MAIN_HAND);
		assertEquals(2, staff.get(AbyssTechDataComponentTypes.FOCUS_CHARGE));

		player.moveTo(0.5, 64, 0.5, 0, 0); // looking south
		LivingEntity zombie = EntityType.ZOMBIE.create(level);
		// Zombie stands 4 blocks south of the player, in the line the player faces.
		zombie.moveTo(0.5, 64, 4.5);
		level.addFreshEntity(zombie);
		float health = zombie.getHealth();
		// Firing with 2 charges is expected to deal 8 damage and apply incineration, then reset
		// FOCUS_CHARGE to 0 and put the staff on cooldown.
		player.gameMode.useItem(player, level, staff, InteractionHand.MAIN_HAND);
		assertEquals(health - 8, zombie.getHealth(), 0.01);
		assertTrue(zombie.hasEffect(AbyssTechEffects.INCINERATION_EFFECT));
		assertEquals(0, staff.get(AbyssTechDataComponentTypes.FOCUS_CHARGE));
		assertTrue(player.getCooldowns().isOnCooldown(AbyssTechItems.MORT_STAFF.get()));
	}
}
