/*
 * Checks the breaker in two set-ups, each built in a fresh level with the TestHost and Kit
 * helpers. In the first, an upgraded breaker sits between two reflectors and acts on the single
 * block on each side of it. In the second, a breaker under an engine-and-emitter stack, with
 * lively reflectors on all four sides, forms a quarry. Clicks then switch the quarry on and widen
 * it, and it mines stone two rows below into a chest above. Each test arranges blocks, adds an
 * essence jar, advances ticks and then asserts on block states, dropped items and the essence
 * left.
 */
package net.jalvaza.abysstech.machine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceJarBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity_block.Breaker;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** The breaker breaks (dropping its loot) or transmutes the block before a reflector, and as a quarry mines the square below into its chest. */
class BreakerTest {
	@Test
	void livelyReflectorBreaksAndVibrantReflectorTransmutesTheBlockBetween() {
		ServerLevel level = TestHost.level();
		BlockPos breaker = new BlockPos(0, 64, 0);
		Kit.set(level, breaker, AbyssTechBlocks.BREAKER.get());
		ItemStack gear = new ItemStack(AbyssTechBlocks.TUNED_ABYSSAL_GEAR.get());
		// Using the tuned gear on the breaker sets UPGRADED and uses up the one-item stack.
		TestHost.useOn(TestHost.player(level), breaker, gear);
		assertTrue(level.getBlockState(breaker).getValue(Breaker.UPGRADED));
		assertTrue(gear.isEmpty());
		// Each reflector sits two cells from the breaker, so the target is the one cell between
		// them. The lively reflector is to the east and the vibrant one to the west.
		Kit.set(level, breaker.east(2), AbyssTechBlocks.REFLECTOR_LIVELY.get());
		Kit.set(level, breaker.east(), AbyssTechBlocks.MORT_STONE.get());
		Kit.set(level, breaker.west(2), AbyssTechBlocks.REFLECTOR_VIBRANT.get());
		Kit.set(level, breaker.west(), Blocks.MAGMA_BLOCK);
		// The jar two cells south starts at 50; the break and the transmutation together leave it
		// at 48.
		EssenceJarBlockEntity jar = TestHost.jar(level, breaker.south(2), 50);
		TestHost.tick(level, 80);
		assertTrue(level.getBlockState(breaker.east()).isAir());
		assertEquals(1, TestHost.dropped(level, AbyssTechBlocks.MORT_STONE.asItem()), "the broken block's item lies there");
		assertTrue(level.getBlockState(breaker.west()).is(Blocks.OBSIDIAN));
		assertEquals(48, jar.getEssence());
	}

	@Test
	void quarryFormsTogglesByClickAndMinesBelow() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos breaker = new BlockPos(0, 64, 0);
		Kit.set(level, breaker, AbyssTechBlocks.BREAKER.get());
		// The engine above the breaker, the green tube beside it, the emitter two above and the
		// four lively reflectors are the arrangement that sets QUARRY_FORMED after ticking.
		Kit.set(level, breaker.above(), AbyssTechBlocks.ABYSSAL_ENGINE.get());
		Kit.set(level, breaker.above().east(), AbyssTechBlocks.GEM_TUBE_GREEN.get());
		Kit.set(level, breaker.above(2), AbyssTechBlocks.ETHEREAL_EMITTER.get());
		for (Direction d : Direction.Plane.HORIZONTAL) {
			Kit.set(level, breaker.relative(d), AbyssTechBlocks.REFLECTOR_LIVELY.get());
		}
		EssenceJarBlockEntity jar = TestHost.jar(level, breaker.above().north(), 50);
		// Offsetting by (-1, -2, -1) gives the west-north corner of the square two rows below, the
		// block the test expects the quarry to mine first.
		BlockPos corner = breaker.offset(-1, -2, -1);
		Kit.set(level, corner, Blocks.STONE);
		Kit.set(level, breaker.above(4), Blocks.CHEST);
		TestHost.tick(level, 80);
		assertTrue(level.getBlockState(breaker).getValue(Breaker.QUARRY_FORMED));
		// An empty-handed use switches the formed quarry on.
		TestHost.useOn(player, breaker, ItemStack.EMPTY);
		assertTrue(level.getBlockState(breaker).getValue(Breaker.QUARRY_ACTIVE));
		TestHost.useOn(player, breaker, new ItemStack(net.jalvaza.abysstech.item.AbyssTechItems.MORT_TUNING_WAND.get()));
		assertEquals(2, level.getBlockState(breaker).getValue(Breaker.QUARRY_SIZE), "the wand widens the quarry");
		// 21 more ticks are enough for the first mining step, which is checked by the air at the
		// corner, the lower jar and the cobblestone in chest slot 0.
		TestHost.tick(level, 21);
		assertTrue(level.getBlockState(corner).isAir(), "the first block of the square two below is mined");
		assertTrue(jar.getEssence() < 50, "mining costs essence");
		assertTrue(((ChestBlockEntity) level.getBlockEntity(breaker.above(4))).getItem(0).is(Items.COBBLESTONE), "the stone's loot goes into the chest");
	}
}
