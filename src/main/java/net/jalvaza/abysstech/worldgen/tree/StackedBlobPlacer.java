/*
 * Builds foliage as a stack of flat horizontal discs rising from the attachment point moved down
 * by offset. Disc radii cycle in groups of four layers, sampled radius plus 1, 3, 4, 3, and each
 * group is one block narrower than the last, giving a tower of bulges. The codec's height, from 0
 * to 16, is returned by foliageHeight and sets the layer count. Blocks are written only into air
 * or existing leaves.
 */
package net.jalvaza.abysstech.worldgen.tree;

import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;

public class StackedBlobPlacer extends FoliagePlacer {


	public static final MapCodec<StackedBlobPlacer> CODEC = RecordCodecBuilder.mapCodec((fp) -> blobs(fp).apply(fp, StackedBlobPlacer::new));
	protected final int height;
	
	/**
	 * Adds "height" to the standard radius and offset fields; the generic type lets subclasses of
	 * StackedBlobPlacer reuse it.
	 */
	protected static <P extends StackedBlobPlacer> Products.P3<RecordCodecBuilder.Mu<P>, IntProvider, IntProvider, Integer> blobs(RecordCodecBuilder.Instance<P> instance) {
		return foliagePlacerParts(instance).and(Codec.intRange(0, 16).fieldOf("height").forGetter((b) -> b.height));
	}
	public StackedBlobPlacer(IntProvider radius, IntProvider offset, int height) {
		super(radius, offset);
		this.height = height;
	}

	@Override
	protected FoliagePlacerType<?> type() {
		return AbysstechFoliagePlacerType.STACKED_BLOB_FOLIAGE.get();
	}

	@Override
	protected void createFoliage(LevelSimulatedReader level, FoliageSetter blockSetter, RandomSource random,
			TreeConfiguration config, int maxFreeTreeHeight, FoliageAttachment attachment, int foliageHeight, int foliageRadius, int offset) {
		
		int blobCounter = 0;
		int reduce = 0;
		// The stack starts offset blocks below the attachment.
		BlockPos base = attachment.pos().below(offset);
	    // Inclusive bound: height 8 draws 9 layers.
	    for(int y = 0; y <= foliageHeight; ++y) {
	    	// every four layers form one blob; each following blob is one block narrower
	    	if(blobCounter > 3) {
	    		blobCounter = 0;
	    		reduce++;
	    	}
	    	// Example with foliageRadius 2: layers 0 to 3 get radii 3, 5, 6, 5; layers 4 to 7 get
	    	// 2, 4, 5, 4; layer 8 gets 1. A radius of 0 places one block, and a negative radius
	    	// places nothing.
	    	final int blobRadius = switch(blobCounter) {
	    	case 0 -> foliageRadius+1-reduce;
	    	case 1, 3 -> foliageRadius+3-reduce;
	    	case 2 -> foliageRadius+4-reduce;
	    	default -> foliageRadius;
	    	};
	    	int radius = blobRadius;
	    	for(int x = -radius; x <= radius; ++x) {

	    		for (int z = -radius; z <= radius; ++z) {

	    			// Circle test in the horizontal plane only, so each layer is a flat disc.
	    			int dSq = x * x + z * z;
	    			int rSq = radius * radius;

	    			if (dSq <= rSq) {
	    				BlockPos tPos = base.offset(x, y, z);
	    				// Air and any block tagged as leaves are overwritten, so overlapping
	    				// foliage is replaced, while logs and terrain are kept.
	    				if (level.isStateAtPosition(tPos, (state) -> state.isAir() || state.is(BlockTags.LEAVES))) {
							blockSetter.set(tPos, config.foliageProvider.getState(random, tPos));
	    				}
	    			}

	    		}
	    	}
	    	blobCounter++;
	    }
	}

	/**
	 * Returns the configured height, which createFoliage receives as foliageHeight to set its
	 * layer count.
	 */
	@Override
	public int foliageHeight(RandomSource random, int treeHeight, TreeConfiguration config) {
		return height;
	}

	/**
	 * Never skips a position; the disc shape comes from the circle test in createFoliage.
	 */
	@Override
	protected boolean shouldSkipLocation(RandomSource random, int x, int y, int z, int range, boolean large) {
		return false;
	}

}
