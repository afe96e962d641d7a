/*
 * Uses artifact items through a fake player standing in the test level. Each check looks at what
 * the item leaves behind: a world change, its damage or its cooldown. The first test runs its
 * items in sequence in one area, so later steps rely on blocks and entities set up earlier: the
 * stone under the player, the glass block and the zombie. The second test ticks the player's
 * cooldown tracker by hand to compare cooldown length with and without the Readied effect.
 */
package net.jalvaza.abysstech.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.effect.AbyssTechEffects;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** Artifacts with abilities and their cooldowns (halved under Readied). */
class ArtifactsTest {
	/**
	 * Positions the fake player, then adds it to the level's entities.
	 */
	private static FakePlayer playerAt(ServerLevel level, double x, double y, double z) {
		FakePlayer player = TestHost.player(level);
		player.moveTo(x, y, z);
		level.addFreshEntity(player);
		return player;
	}

	/**
	 * A new stack goes into the main hand, and Item.use is called for that hand directly, with no
	 * block targeted.
	 */
	private static void use(FakePlayer player, Item item) {
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
		item.use(player.level(), player, InteractionHand.MAIN_HAND);
	}

	@Test
	void artifactsActOnTheWorldAndGoOnCooldown() {
		ServerLevel level = TestHost.level();
		FakePlayer player = playerAt(level, 0.5, 64, 0.5);
		level.setBlockAndUpdate(new BlockPos(0, 63, 0), Blocks.STONE.defaultBlockState());

		// gravel ball: gravel around the player hardens to stone
		BlockPos gravel = new BlockPos(3, 62, -2);
		level.setBlockAndUpdate(gravel, Blocks.GRAVEL.defaultBlockState());
		ItemStack ball = new ItemStack(AbyssTechItems.GRAVEL_BALL.get());
		// The ball is used on the stone under the player, and the gravel one block lower and a few
		// blocks to the side must harden.
		TestHost.useOn(player, new BlockPos(0, 63, 0), ball);
		assertSame(Blocks.STONE, level.getBlockState(gravel).getBlock());
		// One use costs one point of durability and starts the item's cooldown.
		assertEquals(1, ball.getDamageValue());
		assertTrue(player.getCooldowns().isOnCooldown(ball.getItem()));

		// witherless mace: glass becomes witherless glass
		BlockPos glass = new BlockPos(5, 64, 5);
		level.setBlockAndUpdate(glass, Blocks.GLASS.defaultBlockState());
		assertEquals(InteractionResult.SUCCESS, TestHost.useOn(player, glass, new ItemStack(AbyssTechItems.WITHERLESS_MACE.get())));
		assertSame(AbyssTechBlocks.WITHERLESS_GLASS.get(), level.getBlockState(glass).getBlock());

		// grave bell: monsters near the struck block are thrown away from it
		Monster zombie = EntityType.ZOMBIE.create(level);
		// The zombie stands three blocks east of the glass at 5, 64, 5.
		zombie.moveTo(8.5, 64, 5.5);
		level.addFreshEntity(zombie);
		TestHost.useOn(player, glass, new ItemStack(AbyssTechItems.GRAVE_BELL.get()));
		// The zombie must be thrown east, away from the glass, with x speed above 0.5 and upward
		// speed of at least 1.
		assertTrue(zombie.getDeltaMovement().x > 0.5 && zombie.getDeltaMovement().y >= 1.0, zombie.getDeltaMovement().toString());

		// fire gut: the fire looked at is eaten
		player.getFoodData().setFoodLevel(10);
		// Food is set to 10 so the gain shows, and pitch 90 aims straight down at the block under
		// the player.
		player.setXRot(90);
		level.setBlockAndUpdate(new BlockPos(0, 63, 0), Blocks.FIRE.defaultBlockState());
		use(player, AbyssTechItems.FIRE_GUT.get());
		assertTrue(level.getBlockState(new BlockPos(0, 63, 0)).isAir());
		// Eating the fire raises food from 10 to 11.
		assertEquals(11, player.getFoodData().getFoodLevel());

		// radiant mark: coal in the inventory becomes a glowing spark where the player looks
		player.getInventory().add(new ItemStack(Items.COAL, 2));
		// Looking straight down past the emptied y 63, the player's target is this stone at y 60,
		// so the spark must appear on its top, at y 61.
		level.setBlockAndUpdate(new BlockPos(0, 60, 0), Blocks.STONE.defaultBlockState());
		use(player, AbyssTechItems.RADIANT_MARK.get());
		assertTrue(level.getBlockState(new BlockPos(0, 61, 0)).is(AbyssTechBlocks.GLOWING_SPARK.get()));

		// displacement lens: swap places with the nearby mob
		LivingEntity cow = EntityType.COW.create(level);
		cow.moveTo(20.5, 64, 0.5);
		level.addFreshEntity(cow);
		// With the zombie removed, the cow is the only mob this test has placed.
		zombie.discard();
		use(player, AbyssTechItems.DISPLACEMENT_LENS.get());
		// The positions swap along x: the player ends at the cow's 20.5 and the cow at the
		// player's 0.5.
		assertEquals(20.5, player.getX(), 1e-6);
		assertEquals(0.5, cow.getX(), 1e-6);

		// scarlet harvest and strange gauntlet give their effects
		use(player, AbyssTechItems.SCARLET_HARVEST.get());
		// Scarlet harvest must give exactly 160 ticks of its effect.
		assertEquals(160, player.getEffect(AbyssTechEffects.SCARLET_EFFECT).getDuration());
		use(player, AbyssTechItems.STRANGE_GAUNTLET.get());
		assertTrue(player.hasEffect(AbyssTechEffects.PARRY_EFFECT));
	}

	@Test
	void prospectorsPickFindsOresAndReadiedHalvesTheCooldown() {
		ServerLevel level = TestHost.level();
		FakePlayer player = playerAt(level, 0.5, 64, 0.5);
		Item pick = AbyssTechItems.PROSPECTORS_PICK.get();
		BlockPos clicked = new BlockPos(0, 63, 0);
		level.setBlockAndUpdate(clicked, Blocks.STONE.defaultBlockState());
		// With only stone below, the pick finds nothing, returns FAIL and starts no cooldown.
		assertEquals(InteractionResult.FAIL, TestHost.useOn(player, clicked, new ItemStack(pick)));
		assertFalse(player.getCooldowns().isOnCooldown(pick));
		// Iron ore ten blocks under the clicked stone is found, and the use succeeds.
		level.setBlockAndUpdate(clicked.below(10), Blocks.IRON_ORE.defaultBlockState());
		assertEquals(InteractionResult.SUCCESS, TestHost.useOn(player, clicked, new ItemStack(pick)));
		// The cooldown tracker is ticked 50 times directly, without ticking the level.
		for (int i = 0; i < 50; i++) {
			player.getCooldowns().tick();
		}
		assertTrue(player.getCooldowns().isOnCooldown(pick), "100 ticks without Readied");

		// The first cooldown is cleared so that the second use starts a new one.
		player.getCooldowns().removeCooldown(pick);
		// Readied lasts 200 ticks, longer than the 50 counted below.
		player.addEffect(new MobEffectInstance(AbyssTechEffects.READIED_EFFECT, 200));
		TestHost.useOn(player, clicked, new ItemStack(pick));
		for (int i = 0; i < 50; i++) {
			player.getCooldowns().tick();
		}
		assertFalse(player.getCooldowns().isOnCooldown(pick), "50 ticks under Readied");
	}
}
