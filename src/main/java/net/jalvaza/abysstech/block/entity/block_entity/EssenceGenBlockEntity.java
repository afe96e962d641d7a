/*
 * Runs a one-slot fuel generator on the server. The slot holds at most one item, and every change
 * to it marks the entity dirty and sends a block update, so clients receive the inventory through
 * getUpdateTag. Once every 20 ticks, tick checks validPillar and the slot. When the item is in the
 * ESSENCE_FUELS tag, checkPushEssence calls pushEssence; only if that reports success does it wear
 * down or remove the fuel, set the ACTIVE block state and play a hum. activeTick then keeps ACTIVE
 * on for 30 ticks after the latest successful push.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity_block.EssenceGen;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechTags;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class EssenceGenBlockEntity extends AbstractEssenceGen implements Container, WorldlyContainer {

	/**
	 * Inventory
	 */
	private final ItemStackHandler itemHandler = new ItemStackHandler(1) {
		@Override
		protected void onContentsChanged(int slot) {
			EssenceGenBlockEntity.this.setChanged();
		}

		@Override
		public int getSlotLimit(int slot) {
			// Caps the slot at one item, matching getMaxStackSize on the Container side.
			return 1; 
		}

		@Override
		public ItemStack extractItem(int slot, int amount, boolean simulate) {
	        return super.extractItem(slot, amount, simulate);
	    }
	};

	/**
	 * Returns the same handler for every side, including null, so all faces reach slot 0.
	 */
	public IItemHandler getItemHandler(@Nullable Direction direction) {
		return this.itemHandler;
	}

	@Override
	public void setChanged() {
		super.setChanged();

		// Besides marking the entity dirty, this sends a block update so the client receives
		// getUpdateTag. The level is null before the entity is placed in a world, and the update
		// is skipped then.
		final Level level = this.getLevel();
		if (level != null) {
			final BlockState state = this.getBlockState();
			level.sendBlockUpdated(this.getBlockPos(), state, state, Block.UPDATE_ALL);
		}
	}

	// Constructor
	public EssenceGenBlockEntity(BlockPos pPos, BlockState pBlockState) {
		super(AbyssTechBlockEntities.ESSENCE_GEN_BLOCK_ENTITY.get(), pPos, pBlockState);
	}

	@Override
	public int getContainerSize() {
		return this.itemHandler.getSlots();
	}

	@Override
	public int getMaxStackSize() {
		return 1;
	}

	@Override
	public boolean isEmpty() {
		for (int i = 0; i < this.getContainerSize(); i++) {
			ItemStack stack = this.getItem(i);
			if (!stack.isEmpty())
				return false;
		}

		return true;
	}

	@Override
	public ItemStack getItem(int slot) {
		return itemHandler.getStackInSlot(slot);
	}

	@Override
	public ItemStack removeItem(int slot, int amount) {
		return this.itemHandler.extractItem(slot, amount, false);
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		this.setChanged();
		// Extracts the whole count in one call; with the one-item limit, that is at most 1.
		return this.itemHandler.extractItem(slot, this.itemHandler.getStackInSlot(slot).getCount(), false);
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		// Only one item of the given stack is stored, so placing a stack of 16 leaves 1 in the
		// slot.
		this.itemHandler.setStackInSlot(slot, stack.copyWithCount(1));
		this.setChanged();
	}

	@Override
	public boolean canPlaceItem(int slot, ItemStack stack) {
		this.setChanged();
		// Because getMaxStackSize is 1, the count test never passes for an occupied slot, so this
		// is true only when the slot is empty; a slot holding 1 coal rejects more coal. Any item
		// type may be placed, but tick only burns ESSENCE_FUELS items.
		return this.getItem(slot).isEmpty() || this.getItem(slot).getItem() == stack.getItem() && this.getItem(slot).getCount() < this.getMaxStackSize();
	}

	@Override
	public boolean canTakeItem(Container pTarget, int pIndex, ItemStack pStack) {
		this.setChanged();
		return !this.getItem(pIndex).isEmpty();
	}

	@Override
	public boolean stillValid(Player player) {
		this.setChanged();
		return Container.stillValidBlockEntity(this, player);
	}

	@Override
	public void clearContent() {
		this.itemHandler.setStackInSlot(0, ItemStack.EMPTY);
		this.setChanged();
	}

	/**
	 * Storage
	 */
	@Override
	protected void saveAdditional(CompoundTag pTag, HolderLookup.Provider pRegistries) {
		super.saveAdditional(pTag, pRegistries);

		// The inventory is stored under "inventory", the same key loadAdditional reads.
		pTag.put("inventory", itemHandler.serializeNBT(pRegistries));
	}

	@Override
	protected void loadAdditional(CompoundTag pTag, HolderLookup.Provider pRegistries) {
		super.loadAdditional(pTag, pRegistries);

		itemHandler.deserializeNBT(pRegistries, pTag.getCompound("inventory"));
	}

	@Override
	@Nullable
	public Packet<ClientGamePacketListener> getUpdatePacket() {
		// The packet carries getUpdateTag, which is the full saved data including the inventory,
		// so the client can show the slot content.
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
		return saveWithoutMetadata(registries);
	}

	/**
	 * Block Entity Logic
	 */
	// Base Tick Rate
	private final int tickRate = 20;
	/**
	 * The random starting value spreads the full checks of many generators over different ticks.
	 */
	private int currentTick = AbyssTechUtility.RANDOM.nextInt(0, 19);
	/**
	 * Ticks left before ACTIVE is turned off; refilled to 30 on each successful push.
	 */
	private int activeTick = 0;

	public void tick(Level pLevel, BlockPos pPos, BlockState pState) {
		// Logic runs only on the server, and only when the entity at pPos is of this type.
		if (pLevel.isClientSide() || !(pLevel.getBlockEntity(pPos) instanceof EssenceGenBlockEntity essenceGenBe)) return;

		// Extra ticking for active animation
		if (pState.getValue(EssenceGen.ACTIVE)) {
			// Counts down only while ACTIVE is set. Pushes come every 20 ticks and refill it to
			// 30, so ACTIVE stays on while generation continues and drops 30 ticks after the last
			// push.
			activeTick--;

			if (activeTick <= 0) {
				pLevel.setBlockAndUpdate(pPos, pState.setValue(EssenceGen.ACTIVE, false));
			}
		}

		// Main Ticking
		if (this.currentTick >= this.tickRate) {
			// Do full logic
			this.currentTick = 0;

			// Things past this point are now at the Base Tick Rate
			if (!validPillar(pLevel, pPos) || essenceGenBe.isEmpty()) {
				// Both exits leave currentTick at 1 after the reset, so the next full check comes
				// 20 ticks later whether or not fuel was burned: the counter climbs from 1 to 20
				// and then fires.
				this.currentTick++;
				return;
			}

			// Check for Fuel
			ItemStack itemInGen = essenceGenBe.getItem(0);

			// Items outside the fuel tag are left in the slot untouched.
			if (itemInGen.is(AbyssTechTags.Items.ESSENCE_FUELS)) {
				checkPushEssence(pLevel, pPos, pState, essenceGenBe);
			}
		}

		this.currentTick++;
	}

	private void checkPushEssence(Level pLevel, BlockPos pPos, BlockState pState, EssenceGenBlockEntity essenceGenBe) {
		if (essenceGenBe.isEmpty()) return;

		// Fuel is consumed only when pushEssence, given 2, returns true; a failed push leaves the
		// item as it is.
		if (pushEssence(pLevel, pPos, 2)) {
			if (essenceGenBe.getItem(0).isDamageableItem()) {
				// A damageable fuel gains one damage per push and is removed on the push made when
				// its damage already equals the maximum. A fuel with maxDamage 3 therefore gives
				// four pushes, at damage 0, 1, 2 and 3. Other fuels are used up by a single push.
				if (essenceGenBe.getItem(0).getDamageValue() < essenceGenBe.getItem(0).getMaxDamage()) {
					essenceGenBe.getItem(0).setDamageValue(essenceGenBe.getItem(0).getDamageValue()+1);
				} else {
					essenceGenBe.clearContent();
				}
			} else {
				this.clearContent();
			}

			activeTick = 30;

			// The block state is written only when it changes, avoiding a block update on every
			// push.
			if (!pState.getValue(EssenceGen.ACTIVE))
				pLevel.setBlockAndUpdate(pPos, pState.setValue(EssenceGen.ACTIVE, true));

			pLevel.playSound(null, pPos, AbyssTechSounds.GEN_HUM.get(), SoundSource.BLOCKS);
		}
	}

	@Override
	public int[] getSlotsForFace(Direction pSide) {
		// Every side exposes slot 0 to automation.
		return new int[] { 0 };
	}

	@Override
	public boolean canPlaceItemThroughFace(int pIndex, ItemStack pItemStack, @org.jetbrains.annotations.Nullable Direction pDirection) {
		return this.canPlaceItem(pIndex, pItemStack);
	}

	@Override
	public boolean canTakeItemThroughFace(int pIndex, ItemStack pStack, Direction pDirection) {
		// Extraction is allowed from any side whenever the slot holds something.
		return !this.itemHandler.getStackInSlot(pIndex).isEmpty();
	}
}
