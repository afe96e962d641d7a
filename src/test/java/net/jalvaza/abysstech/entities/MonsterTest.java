/*
 * Four mob behaviours, each tested as a scenario timed in ticks. Each test spawns the mob and a
 * player, advances the level with TestHost.tick, and checks removal, effects, health or blocks at
 * exact tick marks. The tick counts are themselves what is under test, so changing a timer in a
 * mob moves which assertion fails first. The last test sets the lamp light's pulse against a
 * raised mirror shield.
 */
package net.jalvaza.abysstech.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.SingleBoolCustomShapeBlock;
import net.jalvaza.abysstech.entity.AbysstechEntities;
import net.jalvaza.abysstech.entity.custom.ChattererEntity;
import net.jalvaza.abysstech.entity.custom.HomunculiEntity;
import net.jalvaza.abysstech.entity.custom.LampLightEntity;
import net.jalvaza.abysstech.entity.custom.SelfSentientStonesEntity;
import net.jalvaza.abysstech.entity.custom.SludgeSporeEntity;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

/** The sludge spore, the chatterer, the self-sentient stones and the lamp light. */
class MonsterTest {
	@Test
	void sludgeSporeNearAPlayerBurstsHurtingAndFleshingTheGround() {
		ServerLevel level = TestHost.level();
		// Fills a 10×10×10 cube around the spore with dirt so the burst has ground to turn into
		// flesh. UPDATE_CLIENTS alone skips neighbour updates.
		for (BlockPos p : BlockPos.betweenClosed(-5, 59, -5, 4, 68, 4)) {
			level.setBlock(p, Blocks.DIRT.defaultBlockState(), Block.UPDATE_CLIENTS);
		}
		SludgeSporeEntity spore = Spawn.mob(level, AbysstechEntities.SLUDGE_SPORE.get(), 0.5, 64.5, 0.5);
		ServerPlayer player = Spawn.player(level, 2.5, 64, 0.5);
		// The spore survives 129 ticks with the player two blocks away and is gone after the
		// 130th, so the burst fires on tick 130.
		TestHost.tick(level, 129);
		assertFalse(spore.isRemoved());
		TestHost.tick(level, 1);
		assertTrue(spore.isRemoved());
		// A player starts at 20 health, so 15 means the burst dealt 5.
		assertEquals(15, player.getHealth());
		long flesh = 0;
		for (BlockPos p : BlockPos.betweenClosed(-5, 59, -5, 4, 68, 4)) {
			if (level.getBlockState(p).is(AbyssTechBlocks.OUTER_FLESH.get())) flesh++;
		}
		// Accepts any count of OUTER_FLESH blocks from 1 to 20 inside the dirt cube.
		assertTrue(flesh > 0 && flesh <= 20, "outer flesh " + flesh);
	}

	@Test
	void woundedChattererRunsItsCoffinOnceAndReleasesSixHomunculi() {
		ServerLevel level = TestHost.level();
		ChattererEntity chatterer = Spawn.mob(level, AbysstechEntities.CHATTERER.get(), 0.5, 64, 0.5);
		ServerPlayer player = Spawn.player(level, 1.5, 64, 0.5);
		// A 20-point player attack and a wither effect set up the wounded state. One tick later
		// the wither is gone, and by tick 51 resistance is on.
		chatterer.hurt(chatterer.damageSources().playerAttack(player), 20);
		chatterer.addEffect(new MobEffectInstance(MobEffects.WITHER, 200));
		TestHost.tick(level, 1);
		assertFalse(chatterer.hasEffect(MobEffects.WITHER));
		TestHost.tick(level, 50);
		assertTrue(chatterer.hasEffect(MobEffects.DAMAGE_RESISTANCE));

		// Box reaching four blocks out from the chatterer's block. Both homunculi counts are read
		// inside it.
		AABB around = new AABB(chatterer.blockPosition()).inflate(4);
		TestHost.tick(level, 60);
		// Six homunculi at tick 111 and still six 200 ticks later show the coffin releases them
		// only once. getCoffinTick() is expected to have stopped at 175.
		assertEquals(6, level.getEntitiesOfClass(HomunculiEntity.class, around).size());
		TestHost.tick(level, 200);
		assertEquals(6, level.getEntitiesOfClass(HomunculiEntity.class, around).size());
		assertEquals(175, chatterer.getCoffinTick());
	}

