/*
 * Tests both essence generators against a coalescing pillar two blocks above them. genUnderPillar
 * builds the shared layout and returns the pillar's block entity, whose essence count is what each
 * test measures. The fuel generator is loaded by right-clicking it with a crystal cube. The XP
 * generator instead draws experience from an XP machine two blocks west that the player has
 * filled.
 */
package net.jalvaza.abysstech.essence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceGenBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.PillarCoalescingBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.XpMachineBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity_block.EssenceGen;
import net.jalvaza.abysstech.block.entity.block_entity_block.XpEssenceGen;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** The fuel and XP essence generators fill the coalescing pillar two blocks above them. */
class EssenceGenTest {
	/**
	 * Places the generator, builds a pillar stack with PillarTest.stack starting two blocks up,
	 * and adds a second pillar two blocks east. The cast at the end needs gen.above(2) to hold the
	 * pillar's block entity.
	 */
	static PillarCoalescingBlockEntity genUnderPillar(ServerLevel level, BlockPos gen, Block genBlock) {
		level.setBlockAndUpdate(gen, genBlock.defaultBlockState());
		PillarTest.stack(level, gen.above(2), AbyssTechBlocks.PILLAR_COALESCING.get());
		// a second coalescing pillar beside it crowds it, so only the generator adds essence
		level.setBlockAndUpdate(gen.above(2).east(2), AbyssTechBlocks.PILLAR_COALESCING.get().defaultBlockState());
		return (PillarCoalescingBlockEntity) level.getBlockEntity(gen.above(2));
	}

	@Test
	void fuelInTheGeneratorPushesEssenceIntoThePillarAndWearsTheFuel() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos gen = new BlockPos(0, 64, 0);
		PillarCoalescingBlockEntity pillar = genUnderPillar(level, gen, AbyssTechBlocks.ESSENCE_GEN.get());

		ItemStack cube = new ItemStack(AbyssTechBlocks.VOLATILE_CRYSTAL_CUBE.get(), 3);
		// Right-clicking loads one cube from the stack of three, leaving 2.
		TestHost.useOn(player, gen, cube);
		assertEquals(2, cube.getCount());
		// By tick 21 the first push has moved one essence into the pillar.
		TestHost.tick(level, 21);
		assertEquals(1, pillar.getEssence());
		assertTrue(level.getBlockState(gen).getValue(EssenceGen.ACTIVE));
		EssenceGenBlockEntity be = (EssenceGenBlockEntity) level.getBlockEntity(gen);
		assertTrue(be.isEmpty(), "a plain cube is used up by one push");

		// The unstable cube is not used up by a push. Each push adds one damage to it and one
		// essence to the pillar, so essence is 1 from the plain cube plus the damage: damage 4
		// gives 5.
		TestHost.useOn(player, gen, new ItemStack(AbyssTechItems.UNSTABLE_VOLATILE_CRYSTAL_CUBE.get()));
		TestHost.tick(level, 100);
		assertTrue(be.getItem(0).getDamageValue() >= 4);
		assertEquals(1 + be.getItem(0).getDamageValue(), pillar.getEssence(), "one wear a push");
		// After 400 more ticks the pillar holds its cap of 20, which is 1 from the plain cube plus
		// 19 wears. Pushing then stops and ACTIVE goes false.
		TestHost.tick(level, 400);
		assertEquals(20, pillar.getEssence(), "the pillar stops at its cap");
		assertEquals(19, be.getItem(0).getDamageValue());
		assertFalse(level.getBlockState(gen).getValue(EssenceGen.ACTIVE), "idle once nothing can be pushed");
	}

	@Test
	void xpGeneratorTurnsTwentyXpFromANearbyXpMachineIntoOneEssence() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos gen = new BlockPos(0, 64, 0);
		BlockPos machine = new BlockPos(-2, 64, 0);
		PillarCoalescingBlockEntity pillar = genUnderPillar(level, gen, AbyssTechBlocks.XP_ESSENCE_GEN.get());
		level.setBlockAndUpdate(machine, AbyssTechBlocks.XP_MACHINE.get().defaultBlockState());
		// The player gets 50 XP points, and two empty-handed uses leave 40 in the machine, enough
		// for exactly two essences.
		player.giveExperiencePoints(50);
		TestHost.useOn(player, machine, ItemStack.EMPTY);
		TestHost.useOn(player, machine, ItemStack.EMPTY);
		XpMachineBlockEntity xp = (XpMachineBlockEntity) level.getBlockEntity(machine);
		assertEquals(40, xp.getXpAmount());

		// The first push, by tick 21, turns 20 XP into one essence.
		TestHost.tick(level, 21);
		assertEquals(1, pillar.getEssence());
		assertEquals(20, xp.getXpAmount());
		assertTrue(level.getBlockState(gen).getValue(XpEssenceGen.ACTIVE));
		// Within 60 more ticks the other 20 XP becomes a second essence, and the machine is empty.
		TestHost.tick(level, 60);
		assertEquals(2, pillar.getEssence());
		assertEquals(0, xp.getXpAmount());
	}
}
