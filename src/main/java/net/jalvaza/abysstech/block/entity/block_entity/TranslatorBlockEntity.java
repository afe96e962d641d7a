/*
 * Runs on the server and picks a text, a colour code and a height offset from the blocks around
 * it, then spins slowly while powered by redstone. tick drives everything. Every 20 ticks it
 * rescans the text sources above, unless the block state is LOCKED, and also rescans the glass
 * below and the space above. rotateY runs on every tick. Each value that changes is stored in a
 * field and pushed to clients through sendBlockUpdated. The update tag carries the same four NBT
 * keys that saveAdditional writes, and the getters expose those values.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import java.util.Map;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.network.Filterable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.WritableBookItem;
import net.minecraft.world.item.WrittenBookItem;
import net.minecraft.world.item.component.WritableBookContent;
import net.minecraft.world.item.component.WrittenBookContent;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.LecternBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.BigBookLike;
import net.jalvaza.abysstech.block.base.TapestryLike;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity_block.TranslatorBlock;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class TranslatorBlockEntity extends BlockEntity {
	public TranslatorBlockEntity(BlockPos pos, BlockState state) {
		super(AbyssTechBlockEntities.TRANSLATOR_BLOCK_ENTITY.get(), pos, state);
	}

	//Translator
	private final String noText = "No Text";
	/**
	 * Starts as noText, so a newly placed block reports "No Text" until its first scan.
	 */
	private String currentText = noText;
	private float yRotation = 0;
	/**
	 * Set only by updateColor, which uses colorBlockMap and falls back to 0 for any block not in
	 * the map.
	 */
	private int color = 0;  //0 = no crystal. 1 = purple. 2 = magenta. 3 = red. 4 = orange. 5 = yellow. 6 = lime. 7 = green. 8 = cyan. 9 = light blue. 10 = blue. -1 = mixed.
	private int yOffset = 0; // 0 = no offset. 1 = slight offset. 2 = large offset.
	//General
	private final int tickRate = 20;
	/**
	 * nextInt(19) gives a start of 0 to 18, so translators placed together scan on different
	 * ticks.
	 */
	private int currentTick = AbyssTechUtility.RANDOM.nextInt(tickRate-1);
	private final Map<Block, Integer> colorBlockMap = Map.ofEntries(
			Map.entry(Blocks.PURPLE_STAINED_GLASS, 1),
			Map.entry(Blocks.MAGENTA_STAINED_GLASS, 2),
			Map.entry(Blocks.RED_STAINED_GLASS, 3),
			Map.entry(Blocks.ORANGE_STAINED_GLASS, 4),
			Map.entry(Blocks.YELLOW_STAINED_GLASS, 5),
			Map.entry(Blocks.LIME_STAINED_GLASS, 6),
			Map.entry(Blocks.GREEN_STAINED_GLASS, 7),
			Map.entry(Blocks.CYAN_STAINED_GLASS, 8),
			Map.entry(Blocks.LIGHT_BLUE_STAINED_GLASS, 9),
			Map.entry(Blocks.BLUE_STAINED_GLASS, 10),
			Map.entry(AbyssTechBlocks.CRYSTAL_GLASS_MIXED.get(), -1)
	);

	//****Data_Save_&_Load**************************************************************************************
	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		// Missing keys read back as 0 or an empty string, so a tag without the text key loads
		// empty text rather than noText.
		this.yRotation = tag.getFloat("abysstech.translator_rotation");
		this.currentText = tag.getString("abysstech.translator_text");
		this.color = tag.getInt("abysstech.translator_color");
		this.yOffset = tag.getInt("abysstech.translator_y_offset");
		super.loadAdditional(tag, registries);
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		tag.putFloat("abysstech.translator_rotation", this.yRotation);
		tag.putString("abysstech.translator_text", this.currentText);
		tag.putInt("abysstech.translator_color", this.color);
		tag.putInt("abysstech.translator_y_offset", this.yOffset);
		super.saveAdditional(tag, registries);
	}

	@Nullable
	@Override
	public Packet<ClientGamePacketListener> getUpdatePacket() {
		// Builds the packet from getUpdateTag, so clients receive the full saved tag.
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
		// Uses the same fields as saveAdditional, so clients see the rotation, text, colour and
		// offset.
		return saveWithoutMetadata(registries);
	}

	@Override
	public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet, HolderLookup.Provider registries) {
		super.onDataPacket(connection, packet, registries);
	}
	//****Data************************************************************************************************************
	public void tick(Level level, BlockPos pos, BlockState state) {
		// All changes happen on the server, and clients learn of them only through block updates.
		if (level.isClientSide()) {return;}
		// currentTick is reset to 0 and then incremented to 1, so it reaches 20 again after 19
		// more ticks, which is a scan every 20 ticks.
		if (currentTick >= tickRate){
			currentTick = 0;
			// LOCKED freezes only the text, while colour and offset keep updating.
			if (!(state.getValue(TranslatorBlock.LOCKED))){
				updateBlockAndTranslation(level, pos, state);
			}
			updateColor(level, pos, state);
			updateYOffset(level, pos, state);
		}
		// Runs on every tick, not just on scan ticks.
		rotateY(level, pos, state);
		currentTick++;
	}

	private void rotateY(Level level, BlockPos pos, BlockState state){
		// Only a redstone signal above 0 from any side turns the display.
		if (level.getBestNeighborSignal(pos) <= 0){return;}
		boolean lecternFix = false;
		// A lectern holding a book directly above stops the rotation.
		if (level.getBlockEntity(pos.above()) instanceof LecternBlockEntity lectern && lectern.hasBook()){lecternFix = true;}
		if (lecternFix){return;}
		// At 0.04 per tick the value passes 360 after about 9000 powered ticks and then wraps back
		// to 0.
		if (yRotation < 360){yRotation += 0.04f;}
		else{yRotation = 0;}
		// Sends a block update on every powered tick, even if no other value changed.
		level.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
	}

	private void updateBlockAndTranslation(Level level, BlockPos pos, BlockState state){
		BlockPos aPos = pos.above(1);
		// The case order sets the priority: containers first, then notes blocks, single-item
		// containers, big books, lecterns and book stacks. The loop stops at the first source that
		// matches.
		for (int i = 0; i < 6; i++){ //Increase if adding new block interactions
			boolean hasTextOrMatches = false;
			switch (i){
				case 0 -> hasTextOrMatches = checkGetContainerItemNames(level, pos, aPos, state);
				case 1 -> hasTextOrMatches = checkGetTapestryText(level, pos, aPos, state);
				case 2 -> hasTextOrMatches = checkGetSingleItemContainerItemName(level, pos, aPos, state);
				case 3 -> hasTextOrMatches = checkGetBigTomeText(level, pos, aPos, state);
				case 4 -> hasTextOrMatches = checkGetLecternText(level, pos, aPos, state);
				case 5 -> hasTextOrMatches = checkGetBookStackText(level, pos, aPos, state);
				default -> {}
			}
			if (hasTextOrMatches){return;}
		}
		// Reached only when none of the six sources matched.
		setNonMatchTextAndUpdate(level, pos, state, noText);
	}

	private boolean checkGetBigTomeText(Level level, BlockPos pos, BlockPos textCheckPos, BlockState state){
		if (level.getBlockState(textCheckPos).getBlock() instanceof BigBookLike book){
			// A big book whose BOOL_STATE is false does not count as a match, so later sources
			// still get a chance.
			if (!level.getBlockState(textCheckPos).getValue(BigBookLike.BOOL_STATE)){return false;}
			setNonMatchTextAndUpdate(level, pos, state, book.getBookText());
			return true;
		}
		return false;
	}

	private boolean checkGetTapestryText(Level level, BlockPos pos, BlockPos textCheckPos, BlockState state){
		//Search for a note block up to 3 blocks above
		for (int i = 0; i < 3; i++){
			// Checks the blocks 1, 2 and 3 above the translator.
			BlockState noteBlockState = level.getBlockState(textCheckPos.above(i));
			// The block must be both TapestryLike and the NOTES_BLOCK itself.
			if (noteBlockState.getBlock() instanceof TapestryLike tapestry && noteBlockState.is(AbyssTechBlocks.NOTES_BLOCK)){
				setNonMatchTextAndUpdate(level, pos, state, tapestry.getLore(noteBlockState));
				return true;
			}
		}
		return false;
	}

	private boolean checkGetSingleItemContainerItemName(Level level, BlockPos pos, BlockPos textCheckPos, BlockState state){
		if (level.getBlockEntity(textCheckPos) instanceof SingleItemContainerBlockEntity singleItemContainer){
			// An empty container returns false so that later sources can still supply text.
			if (singleItemContainer.isEmpty()){return false;}
			String itemName = singleItemContainer.getItem(0).getDisplayName().getString();
			setNonMatchTextAndUpdate(level, pos, state, itemName);
			return true;
		}
		return false;
	}

	private boolean checkGetContainerItemNames(Level level, BlockPos pos, BlockPos textCheckPos, BlockState state){
		BlockPos tPos = textCheckPos;
		// A container two blocks up takes the place of the block directly above, which matches
		// offset 2 in updateYOffset.
		if (level.getBlockEntity(textCheckPos.above(1)) instanceof BaseContainerBlockEntity){
			tPos = textCheckPos.above(1);
		}
		if (level.getBlockEntity(tPos) instanceof BaseContainerBlockEntity container){
			// An empty container is not a match, and the search moves on to the later sources.
			if (container.isEmpty()){return false;}
			StringBuilder stringBuilder = new StringBuilder();
			for (int i = 0; i < container.getContainerSize(); i++) {
				ItemStack stack = container.getItem(i);
				if (!stack.isEmpty()) {
					int count = container.getItem(i).getCount();
					//If there are more than 1 amount for stack, add a number after. Otherwise, don't.
					if (count > 1){
						// Each non-empty slot adds its display name, then a space and the count
						// when the count is above 1, then ", ". The result always ends with a
						// trailing separator, and equal items in separate slots are listed
						// separately.
						stringBuilder.append(stack.getDisplayName().getString()).append(" ").append(count).append(", ");
					}
					else {
						stringBuilder.append(stack.getDisplayName().getString()).append(", ");
					}
				}
			}
			String text = stringBuilder.toString();
			setNonMatchTextAndUpdate(level, pos, state, text);
			return true;
		}
		return false;
	}

	private boolean checkGetBookStackText(Level level, BlockPos pos, BlockPos textCheckPos, BlockState state){
		//List the names of the stacked books
		if (level.getBlockEntity(textCheckPos) instanceof MixableFourBlockStackBlockEntity bookStack){
			// An empty stack falls through to the next source. Otherwise each filled slot adds its
			// name and ", ", without counts.
			if (bookStack.isEmpty()){return false;}
			StringBuilder stringBuilder = new StringBuilder();
			for (int i = 0; i < bookStack.getContainerSize(); i++) {
				ItemStack stack = bookStack.getItem(i);
				if (!stack.isEmpty()) {
					stringBuilder.append(stack.getDisplayName().getString()).append(", ");
				}
			}
			String text = stringBuilder.toString();
			setNonMatchTextAndUpdate(level, pos, state, text);
			return true;
		}
		return false;
	}

	private boolean checkGetLecternText(Level level, BlockPos pos, BlockPos textCheckPos, BlockState state){
		//Search for lectern
		if (level.getBlockEntity(textCheckPos) instanceof LecternBlockEntity lectern){
			if (!lectern.hasBook()){return false;}
			ItemStack bookStack = lectern.getBook();
			String text = "";
			// Any other item on the lectern leaves the text empty and so is not a match.
			if (bookStack.getItem() instanceof WrittenBookItem){
				text = getWrittenContents(bookStack, lectern);
			}
			else if (bookStack.getItem() instanceof WritableBookItem){
				text = getWritableContents(bookStack, lectern);
			}
			// A blank page is also treated as no match.
			if (text.isEmpty()){return false;}
			setNonMatchTextAndUpdate(level, pos, state, text);
			return true;
		}
		return false;
	}

	private String getWrittenContents(ItemStack bookStack, LecternBlockEntity lectern){
		WrittenBookContent bookContent = bookStack.get(DataComponents.WRITTEN_BOOK_CONTENT);
		if (bookContent == null){return "";}
		int page = lectern.getPage();
		// A page index past the end gives an empty string instead of throwing.
		if (page >= bookContent.pages().size()){return "";}
		// get(false) takes the unfiltered version of the page.
		return bookContent.pages().get(page).get(false).getString();
	}

	private String getWritableContents(ItemStack bookStack, LecternBlockEntity lectern){
		WritableBookContent bookContent = bookStack.get(DataComponents.WRITABLE_BOOK_CONTENT);
		if (bookContent == null){return "";}
		int page = lectern.getPage();
		if (page >= bookContent.pages().size()){return "";}
		return bookContent.pages().get(page).raw();
	}

	private void setNonMatchTextAndUpdate(Level level, BlockPos pos, BlockState state, String text){
		// Unchanged text sends no update, so steady text is not resent on every scan.
		if (Objects.equals(this.currentText, text)){return;}
		this.currentText = text;
		level.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
	}

	private void updateYOffset(Level level, BlockPos pos, BlockState state){
		BlockState aState = level.getBlockState(pos.above(1));
		int newOffset;
		// Offset 2 when a container sits two above. Offset 1 when any non-air block above is
		// neither a big book nor a notes block. Otherwise 0.
		if (level.getBlockEntity(pos.above(2)) instanceof BaseContainerBlockEntity){
			newOffset = 2;
		}
		else if (!aState.isAir() && !(aState.getBlock() instanceof BigBookLike) && !aState.is(AbyssTechBlocks.NOTES_BLOCK)){
			newOffset = 1;
		}
		else{
			newOffset = 0;
		}
		// Objects.equals on the boxed ints compares their values, so there is no update when the
		// offset is unchanged.
		if (Objects.equals(newOffset, this.yOffset)){return;}
		this.yOffset = newOffset;
		level.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
	}

	private void updateColor(Level level, BlockPos pos, BlockState state){
		int newColor = 0;
		// Looks up the block directly below. Blocks not in the map leave newColor at 0.
		if (colorBlockMap.containsKey(level.getBlockState(pos.below()).getBlock())){
			newColor = colorBlockMap.get(level.getBlockState(pos.below()).getBlock());
		}
		if (Objects.equals(newColor, color)){return;}
		color = newColor;
		level.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
	}

	/**
	 * Read-only accessors for the values that are synced to clients.
	 */
	public int getYOffset() {return this.yOffset;}
	public int getColor() {return this.color;}
	public String getText(){return this.currentText;}
	public float getYRotation(){return this.yRotation;}
}
