/*
 * Covers the essence jar's life cycle: filling from a conducting pillar, being carried off and set
 * down by the relocator with its essence kept, and exploding when full unless a stabilizer sits
 * beneath it. It also covers moving essence between jars, both through a wand-aimed funnel and
 * through a packer that fills ampules and an unpacker that empties them. Each test places its
 * blocks at separate x positions and asserts exact unit counts after a set number of ticks. The
 * pillar test's stack helper builds the untuned-conducting-untuned sandwich that the first test
 * needs.
 */
package net.jalvaza.abysstech.essence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceJarBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.PackerUnpackerBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.PillarConductingBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity_block.EssenceFunnel;
import net.jalvaza.abysstech.component.AbyssTechDataComponentTypes;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** Essence jars, the jar relocator, the funnel and the packer/unpacker. */
class EssenceJarTest {
	@Test
	void jarDrawsFromAConductingPillarAndTheRelocatorCarriesItWithItsEssence() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos pillarPos = new BlockPos(1, 65, 0);
		// The pillar is at x 1 in chunk 0 and the jar at x -2 in chunk -1, so the save check below
		// spans two chunks.
		PillarTest.stack(level, pillarPos, AbyssTechBlocks.PILLAR_CONDUCTING.get());
		PillarConductingBlockEntity pillar = (PillarConductingBlockEntity) level.getBlockEntity(pillarPos);
		pillar.setEssence(10);
		BlockPos jarPos = new BlockPos(-2, 64, 0);
		EssenceJarBlockEntity jar = TestHost.jar(level, jarPos, 0);
		level.getChunkAt(jarPos).setUnsaved(false);
		TestHost.tick(level, 100);
		// A hundred ticks are five seconds, so at one unit a second the jar holds 5 and the pillar
		// drops from 10 to 5.
		assertEquals(5, jar.getEssence(), "one unit a second");
		assertTrue(level.getChunkAt(jarPos).isUnsaved(), "the jar's essence, in another chunk than the pillar, is saved");
		assertEquals(5, pillar.getEssence());

