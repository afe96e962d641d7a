/*
 * Places a one-block-wide trunk that winds around the origin. Layer 0 is at the centre. Each
 * higher layer puts a log at the next of eight ring offsets and another log one layer below it, so
 * each step joins the one before. One foliage attachment is returned on the centre column, partway
 * up the tree.
 */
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

public class SpiralTrunkPlacer extends TrunkPlacer {

	public static final MapCodec<SpiralTrunkPlacer> CODEC = RecordCodecBuilder.mapCodec((tp) -> trunkPlacerParts(tp)
			.apply(tp, SpiralTrunkPlacer::new));
	public SpiralTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
		super(baseHeight, heightRandA, heightRandB);
	}

	@Override
	protected TrunkPlacerType<?> type() {
		return AbysstechTrunkPlacerType.SPIRAL_TRUNK.get();
	}

	@Override
	public List<FoliagePlacer.FoliageAttachment> placeTrunk(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int treeHeight, BlockPos pos,
			TreeConfiguration config) {
		setDirtAt(level, blockSetter, random, pos.below(), config);
		// ring of horizontal offsets walked in order to make the trunk spiral
		int offs[][] = new int[][] {{ -1, 0 }, { -1, 1 }, { 0, 1 }, { 1, 1 }, { 1, 0 }, { 1, -1 }, { 0, -1 }, { -1, -1 }};
		int offsI = 0;
		for(int i = 0; i < treeHeight;i++) {
			// The first layer sits at the centre column.
			if(i < 1) this.placeLog(level, blockSetter, random, pos.offset(0,i,0), config);
			else {
				// Example: i=1 uses (-1,0) and sets logs at y 1 and 0; i=2 uses (-1,1) and sets
				// logs at y 2 and 1, stacked on the previous step's top.
				this.placeLog(level, blockSetter, random, pos.offset(offs[offsI][0],i,offs[offsI][1]), config);
				this.placeLog(level, blockSetter, random, pos.offset(offs[offsI][0],i-1,offs[offsI][1]), config);
				offsI++;
				// Wrapping after eight entries gives one full turn every eight layers.
				if(offsI >= offs.length) offsI = 0;
			}
		}
		// Integer division: treeHeight 11 gives halfHeight 5 and an attachment at y+9 above pos,
		// on the centre column whatever the current ring step.
		int halfHeight = treeHeight/2;
		return ImmutableList.of(
				new FoliagePlacer.FoliageAttachment(pos.above(halfHeight+4), 0, false));
	}

}
