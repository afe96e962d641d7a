/*
 * Checks that an RF generator placed on an abyssal engine with a gem tube turns one essence per
 * tick into Forge Energy that other mods can reach through the block capability, and that the
 * running engine later breaks its tube. With the tube in place no instability builds up; once the
 * tube is broken the chunk's threshold integrity rises above zero.
 */
package net.jalvaza.abysstech.machine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.MultiBlockSegment;
import net.jalvaza.abysstech.block.custom.AbyssalEngine;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceJarBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity_block.AbyssRFGen;
import net.jalvaza.abysstech.util.AbyssTechUtility;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;
import org.junit.jupiter.api.Test;

/** The RF generator on an abyssal engine turns essence into Forge Energy; the running engine wears out its tube. */
class AbyssRFGenTest {
	@Test
	void genOnATubedEngineMakesEnergyOtherModsReadAndTheEngineBreaksItsTube() {
		ServerLevel level = TestHost.level();
		BlockPos engine = new BlockPos(0, 64, 0);
		Kit.set(level, engine, AbyssTechBlocks.ABYSSAL_ENGINE.get());
		Kit.set(level, engine.east(), AbyssTechBlocks.GEM_TUBE_GREEN.get());
		// Using the generator item on the engine builds it as two blocks above the engine: the
		// bottom segment at engine.above() and the middle segment above that.
		TestHost.useOn(TestHost.player(level), engine, new ItemStack(AbyssTechBlocks.ABYSS_RF_GEN.get()));
		BlockPos gen = engine.above();
		assertEquals(MultiBlockSegment.BOTTOM, level.getBlockState(gen).getValue(AbyssRFGen.SEGMENT));
		assertEquals(MultiBlockSegment.MIDDLE, level.getBlockState(gen.above()).getValue(AbyssRFGen.SEGMENT));
		BlockState engineState = level.getBlockState(engine);
		// The gem tube placed east of the engine is what sets HAS_TUBE, and the engine must be
		// active before the generator can run.
		assertTrue(engineState.getValue(AbyssalEngine.HAS_TUBE) && engineState.getValue(AbyssalEngine.IS_ACTIVE));

		EssenceJarBlockEntity jar = TestHost.jar(level, gen.south(2), 300);
		TestHost.tick(level, 100);
		// 100 ticks take the jar from 300 to 200, one essence per tick.
		assertEquals(200, jar.getEssence(), "one essence a tick");
		IEnergyStorage energy = level.getCapability(Capabilities.EnergyStorage.BLOCK, gen, null);
		assertNotNull(energy, "the generator offers its energy to other mods");
		// 5050 is 1 + 2 + ... + 100 (100 × 101 / 2): the output rises by one each tick over the
		// first 100 ticks.
		assertEquals(5050, energy.getEnergyStored(), "warmup 1..100 added each tick");
		assertEquals(0, AbyssTechUtility.getThresholdIntegrity(level, gen), "a tube keeps instability out");

		// A random tick speed of 4096 makes random-tick effects such as the tube breaking happen
		// within the 300 ticks that follow.
		level.randomTickSpeed = 4096;
		TestHost.tick(level, 300);
		assertTrue(level.getBlockState(engine.east()).is(AbyssTechBlocks.GEM_TUBE_BROKE), "an active engine breaks its tube");
		assertFalse(level.getBlockState(engine).getValue(AbyssalEngine.HAS_TUBE));
		assertTrue(AbyssTechUtility.getThresholdIntegrity(level, gen) > 0, "without a tube each unit adds instability");
	}
}
