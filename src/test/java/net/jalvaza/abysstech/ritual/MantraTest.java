/*
 * Covers the mantra chain in two tests. The first binds mantras at a sigil base between two lit
 * braziers, stains one in a mixer fed by a conducting pillar, and then casts it to heal the
 * player. The second puts a diamond in the mixer's first chamber and checks that the mantra is not
 * stained and the diamond is given back.
 */
package net.jalvaza.abysstech.ritual;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.LitLike;
import net.jalvaza.abysstech.block.entity.block_entity_block.SigilBase;
import net.jalvaza.abysstech.component.AbyssTechDataComponentTypes;
import net.jalvaza.abysstech.effect.AbyssTechEffects;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** Mantras bound at the sigil base, stained in the mixer and cast (a passionate mantra heals). */
class MantraTest {
	@Test
	void boundMantraIsStainedInTheMixerAndCastOnSelf() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos base = new BlockPos(0, 64, 0);
		// The sigil base faces south, with lit braziers on its east and west sides.
		level.setBlockAndUpdate(base, AbyssTechBlocks.SIGIL_BASE.get().defaultBlockState().setValue(SigilBase.FACING, Direction.SOUTH));
		level.setBlockAndUpdate(base.east(), AbyssTechBlocks.BRAZIER.get().defaultBlockState().setValue(LitLike.LIT, true));
		level.setBlockAndUpdate(base.west(), AbyssTechBlocks.BRAZIER.get().defaultBlockState().setValue(LitLike.LIT, true));
		// Three ingredients are added one use at a time before the unbound mantras.
		for (Item ingredient : new Item[] {AbyssTechItems.SPROUTING_POWDER.get(), AbyssTechItems.RADIANT_OOZE.get(), AbyssTechItems.DIAMOND_POWDER.get()}) {
			TestHost.useOn(player, base, new ItemStack(ingredient));
		}
		// A single use binds the whole two-mantra stack: the hand is emptied, the base is
		// consumed, and two passionate mantras are dropped.
		TestHost.useOn(player, base, new ItemStack(AbyssTechItems.UNBOUND_MANTRA.get(), 2));
		assertTrue(player.getMainHandItem().isEmpty());
		assertTrue(level.getBlockState(base).isAir());
		assertEquals(2, TestHost.dropped(level, AbyssTechItems.PASSIONATE_MANTRA.get()));
		// The dropped items are discarded before the mixer section begins.
		level.standInEntities().forEach(e -> { if (e instanceof ItemEntity) e.discard(); });

		BlockPos mixer = new BlockPos(10, 64, 0);
		level.setBlockAndUpdate(mixer, AbyssTechBlocks.MIXER_BASE.get().defaultBlockState());
		// The pillar two cells east of the mixer is its essence source, stocked with 20.
		Rituals.pillar(level, mixer.east(2), 20);
		TestHost.useOn(player, mixer, new ItemStack(AbyssTechItems.PASSIONATE_MANTRA.get()));
		Item[] chambers = {AbyssTechItems.DISTILLATE_GUT.get(), AbyssTechItems.DISTILLATE_TORPOR.get(), AbyssTechItems.DISTILLATE_ROYAL.get()};
		// Chambers are stacked at heights 1 to 3 above the mixer, each filled with one distillate
		// in order: gut, torpor, royal.
		for (int i = 0; i < 3; i++) {
			level.setBlockAndUpdate(mixer.above(i + 1), AbyssTechBlocks.MIXER_CHAMBER.get().defaultBlockState());
			TestHost.useOn(player, mixer.above(i + 1), new ItemStack(chambers[i]));
		}
		// After 220 ticks an empty-handed use takes the stained mantra back; its stain type, scent
		// and saturation come from the three chambers.
		TestHost.tick(level, 220);
		TestHost.useOn(player, mixer, ItemStack.EMPTY);
		ItemStack mantra = player.getMainHandItem();
		assertEquals(3, mantra.get(AbyssTechDataComponentTypes.STAIN_TYPE));
		assertEquals(1, mantra.get(AbyssTechDataComponentTypes.STAIN_SCENT));
		assertEquals(8, mantra.get(AbyssTechDataComponentTypes.STAIN_SATURATION));

		player.addEffect(new MobEffectInstance(AbyssTechEffects.SOL_AROMA_EFFECT, 100, 0));
		// A player tick with the sol aroma active is what sets AROMA_KEY on the held mantra.
		player.tick();
		assertEquals(6, mantra.get(AbyssTechDataComponentTypes.AROMA_KEY));
		// At health 2 the heal can be measured: the amplifier 2 instant health adds 16, giving 18.
		player.setHealth(2);
		mantra.use(level, player, InteractionHand.MAIN_HAND);
		assertTrue(player.getMainHandItem().isEmpty());
		// The heal lands on the tick after use, not during use itself.
		player.tick();
		assertEquals(18, player.getHealth(), "instant health at amplifier 2 heals 16");
		// One more tick and the instant heal effect is gone.
		player.tick();
		assertFalse(player.hasEffect(MobEffects.HEAL));
	}

	/** Only a distillate in the first chamber stains a mantra; any other item is left there. */
	@Test
	void aNonDistillateInTheFirstChamberStainsNothing() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos mixer = new BlockPos(0, 64, 0);
		level.setBlockAndUpdate(mixer, AbyssTechBlocks.MIXER_BASE.get().defaultBlockState());
		// The setup is the same as the first test, but only one chamber is filled and it holds a
		// plain diamond.
		Rituals.pillar(level, mixer.east(2), 20);
		TestHost.useOn(player, mixer, new ItemStack(AbyssTechItems.PASSIONATE_MANTRA.get()));
		level.setBlockAndUpdate(mixer.above(), AbyssTechBlocks.MIXER_CHAMBER.get().defaultBlockState());
		TestHost.useOn(player, mixer.above(), new ItemStack(Items.DIAMOND));
		TestHost.tick(level, 220);
		TestHost.useOn(player, mixer, ItemStack.EMPTY);
		assertFalse(player.getMainHandItem().has(AbyssTechDataComponentTypes.STAIN_TYPE));
		// An empty-handed use on the chamber hands back the diamond that was not used.
		TestHost.useOn(player, mixer.above(), ItemStack.EMPTY);
		assertTrue(player.getMainHandItem().is(Items.DIAMOND));
	}
}
