/*
 * Exercises mod blocks in a test world. Each test takes a ServerLevel, and usually a FakePlayer,
 * from TestHost. It places blocks either directly with setBlockAndUpdate or by item use through
 * TestHost.useOn, sometimes runs ticks with TestHost.tick, and then checks block state properties,
 * item drops, entities and collision shapes. The class keeps no fields, so the tests share nothing
 * but what TestHost hands them.
 */
package net.jalvaza.abysstech.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.LitLike;
import net.jalvaza.abysstech.block.base.SixteenLayerBlockLike;
import net.jalvaza.abysstech.block.base.ThreeByThreeLargeDoor;
import net.jalvaza.abysstech.block.entity.block_entity_block.FlowingGel;
import net.jalvaza.abysstech.block.entity.block_entity_block.PlayerProximityBlock;
import net.jalvaza.abysstech.entity.custom.ChairEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/**
 * Candles lit by flint and steel, loot pots picked up by sneaking, stacked parchment, the large door, face
 * lights, acid that flows, lilies that open for a player near, potted flowers, chairs to sit on.
 */
class InteractiveBlockTest {
	@Test
	void candleLightsWithFlintAndSteelAndPotsArePickedUpBySneaking() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos candle = new BlockPos(0, 64, 0);
		level.setBlockAndUpdate(candle, AbyssTechBlocks.DIVINATION_CANDLE.get().defaultBlockState());
		// The flint and steel lights the candle, and the empty-hand click that follows is not a
		// sneaking click, so the candle must stay lit.
		TestHost.useOn(player, candle, new ItemStack(Items.FLINT_AND_STEEL));
		TestHost.useOn(player, candle, ItemStack.EMPTY);
		assertTrue(level.getBlockState(candle).getValue(LitLike.LIT), "only sneaking puts it out");

