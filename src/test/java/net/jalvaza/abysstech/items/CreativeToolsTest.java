/*
 * Checks the creative-only tools: the tuning wand filling a jar, naming a mob and moving a
 * sneaking player through the dimensions, the dungeon bricks placer choosing and placing an
 * unbreakable block, and the jar stabilizer filling the jar above it. The wand test runs in the
 * server's overworld because it moves the player between levels, and it removes its jar at the
 * end. The placer test switches sneaking on to change the chosen block and off again to place it.
 */
package net.jalvaza.abysstech.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.RequireSpecificToolLike;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceJarBlockEntity;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.util.AbyssTechUtility;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** Creative tuning wand, dungeon bricks placer and jar stabilizer. */
class CreativeToolsTest {
	@Test
	void wandFillsJarsNamesMobsAndCyclesDimensions() {
		// The overworld comes from the server, not TestHost.level(), because the dimension checks
		// compare against Level.OVERWORLD and the player must be able to travel back to it.
		ServerLevel overworld = TestHost.server().getLevel(Level.OVERWORLD);
		FakePlayer player = TestHost.player(overworld);
		BlockPos jarPos = new BlockPos(100, 64, 100);
		overworld.setBlockAndUpdate(jarPos, AbyssTechBlocks.ESSENCE_JAR.get().defaultBlockState());
		Item wand = AbyssTechItems.CREATIVE_TUNING_WAND.get();
		TestHost.useOn(player, jarPos, new ItemStack(wand));
		EssenceJarBlockEntity jar = (EssenceJarBlockEntity) overworld.getBlockEntity(jarPos);
		assertEquals(jar.getMaxEssence(), jar.getEssence());

		// The cow is only created, never added to the level; interactLivingEntity is called on it
		// directly and the test checks that it now has a custom name.
		LivingEntity cow = EntityType.COW.create(overworld);
		wand.interactLivingEntity(new ItemStack(wand), player, cow, InteractionHand.MAIN_HAND);
		assertNotNull(cow.getCustomName());

		player.setShiftKeyDown(true);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(wand));
		// Each sneaking use moves the player to the next dimension: overworld to verdant abyss, to
		// grave abyss, and back to the overworld.
		wand.use(overworld, player, InteractionHand.MAIN_HAND);
		assertSame(AbyssTechUtility.VERDANT_ABYSS, player.level().dimension());
		// After a jump the player is in another level, so later uses pass player.level() and not
		// the overworld variable.
		wand.use(player.level(), player, InteractionHand.MAIN_HAND);
		assertSame(AbyssTechUtility.GRAVE_ABYSS, player.level().dimension());
		wand.use(player.level(), player, InteractionHand.MAIN_HAND);
		assertSame(Level.OVERWORLD, player.level().dimension());
		// Removes the jar placed in the server's overworld.
		overworld.removeBlock(jarPos, false);
	}

	@Test
	void placerPlacesUnbreakableDungeonBlocksAndStabilizerKeepsAJarFull() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos floor = new BlockPos(0, 64, 0);
		level.setBlockAndUpdate(floor, Blocks.STONE.defaultBlockState());
		Item placer = AbyssTechItems.CREATIVE_DUNGEON_BRICKS_PLACER.get();
		ItemStack stack = new ItemStack(placer);
		player.setShiftKeyDown(true);
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		placer.use(level, player, InteractionHand.MAIN_HAND); // rubble somber -> rubble twisted
		player.setShiftKeyDown(false);
		// With sneaking off, using the placer on the floor puts the chosen block on the face
		// above, at floor.above().
		TestHost.useOn(player, floor, stack);
		BlockState placed = level.getBlockState(floor.above());
		assertSame(AbyssTechBlocks.RUBBLE_TWISTED.get(), placed.getBlock());
		// BREAKABLE false on the placed state is what makes the dungeon block unbreakable.
		assertFalse(placed.getValue(RequireSpecificToolLike.BREAKABLE));

		BlockPos jarPos = new BlockPos(5, 65, 5);
		level.setBlockAndUpdate(jarPos.below(), AbyssTechBlocks.CREATIVE_JAR_STABILIZER.get().defaultBlockState());
		level.setBlockAndUpdate(jarPos, AbyssTechBlocks.ESSENCE_JAR.get().defaultBlockState());
		// The stabilizer sits directly under the jar, and 40 ticks are enough for it to bring the
		// jar to its maximum while the jar block stays in place.
		TestHost.tick(level, 40);
		EssenceJarBlockEntity jar = (EssenceJarBlockEntity) level.getBlockEntity(jarPos);
		assertEquals(jar.getMaxEssence(), jar.getEssence());
		assertSame(AbyssTechBlocks.ESSENCE_JAR.get(), level.getBlockState(jarPos).getBlock());
	}
}
