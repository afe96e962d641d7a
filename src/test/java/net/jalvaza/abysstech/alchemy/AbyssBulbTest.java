/*
 * Plants an abyss bulb seed on mud, feeds it a milk bucket, lets ticks advance digestion and then
 * harvests with glass bottles. The test follows the DIGESTION_STAGE property through 1 after
 * feeding, 2 when done and 0 after bottling, and it checks the items dropped nearby and the change
 * to the block underneath.
 */
package net.jalvaza.abysstech.alchemy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.AbyssBulb;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** The abyss bulb digests what it is fed into a tincture, bottled with a glass bottle. */
class AbyssBulbTest {
	@Test
	void aBulbOnMudDigestsMilkIntoMilkyTincture() {
		ServerLevel level = TestHost.level();
		// TestHost.level() sets random ticks to 0. Raising them here allows any progress driven by
		// random ticks to happen within the 200-tick wait below.
		level.randomTickSpeed = 4096;
		FakePlayer player = TestHost.player(level);
		BlockPos pos = new BlockPos(0, 65, 0);
		level.setBlockAndUpdate(pos.below(), Blocks.MUD.defaultBlockState());
		TestHost.useOn(player, pos.below(), new ItemStack(AbyssTechItems.ABYSS_BULB_SEED.get()));
		assertSame(AbyssTechBlocks.ABYSS_BULB_CROP.get(), level.getBlockState(pos).getBlock(), "the seed is planted on mud");
		ItemStack milk = new ItemStack(Items.MILK_BUCKET);
		TestHost.useOn(player, pos, milk);
		// The milk stack is used up in place, so the same object reads empty afterwards.
		assertTrue(milk.isEmpty());
		assertEquals(1, level.getBlockState(pos).getValue(AbyssBulb.DIGESTION_STAGE));

		TestHost.tick(level, 200);
		assertEquals(2, level.getBlockState(pos).getValue(AbyssBulb.DIGESTION_STAGE));
		// Finished digestion also turns the mud below into packed mud.
		assertSame(Blocks.PACKED_MUD, level.getBlockState(pos.below()).getBlock());
		ItemStack bottles = new ItemStack(Items.GLASS_BOTTLE, 2);
		TestHost.useOn(player, pos, bottles);
		// Of two bottles only one is used per harvest. The empty bucket and the tincture come out
		// as item entities within 2 blocks, searched below, not into the player's hand.
		assertEquals(1, bottles.getCount());
		assertEquals(0, level.getBlockState(pos).getValue(AbyssBulb.DIGESTION_STAGE));
		List<ItemEntity> drops = level.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(2), e -> true);
		assertTrue(drops.stream().anyMatch(e -> e.getItem().is(Items.BUCKET)));
		assertTrue(drops.stream().anyMatch(e -> e.getItem().is(AbyssTechBlocks.MILKY_TINCTURE.asItem())));
	}
}
