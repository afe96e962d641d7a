/*
 * Builds a thick mushroom stem: a plus-shaped column of five logs per layer, treeHeight layers
 * tall, with dirt set under the centre. Two solid log balls bulge from the stem, radius 3 centred
 * on layer 2 and radius 2 centred on layer 5. Each ball is drawn only when the loop reaches that
 * layer, so short trees get fewer bulbs. One foliage attachment is returned three layers below the
 * top, so the cap starts inside the stem.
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

public class ShroomTrunkPlacer extends TrunkPlacer {

	/**
	 * Uses only the standard trunk fields: base height and the two random height parts.
	 */
	public static final MapCodec<ShroomTrunkPlacer> CODEC = RecordCodecBuilder.mapCodec((tp) -> trunkPlacerParts(tp)
			.apply(tp, ShroomTrunkPlacer::new));
	public ShroomTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
		super(baseHeight, heightRandA, heightRandB);
	}

	@Override
	protected TrunkPlacerType<?> type() {
		return AbysstechTrunkPlacerType.SHROOM_TRUNK.get();
	}

	@Override
	public List<FoliagePlacer.FoliageAttachment> placeTrunk(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int treeHeight, BlockPos pos,
			TreeConfiguration config) {
		// Dirt goes only under the centre column, not under the four arms.
		setDirtAt(level, blockSetter, random, pos.below(), config);
		// plus-shaped trunk cross-section
		int trunkPos[][] = new int[][]{{-1,0},{0,1},{1,0},{0,-1},{0,0}};
		final int bulbRadius = 3;
		
		// Each layer places the four arms and the centre of the plus shape.
		for (int i = 0; i < treeHeight; i++) {
			
			for(int t = 0; t < trunkPos.length;t++) {
				this.placeLog(level, blockSetter, random, pos.offset(trunkPos[t][0],i,trunkPos[t][1]), config);
			}
			
			// large spherical bulb around the trunk at height 2
			if(i==2)
				for(int dx = -bulbRadius; dx <= bulbRadius; ++dx) {
			    	
			    	// dy runs from -3 to 3 around layer 2, so this ball spans y -1 to 5 relative
			    	// to pos; the single block (0,-3,0) reaches pos.below(), since its dSq is
			    	// exactly 9.
			    	for(int dy = -bulbRadius; dy <= bulbRadius; ++dy) {
			    		for (int dz = -bulbRadius; dz <= bulbRadius; ++dz) {

			    			int dSq = dx * dx + dy * dy + dz * dz;
			    			int rSq = bulbRadius * bulbRadius;

			    			if (dSq <= rSq) {
			    				placeLog(level, blockSetter, random, pos.offset(dx, i+dy, dz), config);
			    			}

			    		}
			    	}
			    	
			    }
			
			// smaller bulb at height 5
			if(i==5)
				for(int dx = -(bulbRadius-1); dx <= (bulbRadius-1); ++dx) {
					
			    	// The ball of radius 2 around layer 5 spans layers 3 to 7, whatever treeHeight
			    	// is, provided it exceeds 5.
			    	for(int dy = -(bulbRadius-1); dy <= (bulbRadius-1); ++dy) {
			    		for (int dz = -(bulbRadius-1); dz <= (bulbRadius-1); ++dz) {

			    			int dSq = dx * dx + dy * dy + dz * dz;
			    			int rSq = (bulbRadius-1) * (bulbRadius-1);

			    			if (dSq <= rSq) {
			    				placeLog(level, blockSetter, random, pos.offset(dx, i+dy, dz), config);
			    			}

			    		}
			    	}
			    	
			    }

		}
		
		// Example: treeHeight 10 puts the attachment at pos plus 7 on the centre column, with no
		// radius offset and no double trunk.
		return ImmutableList.of(
				new FoliagePlacer.FoliageAttachment(pos.offset(0,treeHeight-3,0), 0, false));
	}
}
