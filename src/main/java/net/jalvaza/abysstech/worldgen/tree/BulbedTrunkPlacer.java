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
 * Bulbed Trunk: a single column with a small log bulb every few blocks
 */
public class BulbedTrunkPlacer extends TrunkPlacer {

	/**
	 * The codec reads only the shared trunk fields, which map straight onto the constructor.
	 */
	public static final MapCodec<BulbedTrunkPlacer> CODEC = RecordCodecBuilder.mapCodec((tp) -> trunkPlacerParts(tp)
			.apply(tp, BulbedTrunkPlacer::new));
	public BulbedTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
		super(baseHeight, heightRandA, heightRandB);
	}

	@Override
	protected TrunkPlacerType<?> type() {
		return AbysstechTrunkPlacerType.BULBED_TRUNK.get();
	}

	/**
	 * Places a one-block column of treeHeight logs. From layer 1 on, every third layer gets a
	 * bulb of four logs around the column, up to two below the top. One attachment
	 * sits on top of the column.
	 */
	@Override
	public List<FoliagePlacer.FoliageAttachment> placeTrunk(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int treeHeight, BlockPos pos,
			TreeConfiguration config) {
		// Only one dirt block is needed, under the single column.
		setDirtAt(level, blockSetter, random, pos.below(), config);
		int bulb[][] = new int[][] {{ -1, 0 }, { 1, 0 }, { 0, -1 }, { 0, 1 }};
		for(int i = 0; i < treeHeight; i++) {
			this.placeLog(level, blockSetter, random, pos.above(i), config);
			// Bulbs fall on layers 1, 4, 7 and so on, and the second test keeps them off the top
			// two layers. With treeHeight 8 the bulbs sit at layers 1 and 4, and layer 7 is
			// skipped because it is not below 6.
			if(i % 3 == 1 && i < treeHeight - 2) {
				for(int b = 0; b < bulb.length; b++) {
					this.placeLog(level, blockSetter, random, pos.offset(bulb[b][0], i, bulb[b][1]), config);
				}
			}
		}
		// The false flag marks a single trunk, unlike the double-trunk attachment of
		// BigTrunkPlacer.
		return ImmutableList.of(
				new FoliagePlacer.FoliageAttachment(pos.above(treeHeight), 0, false));
	}

}
