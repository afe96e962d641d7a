package net.jalvaza.abysstech.worldgen.tree;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

/*
 * Big Trunk: a 2x2 trunk with buttress roots, for the giant trees
 */
public class BigTrunkPlacer extends TrunkPlacer {

	/**
	 * The codec reads only the shared trunk fields, base height and the two random height parts,
	 * so they map straight onto the constructor.
	 */
	public static final MapCodec<BigTrunkPlacer> CODEC = RecordCodecBuilder.mapCodec((tp) -> trunkPlacerParts(tp)
			.apply(tp, BigTrunkPlacer::new));
	public BigTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
		super(baseHeight, heightRandA, heightRandB);
	}

	@Override
	protected TrunkPlacerType<?> type() {
		return AbysstechTrunkPlacerType.BIG_TRUNK.get();
	}

	/**
	 * Places a 2x2 column from pos toward +x/+z, with dirt under all four cells. Eight buttress
	 * roots, two on each side, rise 1 to 3 blocks. One double-trunk attachment sits on top.
	 */
	@Override
	public List<FoliagePlacer.FoliageAttachment> placeTrunk(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int treeHeight, BlockPos pos,
			TreeConfiguration config) {
		// Dirt goes under all four cells at y-1, one block below each column of the 2x2 trunk.
		for(int x = 0; x <= 1; x++) {
			for(int z = 0; z <= 1; z++) {
				setDirtAt(level, blockSetter, random, pos.offset(x, -1, z), config);
			}
		}
		// Each layer places four logs, so a tree of height 10 holds 40 trunk logs before roots.
		for(int i = 0; i < treeHeight; i++) {
			for(int x = 0; x <= 1; x++) {
				for(int z = 0; z <= 1; z++) {
					this.placeLog(level, blockSetter, random, pos.offset(x, i, z), config);
				}
			}
		}
		// cells just outside the 2x2 square, two per side
		int roots[][] = new int[][] {{ -1, 0 }, { -1, 1 }, { 2, 0 }, { 2, 1 }, { 0, -1 }, { 1, -1 }, { 0, 2 }, { 1, 2 }};
		for(int r = 0; r < roots.length; r++) {
			// nextInt(3) gives 0 to 2, so each root is 1 to 3 logs tall, starting at the trunk's
			// base layer.
			int rootHeight = 1 + random.nextInt(3);
			for(int i = 0; i < rootHeight; i++) {
				this.placeLog(level, blockSetter, random, pos.offset(roots[r][0], i, roots[r][1]), config);
			}
		}
		// The attachment sits treeHeight above the (0,0) cell, and the true flag marks it as a
		// double trunk for the foliage placer.
		return ImmutableList.of(
				new FoliagePlacer.FoliageAttachment(pos.above(treeHeight), 0, true));
	}

}
