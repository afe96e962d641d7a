/*
 * Fills a jar past its capacity and lets it break into a broken jar with a displaced void above
 * it. The first test checks the void's damage and how much chunk instability it drinks. The second
 * test shows that a void placed at UNSTABLE 0 turns to air.
 */
package net.jalvaza.abysstech.instability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceJarBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity_block.DisplacedVoid;
import net.jalvaza.abysstech.util.AbyssTechUtility;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.Test;

/** An overfilled jar leaves a displaced void that hurts, drinks chunk instability and breaks when drained. */
class DisplacedVoidTest {
	@Test
	void overfilledJarLeavesAVoidThatHurtsAndDrinksInstability() {
		ServerLevel level = TestHost.level();
		BlockPos jar = new BlockPos(4, 64, 4);
		level.setBlockAndUpdate(jar, AbyssTechBlocks.ESSENCE_JAR.get().defaultBlockState());
		((EssenceJarBlockEntity) level.getBlockEntity(jar)).setEssence(500);
		TestHost.tick(level, 25);
		assertTrue(level.getBlockState(jar).is(AbyssTechBlocks.BROKEN_JAR.get()));
		BlockPos voidPos = jar.above();
		assertTrue(level.getBlockState(voidPos).is(AbyssTechBlocks.DISPLACED_VOID.get()));

		// The chunk is given 500 instability before the pig arrives, so the void has something to
		// drink.
		AbyssTechUtility.setThresholdIntegrity(level, voidPos, 500, true);
		LivingEntity pig = EntityType.PIG.create(level);
		pig.setPos(6.5, 65, 4.5);
		level.addFreshEntity(pig);
		// After 10 ticks the pig, two blocks east of the void, has lost health. UNSTABLE reads 2,
		// and the chunk has dropped from 500 to 490.
		TestHost.tick(level, 10);
		assertTrue(pig.getHealth() < pig.getMaxHealth());
		assertEquals(2, level.getBlockState(voidPos).getValue(DisplacedVoid.UNSTABLE));
		assertEquals(490, AbyssTechUtility.getThresholdIntegrity(level, voidPos));
	}

	@Test
	void drainedVoidBreaks() {
		ServerLevel level = TestHost.level();
		BlockPos pos = new BlockPos(4, 64, 4);
		// The void is placed directly with UNSTABLE 0 and no instability in the chunk. It becomes
		// air within 1000 ticks.
		level.setBlockAndUpdate(pos, AbyssTechBlocks.DISPLACED_VOID.get().defaultBlockState().setValue(DisplacedVoid.UNSTABLE, 0));
		TestHost.tick(level, 1000);
		assertTrue(level.getBlockState(pos).isAir());
	}
}
