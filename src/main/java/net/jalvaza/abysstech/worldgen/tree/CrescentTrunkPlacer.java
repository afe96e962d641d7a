/*
 * Builds a trunk as a three-block-thick vertical disc of logs with a smaller off-centre disc left
 * unplaced, so a crescent stands, plus a stepped heel of logs at the base on the opposite side.
 * placeTrunk picks one random horizontal direction and passes it to getCarverSet, the heel
 * rotation and foliagePlacerPointBuilder, so hole, heel and leaf clusters all line up with it.
 */
package net.jalvaza.abysstech.worldgen.tree;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

/*
 * Crescent Tree Trunk
 */
public class CrescentTrunkPlacer extends TrunkPlacer {
	/**
	 * Adds a second_log provider to the three height fields trunkPlacerParts supplies.
	 */
	public static final MapCodec<CrescentTrunkPlacer> CODEC = RecordCodecBuilder
			.mapCodec(tp -> trunkPlacerParts(tp)
					.and(BlockStateProvider.CODEC.fieldOf("second_log").forGetter(p -> p.secondLog))
					.apply(tp, CrescentTrunkPlacer::new));

	/**
	 * Used only by placeRandomLog for disc logs; heel logs always go through placeLog.
	 */
	private final BlockStateProvider secondLog;

	public CrescentTrunkPlacer(int baseHeight, int heightRandA, int heightRandB, BlockStateProvider secondLog) {
		super(baseHeight, heightRandA, heightRandB);
		this.secondLog = secondLog;
	}

	@Override
	protected TrunkPlacerType<?> type() {
		return AbysstechTrunkPlacerType.CRESCENT_TRUNK.get();
	}

	@Override
	public List<FoliagePlacer.FoliageAttachment> placeTrunk(LevelSimulatedReader level,
			BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int treeHeight, BlockPos pos,
			TreeConfiguration config) {
		// The floor of 2 keeps halfGenHeight at least 1. Example: treeHeight 15 gives genHeight
		// 14, halfGenHeight 7 and a disc centre 6 blocks above pos.
		int genHeight = Math.max(2, treeHeight - 1);
		int halfGenHeight = genHeight / 2;
		BlockPos genCenterPos = pos.above(halfGenHeight - 1);

		Direction[] directions = { Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST };
		Direction direction = directions[random.nextInt(directions.length)];
		// The hole's centre sits 3 blocks from the disc centre toward the chosen direction; WEST
		// takes the default.
		BlockPos sidePos = switch (direction) {
			case NORTH -> genCenterPos.offset(0, 0, -3);
			case EAST -> genCenterPos.offset(3, 0, 0);
			case SOUTH -> genCenterPos.offset(0, 0, 3);
			default -> genCenterPos.offset(-3, 0, 0);
		};
		BlockPos carverPos = sidePos;

		// Hole radius is halfGenHeight - 2: with halfGenHeight 7, a radius-5 hole 3 blocks off
		// centre in a radius-7 disc leaves the crescent ring.
		Set<BlockPos> carverSet = getCarverSet(halfGenHeight - 2, carverPos, direction);

		for (int i = -1; i < 2; i++) {
			// The middle slice uses the full radius and the two outer slices one less, rounding
			// the disc's edge.
			int r = halfGenHeight - (i == 0 ? 0 : 1);
			// The exclusive upper bound means the disc reaches r blocks on the negative side but r
			// - 1 on the positive side.
			for (int u = -r; u < r; u++) {
				for (int v = -r; v < r; v++) {
					int dSq = u * u + v * v;
					int rSq = r * r;

					if (dSq <= rSq) {
						// EAST and WEST lay the disc in the X-Y plane with slices along Z; NORTH
						// and SOUTH lay it in the Y-Z plane with slices along X, so the hole's
						// offset stays inside the disc's plane.
						BlockPos logPos = switch (direction) {
							case EAST, WEST -> genCenterPos.offset(u, v, i);
							default -> genCenterPos.offset(i, u, v);
						};

						BlockPos tPos = logPos;

						// Carved positions are simply skipped, so nothing has to be removed
						// afterwards.
						if (!carverSet.contains(tPos))
							placeRandomLog(level, blockSetter, random, tPos, config);
					}
				}
			}
		}

		// The heel table points toward negative z; NORTH negates both coordinates so the heel runs
		// south, away from the hole, and SOUTH uses it unchanged, running north.
		if (direction == Direction.NORTH || direction == Direction.SOUTH) {
			for (int h = 0; h < heel.length; h++) {
				for (int k = 0; k < heel[h].length; k++) {
					if (direction == Direction.NORTH)
						placeLog(level, blockSetter, random, pos.offset(heel[h][k][0] * -1, h, heel[h][k][1] * -1),
								config);
					else
						placeLog(level, blockSetter, random, pos.offset(heel[h][k][0], h, heel[h][k][1]), config);
				}
			}
		} else {
			// Every heel entry has z < 0, so one branch always maps (x, z) to (fx, fz) = (-z, -x);
			// EAST then places at (z, x), west of pos, and WEST at (-z, -x), east of pos. Example:
			// (1, -4) becomes (-4, 1) for EAST and (4, -1) for WEST.
			for (int h = 0; h < heel.length; h++) {
				for (int k = 0; k < heel[h].length; k++) {
					int x = heel[h][k][0];
					int z = heel[h][k][1];
					int fx = 0;
					int fz = 0;

					if ((x == 0 && z < 0))
						fx = z * -1;
					else if ((x < 0 && z < 0) || (x > 0 && z < 0)) {
						fx = z * -1;
						fz = x * -1;
					}

					if (direction == Direction.EAST)
						placeLog(level, blockSetter, random, pos.offset(fx * -1, h, fz * -1), config);
					else
						placeLog(level, blockSetter, random, pos.offset(fx, h, fz), config);
				}
			}
		}

		// genHeight + 1 equals treeHeight whenever treeHeight is at least 3.
		return foliagePlacerPointBuilder(direction, pos, genHeight + 1);
	}

