/*
 * Follows a translator through the readers it supports: a big tome above it (closed, then open),
 * the block stack formed when a second tome is added, and a lectern holding a written book. A
 * button press starts it, and the text, color and rotation are read from its block entity after
 * 25-tick waits. A lock toggled by using the translator keeps its text while the thing above it
 * changes.
 */
package net.jalvaza.abysstech.ritual;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.jalvaza.abysstech.TestHost;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.BigBookLike;
import net.jalvaza.abysstech.block.entity.block_entity.TranslatorBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity_block.TranslatorBlock;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.network.Filterable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.WritableBookContent;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.util.FakePlayer;
import org.junit.jupiter.api.Test;

/** The translator shows the text of what sits on it; big books open, close and stack; a lectern shows the page of the book a player put on it. */
class TranslatorTest {
	@Test
	void translatorReadsAnOpenBigTomeThenTheBookStackThenALecternBook() {
		ServerLevel level = TestHost.level();
		FakePlayer player = TestHost.player(level);
		BlockPos pos = new BlockPos(0, 64, 0);
		// Purple stained glass sits under the translator; the test expects color 1 with it.
		level.setBlockAndUpdate(pos.below(), Blocks.PURPLE_STAINED_GLASS.defaultBlockState());
		level.setBlockAndUpdate(pos, AbyssTechBlocks.TRANSLATOR_BLOCK.get().defaultBlockState());
		// A button pressed on the east side starts the translator; afterwards the test expects a
		// positive Y rotation.
		TestHost.pressButton(level, pos.east());
		level.setBlockAndUpdate(pos.above(), AbyssTechBlocks.BIG_TOME_ONE.get().defaultBlockState());
		TranslatorBlockEntity translator = (TranslatorBlockEntity) level.getBlockEntity(pos);

		TestHost.tick(level, 25);
		assertEquals("No Text", translator.getText()); // the book is closed
		assertEquals(1, translator.getColor());
		assertTrue(translator.getYRotation() > 0);
		// Using the closed tome with an empty hand opens it, setting BOOL_STATE.
		TestHost.useOn(player, pos.above(), ItemStack.EMPTY);
		assertTrue(level.getBlockState(pos.above()).getValue(BigBookLike.BOOL_STATE));
		TestHost.tick(level, 25);
		// An open tome yields the translated string of its book key.
		assertEquals(Component.translatable("book.abysstech.big_tome_one").getString(), translator.getText());

		TestHost.useOn(player, pos, ItemStack.EMPTY); // lock: the text stays
		assertTrue(level.getBlockState(pos).getValue(TranslatorBlock.LOCKED));
		ItemStack second = new ItemStack(AbyssTechBlocks.BIG_TOME_TWO.get());
		// Using a second tome on the first merges them into a four-block stack block and takes the
		// tome out of the hand.
		TestHost.useOn(player, pos.above(), second);
		assertTrue(level.getBlockState(pos.above()).is(AbyssTechBlocks.MIXABLE_FOUR_BLOCK_STACK.get()));
		assertTrue(second.isEmpty());
		TestHost.tick(level, 25);
		// Locked, the translator still shows the first tome's text even though the block above
		// changed.
		assertEquals(Component.translatable("book.abysstech.big_tome_one").getString(), translator.getText());
		// A second use unlocks it, so the next read picks up the stack.
		TestHost.useOn(player, pos, ItemStack.EMPTY);
		TestHost.tick(level, 25);
		// Stack text is each book's display name followed by a comma and space, including one
		// after the last name.
		String names = new ItemStack(AbyssTechBlocks.BIG_TOME_ONE.get()).getDisplayName().getString() + ", "
				+ new ItemStack(AbyssTechBlocks.BIG_TOME_TWO.get()).getDisplayName().getString() + ", ";
		assertEquals(names, translator.getText());

		// Replaces the stack with a plain lectern.
		level.setBlockAndUpdate(pos.above(), Blocks.LECTERN.defaultBlockState());
		ItemStack book = new ItemStack(Items.WRITABLE_BOOK);
		// A writable book with a single page is put on the lectern; its page text is what the
		// translator is expected to show.
		book.set(DataComponents.WRITABLE_BOOK_CONTENT, new WritableBookContent(List.of(Filterable.passThrough("Abyss notes"))));
		TestHost.useOn(player, pos.above(), book);
		assertTrue(book.isEmpty());
		TestHost.tick(level, 25);
		assertEquals("Abyss notes", translator.getText());
	}
}
