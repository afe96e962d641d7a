/*
 * Runs the seal chain in one test. A mort knife switches a sigil base into distillate mode, then
 * royal and sol distillates imprint on a heated seal press, and the base is consumed. Pressing
 * into enchanted wax makes a seal and sets the press heat to 1. After the seal melts, a zombie
 * standing on it springs the trap: the seal activates, breaks, and leaves the zombie levitating.
 */
package net.jalvaza.abysstech.ritual;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.LitLike;
import net.jalvaza.abysstech.block.entity.block_entity_block.Seal;
import net.jalvaza.abysstech.block.entity.block_entity_block.SigilBase;
import net.jalvaza.abysstech.component.AbyssTechDataComponentTypes;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** Distillates imprinted on a heated seal press at the sigil base, pressed into wax, sprung by a mob. */
class SealTest {
	@Test
	void pressedSealMeltsThenSpringsItsTrapOnAMob() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos base = new BlockPos(0, 64, 0);
		// The base faces west, with lit braziers on its north and south sides.
		level.setBlockAndUpdate(base, AbyssTechBlocks.SIGIL_BASE.get().defaultBlockState().setValue(SigilBase.FACING, Direction.WEST));
		level.setBlockAndUpdate(base.north(), AbyssTechBlocks.BRAZIER.get().defaultBlockState().setValue(LitLike.LIT, true));
		level.setBlockAndUpdate(base.south(), AbyssTechBlocks.BRAZIER.get().defaultBlockState().setValue(LitLike.LIT, true));

		TestHost.useOn(player, base, new ItemStack(AbyssTechItems.MORT_KNIFE.get())); // distillate mode
		assertTrue(level.getBlockState(base).getValue(SigilBase.SIGIL_MODE));
		// Distillates go in the order royal then sol, and the press stores them in that order as
		// DISTILLATE_ONE = 3 and DISTILLATE_TWO = 5.
		TestHost.useOn(player, base, new ItemStack(AbyssTechItems.DISTILLATE_ROYAL.get()));
		TestHost.useOn(player, base, new ItemStack(AbyssTechItems.DISTILLATE_SOL.get()));
		ItemStack press = new ItemStack(AbyssTechItems.SEAL_PRESS_HEATED.get());
		// Using the heated press takes the imprint and consumes the base.
		TestHost.useOn(player, base, press);
		assertEquals(3, press.get(AbyssTechDataComponentTypes.DISTILLATE_ONE.get()));
		assertEquals(5, press.get(AbyssTechDataComponentTypes.DISTILLATE_TWO.get()));
		assertTrue(level.getBlockState(base).isAir());

		BlockPos wax = new BlockPos(10, 64, 0);
		level.setBlockAndUpdate(wax, AbyssTechBlocks.ENCHANTED_WAX_BLOCK.get().defaultBlockState());
		// The imprinted press is used on the wax, turning the wax into a seal.
		TestHost.useOn(player, wax, press);
		assertTrue(level.getBlockState(wax).is(AbyssTechBlocks.SEAL.get()));
		assertEquals(1, player.getMainHandItem().get(AbyssTechDataComponentTypes.PRESS_HEAT));

		// 60 ticks let the seal melt before any mob arrives.
		TestHost.tick(level, 60); // melting
		LivingEntity zombie = EntityType.ZOMBIE.create(level);
		zombie.moveTo(wax.getX() + 0.5, wax.getY() + 1, wax.getZ() + 0.5);
		// The zombie is set on the ground at the centre of the seal's top face, so the seal sees
		// it standing there.
		zombie.setOnGround(true);
		level.addFreshEntity(zombie);
		// One tick after the zombie arrives the seal is ACTIVE, and 5 more ticks later it is gone.
		TestHost.tick(level, 1);
		assertTrue(level.getBlockState(wax).getValue(Seal.ACTIVE));
		TestHost.tick(level, 5);
		assertTrue(level.getBlockState(wax).isAir());
		assertTrue(zombie.hasEffect(MobEffects.LEVITATION)); // royal + sol: winged trap
	}
}
