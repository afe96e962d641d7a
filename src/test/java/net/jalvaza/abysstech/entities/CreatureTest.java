/*
 * Runs three creatures on real ticks and checks the blocks and items they leave. A ladybug spawned
 * from an egg on persistent spiral leaves turns them into pristine leaves on exactly the 40th
 * tick. A waxy with a player five blocks away stays while the player crouches and becomes a
 * two-block statue facing its own direction one tick after the player stands. A wandering wisp
 * clicked with a glass bottle is removed and drops a wisp jar item. The Spawn helper places the
 * mobs and players.
 */
package net.jalvaza.abysstech.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.TallBlock;
import net.jalvaza.abysstech.entity.AbysstechEntities;
import net.jalvaza.abysstech.entity.custom.LadybugEntity;
import net.jalvaza.abysstech.entity.custom.WanderingWispEntity;
import net.jalvaza.abysstech.entity.custom.WaxyEntity;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** The ladybug, the waxy and the wandering wisp. */
class CreatureTest {
	@Test
	void ladybugHatchedOnLeavesPreensThemIntoPristineLeaves() {
		ServerLevel level = TestHost.level();
		BlockPos leaves = new BlockPos(0, 64, 0);
		// Persistent leaves are not removed by vanilla leaf decay, so only the ladybug can change
		// this block.
		level.setBlockAndUpdate(leaves, AbyssTechBlocks.SPIRAL_LEAVES.get().defaultBlockState().setValue(LeavesBlock.PERSISTENT, true));
		FakePlayer player = TestHost.player(level);
		TestHost.useOn(player, leaves, new ItemStack(AbyssTechItems.LADYBUG_SPAWN_EGG.get()));
		List<LadybugEntity> bugs = level.getEntitiesOfClass(LadybugEntity.class, new AABB(leaves).inflate(2));
		// The spawn egg used on the leaves yields exactly one ladybug within 2 blocks.
		assertEquals(1, bugs.size());

		// 39 ticks leave the leaves as they are, and one more tick changes them, which pins the
		// change to tick 40.
		TestHost.tick(level, 39);
		assertSame(AbyssTechBlocks.SPIRAL_LEAVES.get(), level.getBlockState(leaves).getBlock());
		TestHost.tick(level, 1);
		assertSame(AbyssTechBlocks.PRISTINE_LEAVES.get(), level.getBlockState(leaves).getBlock());
	}

	@Test
	void waxyTurnsToAStatueWhenAPlayerStandsNearButNotWhenAllCrouch() {
		ServerLevel level = TestHost.level();
		WaxyEntity waxy = Spawn.mob(level, AbysstechEntities.WAXY.get(), 0.5, 64, 0.5);
		// Yaw 90 fixes the waxy's direction, which the statue's FACING must match later.
		waxy.setYRot(90);
		// The player stands 5 blocks along x from the waxy and crouches first, and 5 ticks pass
		// with the waxy still present.
		ServerPlayer player = Spawn.player(level, 5.5, 64, 0.5);
		player.setShiftKeyDown(true);
		TestHost.tick(level, 5);
		assertFalse(waxy.isRemoved());

		player.setShiftKeyDown(false);
		// One tick after the crouch ends is enough for the waxy to be removed.
		TestHost.tick(level, 1);
		assertTrue(waxy.isRemoved());
		BlockPos feet = new BlockPos(0, 64, 0);
		// The block at the waxy's feet and the one above both become the statue.
		assertSame(AbyssTechBlocks.WAXY_STATUE.get(), level.getBlockState(feet).getBlock());
		assertEquals(waxy.getDirection(), level.getBlockState(feet).getValue(TallBlock.FACING));
		assertSame(AbyssTechBlocks.WAXY_STATUE.get(), level.getBlockState(feet.above()).getBlock());
	}

	@Test
	void glassBottleOnAWispCatchesItInAWispJar() {
		ServerLevel level = TestHost.level();
		WanderingWispEntity wisp = Spawn.mob(level, AbysstechEntities.WANDERING_WISP.get(), 0.5, 65, 0.5);
		ServerPlayer player = Spawn.player(level, 1.5, 64, 0.5);
		// Two bottles are given so that using one shows in the remaining count.
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.GLASS_BOTTLE, 2));
		player.interactOn(wisp, InteractionHand.MAIN_HAND);

		assertTrue(wisp.isRemoved());
		assertEquals(1, player.getMainHandItem().getCount());
		// Exactly one item entity is expected near the player, and it is the wisp jar, which drops
		// rather than going to the hand.
		List<ItemEntity> drops = level.getEntitiesOfClass(ItemEntity.class, new AABB(player.blockPosition()).inflate(2));
		assertEquals(1, drops.size());
		assertSame(AbyssTechBlocks.WISP_JAR.asItem(), drops.getFirst().getItem().getItem());
	}
}