	@Test
	void sleepingStonesWakeOnAPasserSlowItAndSmashIt() {
		ServerLevel level = TestHost.level();
		SelfSentientStonesEntity stones = Spawn.mob(level, AbysstechEntities.SELF_SENTIENT_STONES.get(), 0.5, 64, 0.5);
		TestHost.tick(level, 1);
		// Slowness is already on the stones one tick after they spawn, before any player is near.
		assertTrue(stones.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
		ServerPlayer player = Spawn.player(level, 2.5, 64, 0.5);
		// The player stands two blocks away. After 60 ticks in all, the stones are awake and have
		// slowed the player.
		TestHost.tick(level, 59);
		assertFalse(stones.getIsSleeping());
		assertTrue(player.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
		TestHost.tick(level, 90);
		// After 90 more ticks the player has taken 6 damage, going from 20 to 14.
		assertEquals(14, player.getHealth());
	}

	@Test
	void lampLightLightsItsStandAndPulsesDamage() {
		ServerLevel level = TestHost.level();
		BlockState stand = AbyssTechBlocks.ROOTED_LAMP_STAND.get().defaultBlockState();
		// Places an unlit stand under the lamp and a lit stand two blocks east. The lamp's first
		// tick lights its own stand, turns the other one off and puts INVISALIGHT four blocks
		// above its stand at y 68.
		level.setBlockAndUpdate(new BlockPos(0, 64, 0), stand.setValue(SingleBoolCustomShapeBlock.BOOL_STATE, false));
		level.setBlockAndUpdate(new BlockPos(2, 64, 0), stand.setValue(SingleBoolCustomShapeBlock.BOOL_STATE, true));
		Spawn.mob(level, AbysstechEntities.LAMP_LIGHT.get(), 0.5, 65, 0.5);
		ServerPlayer player = Spawn.player(level, 1.5, 65, 0.5);
		TestHost.tick(level, 1);
		assertTrue(level.getBlockState(new BlockPos(0, 64, 0)).getValue(SingleBoolCustomShapeBlock.BOOL_STATE));
		assertFalse(level.getBlockState(new BlockPos(2, 64, 0)).getValue(SingleBoolCustomShapeBlock.BOOL_STATE));
		assertTrue(level.getBlockState(new BlockPos(0, 68, 0)).is(AbyssTechBlocks.INVISALIGHT.get()));
		// The first pulse costs 1 health on tick 1, and the next lands 6 ticks later, giving 19
		// and then 18.
		assertEquals(19, player.getHealth());
		TestHost.tick(level, 6);
		assertEquals(18, player.getHealth());
	}

	@Test
	void mirrorShieldBlockingReflectsThePulse() {
		ServerLevel level = TestHost.level();
		ServerPlayer player = Spawn.player(level, 1.5, 65, 0.5);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(AbyssTechItems.MIRROR_SHIELD.get()));
		// useItem raises the shield, and five ticks pass before the lamp is spawned next to the
		// player.
		player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
		TestHost.tick(level, 5);
		LampLightEntity lamp = Spawn.mob(level, AbysstechEntities.LAMP_LIGHT.get(), 0.5, 65, 0.5);
		TestHost.tick(level, 6);
		// With the shield up, the player keeps all 20 health and the lamp ends at 50. The shield
		// gains one point of damage.
		assertEquals(20, player.getHealth());
		assertEquals(50, lamp.getHealth());
		assertEquals(1, player.getMainHandItem().getDamageValue());
	}
}
