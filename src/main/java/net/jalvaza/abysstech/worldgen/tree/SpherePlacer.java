package net.jalvaza.abysstech.worldgen.tree;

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

/**
 * A foliage placer that grows one ball of leaves per attachment instead of stacked layers.
 */
public class SpherePlacer extends FoliagePlacer {

	public static final MapCodec<SpherePlacer> CODEC = RecordCodecBuilder.mapCodec((fp) -> foliagePlacerParts(fp)
			.apply(fp, SpherePlacer::new));

	public SpherePlacer(IntProvider radius, IntProvider offset) {
		super(radius, offset);
	}

	@Override
	protected FoliagePlacerType<?> type() {
		return AbysstechFoliagePlacerType.SPHERE_FOLIAGE.get();
	}

	/**
	 * Fills a ball of leaves around each attachment. The radius is foliageRadius plus the
	 * attachment's radius offset, and the offset lowers the centre.
	 */
	@Override
	protected void createFoliage(LevelSimulatedReader level, FoliageSetter blockSetter, RandomSource random,
			TreeConfiguration config, int maxFreeTreeHeight, FoliageAttachment attachment, int foliageHeight, int foliageRadius, int offset) {

		// For example, foliageRadius 3 with radiusOffset 0 gives radius 3. Both trunk placers here
		// give offset 0.
		final int radius = foliageRadius + attachment.radiusOffset();
		// The offset moves the ball's centre down, so with offset 2 it sits two blocks below the
		// trunk top.
		BlockPos center = attachment.pos().below(offset);
		// A negative radius places nothing; radius 0 places a single leaf.
		for(int dx = -radius; dx <= radius; ++dx) {
			for(int dy = -radius; dy <= radius; ++dy) {
				for(int dz = -radius; dz <= radius; ++dz) {

					// Squared distances avoid square roots. At radius 3 the cell (2,2,1) has dSq 9
					// and is kept, while (2,2,2) has 12 and is left out.
					int dSq = dx * dx + dy * dy + dz * dz;
					int rSq = radius * radius;

					if (dSq <= rSq) {
						BlockPos tPos = center.offset(dx, dy, dz);
						// Air and other leaves are replaced, so overlapping spheres merge.
						if (level.isStateAtPosition(tPos, (state) -> state.isAir() || state.is(BlockTags.LEAVES))) {
							// The provider is asked once per cell, so a varying provider can mix
							// leaf states within one ball.
							blockSetter.set(tPos, config.foliageProvider.getState(random, tPos));
						}
					}

				}
			}
		}
	}

	/**
	 * The ball is centred on the attachment, so it takes no height from the trunk.
	 */
	@Override
	public int foliageHeight(RandomSource random, int treeHeight, TreeConfiguration config) {
		return 0;
	}

	/**
	 * No cell is skipped; the distance test inside createFoliage decides the shape.
	 */
	@Override
	protected boolean shouldSkipLocation(RandomSource random, int x, int y, int z, int range, boolean large) {
		return false;
	}

}