		ItemStack relocator = new ItemStack(AbyssTechItems.JAR_RELOCATOR.get());
		// Using the relocator on the jar removes the block and keeps its 5 units in the
		// STORED_ESSENCE component.
		TestHost.useOn(player, jarPos, relocator);
		assertTrue(level.getBlockState(jarPos).isAir());
		assertEquals(5, relocator.get(AbyssTechDataComponentTypes.STORED_ESSENCE));
		BlockPos floor = new BlockPos(20, 64, 0);
		level.setBlockAndUpdate(floor, Blocks.STONE.defaultBlockState());
		// The jar is placed on top of the clicked stone, and the component is then cleared to null
		// rather than set to 0.
		TestHost.useOn(player, floor, relocator);
		assertEquals(5, ((EssenceJarBlockEntity) level.getBlockEntity(floor.above())).getEssence());
		assertNull(relocator.get(AbyssTechDataComponentTypes.STORED_ESSENCE));
	}

	@Test
	void aFullJarExplodesUnlessAStabilizerHoldsIt() {
		ServerLevel level = TestHost.level();
		BlockPos bare = new BlockPos(0, 64, 0);
		BlockPos held = new BlockPos(20, 64, 0);
		BlockPos creative = new BlockPos(40, 64, 0);
		// A 500-unit jar is treated as full; within 20 ticks the bare one becomes BROKEN_JAR with
		// DISPLACED_VOID above it.
		TestHost.jar(level, bare, 500);
		level.setBlockAndUpdate(held.below(), AbyssTechBlocks.JAR_STABILIZER.get().defaultBlockState());
		EssenceJarBlockEntity heldJar = TestHost.jar(level, held, 500);
		level.setBlockAndUpdate(creative.below(), AbyssTechBlocks.CREATIVE_JAR_STABILIZER.get().defaultBlockState());
		// The creative stabilizer starts its jar at 0 and must fill it to 500 within the same 20
		// ticks without it exploding.
		EssenceJarBlockEntity creativeJar = TestHost.jar(level, creative, 0);
		TestHost.tick(level, 20);
		assertSame(AbyssTechBlocks.BROKEN_JAR.get(), level.getBlockState(bare).getBlock());
		assertSame(AbyssTechBlocks.DISPLACED_VOID.get(), level.getBlockState(bare.above()).getBlock());
		assertSame(heldJar, level.getBlockEntity(held));
		assertEquals(500, heldJar.getEssence());
		assertSame(creativeJar, level.getBlockEntity(creative));
		assertEquals(500, creativeJar.getEssence());
	}

	@Test
	void funnelTurnedByTheWandCarriesEssenceToTheJarItFaces() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		EssenceJarBlockEntity source = TestHost.jar(level, new BlockPos(0, 64, 0), 10);
		BlockPos funnel = new BlockPos(0, 65, 0);
		level.setBlockAndUpdate(funnel, AbyssTechBlocks.ESSENCE_FUNNEL.get().defaultBlockState());
		EssenceJarBlockEntity target = TestHost.jar(level, new BlockPos(3, 65, 0), 0);
		// A sneaking use with the wand turns the funnel; from (0, 65, 0) it must end up facing
		// EAST, toward the target three blocks away at x 3.
		player.setShiftKeyDown(true);
		TestHost.useOn(player, funnel, new ItemStack(AbyssTechItems.MORT_TUNING_WAND.get()));
		assertEquals(Direction.EAST, level.getBlockState(funnel).getValue(EssenceFunnel.FACING));

		TestHost.tick(level, 55);
		assertTrue(target.getEssence() >= 3, "got " + target.getEssence());
		// No essence is lost or created: the source, the target and the units held in the funnel's
		// ESSENCE_LEVEL state must still add up to the original 10.
		assertEquals(10, source.getEssence() + target.getEssence() + level.getBlockState(funnel).getValue(EssenceFunnel.ESSENCE_LEVEL));
	}

	@Test
	void packerFillsAmpulesFromItsJarAndTheUnpackerEmptiesThemIntoAnother() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos packer = new BlockPos(0, 64, 0);
		BlockPos unpacker = new BlockPos(5, 64, 0);
		level.setBlockAndUpdate(packer, AbyssTechBlocks.ESSENCE_PACKER.get().defaultBlockState());
		level.setBlockAndUpdate(unpacker, AbyssTechBlocks.ESSENCE_UNPACKER.get().defaultBlockState());
		EssenceJarBlockEntity full = TestHost.jar(level, packer.above(), 3);
		EssenceJarBlockEntity empty = TestHost.jar(level, unpacker.above(), 0);
		BlockPos drainer = new BlockPos(10, 64, 0);
		level.setBlockAndUpdate(drainer, AbyssTechBlocks.ESSENCE_PACKER.get().defaultBlockState());
		// This second packer has no jar on top; DISPLACED_VOID is placed two blocks above it to
		// show that such a packer clears the void.
		level.setBlockAndUpdate(drainer.above(2), AbyssTechBlocks.DISPLACED_VOID.get().defaultBlockState());

		TestHost.tick(level, 11);
		// After 11 ticks the packer has taken one unit into an ampule, leaving the 3-unit jar at
		// 2.
		assertEquals(2, full.getEssence());
		assertTrue(level.getBlockState(drainer.above(2)).isAir(), "a packer with no jar drains the void two above it");
		// An empty-hand use takes the filled ampule out of the packer and puts it in the player's
		// main hand.
		TestHost.useOn(player, packer, ItemStack.EMPTY);
		ItemStack ampule = player.getItemInHand(InteractionHand.MAIN_HAND);
		assertSame(AbyssTechBlocks.ABYSSAL_ESSENCE_AMPULE.get().asItem(), ampule.getItem());
		TestHost.useOn(player, unpacker, ampule);
		// Using the ampule on the unpacker consumes the whole stack.
		assertTrue(ampule.isEmpty());
		TestHost.tick(level, 10);
		assertEquals(1, empty.getEssence());
		assertTrue(((PackerUnpackerBlockEntity) level.getBlockEntity(unpacker)).isEmpty());
		// Once its ampule is taken, the packer draws another unit, so the source jar goes from 2
		// to 1 during these 10 ticks.
		assertEquals(1, full.getEssence(), "the packer fills the next ampule once the first is taken");
	}
}
