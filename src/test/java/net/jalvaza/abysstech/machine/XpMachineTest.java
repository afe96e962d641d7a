/*
 * Checks the XP machine, first by clicking: an empty-hand use deposits part of a player's
 * experience and a sneaking use withdraws it all. It then shows that orb vacuuming works only once
 * an abyssal engine two blocks below has a red gem tube beside it and reports IS_ACTIVE. The
 * engine's active flag must follow the machine's removal and replacement at once, with no tick in
 * between.
 */
package net.jalvaza.abysstech.machine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.AbyssalEngine;
import net.jalvaza.abysstech.block.entity.block_entity.XpMachineBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** The XP machine banks a player's experience by clicks and, over a tubed engine, vacuums orbs. */
class XpMachineTest {
	@Test
	void clickDepositsSneakClickWithdrawsAndAnEngineLetsItVacuumOrbs() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos machine = new BlockPos(0, 64, 0);
		Kit.set(level, machine, AbyssTechBlocks.XP_MACHINE.get());
		XpMachineBlockEntity xp = (XpMachineBlockEntity) level.getBlockEntity(machine);
		player.giveExperiencePoints(50);
		level.getChunkAt(machine).setUnsaved(false);
		TestHost.useOn(player, machine, ItemStack.EMPTY);
		// From 50 points, one click banks 20 and leaves the player 30.
		assertEquals(20, xp.getXpAmount());
		assertTrue(level.getChunkAt(machine).isUnsaved(), "the stored amount is saved with the chunk");
		assertEquals(30, player.totalExperience);
		player.setShiftKeyDown(true);
		TestHost.useOn(player, machine, ItemStack.EMPTY);
		// The sneak-click returns all 20 banked points, so the player is back at 50.
		assertEquals(0, xp.getXpAmount());
		assertEquals(50, player.totalExperience);

		// The 7-point orb is spawned one block off the machine on x and z, inside the pull range
		// the engine enables.
		ExperienceOrb orb = new ExperienceOrb(level, 1.5, 64.5, 1.5, 7);
		level.addFreshEntity(orb);
		TestHost.tick(level, 7);
		assertEquals(0, xp.getXpAmount(), "no engine, no vacuum");
		Kit.set(level, machine.below(2), AbyssTechBlocks.ABYSSAL_ENGINE.get());
		Kit.set(level, machine.below(2).east(), AbyssTechBlocks.GEM_TUBE_RED.get());
		assertTrue(level.getBlockState(machine.below(2)).getValue(AbyssalEngine.IS_ACTIVE));
		// With the engine running, 7 ticks are enough to absorb the orb, adding its 7 points and
		// removing it.
		TestHost.tick(level, 7);
		assertEquals(7, xp.getXpAmount());
		assertTrue(orb.isRemoved());
		level.removeBlock(machine, false);
		// The check follows removeBlock with no tick, so the engine must update as soon as the
		// machine is removed.
		assertFalse(level.getBlockState(machine.below(2)).getValue(AbyssalEngine.IS_ACTIVE), "the engine sees the machine go");
		Kit.set(level, machine, AbyssTechBlocks.XP_MACHINE.get());
		assertTrue(level.getBlockState(machine.below(2)).getValue(AbyssalEngine.IS_ACTIVE), "and come back");
	}
}
