/*
 * Checks the ethereal emitter with a lively reflector one cell west. Red dye recolours the emitter
 * and is used up. With a jar in place, a sneak-use builds a four-block platform bridge east, on
 * the side away from the reflector, in the same colour, and a second sneak-use clears it again.
 */
package net.jalvaza.abysstech.machine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.EtherealEmitter;
import net.jalvaza.abysstech.block.custom.EtherealPlatform;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceJarBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** A dyed ethereal emitter builds, then clears, a bridge opposite its reflector. */
class EtherealEmitterTest {
	@Test
	void dyeColoursAndSneakUseBuildsThenClearsTheBridge() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos emitter = new BlockPos(0, 64, 0);
		Kit.set(level, emitter, AbyssTechBlocks.ETHEREAL_EMITTER.get());
		Kit.set(level, emitter.west(), AbyssTechBlocks.REFLECTOR_LIVELY.get());
		ItemStack dye = new ItemStack(Items.RED_DYE);
		// Using red dye sets MODEL_COLOR to 3 and uses up the one-dye stack.
		TestHost.useOn(player, emitter, dye);
		assertEquals(3, level.getBlockState(emitter).getValue(EtherealEmitter.MODEL_COLOR));
		assertTrue(dye.isEmpty());

		EssenceJarBlockEntity jar = TestHost.jar(level, emitter.south(2), 10);
		// Sneaking stays on for both later uses; the test never resets it.
		player.setShiftKeyDown(true);
		TestHost.useOn(player, emitter, ItemStack.EMPTY);
		// Platforms fill cells 1 to 4 east of the emitter and take the emitter's colour 3; cell 5
		// is left as air.
		for (int i = 1; i <= 4; i++) {
			assertEquals(3, level.getBlockState(emitter.east(i)).getValue(EtherealPlatform.MODEL_COLOR), "platform " + i);
		}
		assertTrue(level.getBlockState(emitter.east(5)).isAir());
		TestHost.useOn(player, emitter, ItemStack.EMPTY);
		assertTrue(level.getBlockState(emitter.east(1)).isAir() && level.getBlockState(emitter.east(4)).isAir());
		// Building and then clearing the bridge together take the jar from 10 to 6.
		assertEquals(6, jar.getEssence());
	}
}
