/*
 * Checks that two abyss mirrors linked with the mort tuning wand send a player who walks into the
 * second to the first, paying essence from a jar near the second mirror and then setting a
 * cooldown that clears within 60 ticks.
 */
package net.jalvaza.abysstech.machine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceJarBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity_block.AbyssMirror;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** Two mirrors linked with the tuning wand send whoever walks into the second one to the first. */
class AbyssMirrorTest {
	@Test
	void wandLinksMirrorsAndWalkingIntoTheSecondTeleportsToTheFirst() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos a = new BlockPos(0, 64, 0);
		BlockPos b = new BlockPos(10, 64, 0);
		Kit.set(level, a, AbyssTechBlocks.ABYSS_MIRROR.get());
		Kit.set(level, b, AbyssTechBlocks.ABYSS_MIRROR.get());
		ItemStack wand = new ItemStack(AbyssTechItems.MORT_TUNING_WAND.get());
		// Sneaking while using the wand on a and then on b links the pair; afterwards both states
		// must show MIRROR_READY.
		player.setShiftKeyDown(true);
		TestHost.useOn(player, a, wand);
		TestHost.useOn(player, b, wand);
		assertTrue(level.getBlockState(a).getValue(AbyssMirror.MIRROR_READY) && level.getBlockState(b).getValue(AbyssMirror.MIRROR_READY));
		player.setShiftKeyDown(false);
		// The jar with 20 essence stands two blocks south of b, the mirror the player walks into.
		EssenceJarBlockEntity jar = TestHost.jar(level, b.south(2), 20);

		// The player is added to the level so that move runs its collision with the mirror block.
		level.addFreshEntity(player);
		player.setPos(10.5, 64, -1);
		// Starting at z -1 on b's center column, a 1.5 block step south runs into b, and the
		// player must end at a's center, 0.5, 64, 0.5.
		player.move(MoverType.SELF, new Vec3(0, 0, 1.5));
		assertEquals(new Vec3(0.5, 64, 0.5), player.position());
		// One teleport takes the jar from 20 to 15, a cost of 5 essence.
		assertEquals(15, jar.getEssence());
		assertTrue(level.getBlockState(b).getValue(AbyssMirror.COLLIDING_COOLDOWN));
		TestHost.tick(level, 60);
		assertFalse(level.getBlockState(b).getValue(AbyssMirror.COLLIDING_COOLDOWN), "ready again after 60 ticks");
	}
}
