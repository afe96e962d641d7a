/*
 * Exercises the sigil blocks through a shared level from TestHost: inscribing a sigil at a sigil
 * base flanked by braziers, two effect sigils that act on a mob standing on them, a summoning
 * sigil that copies a mob above it, and a dream pool that turns a dropped item into another. Each
 * test writes blocks around BASE, adds entities, advances the level with TestHost.tick and then
 * reads block-state properties, dropped items and the essence left in a conducting pillar placed
 * by Rituals.pillar.
 */
package net.jalvaza.abysstech.ritual;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.LitLike;
import net.jalvaza.abysstech.block.entity.block_entity.PillarConductingBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity_block.Sigil;
import net.jalvaza.abysstech.block.entity.block_entity_block.SigilBase;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** Inscribing sigils at the sigil base, effect and summoning sigils, the dream pool. */
class SigilTest {
	/**
	 * Every test builds its sigil or sigil base at this spot; offsets such as BASE.offset(3, 0, 0)
	 * place the pillar and other blocks relative to it.
	 */
	private static final BlockPos BASE = new BlockPos(0, 64, 0);

	/**
	 * Replaces whatever is at BASE with a sigil of the given SIGIL_TYPE and returns the state read
	 * back from the level, so a later call can swap the type in place while the pillar placed next
	 * to it stays.
	 */
	private static BlockState sigil(ServerLevel level, int type) {
		level.setBlockAndUpdate(BASE, AbyssTechBlocks.SIGIL.get().defaultBlockState().setValue(Sigil.SIGIL_TYPE, type));
		return level.getBlockState(BASE);
	}

	@Test
	void sigilBaseInscribesASigilBetweenLitBraziers() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		level.setBlockAndUpdate(BASE, AbyssTechBlocks.SIGIL_BASE.get().defaultBlockState().setValue(SigilBase.FACING, Direction.NORTH));
		level.setBlockAndUpdate(BASE.east(), AbyssTechBlocks.BRAZIER.get().defaultBlockState());
		level.setBlockAndUpdate(BASE.west(), AbyssTechBlocks.BRAZIER.get().defaultBlockState());

		// Two different powders are added one after the other, and the test expects SIGIL_MODEL to
		// count them as 2.
		TestHost.useOn(player, BASE, new ItemStack(AbyssTechItems.SPROUTING_POWDER.get()));
		TestHost.useOn(player, BASE, new ItemStack(AbyssTechItems.DECAYING_POWDER.get()));
		assertEquals(2, level.getBlockState(BASE).getValue(SigilBase.SIGIL_MODEL));
		TestHost.useOn(player, BASE, ItemStack.EMPTY); // braziers still unlit: nothing happens
		assertTrue(level.getBlockState(BASE).is(AbyssTechBlocks.SIGIL_BASE.get()));

		// The sneak state is turned off again straight after, because later uses with an empty
		// hand must finish the sigil rather than clear it.
		player.setShiftKeyDown(true); // sneaking gives the ingredients back
		TestHost.useOn(player, BASE, ItemStack.EMPTY);
		player.setShiftKeyDown(false);
		// After the clear, the test expects one decaying powder on the ground and SIGIL_MODEL back
		// at 0, so the base starts over from empty.
		assertEquals(1, TestHost.dropped(level, AbyssTechItems.DECAYING_POWDER.get()));
		assertEquals(0, level.getBlockState(BASE).getValue(SigilBase.SIGIL_MODEL));

		// Both braziers are lit with flint and steel before the powders go in again; only the west
		// one is checked, since the two calls are identical.
		TestHost.useOn(player, BASE.east(), new ItemStack(Items.FLINT_AND_STEEL));
		TestHost.useOn(player, BASE.west(), new ItemStack(Items.FLINT_AND_STEEL));
		assertTrue(level.getBlockState(BASE.west()).getValue(LitLike.LIT));
		// A stack of two is used so the test can see that one use takes exactly one powder: the
		// count goes from 2 to 1.
		ItemStack grow = new ItemStack(AbyssTechItems.SPROUTING_POWDER.get(), 2);
		TestHost.useOn(player, BASE, grow);
		TestHost.useOn(player, BASE, new ItemStack(AbyssTechItems.RADIANT_OOZE.get()));
		assertEquals(1, grow.getCount());
		// With both braziers lit, an empty-hand use now turns the base into a sigil instead of
		// doing nothing as it did earlier.
		TestHost.useOn(player, BASE, ItemStack.EMPTY);

