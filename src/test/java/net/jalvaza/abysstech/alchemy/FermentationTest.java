/*
 * Loads a fermentation barrel with a milk bucket and checks it at two points. After 1500 ticks the
 * milk is still inside and cannot be taken out by hand. After another 1560 ticks it has become
 * cheese, and the empty bucket has dropped as an item. Taking the cheese out by hand then clears
 * HAS_ITEM, which is read after a further 61 ticks.
 */
package net.jalvaza.abysstech.alchemy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.FermentationBarrelBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity_block.FermentationBarrel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** The fermentation barrel. */
class FermentationTest {
	@Test
	void milkFermentsIntoCheeseAndTheBucketComesBack() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos pos = new BlockPos(0, 65, 0);
		level.setBlockAndUpdate(pos, AbyssTechBlocks.FERMENTATION_BARREL.get().defaultBlockState());
		TestHost.useOn(player, pos, new ItemStack(Items.MILK_BUCKET));
		FermentationBarrelBlockEntity barrel = (FermentationBarrelBlockEntity) level.getBlockEntity(pos);

		// 60*25 = 1500 ticks, which is short of the fermentation time.
		TestHost.tick(level, 60 * 25);
		assertTrue(level.getBlockState(pos).getValue(FermentationBarrel.HAS_ITEM));
		TestHost.useOn(player, pos, ItemStack.EMPTY);
		// An empty-hand click on an unfinished barrel leaves the milk inside and the hand empty.
		assertTrue(barrel.getItem(0).is(Items.MILK_BUCKET), "an unfinished item cannot be taken");
		assertTrue(player.getMainHandItem().isEmpty());

		// 60*26 = 1560 more ticks, 3060 in all. Exactly one item entity, the bucket, must be
		// nearby.
		TestHost.tick(level, 60 * 26);
		assertTrue(barrel.getItem(0).is(AbyssTechBlocks.CHEESE.asItem()));
		List<ItemEntity> drops = level.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(2), e -> true);
		assertEquals(1, drops.size());
		assertTrue(drops.getFirst().getItem().is(Items.BUCKET));

		TestHost.useOn(player, pos, ItemStack.EMPTY);
		assertTrue(player.getMainHandItem().is(AbyssTechBlocks.CHEESE.asItem()));
		// HAS_ITEM is checked only after 61 ticks, so the block state may lag behind the removal.
		TestHost.tick(level, 61);
		assertEquals(false, level.getBlockState(pos).getValue(FermentationBarrel.HAS_ITEM));
	}
}
