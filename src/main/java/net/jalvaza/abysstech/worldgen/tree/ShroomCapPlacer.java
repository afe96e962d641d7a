/*
 * Builds a mushroom cap as an upper half-ball of foliage blocks centred on the attachment point,
 * lined inside with a half-ball one block smaller made of a separate gills block. The codec adds a
 * gills block provider and a height from 0 to 16 to the standard radius and offset fields.
 * createFoliage runs two passes around the same centre, gills first. Both passes write only into
 * air, so the later foliage pass fills just the shell the gills left open.
 */
package net.jalvaza.abysstech.worldgen.tree;

import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public class ShroomCapPlacer extends FoliagePlacer {

	/**
	 * Decodes radius and offset, then "gills" and "height", in the constructor's parameter order.
	 */
	public static final MapCodec<ShroomCapPlacer> CODEC = RecordCodecBuilder.mapCodec((tp) -> foliagePlacerParts(tp)
			.and(BlockStateProvider.CODEC.fieldOf("gills").forGetter((p) -> p.gills))
			.and(Codec.intRange(0, 16).fieldOf("height").forGetter((p) -> p.height))
			.apply(tp, ShroomCapPlacer::new));
	private final BlockStateProvider gills;
	protected final int height;
	
	protected static <P extends StackedBlobPlacer> Products.P3<RecordCodecBuilder.Mu<P>, IntProvider, IntProvider, Integer> blobs(RecordCodecBuilder.Instance<P> instance) {
		return foliagePlacerParts(instance).and(Codec.intRange(0, 16).fieldOf("height").forGetter((b) -> b.height));
	}
	public ShroomCapPlacer(IntProvider radius, IntProvider offset, BlockStateProvider gills, int height) {
		super(radius, offset);
		this.gills = gills;
		this.height = height;
	}

	@Override
	protected FoliagePlacerType<?> type() {
		return AbysstechFoliagePlacerType.SHROOM_CAP_FOLIAGE.get();
	}

	@Override
	protected void createFoliage(LevelSimulatedReader level, FoliageSetter blockSetter, RandomSource random,
			TreeConfiguration config, int maxFreeTreeHeight, FoliageAttachment attachment, int foliageHeight, int foliageRadius, int offset) {

		// Sampled radius plus the attachment's radiusOffset; for example, foliageRadius 3 with
		// offset 0 gives a cap radius of 3 and a gills radius of 2.
		int finalRadius = foliageRadius + attachment.radiusOffset();
		final int gillsRadius = finalRadius-1;
		// inner half-sphere of gills, filled first so the cap only covers the outer shell
	    for(int dx = -gillsRadius; dx <= gillsRadius; ++dx) {
	    	
	    	// dy starts at 0, so only the upper half is filled, including the attachment block's
	    	// own layer.
	    	for(int dy = 0; dy <= gillsRadius; ++dy) {
	    		for (int dz = -gillsRadius; dz <= gillsRadius; ++dz) {

	    			int dSq = dx * dx + dy * dy + dz * dz;
	    			int rSq = gillsRadius * gillsRadius;

	    			// The test is inclusive: with radius 2, (2,0,0) has dSq 4 and is filled,
	    			// (1,1,1) has dSq 3 and is filled, and (2,1,0) has dSq 5 and is skipped.
	    			if (dSq <= rSq) {
	    				BlockPos tPos = attachment.pos().offset(dx, dy, dz);
	    				// Only air is replaced, so stem logs or terrain already at the spot are
	    				// kept.
	    				if (level.isStateAtPosition(tPos, (state) -> state.isAir())) {
	    					blockSetter.set(tPos, gills.getState(random, tPos));
	    				}
	    			}

	    		}
	    	}
	    	
	    }
	    
	    // Outer pass with the full radius; the gills already fill the inner ball, so the air check
	    // leaves only the outer layer for foliage blocks.
	    for(int dx = -finalRadius; dx <= finalRadius; ++dx) {
	    	
	    	for(int dy = 0; dy <= finalRadius; ++dy) {
	    		for (int dz = -finalRadius; dz <= finalRadius; ++dz) {

	    			int dSq = dx * dx + dy * dy + dz * dz;
	    			int rSq = finalRadius * finalRadius;

	    			if (dSq <= rSq) {
	    				BlockPos tPos = attachment.pos().offset(dx, dy, dz);
	    				if (level.isStateAtPosition(tPos, (state) -> state.isAir())) {
	    					blockSetter.set(tPos, config.foliageProvider.getState(random, tPos));
	    				}
	    			}

	    		}
	    	}
	    	
	    }

	}

	/**
	 * Ignores the random source and tree height and returns the configured height; createFoliage
	 * here does not read its foliageHeight argument.
	 */
	@Override
	public int foliageHeight(RandomSource random, int treeHeight, TreeConfiguration config) {
		return height;
	}

	/**
	 * Never skips a position; the cap's shape comes from the distance tests in createFoliage.
	 */
	@Override
	protected boolean shouldSkipLocation(RandomSource random, int x, int y, int z, int range, boolean large) {
		return false;
	}

}