	/**
	 * Builds six attachments: one over pos, three on the hole's side at 4, 8 and 10 blocks out,
	 * each lower with a smaller radius offset, and two on the heel side at 4 and 8 blocks with
	 * radius offset 2. Example: height 15 facing NORTH gives (0, 12, 0), then (0, 11, -4), (0, 10,
	 * -8) and (0, 8, -10).
	 */
	private ImmutableList<FoliagePlacer.FoliageAttachment> foliagePlacerPointBuilder(Direction direction, BlockPos pos,
			int height) {
		List<FoliagePlacer.FoliageAttachment> fp = new ArrayList<>();

		fp.add(new FoliagePlacer.FoliageAttachment(pos.offset(0, height - 3, 0), 1, false));

		switch (direction) {
			case NORTH:
				fp.add(new FoliagePlacer.FoliageAttachment(pos.offset(0, height - 4, -4), 1, false));
				fp.add(new FoliagePlacer.FoliageAttachment(pos.offset(0, height - 5, -8), 0, false));
				fp.add(new FoliagePlacer.FoliageAttachment(pos.offset(0, height - 7, -10), -1, false));

				fp.add(new FoliagePlacer.FoliageAttachment(pos.offset(0, height - 4, 4), 2, false));
				fp.add(new FoliagePlacer.FoliageAttachment(pos.offset(0, height - 6, 8), 2, false));
				break;
			case SOUTH:
				fp.add(new FoliagePlacer.FoliageAttachment(pos.offset(0, height - 4, 4), 1, false));
				fp.add(new FoliagePlacer.FoliageAttachment(pos.offset(0, height - 5, 8), 0, false));
				fp.add(new FoliagePlacer.FoliageAttachment(pos.offset(0, height - 7, 10), -1, false));

				fp.add(new FoliagePlacer.FoliageAttachment(pos.offset(0, height - 4, -4), 2, false));
				fp.add(new FoliagePlacer.FoliageAttachment(pos.offset(0, height - 6, -8), 2, false));
				break;
			case EAST:
				fp.add(new FoliagePlacer.FoliageAttachment(pos.offset(4, height - 4, 0), 1, false));
				fp.add(new FoliagePlacer.FoliageAttachment(pos.offset(8, height - 5, 0), 0, false));
				fp.add(new FoliagePlacer.FoliageAttachment(pos.offset(10, height - 7, 0), -1, false));

				fp.add(new FoliagePlacer.FoliageAttachment(pos.offset(-4, height - 4, 0), 2, false));
				fp.add(new FoliagePlacer.FoliageAttachment(pos.offset(-8, height - 6, 0), 2, false));
				break;
			default:
				fp.add(new FoliagePlacer.FoliageAttachment(pos.offset(-4, height - 4, 0), 1, false));
				fp.add(new FoliagePlacer.FoliageAttachment(pos.offset(-8, height - 5, 0), 0, false));
				fp.add(new FoliagePlacer.FoliageAttachment(pos.offset(-10, height - 7, 0), -1, false));

				fp.add(new FoliagePlacer.FoliageAttachment(pos.offset(4, height - 4, 0), 2, false));
				fp.add(new FoliagePlacer.FoliageAttachment(pos.offset(8, height - 6, 0), 2, false));
				break;
		}

		return ImmutableList.copyOf(fp);
	}