		BlockPos pot = new BlockPos(6, 64, 0);
		BlockPos tall = new BlockPos(12, 64, 0);
		level.setBlockAndUpdate(pot, AbyssTechBlocks.FORGOTTEN_POT.get().defaultBlockState());
		level.setBlockAndUpdate(tall, AbyssTechBlocks.FORGOTTEN_POT_TALL.get().defaultBlockState());
		TestHost.useOn(player, pot, ItemStack.EMPTY);
		assertTrue(level.getBlockState(pot).is(AbyssTechBlocks.FORGOTTEN_POT.get()), "a plain click leaves it");
		// Shift stays held for the rest of the test, so all three clicks in the loop below are
		// sneaking clicks, and the candle that stayed lit above is now put out.
		player.setShiftKeyDown(true);
		for (BlockPos p : new BlockPos[] {candle, pot, tall}) {
			TestHost.useOn(player, p, ItemStack.EMPTY);
		}
		assertFalse(level.getBlockState(candle).getValue(LitLike.LIT));
		// The tall pot is also checked one block up: after the sneaking pickup, the space above it
		// must be air as well.
		assertTrue(level.getBlockState(pot).isAir() && level.getBlockState(tall.above()).isAir());
		assertEquals(1, Drops.count(level, pot, AbyssTechBlocks.FORGOTTEN_POT.get().asItem()));
		assertEquals(1, Drops.count(level, tall, AbyssTechBlocks.FORGOTTEN_POT_TALL.get().asItem()));
	}

	@Test
	void parchmentStacksLayerByLayerAndComesOffOneByOne() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos floor = new BlockPos(0, 63, 0);
		level.setBlockAndUpdate(floor, Blocks.STONE.defaultBlockState());
		ItemStack parchment = new ItemStack(AbyssTechBlocks.PARCHMENT.get(), 20);
		// The first of the eighteen uses aims at the stone and puts a layer on top of it, and the
		// other seventeen aim at that layer. Only sixteen items leave the stack of 20, leaving 4,
		// and AMOUNT ends at 15 because the first layer counts as 0, so the last two uses add
		// nothing.
		for (int i = 0; i < 18; i++) {
			TestHost.useOn(player, i == 0 ? floor : floor.above(), parchment);
		}
		assertEquals(15, level.getBlockState(floor.above()).getValue(SixteenLayerBlockLike.AMOUNT), "sixteen at most");
		assertEquals(4, parchment.getCount());
		// Each empty-hand click takes one layer off, so sixteen clicks clear every layer, leave
		// air and drop one parchment item per layer.
		for (int i = 0; i < 16; i++) {
			TestHost.useOn(player, floor.above(), ItemStack.EMPTY);
		}
		assertTrue(level.getBlockState(floor.above()).isAir());
		assertEquals(16, Drops.count(level, floor, AbyssTechBlocks.PARCHMENT.get().asItem()));
	}

	@Test
	void largeDoorOpensAsOneAndBreaksAsOne() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos floor = new BlockPos(0, 63, 0);
		level.setBlockAndUpdate(floor, Blocks.STONE.defaultBlockState());
		// The door item is used on the stone, and the test then treats floor.above() as the door's
		// bottom centre.
		TestHost.useOn(player, floor, new ItemStack(AbyssTechBlocks.VERDANT_LARGE_DOOR.get()));
		BlockPos centre = floor.above();
		TestHost.useOn(player, centre.offset(1, 2, 0), ItemStack.EMPTY); // a top corner
		int open = 0;
		// The box is three wide on x, three deep on z and three high, 27 positions in all, so it
		// holds the door in either horizontal orientation. Exactly nine door blocks must be open,
		// meaning that one click on a corner opened the whole 3 by 3 panel.
		for (BlockPos p : BlockPos.betweenClosed(centre.offset(-1, 0, -1), centre.offset(1, 2, 1))) {
			BlockState state = level.getBlockState(p);
			if (state.is(AbyssTechBlocks.VERDANT_LARGE_DOOR.get()) && state.getValue(ThreeByThreeLargeDoor.OPEN)) {
				open++;
			}
		}
		assertEquals(9, open);
		assertTrue(level.getBlockState(centre).getCollisionShape(level, centre, CollisionContext.empty()).isEmpty());
		// Removing one edge block of the panel must also clear the centre and the opposite top
		// corner, so the door breaks as a whole.
		level.removeBlock(centre.offset(-1, 1, 0), false);
		assertTrue(level.getBlockState(centre).isAir() && level.getBlockState(centre.offset(1, 2, 0)).isAir());
	}

	@Test
	void torchPlacedOnAFloorBreaksWhenTheFloorGoes() {
		ServerLevel level = TestHost.level();
		BlockPos floor = new BlockPos(0, 63, 0);
		level.setBlockAndUpdate(floor, Blocks.STONE.defaultBlockState());
		// The torch is placed by item use against the floor's top face, so it stands on that
		// floor, and removing the floor must break it without any tick being run.
		TestHost.useOn(TestHost.player(level), floor, new ItemStack(AbyssTechBlocks.ROOTING_TORCH.get()));
		assertTrue(level.getBlockState(floor.above()).is(AbyssTechBlocks.ROOTING_TORCH.get()));
		level.removeBlock(floor, false);
		assertTrue(level.getBlockState(floor.above()).isAir());
	}

	@Test
	void acidFallsAndSpreadsOverTheFloorKeepingItsVolume() {
		ServerLevel level = TestHost.level();
		for (BlockPos p : BlockPos.betweenClosed(-10, 63, -10, 10, 63, 10)) {
			level.setBlockAndUpdate(p, Blocks.STONE.defaultBlockState());
		}
		// The acid starts at y 66, two air blocks above the stone at y 63, so it has to fall
		// before it can spread.
		level.setBlockAndUpdate(new BlockPos(0, 66, 0), AbyssTechBlocks.ACID_BLOCK.get().defaultBlockState());
		TestHost.tick(level, 600);
		int units = 0;
		int onFloor = 0;
		// The scan covers y 64 to 66 over the whole floor, which includes the start position and
		// every height between it and the floor.
		for (BlockPos p : BlockPos.betweenClosed(-10, 64, -10, 10, 66, 10)) {
			BlockState state = level.getBlockState(p);
			if (state.is(AbyssTechBlocks.ACID_BLOCK.get())) {
				// VOLUME is stored one lower than the units a block holds, so each block counts
				// VOLUME + 1. For example, a lone block with VOLUME 7 holds all 8 units, and two
				// blocks with VOLUME 3 hold 4 + 4 = 8.
				units += state.getValue(FlowingGel.VOLUME) + 1;
				onFloor += p.getY() == 64 ? 1 : 0;
			}
		}
		assertEquals(8, units, "a full block holds eight units");
		// More than one acid block on y 64 shows that the volume was split across the floor rather
		// than kept in a single block.
		assertTrue(onFloor > 1, "spread over " + onFloor);
		assertTrue(level.getBlockState(new BlockPos(0, 66, 0)).isAir());
	}

	@Test
	void lilyOpensAsAPlayerComesNearAndClosesWhenHeLeaves() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos lily = new BlockPos(0, 64, 0);
		level.setBlockAndUpdate(lily, AbyssTechBlocks.SHY_LILY.get().defaultBlockState());
		// Standing one block east of the lily's centre gives stage 3 after 20 ticks, and standing
		// three blocks east gives stage 2.
		player.setPos(1.5, 64, 0.5);
		level.addFreshEntity(player);
		TestHost.tick(level, 20);
		assertEquals(3, level.getBlockState(lily).getValue(PlayerProximityBlock.STAGE));
		player.setPos(4.5, 64, 0.5);
		TestHost.tick(level, 20);
		assertEquals(2, level.getBlockState(lily).getValue(PlayerProximityBlock.STAGE));
		// Moving far away for 20 ticks only lowers the stage from 2 to 1, so the lily steps down
		// one stage per 20 ticks instead of closing at once.
		player.setPos(40.5, 64, 0.5);
		TestHost.tick(level, 20);
		assertEquals(1, level.getBlockState(lily).getValue(PlayerProximityBlock.STAGE), "one stage a second");

		// Flowers go into an empty pot by the table the mod's setup filled.
		assertSame(AbyssTechBlocks.POTTED_CHRYSANTHEMUM.get(), ((FlowerPotBlock) Blocks.FLOWER_POT).getFullPotsView()
				.get(AbyssTechBlocks.CHRYSANTHEMUM.getId()).get());
	}

	@Test
	void chairSeatsOnePlayerAndGoesWhenHeGetsUp() {
		ServerLevel level = TestHost.level();
		BlockPos pos = new BlockPos(0, 64, 0);
		level.setBlockAndUpdate(pos, AbyssTechBlocks.LEATHER_CHAIR.get().defaultBlockState());
		FakePlayer player = TestHost.player(level);
		// An empty-hand use on the chair puts the player on a ChairEntity as its vehicle.
		TestHost.useOn(player, pos, ItemStack.EMPTY);
		assertTrue(player.getVehicle() instanceof ChairEntity);
		ChairEntity seat = (ChairEntity) player.getVehicle();
		// A second FakePlayer using the occupied chair gets a result that does not consume the
		// action.
		assertFalse(TestHost.useOn(TestHost.player(level), pos, ItemStack.EMPTY).consumesAction(), "one seat a chair");
		player.stopRiding();
		// Getting up must remove the seat entity, and this is checked right after stopRiding with
		// no ticks run.
		assertTrue(seat.isRemoved());
	}
}
