/*
 * Drives ground-cover blocks with random ticks, bone meal and a walking mob. Grass is checked
 * spreading over its 3x3 dirt, growing foliage, and reverting when covered; moss spreading over
 * stone; and a sod that copies a monster stepping on it unless torpor spores calmed it. Counts use
 * loose bounds (more than 3, more than 1) because the spreading and growth are random.
 */
package net.jalvaza.abysstech.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** Abyss grass spreads onto its dirt and dies when covered, bone meal grows foliage and spreads moss; sods duplicate mobs. */
class GroundCoverTest {
	@Test
	void grassSpreadsOntoItsDirtRevertsWhenCoveredAndGrowsFoliage() {
		ServerLevel level = TestHost.level();
		BlockPos grass = new BlockPos(4, 63, 4);
		// Fills a 3x3 floor with loamy dirt and puts the grass in its center.
		for (BlockPos p : BlockPos.betweenClosed(grass.offset(-1, 0, -1), grass.offset(1, 0, 1))) {
			level.setBlockAndUpdate(p, AbyssTechBlocks.LOAMY_DIRT.get().defaultBlockState());
		}
		level.setBlockAndUpdate(grass, AbyssTechBlocks.REVERIE_GRASS.get().defaultBlockState());
		// Only the center block gets random ticks, so each neighbour that turns to grass was
		// reached from it.
		Drops.randomTicks(level, grass, 60);
		int spread = 0;
		for (BlockPos p : BlockPos.betweenClosed(grass.offset(-1, 0, -1), grass.offset(1, 0, 1))) {
			if (level.getBlockState(p).is(AbyssTechBlocks.REVERIE_GRASS.get())) spread++;
		}
		// More than 3 of the 9 blocks must be grass; the center counts as one of them.
		assertTrue(spread > 3, "grass blocks: " + spread);

		ItemStack meal = new ItemStack(Items.BONE_MEAL, 20);
		// Twenty uses of one stack on the grass; the layer above the 3x3 is then searched for any
		// of the three foliage blocks.
		for (int i = 0; i < 20; i++) {
			TestHost.useOn(TestHost.player(level), grass, meal);
		}
		boolean foliage = false;
		for (BlockPos p : BlockPos.betweenClosed(grass.offset(-1, 1, -1), grass.offset(1, 1, 1))) {
			foliage |= level.getBlockState(p).is(AbyssTechBlocks.VERDANT_GRASS.get()) || level.getBlockState(p).is(AbyssTechBlocks.VERDANT_SHORT_GRASS.get())
					|| level.getBlockState(p).is(AbyssTechBlocks.STILL_FLOWER.get());
		}
		assertTrue(foliage);

		// Stone directly above makes the next random tick turn the grass back into loamy dirt.
		level.setBlockAndUpdate(grass.above(), Blocks.STONE.defaultBlockState());
		level.getBlockState(grass).randomTick(level, grass, level.random);
		assertTrue(level.getBlockState(grass).is(AbyssTechBlocks.LOAMY_DIRT.get()));

		// Moss is tested away from the grass, on its own 3x3 stone floor.
		BlockPos moss = new BlockPos(10, 63, 10);
		for (BlockPos p : BlockPos.betweenClosed(moss.offset(-1, 0, -1), moss.offset(1, 0, 1))) {
			level.setBlockAndUpdate(p, Blocks.STONE.defaultBlockState());
		}
		level.setBlockAndUpdate(moss, AbyssTechBlocks.VERDANT_MOSS.get().defaultBlockState());
		ItemStack mossMeal = new ItemStack(Items.BONE_MEAL, 10);
		for (int i = 0; i < 10; i++) {
			TestHost.useOn(TestHost.player(level), moss, mossMeal);
		}
		int mossy = 0;
		for (BlockPos p : BlockPos.betweenClosed(moss.offset(-1, 0, -1), moss.offset(1, 0, 1))) {
			if (level.getBlockState(p).is(AbyssTechBlocks.VERDANT_MOSS.get())) mossy++;
		}
		// More than one moss block means it spread to at least one stone neighbour.
		assertTrue(mossy > 1, "moss spreads over stone: " + mossy);
	}

	@Test
	void dreadfulSodDuplicatesAMonsterUnlessCalmedByTorporSpores() {
		ServerLevel level = TestHost.level();
		BlockPos sod = new BlockPos(2, 63, 2);
		// Two sods four blocks apart: each count box is the block inflated by 3, so the sod box
		// spans x -1 to 6 and the calmed one x 3 to 10, and a zombie at x 2.5 or 6.5 falls only in
		// its own box.
		BlockPos calmed = new BlockPos(6, 63, 2);
		level.setBlockAndUpdate(sod, AbyssTechBlocks.DREADFUL_SOD.get().defaultBlockState());
		level.setBlockAndUpdate(calmed, AbyssTechBlocks.DREADFUL_SOD.get().defaultBlockState());
		// Torpor spores on this sod calm it before any mob steps on it.
		TestHost.useOn(TestHost.player(level), calmed, new ItemStack(AbyssTechItems.TORPOR_SPORES.get()));

		// On the calmed sod there is still one monster and the sod stays.
		walkOnto(level, calmed);
		assertEquals(1, level.getEntitiesOfClass(Monster.class, new net.minecraft.world.phys.AABB(calmed).inflate(3), e -> true).size());
		assertTrue(level.getBlockState(calmed).is(AbyssTechBlocks.DREADFUL_SOD.get()));

		// On the plain sod the zombie is copied, making two, and the sod turns to dirt.
		walkOnto(level, sod);
		assertEquals(2, level.getEntitiesOfClass(Monster.class, new net.minecraft.world.phys.AABB(sod).inflate(3), e -> true).size());
		assertTrue(level.getBlockState(sod).is(Blocks.DIRT));
		// Checked again after the second walk so that the other sod's change did not reach the
		// calmed one.
		assertFalse(level.getBlockState(calmed).is(Blocks.DIRT));
	}

	/**
	 * Places a zombie one block above the sod, 0.3 into the block on z, marks it on the ground and
	 * moves it 0.2 on z, so the step ends at 0.5, still over the same sod.
	 */
	private static void walkOnto(ServerLevel level, BlockPos sod) {
		Monster zombie = EntityType.ZOMBIE.create(level);
		zombie.setPos(sod.getX() + 0.5, sod.getY() + 1, sod.getZ() + 0.3);
		level.addFreshEntity(zombie);
		zombie.setOnGround(true);
		zombie.move(MoverType.SELF, new Vec3(0, 0, 0.2));
	}
}