	private void placeRandomLog(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter,
			RandomSource random, BlockPos pos, TreeConfiguration config) {
		// nextInt(100) returns 0 to 99, so one roll in a hundred writes a second_log state
		// straight to blockSetter instead of going through placeLog.
		if (random.nextInt(100) == 1) {
			blockSetter.accept(pos, this.secondLog.getState(random, pos));
		} else
			placeLog(level, blockSetter, random, pos, config);
	}

	/**
	 * Heel layers for heights 0 to 3 above pos, holding 39, 25, 10 and 6 (x, z) offsets; every z
	 * is negative and x stays within -2 to 2.
	 */
	private final int[][][] heel = {

			{ { 0, -1 }, { 0, -2 }, { 0, -3 }, { 0, -4 }, { 0, -5 }, { 0, -6 }, { 0, -7 }, { 0, -8 }, { 0, -9 },
					{ 1, -1 }, { 1, -2 }, { 1, -3 }, { 1, -4 }, { 1, -5 }, { 1, -6 }, { 1, -7 }, { 1, -8 }, { 1, -9 },
					{ -1, -1 }, { -1, -2 }, { -1, -3 }, { -1, -4 }, { -1, -5 }, { -1, -6 }, { -1, -7 }, { -1, -8 },
					{ -1, -9 }, { 2, -3 }, { 2, -4 }, { 2, -5 }, { 2, -6 }, { 2, -7 }, { 2, -8 }, { -2, -3 },
					{ -2, -4 }, { -2, -5 }, { -2, -6 }, { -2, -7 }, { -2, -8 } },
			{ { 0, -3 }, { 0, -4 }, { 0, -5 }, { 0, -6 }, { 0, -7 }, { 0, -8 }, { 0, -9 }, { 1, -3 }, { 1, -4 },
					{ 1, -5 }, { 1, -6 }, { 1, -7 }, { 1, -8 }, { -1, -3 }, { -1, -4 }, { -1, -5 }, { -1, -6 },
					{ -1, -7 }, { -1, -8 }, { 2, -5 }, { 2, -6 }, { 2, -7 }, { -2, -5 }, { -2, -6 }, { -2, -7 } },
			{ { 0, -5 }, { 0, -6 }, { 0, -7 }, { 0, -8 }, { 1, -5 }, { 1, -6 }, { 1, -7 }, { -1, -5 }, { -1, -6 },
					{ -1, -7 } },
			{ { 0, -6 }, { 0, -7 }, { 1, -6 }, { 1, -7 }, { -1, -6 }, { -1, -7 } } };

	/**
	 * Gathers the positions placeTrunk skips: a three-slice disc around pos in the trunk disc's
	 * plane, plus one lower disc.
	 */
	private Set<BlockPos> getCarverSet(int radius, BlockPos pos, Direction direction) {
		Set<BlockPos> carverList = new HashSet<>();

		for (int i = -1; i < 2; i++) {
			// Here the outer slices are one wider than the middle, the reverse of the trunk disc.
			// At halfGenHeight 1 the radius is -1 and this loop adds nothing.
			int r = radius + (i == 0 ? 0 : 1);

			for (int u = -r; u < r; u++) {
				for (int v = -r; v < r; v++) {
					int dSq = u * u + v * v;
					int rSq = r * r;

					if (dSq <= rSq) {
						BlockPos carvePos = switch (direction) {
							case EAST, WEST -> pos.offset(u, v, i);
							default -> pos.offset(i, u, v);
						};

						BlockPos tPos = carvePos;

						carverList.add(tPos);
					}
				}
			}
		}

		// A second centre 5 down and 3 further out, so 6 from the trunk disc centre; SOUTH takes
		// the default.
		BlockPos snipePos = switch (direction) {
			case NORTH -> pos.offset(0, -5, -3);
			case EAST -> pos.offset(3, -5, 0);
			case WEST -> pos.offset(-3, -5, 0);
			default -> pos.offset(0, -5, 3);
		};
		BlockPos rootSniper = snipePos;

		// Radius 5 regardless of tree height, and in the middle slice only, since the third offset
		// stays 0.
		for (int u = -5; u < 5; u++) {
			for (int v = -5; v < 5; v++) {
				int dSq = u * u + v * v;
				int rSq = 25;

				if (dSq <= rSq) {
					BlockPos sniperPos = switch (direction) {
						case EAST, WEST -> rootSniper.offset(u, v, 0);
						default -> rootSniper.offset(0, u, v);
					};

					BlockPos tPos = sniperPos;

					carverList.add(tPos);
				}
			}
		}

		return carverList;
	}
}
