/*
 * Exercises the mod's dimensions, world generation and fluids in the live server. The first test
 * decodes a dimension file with the mod's chunk-generator codec, then moves a fake player between
 * levels with the creative wand. The other tests place blocks in the overworld or an abyss level
 * and drive them by ticking or by using items through the player. They then search nearby for the
 * expected result. Positions are spaced so that each case's search stays clear of the others.
 */
package net.jalvaza.abysstech.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;
import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.fluid.AbyssTechFluidTypes;
import net.jalvaza.abysstech.fluid.AbyssTechFluids;
import net.jalvaza.abysstech.fluid.BaseFluidType;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.util.AbyssTechUtility;
import net.jalvaza.abysstech.worldgen.gen.AbysstechChunkGenerators;
import net.jalvaza.abysstech.worldgen.gen.AbysstechChunkNoiseGenerator;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** World, dimensions and generation. */
class WorldTest {

	/** The dimension files decode through the mod's generator, and the creative wand walks a player through both abysses. */
	@Test
	void abyssDimensionsLoadAndTheCreativeWandCyclesThroughThem() throws Exception {
		ServerLevel overworld = TestHost.server().overworld();
		// Looks up the codec registered under the mod's chunk-generator id so that decoding goes
		// through the mod's generator.
		MapCodec<? extends ChunkGenerator> codec = BuiltInRegistries.CHUNK_GENERATOR.get(AbysstechChunkGenerators.ABYSS_NOISE.getId());
		try (var in = getClass().getClassLoader().getResourceAsStream("data/abysstech/dimension/the_grave_abyss.json")) {
			// Only the generator object inside the dimension JSON is decoded.
			JsonObject generator = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonObject("generator");
			// getOrThrow makes a decode error fail the test with the codec's message.
			ChunkGenerator decoded = codec.codec().parse(JsonOps.INSTANCE, generator).getOrThrow();
			AbysstechChunkNoiseGenerator abyss = assertInstanceOf(AbysstechChunkNoiseGenerator.class, decoded);
			assertEquals("minecraft:fixed", abyss.getBiomeSource().typeName());
			// The decoded generator must use a fixed biome source and the overworld noise
			// settings.
			assertEquals("minecraft:overworld", abyss.generatorSettings().value().id().toString());
		}

		FakePlayer player = TestHost.player(overworld);
		// The wand is used while sneaking.
		player.setShiftKeyDown(true);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(AbyssTechItems.CREATIVE_TUNING_WAND.get()));
		List<ResourceKey<Level>> visited = new java.util.ArrayList<>();
		for (int i = 0; i < 3; i++) {
			// player.level() is read again on each pass because each use moves the player to
			// another level.
			player.getMainHandItem().use(player.level(), player, InteractionHand.MAIN_HAND);
			visited.add(player.level().dimension());
		}
		// Three uses visit the verdant abyss, the grave abyss and the overworld, in that order.
		assertEquals(List.of(AbyssTechUtility.VERDANT_ABYSS, AbyssTechUtility.GRAVE_ABYSS, Level.OVERWORLD), visited);
	}

	/** A terra incubator grows each abyss's own stone above y 0 and boundary stone below it. */
	@Test
	void terraIncubatorGrowsTheStoneOfItsDimension() {
		var server = TestHost.server();
		Map<ResourceKey<Level>, BlockState> stones = Map.of(AbyssTechUtility.VERDANT_ABYSS, AbyssTechBlocks.SOMBER_STONE.get().defaultBlockState(),
				AbyssTechUtility.GRAVE_ABYSS, AbyssTechBlocks.TWISTED_STONE.get().defaultBlockState());
		stones.forEach((dimension, stone) -> {
			ServerLevel level = server.getLevel(dimension);
			// Each dimension gets two setups at x 500, z 500, one at y 64 and one at y -10, on
			// either side of y 0.
			for (BlockPos pos : List.of(new BlockPos(500, 64, 500), new BlockPos(500, -10, 500))) {
				level.setBlockAndUpdate(pos, AbyssTechBlocks.TERRA_INCUBATOR.get().defaultBlockState());
				// A lively reflector two blocks east and an essence jar three blocks east and
				// three south surround each incubator.
				level.setBlockAndUpdate(pos.east(2), AbyssTechBlocks.REFLECTOR_LIVELY.get().defaultBlockState());
				level.setBlockAndUpdate(pos.offset(3, 0, 3), AbyssTechBlocks.ESSENCE_JAR.get().defaultBlockState());
				var jar = (net.jalvaza.abysstech.block.entity.block_entity.EssenceJarBlockEntity) level.getBlockEntity(pos.offset(3, 0, 3));
				// The jar is filled to half its capacity before ticking.
				jar.setEssence(jar.getMaxEssence() / 2);
			}
			TestHost.tick(level, 170);
			// After 170 ticks, the block one east of the incubator (x 501, between incubator and
			// reflector) must be that dimension's stone at y 64.
			assertSame(stone.getBlock(), level.getBlockState(new BlockPos(501, 64, 500)).getBlock(), dimension.toString());
			// At y -10 the same spot must hold boundary stone, in both dimensions.
			assertSame(AbyssTechBlocks.BOUNDARY_STONE.get(), level.getBlockState(new BlockPos(501, -10, 500)).getBlock());
		});
	}

	/** Bone meal on each abyss sapling and spore grows its tree from the server's configured features: trunk and leaves. */
	@Test
	void bonemealGrowsEachSaplingIntoItsTree() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		Map<Block, List<Block>> trees = Map.of(
				AbyssTechBlocks.SPIRAL_SAPLING.get(), List.of(AbyssTechBlocks.SPIRAL_LOG.get(), AbyssTechBlocks.SPIRAL_LEAVES.get()),
				AbyssTechBlocks.BARROW_SAPLING.get(), List.of(AbyssTechBlocks.BARROW_LOG.get(), AbyssTechBlocks.BARROW_LEAVES.get()),
				AbyssTechBlocks.WINDSWEPT_SAPLING.get(), List.of(AbyssTechBlocks.WINDSWEPT_LOG.get(), AbyssTechBlocks.WINDSWEPT_LEAVES.get()),
				AbyssTechBlocks.GARDEN_SPORE.get(), List.of(AbyssTechBlocks.GARDEN_STALK.get(), AbyssTechBlocks.GARDEN_CAP.get()),
				AbyssTechBlocks.SINEW_SPORE.get(), List.of(AbyssTechBlocks.SINEW_STALK.get(), AbyssTechBlocks.SINEW_CAP.get()));
		int x = 0;
		for (Map.Entry<Block, List<Block>> tree : trees.entrySet()) {
			// Saplings stand 40 blocks apart on x, and each search box is 25 blocks wide (−12 to
			// +12), so a tree is never found in another sapling's box.
			BlockPos pos = new BlockPos(x += 40, 64, 0);
			level.setBlockAndUpdate(pos.below(), Blocks.DIRT.defaultBlockState());
			level.setBlockAndUpdate(pos, tree.getKey().defaultBlockState());
			// The 64 bone meal cap the attempts, and useOn takes from this stack.
			ItemStack meal = new ItemStack(Items.BONE_MEAL, 64);
			// The loop repeats until the sapling block is gone or the bone meal runs out.
			while (level.getBlockState(pos).is(tree.getKey()) && !meal.isEmpty()) {
				TestHost.useOn(player, pos, meal);
			}
			assertFalse(level.getBlockState(pos).is(tree.getKey()), tree.getKey() + " did not grow");
			for (Block part : tree.getValue()) {
				// Searches 12 blocks to each side and up to 40 above the sapling for at least one
				// block of each listed part.
				assertTrue(BlockPos.betweenClosedStream(pos.offset(-12, 0, -12), pos.offset(12, 40, 12))
						.anyMatch(p -> level.getBlockState(p).is(part)), tree.getKey() + " grew no " + part);
			}
		}
	}

	/** Ink and prismatic fluids: bucket, source, liquid block and client textures belong together; the ink bucket pours and refills. */
	@Test
	void fluidsBucketsAndBlocksBelongTogether() {
		ServerLevel level = TestHost.level();
		BucketItem ink = assertInstanceOf(BucketItem.class, AbyssTechFluids.INK_FLUID_BUCKET.get());
		// The bucket's content must be the source ink fluid, and that fluid must return this same
		// bucket.
		assertSame(AbyssTechFluids.SOURCE_INK_FLUID.get(), ink.content);
		assertSame(ink, AbyssTechFluids.SOURCE_INK_FLUID.get().getBucket());
		// Using the ink bucket in crafting leaves an empty bucket behind.
		assertTrue(ink.getCraftingRemainingItem(new ItemStack(ink)).is(Items.BUCKET));
		assertSame(AbyssTechFluids.PRISMATIC_FLUID_BUCKET.get(), AbyssTechFluids.SOURCE_PRISMATIC_FLUID.get().getBucket());

		// the player looks straight down at stone: the ink bucket pours a source on it, the empty bucket takes it back
		FakePlayer player = TestHost.player(level);
		BlockPos pos = new BlockPos(0, 64, 0);
		level.setBlockAndUpdate(pos.below(), Blocks.STONE.defaultBlockState());
		// Pitch 90 looks straight down from y 65, so the ray hits the top of the stone at y 63 and
		// the fluid goes into y 64.
		player.moveTo(0.5, 65, 0.5, 0, 90);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ink));
		player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
		assertSame(AbyssTechFluids.INK_FLUID_BLOCK.get(), level.getBlockState(pos).getBlock());
		FluidState fluid = level.getFluidState(pos);
		assertTrue(fluid.isSource());
		assertSame(AbyssTechFluidTypes.INK_FLUID_TYPE.get(), fluid.getFluidType());
		// After pouring, the hand holds an empty bucket.
		assertTrue(player.getMainHandItem().is(Items.BUCKET));
		// A second use with the empty bucket picks the source up again.
		player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
		assertTrue(level.getBlockState(pos).isAir());
		assertTrue(player.getMainHandItem().is(ink));

		for (var type : List.of(AbyssTechFluidTypes.INK_FLUID_TYPE.get(), AbyssTechFluidTypes.PRISMATIC_FLUID_TYPE.get())) {
			// Each type is cast to BaseFluidType, and the client extension must report the same
			// still texture.
			assertEquals(((BaseFluidType) type).getStillTexture(), IClientFluidTypeExtensions.of(type).getStillTexture());
		}
	}
}
