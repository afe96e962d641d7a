package net.jalvaza.abysstech.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.MimiCap;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** A mimi cap planted on raw ore, fed wisp jars, gives copies of the raw ore and at last slags the ore. */
class MimiCapTest {
	@Test
	void feedHarvestAndLastHarvestSlagsTheOre() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos ore = new BlockPos(3, 63, 3);
		level.setBlockAndUpdate(ore, AbyssTechBlocks.RAW_LIVELY_BLOCK.get().defaultBlockState());
		// Planting is a use on the ore block; the cap is expected on the block above it.
		TestHost.useOn(player, ore, new ItemStack(AbyssTechBlocks.MIMI_CAP.get()));
		BlockPos cap = ore.above();
		assertTrue(level.getBlockState(cap).is(AbyssTechBlocks.MIMI_CAP.get()));

		ItemStack jars = new ItemStack(AbyssTechBlocks.WISP_JAR.get(), 4);
		for (int i = 0; i < 4; i++) {
			// The same stack is used each time, so the four clicks must use up all four jars for
			// the check below.
			TestHost.useOn(player, cap, jars);
		}
		assertTrue(jars.isEmpty());
		assertTrue(level.getBlockState(cap).getValue(MimiCap.FRUITING));
		TestHost.useOn(player, cap, ItemStack.EMPTY);
		// The copy is the first ingredient of the crafting recipe that makes the ore block; no crafting recipe is
		// loaded here (the mod ships none), so only the single drop (besides a rare mimigell) is checked.
		assertEquals(1, level.getEntitiesOfClass(ItemEntity.class, new AABB(cap).inflate(2),
				e -> !e.getItem().is(AbyssTechItems.MIMIGELL.get())).size());
		assertEquals(16, level.getBlockState(cap).getValue(MimiCap.FRUITS));

		// Jumps to the last harvest by emptying the fruit count; harvesting then removes the cap
		// and slags the ore under it.
		level.setBlockAndUpdate(cap, level.getBlockState(cap).setValue(MimiCap.FRUITS, 0).setValue(MimiCap.FRUITING, true));
		TestHost.useOn(player, cap, ItemStack.EMPTY);
		assertTrue(level.getBlockState(cap).isAir());
		assertTrue(level.getBlockState(ore).is(AbyssTechBlocks.SLAG_BLOCK.get()));
	}
}
