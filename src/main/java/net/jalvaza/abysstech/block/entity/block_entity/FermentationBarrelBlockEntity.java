/*
 * Runs a one-slot barrel on the server that ferments items by the FERMENTER recipe type. Every 60
 * ticks, tick syncs the HAS_ITEM block state with the slot. When the held item matches a recipe,
 * fermentingProgress rises by one with bubble effects; at 50 the item is replaced by the recipe
 * result, and a milk bucket also drops an empty bucket. Items that still match a recipe cannot be
 * taken out, because isEmptyRec gates the handler's extractItem, canTakeItem and
 * canTakeItemThroughFace. Progress and inventory are saved and sent to clients through
 * getUpdateTag.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity_block.FermentationBarrel;
import net.jalvaza.abysstech.recipe.AbyssTechRecipes;
import net.jalvaza.abysstech.recipe.FermenterInput;
import net.jalvaza.abysstech.recipe.FermenterRecipe;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class FermentationBarrelBlockEntity extends BlockEntity implements Container, WorldlyContainer {

	/**
	 * Inventory
	 */
	private final ItemStackHandler itemHandler = new ItemStackHandler(1) {

		@Override
		protected void onContentsChanged(int slot) {
			// Each content change goes through the outer setChanged, which also pushes a block
			// update to clients.
			FermentationBarrelBlockEntity.this.setChanged();
		}

		@Override
		public int getSlotLimit(int slot) {
			return 1;
		}

		@Override
		public ItemStack extractItem(int slot, int amount, boolean simulate) {
			// Both simulated and real calls get EMPTY for an unfinished item, so hoppers and other
			// handlers leave a recipe input in place until it has become an output with no recipe.
			ItemStack current = this.getStackInSlot(slot);

			// Only finished (no longer fermentable) items can be extracted
			if (!FermentationBarrelBlockEntity.this.isEmptyRec(current))
				return ItemStack.EMPTY;

			return super.extractItem(slot, amount, simulate);
		}

	};

	public IItemHandler getItemHandler(@Nullable Direction direction) {
		return this.itemHandler;
	}

	@Override
	public void setChanged() {
		super.setChanged();

		final Level level = this.getLevel();
		if (level != null) {
			final BlockState state = this.getBlockState();
			level.sendBlockUpdated(this.getBlockPos(), state, state, Block.UPDATE_ALL);
		}
	}

	/**
	 * True when no fermenter recipe accepts the stack. Without a level it returns false, which
	 * blocks extraction until the entity is in a world.
	 */
	private boolean isEmptyRec(ItemStack stack) {
		Level level = this.getLevel();
		if (level == null) return false;

		Optional<RecipeHolder<FermenterRecipe>> rec = level.getRecipeManager().getRecipeFor(AbyssTechRecipes.FERMENTER_TYPE.get(), new FermenterInput(stack), level);
		return rec.isEmpty();

	}

	/**
	 * Completed fermentation steps for the current item, from 0 to 49. It is reset on completion
	 * or when the barrel is found empty, and saved with the inventory.
	 */
	private int fermentingProgress = 0;

	// Constructor
	public FermentationBarrelBlockEntity(BlockPos pPos, BlockState pBlockState) {
		super(AbyssTechBlockEntities.FERMENTATION_BARREL_BLOCK_ENTITY.get(), pPos, pBlockState);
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
		return this.itemHandler.getStackInSlot(slot);
	}

	@Override
	public ItemStack removeItem(int slot, int amount) {
		this.setChanged();
		return this.itemHandler.extractItem(slot, amount, false);
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		this.setChanged();
		return this.itemHandler.extractItem(slot, this.itemHandler.getStackInSlot(slot).getCount(), false);
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		this.itemHandler.setStackInSlot(slot, stack.copyWithCount(1));
		this.setChanged();
	}

	@Override
	public boolean canPlaceItem(int slot, ItemStack stack) {
		this.setChanged();
		// Because getMaxStackSize is 1, an occupied slot always fails the count test, so only an
		// empty slot accepts an item. Any item may be placed, even one with no recipe.
		return this.getItem(slot).isEmpty() || this.getItem(slot).getItem() == stack.getItem() && this.getItem(slot).getCount() < this.getMaxStackSize();
	}

	@Override
	public boolean canTakeItem(Container target, int slot, ItemStack stack) {
		// Besides a non-empty slot, removal requires the offered stack to have no recipe, so
		// unfinished items stay in the barrel.
		return !this.getItem(slot).isEmpty() && this.isEmptyRec(stack);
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

		// loadAdditional reads back these two keys.
		pTag.putInt("abyssal_fermenting_progress", this.fermentingProgress);
		pTag.put("inventory", itemHandler.serializeNBT(pRegistries));
	}

	@Override
	protected void loadAdditional(CompoundTag pTag, HolderLookup.Provider pRegistries) {
		super.loadAdditional(pTag, pRegistries);

		// getInt returns 0 when the key is missing, so such data starts with no progress.
		this.fermentingProgress = pTag.getInt("abyssal_fermenting_progress");
		itemHandler.deserializeNBT(pRegistries, pTag.getCompound("inventory"));
	}

	@Override
	@Nullable
	public Packet<ClientGamePacketListener> getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
		return saveWithoutMetadata(registries);
	}

	/**
	 * Block Entity Logic
	 */
	private final int tickRate = 60;
	/**
	 * The random start spreads the work of many barrels over different ticks. After each full
	 * update, the increment at the end leaves the counter at 1, so updates come every 60 ticks.
	 */
	private int currentTick = AbyssTechUtility.RANDOM.nextInt(0, 59);
	/**
	 * At 50 steps of one per 60 ticks, a ferment takes 3000 ticks from the first matching update.
	 */
	private final int fermentingProgressMax = 50;

	public void tick(Level pLevel, BlockPos pPos, BlockState pState) {
		// Logic runs only on the server, and only when the entity at pPos is of this type.
		if (pLevel.isClientSide() || !(pLevel.getBlockEntity(pPos) instanceof FermentationBarrelBlockEntity fermentationBarrelBe)) return;

		if (this.currentTick >= this.tickRate) {
			this.currentTick = 0;

			// Barrel is NOT empty
			if (!fermentationBarrelBe.isEmpty()) {
				// The block state is written only when HAS_ITEM differs, avoiding a block update
				// every cycle.
				if (!pState.getValue(FermentationBarrel.HAS_ITEM))
					pLevel.setBlockAndUpdate(pPos, pState.setValue(FermentationBarrel.HAS_ITEM, true));

				ItemStack itemInBarrel = fermentationBarrelBe.getItem(0);
				// A null result means the item has no recipe, such as a finished product, so it
				// just sits with HAS_ITEM set.
				ItemStack out = getRecipe(itemInBarrel);
				if (out != null) {
					this.fermentingProgress++;

					AbyssTechUtility.sendSimpleEffects(pLevel, pPos, 2, 1.2, ParticleTypes.BUBBLE, AbyssTechSounds.FERMENTING.get());

					if (this.fermentingProgress >= fermentingProgressMax) {
						//retains the bucket.
						if (fermentationBarrelBe.getItem(0).is(Items.MILK_BUCKET)){
							// This check must come before the setItem below, which replaces the
							// milk bucket with the result.
							AbyssTechUtility.itemSimpleSpawn(pLevel, pPos, Items.BUCKET, 0.0, -1.0, 0.0);
						}
						
						// setItem keeps one item of the result and calls setChanged, so clients
						// see the new item.
						fermentationBarrelBe.setItem(0, out);
						this.fermentingProgress = 0;

						AbyssTechUtility.sendSimpleEffects(pLevel, pPos, 8, 1.2, ParticleTypes.BUBBLE, AbyssTechSounds.FERMENTED.get());
					}
				}
			} else {

				// An empty barrel discards any partial progress, so a new item starts from 0.
				if (this.fermentingProgress > 0)
					this.fermentingProgress = 0;

				if (pState.getValue(FermentationBarrel.HAS_ITEM))
					pLevel.setBlockAndUpdate(pPos, pState.setValue(FermentationBarrel.HAS_ITEM, false));
			}
		}

		this.currentTick++;
	}

	private ItemStack getRecipe(ItemStack in) {
		Optional<RecipeHolder<FermenterRecipe>> recipe = this.getCurrentRecipe(in);
		// A missing recipe yields null, which tick treats as nothing to ferment.
		if (recipe.isEmpty()) return null;

		// Only the item type of the recipe output is kept: the result is rebuilt as that item's
		// default stack, so its count and any extra data on the output are not carried over.
		return recipe.get().value().getResultItem(null).getItem().getDefaultInstance();
	}

	private Optional<RecipeHolder<FermenterRecipe>> getCurrentRecipe(ItemStack stack) {
		// Uses the same FERMENTER_TYPE lookup as isEmptyRec, through the level's recipe manager.
		return level.getRecipeManager().getRecipeFor(AbyssTechRecipes.FERMENTER_TYPE.get(), new FermenterInput(stack), level);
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
		// The offered stack is checked for a recipe first, so automation can pull only finished
		// items, from any side.
		if (!this.isEmptyRec(pStack)) return false;

		return !this.itemHandler.getStackInSlot(pIndex).isEmpty();
	}

}
