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
 * Barrow Tree Trunk
 */
public class BarrowTrunkPlacer extends TrunkPlacer {

	/**
	 * Only the three shared height parameters are encoded. The placer has no fields of its own.
	 */
	public static final MapCodec<BarrowTrunkPlacer> CODEC = RecordCodecBuilder.mapCodec((tp) -> trunkPlacerParts(tp)
			.apply(tp, BarrowTrunkPlacer::new));
	/**
	 * Height is baseHeight plus a random 0..heightRandA plus a random 0..heightRandB.
	 */
	public BarrowTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
		super(baseHeight, heightRandA, heightRandB);
	}

	@Override
	protected TrunkPlacerType<?> type() {
		return AbysstechTrunkPlacerType.BARROW_TRUNK.get();
	}

	/**
	 * A gnarled trunk: four separate roots two blocks out from the centre, a 3x3 collar where they
	 * meet, then a single column. Four branches cross near the top, and foliage attaches at the
	 * top and at each branch end.
	 */
	@Override
	public List<FoliagePlacer.FoliageAttachment> placeTrunk(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int treeHeight, BlockPos pos,
			TreeConfiguration config) {
		// Turns the block under the centre into dirt. The four roots get no dirt below them.
		setDirtAt(level, blockSetter, random, pos.below(), config);
		// Roots sit two blocks out on each axis, so they meet the 3x3 collar only at its edge
		// centres.
		int roots[][] = new int[][] {{ 2, 0 }, { -2, 0 }, { 0, 2 }, { 0, -2 }};
		// Root flare height is a quarter of the trunk, clamped to 3..5.
		int rootHeight = Math.min(5, Math.max(3, treeHeight / 4));

		for(int i = 0; i < treeHeight; i++) {
			// The bound includes rootHeight. With treeHeight 16, rootHeight is 4, so roots fill y
			// 0..4 and the collar fills y 3..6.
			if(i <= rootHeight) {
				for(int r = 0; r < roots.length; r++) {
					this.placeLog(level, blockSetter, random, pos.offset(roots[r][0], i, roots[r][1]), config);
				}
			}
			this.placeLog(level, blockSetter, random, pos.above(i), config);
			// The collar ties the roots to the centre column for three layers above the flare.
			if(i >= rootHeight - 1 && i <= rootHeight + 2) {
				for(int x = -1; x <= 1; x++) {
					for(int z = -1; z <= 1; z++) {
						this.placeLog(level, blockSetter, random, pos.offset(x, i, z), config);
					}
				}
			}
		}

		// Four branches of three logs each, starting three below the top and rising one block
		// at the tip.
		int dirs[][] = new int[][] {{ 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 }};
		// With treeHeight 16, branches start at y 13, the tips rise to y 14, and the branch
		// foliage sits at y 15.
		int branchY = treeHeight - 3;
		ImmutableList.Builder<FoliagePlacer.FoliageAttachment> attachments = ImmutableList.builder();
		for(int d = 0; d < dirs.length; d++) {
			for(int l = 1; l <= 3; l++) {
				// Only the third log of each branch is raised one block.
				this.placeLog(level, blockSetter, random, pos.offset(dirs[d][0] * l, branchY + (l == 3 ? 1 : 0), dirs[d][1] * l), config);
			}
			// Branch-end clusters are one smaller than the crown.
			attachments.add(new FoliagePlacer.FoliageAttachment(pos.offset(dirs[d][0] * 3, branchY + 2, dirs[d][1] * 3), -1, false));
		}
		// The last trunk log is at treeHeight - 1, so the crown attaches just above it at full
		// foliage radius.
		attachments.add(new FoliagePlacer.FoliageAttachment(pos.above(treeHeight), 0, false));
		return attachments.build();
	}

}
