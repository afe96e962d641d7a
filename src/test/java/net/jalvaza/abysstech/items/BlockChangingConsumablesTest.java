/*
 * Checks that consumable items used on a block either swap it for another block, shift the chunk's
 * threshold integrity, or spend essence from a nearby jar to reset a vault. Each test gets a level
 * and fake player from TestHost, places blocks with setBlockAndUpdate, applies the item through
 * TestHost.useOn or Item.use, and then checks the InteractionResult, the block or integrity
 * afterwards, and how much of the stack is left. The helper transforms bundles the place, use and
 * check steps so one position can be reused for a chain of conversions.
 */
package net.jalvaza.abysstech.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceJarBlockEntity;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.util.AbyssTechUtility;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.VaultBlock;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** Consumables that change the clicked block or the chunk's instability. */
class BlockChangingConsumablesTest {
	/**
	 * Places from, uses a stack of two of item on it, and expects SUCCESS, the block to, and
	 * exactly one item left, so each conversion costs one item. Starting with two makes a consumed
	 * item show as count 1 instead of an empty stack, and item.toString() in every message names
	 * the conversion that failed.
	 */
	private static void transforms(ServerLevel level, FakePlayer player, BlockPos pos, Block from, Item item, Block to) {
		level.setBlockAndUpdate(pos, from.defaultBlockState());
		ItemStack stack = new ItemStack(item, 2);
		assertEquals(InteractionResult.SUCCESS, TestHost.useOn(player, pos, stack), item.toString());
		assertSame(to, level.getBlockState(pos).getBlock(), item.toString());
		assertEquals(1, stack.getCount(), item.toString());
	}

	@Test
	void consumablesChangeTheClickedBlockAndAreUsedUp() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos pos = new BlockPos(3, 64, 3);
		// All six conversions share pos, and each call overwrites the block left by the one
		// before, so the order of these calls does not matter.
		transforms(level, player, pos, Blocks.CALCITE, AbyssTechItems.MORT_BLEND.get(), AbyssTechBlocks.MORT_MARBLE.get());
		transforms(level, player, pos, Blocks.DIORITE, AbyssTechItems.MORT_BLEND.get(), AbyssTechBlocks.MORT_MARBLE.get());
		transforms(level, player, pos, AbyssTechBlocks.OLD_OAK_PLANKS.get(), AbyssTechItems.LACQUER.get(), AbyssTechBlocks.OLD_OAK_PLANKS_LACQUERED.get());
		transforms(level, player, pos, Blocks.SAND, AbyssTechItems.WISPY_FABRIC.get(), Blocks.SOUL_SAND);
		transforms(level, player, pos, Blocks.DIRT, AbyssTechItems.SPROUTING_POWDER.get(), Blocks.GRASS_BLOCK);
		transforms(level, player, pos, Blocks.GRASS_BLOCK, AbyssTechItems.DECAYING_POWDER.get(), Blocks.PODZOL);

		// a wrong block is left alone and nothing is used up
		ItemStack blend = new ItemStack(AbyssTechItems.MORT_BLEND.get());
		// After the last conversion pos holds podzol, which neither mort blend nor sprouting
		// powder accepts, so both uses must return FAIL and keep their single item.
		assertEquals(InteractionResult.FAIL, TestHost.useOn(player, pos, blend));
		assertEquals(1, blend.getCount());
		ItemStack powder = new ItemStack(AbyssTechItems.SPROUTING_POWDER.get());
		assertEquals(InteractionResult.FAIL, TestHost.useOn(player, pos, powder));
		assertEquals(1, powder.getCount());
	}

	@Test
	void soapAndNeedleLowerInstability() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos pos = new BlockPos(2, 64, 2);
		level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
		// Starts the chunk at an integrity of 20 before the soap is applied.
		AbyssTechUtility.setThresholdIntegrity(level, pos, 20, true);
		ItemStack soap = new ItemStack(AbyssTechItems.THRESHOLD_SOAP.get());
		assertEquals(InteractionResult.SUCCESS, TestHost.useOn(player, pos, soap));
		// The soap lowers the integrity from 20 to 12, a drop of 8, and its single item is used
		// up.
		assertEquals(12, AbyssTechUtility.getThresholdIntegrity(level, pos));
		assertTrue(soap.isEmpty());
		assertTrue(AbyssTechItems.THRESHOLD_SOAP.get().getFoodProperties(soap, player) != null, "soap is edible");

		// a real player (a fake one takes no damage in the host)
		ServerPlayer pricked = new ServerPlayer(level.getServer(), level, new GameProfile(UUID.randomUUID(), "pricked"), ClientInformation.createDefault());
		ItemStack needle = new ItemStack(AbyssTechItems.SHIVERING_NEEDLE.get(), 3);
		pricked.setItemInHand(InteractionHand.MAIN_HAND, needle);
		float health = pricked.getHealth();
		// The needle is used through Item.use with the three-needle stack in the main hand, so the
		// checks that follow read that same stack and the integrity at the block the player stands
		// on.
		needle.getItem().use(level, pricked, InteractionHand.MAIN_HAND);
		assertEquals(10, AbyssTechUtility.getThresholdIntegrity(level, pricked.getOnPos()));
		assertEquals(2, needle.getCount());
		// One use of the needle costs one needle (3 to 2) and exactly one point of health.
		assertEquals(health - 1, pricked.getHealth());
	}

	@Test
	void avariceChunkResetsAVaultForEssenceNearAnActualizer() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos vault = new BlockPos(0, 64, 0);
		level.setBlockAndUpdate(vault, Blocks.VAULT.defaultBlockState());
		ItemStack chunk = new ItemStack(AbyssTechItems.AVARICE_CHUNK.get(), 2);
		// no actualizer yet: refused
		assertEquals(InteractionResult.FAIL, TestHost.useOn(player, vault, chunk));
		// The actualizer is 4 blocks east of the vault and the jar 3 blocks east of the
		// actualizer, 7 blocks from the vault in all.
		BlockPos actualizer = vault.east(4);
		level.setBlockAndUpdate(actualizer, AbyssTechBlocks.MEMORY_ACTUALIZER.get().defaultBlockState());
		BlockPos jarPos = actualizer.east(3);
		level.setBlockAndUpdate(jarPos, AbyssTechBlocks.ESSENCE_JAR.get().defaultBlockState());
		EssenceJarBlockEntity jar = (EssenceJarBlockEntity) level.getBlockEntity(jarPos);
		jar.setEssence(30);
		assertEquals(InteractionResult.SUCCESS, TestHost.useOn(player, vault, chunk));
		// A successful reset takes the jar from 30 to 10 essence, a cost of 20, and uses one of
		// the two chunks while the vault block stays a vault.
		assertEquals(10, jar.getEssence());
		assertEquals(1, chunk.getCount());
		assertTrue(level.getBlockState(vault).is(Blocks.VAULT));
		// ominous vaults are refused
		level.setBlockAndUpdate(vault, Blocks.VAULT.defaultBlockState().setValue(VaultBlock.OMINOUS, true));
		assertEquals(InteractionResult.FAIL, TestHost.useOn(player, vault, chunk));
		// The refused use on the ominous vault leaves the jar at 10, so no essence is spent when
		// the chunk is refused.
		assertEquals(10, jar.getEssence());
	}
}