		BlockState state = level.getBlockState(BASE);
		assertTrue(state.is(AbyssTechBlocks.SIGIL.get()), state.toString());
		// Sprouting powder with radiant ooze gives SIGIL_TYPE 7, the same type the summoning test
		// places directly.
		assertEquals(7, state.getValue(Sigil.SIGIL_TYPE));
	}

	@Test
	void effectSigilsSpeedOrHarmAMobWalkingOnThemAndRecharge() {
		ServerLevel level = TestHost.level();
		// Type 0 is the sigil the test expects to give speed.
		sigil(level, 0);
		// Pillar starts with 10 essence so the cost of each activation shows as a difference:
		// speed takes 1 (10 to 9), harm takes 3 more (9 to 6).
		PillarConductingBlockEntity pillar = Rituals.pillar(level, BASE.offset(3, 0, 0), 10);
		LivingEntity zombie = EntityType.ZOMBIE.create(level);
		zombie.moveTo(BASE.getX() + 0.5, BASE.getY(), BASE.getZ() + 0.5);
		level.addFreshEntity(zombie);

		// One tick is enough for the zombie standing on the sigil to trigger it.
		TestHost.tick(level, 1);
		assertTrue(zombie.hasEffect(MobEffects.MOVEMENT_SPEED));
		assertEquals(9, pillar.getEssence());
		// COOLDOWN turns on as soon as the sigil fires.
		assertTrue(level.getBlockState(BASE).getValue(Sigil.COOLDOWN));
		// The zombie is removed so it cannot set the sigil off again while the test waits for
		// COOLDOWN to clear.
		zombie.discard();
		// Within 60 ticks the cooldown must have ended.
		TestHost.tick(level, 60);
		assertFalse(level.getBlockState(BASE).getValue(Sigil.COOLDOWN));

		// Switches the same block to type 1, the harm sigil, while the pillar from above keeps its
		// remaining 9 essence.
		sigil(level, 1);
		LivingEntity pig = EntityType.PIG.create(level);
		pig.moveTo(BASE.getX() + 0.5, BASE.getY(), BASE.getZ() + 0.5);
		level.addFreshEntity(pig);
		// 40 ticks let the pig stand on the sigil for a while, yet the assertions expect only 6
		// damage and one 3-essence charge, so the sigil fires once in that time.
		TestHost.tick(level, 40);
		assertEquals(pig.getMaxHealth() - 6, pig.getHealth(), "the harm sigil hurts once");
		assertEquals(6, pillar.getEssence());
	}

	@Test
	void summoningSigilCopiesTheMobAboveForACatalyst() {
		ServerLevel level = TestHost.level();
		// Type 7 is the summoning sigil.
		sigil(level, 7);
		Rituals.pillar(level, BASE.offset(3, 0, 0), 20);
		LivingEntity pig = EntityType.PIG.create(level);
		// The pig stands four blocks above the sigil; the sigil is expected to copy it from that
		// height.
		pig.moveTo(BASE.getX() + 0.5, BASE.getY() + 4, BASE.getZ() + 0.5);
		level.addFreshEntity(pig);
		// A stack of two catalysts is dropped just above the sigil surface; one is expected to be
		// used, leaving 1.
		ItemEntity catalyst = new ItemEntity(level, BASE.getX() + 0.5, BASE.getY() + 0.05, BASE.getZ() + 0.5,
				new ItemStack(AbyssTechItems.DREAD_CATALYST.get(), 2));
		level.addFreshEntity(catalyst);

		TestHost.tick(level, 1);
		// Gathers every pig in the level; the second one in the list is taken to be the copy and
		// is expected to carry a health boost.
		var pigs = level.standInEntities().stream().filter(e -> e.getType() == EntityType.PIG).map(e -> (LivingEntity) e).toList();
		assertEquals(2, pigs.size());
		assertTrue(pigs.get(1).hasEffect(MobEffects.HEALTH_BOOST));
		assertEquals(1, catalyst.getItem().getCount());
		assertTrue(level.getBlockState(BASE).getValue(Sigil.COOLDOWN));
	}

	@Test
	void dreamPoolPicksTheResultByNormalizersAndEatsTheBlockBelow() {
		ServerLevel level = TestHost.level();
		// Type 6 is the dream pool.
		sigil(level, 6);
		// The block under the pool is expected to be used up and become air.
		level.setBlockAndUpdate(BASE.below(), AbyssTechBlocks.OVERCHARGED_CUBE.get().defaultBlockState());
		// Two normalizers sit at opposite diagonal corners next to the pool; they decide which
		// item the pool gives back.
		level.setBlockAndUpdate(BASE.offset(1, 0, 1), AbyssTechBlocks.THRESHOLD_NORMALIZER.get().defaultBlockState());
		level.setBlockAndUpdate(BASE.offset(-1, 0, -1), AbyssTechBlocks.THRESHOLD_NORMALIZER.get().defaultBlockState());
		// The pillar starts at 60 and is expected to end at 10, so one dream-pool run costs 50
		// essence.
		PillarConductingBlockEntity pillar = Rituals.pillar(level, BASE.offset(0, 0, 3), 60);
		level.addFreshEntity(new ItemEntity(level, BASE.getX() + 0.5, BASE.getY() + 0.05, BASE.getZ() + 0.5,
				new ItemStack(AbyssTechItems.COMPACT_MIMIGELL.get())));

		// After one tick the dropped item is gone and one heart of the sea lies in its place.
		TestHost.tick(level, 1);
		assertEquals(1, TestHost.dropped(level, Items.HEART_OF_THE_SEA));
		assertEquals(0, TestHost.dropped(level, AbyssTechItems.COMPACT_MIMIGELL.get()));
		assertTrue(level.getBlockState(BASE.below()).isAir());
		assertEquals(10, pillar.getEssence());
	}
}
