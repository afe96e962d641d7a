/*
 * Checks the diffuser with a cow standing eight blocks east and three south. Lighting the diffuser
 * with a sol distillate uses up the distillate and gives the cow the sol aroma at amplifier 0 for
 * 3600 ticks. Putting it out and lighting it again raises the amplifier to 1. Random ticks then
 * burn it out, and an empty-handed use afterwards switches on the ambient mode.
 */
package net.jalvaza.abysstech.ritual;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.LitLike;
import net.jalvaza.abysstech.block.custom.Diffuser;
import net.jalvaza.abysstech.effect.AbyssTechEffects;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** A diffuser lit with a distillate gives its aroma to the living around it, then goes out. */
class DiffuserTest {
	@Test
	void distillateLitDiffuserSpreadsItsAromaAndBurnsOut() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos pos = new BlockPos(0, 64, 0);
		level.setBlockAndUpdate(pos, AbyssTechBlocks.DIFFUSER.get().defaultBlockState());
		LivingEntity cow = EntityType.COW.create(level);
		// The cow stands at (8.5, 64, 3.5), about 8.5 blocks from the diffuser's centre, so the
		// aroma has to reach that far.
		cow.moveTo(8.5, 64, 3.5);
		level.addFreshEntity(cow);

		ItemStack distillate = new ItemStack(AbyssTechItems.DISTILLATE_SOL.get());
		TestHost.useOn(player, pos, distillate);
		assertTrue(level.getBlockState(pos).getValue(LitLike.LIT));
		assertTrue(distillate.isEmpty(), "lighting uses up the distillate");
		// The effect is read straight after the use, so the aroma is applied at the moment of
		// lighting.
		assertEquals(0, cow.getEffect(AbyssTechEffects.SOL_AROMA_EFFECT).getAmplifier());
		assertEquals(3600, cow.getEffect(AbyssTechEffects.SOL_AROMA_EFFECT).getDuration());
		TestHost.useOn(player, pos, ItemStack.EMPTY); // put out
		TestHost.useOn(player, pos, new ItemStack(AbyssTechItems.DISTILLATE_SOL.get()));
		// The second lighting raises the effect from amplifier 0 to 1 instead of leaving it at the
		// first level.
		assertEquals(1, cow.getEffect(AbyssTechEffects.SOL_AROMA_EFFECT).getAmplifier());

		level.randomTickSpeed = 4096; // a random tick every tick
		// One tick with that speed is enough to burn the lit diffuser out.
		TestHost.tick(level, 1);
		assertFalse(level.getBlockState(pos).getValue(LitLike.LIT));
		TestHost.useOn(player, pos, ItemStack.EMPTY); // ambient mode stays lit
		assertTrue(level.getBlockState(pos).getValue(Diffuser.AMBIENT));
	}
}
