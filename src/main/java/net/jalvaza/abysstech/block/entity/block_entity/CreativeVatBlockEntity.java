/*
 * Defines an endless item source exposed as a two-slot Container. Only one copy of the template is
 * stored, and the output slot is computed from it on every read and removal, so withdrawals never
 * change state. Inserts into the output slot are discarded. Each template change goes through
 * setChanged, which also sends a block update so that clients receive the update tag, which holds
 * the saved template.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;

import org.jetbrains.annotations.Nullable;

/**
 * Creative vat: an endless source of one item. Slot 1 holds the template (shown by the renderer);
 * slot 0 always offers a full stack of it, and taking from slot 0 never uses the template up.
 * Anything put into slot 0 is voided.
 */
public class CreativeVatBlockEntity extends BlockEntity implements Container {
    public static final int OUTPUT_SLOT = 0;
    public static final int TEMPLATE_SLOT = 1;

    /**
     * setItem stores a single item here, or EMPTY.
     */
    private ItemStack template = ItemStack.EMPTY;

    public CreativeVatBlockEntity(BlockPos pos, BlockState state) {
        super(AbyssTechBlockEntities.CREATIVE_VAT_BLOCK_ENTITY.get(), pos, state);
    }

    @Override
    public void setChanged() {
        super.setChanged();
        Level level = getLevel();
        if (level != null) {
            // Old and new state are the same, so this only asks for the position to be resent;
            // clients get the data from getUpdatePacket.
            level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    @Override
    public int getContainerSize() {
        return 2;
    }

    @Override
    public boolean isEmpty() {
        // Reports empty exactly when no template is set; the output slot is then empty too.
        return template.isEmpty();
    }

    @Override
    public ItemStack getItem(int slot) {
        if (slot == TEMPLATE_SLOT) {
            return template;
        }
        // Any slot other than the template slot gets a fresh full stack on each call. For example,
        // a template of an item that stacks to 16 shows 16 here.
        return template.isEmpty() ? ItemStack.EMPTY : template.copyWithCount(template.getMaxStackSize());
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        // The template cannot be withdrawn this way; it changes only through setItem or
        // clearContent.
        if (slot == TEMPLATE_SLOT || template.isEmpty() || amount <= 0) {
            return ItemStack.EMPTY;
        }
        // Nothing is subtracted, so the source never runs out. For example, asking for 100 of an
        // item that stacks to 64 gives 64, and asking for 10 gives 10.
        return template.copyWithCount(Math.min(amount, template.getMaxStackSize()));
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        // Takes a full stack from the output slot; for the template slot it returns empty, as
        // removeItem does.
        return removeItem(slot, template.getMaxStackSize());
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        // Only the template slot stores anything; what goes into the output slot is voided.
        if (slot == TEMPLATE_SLOT) {
            // Copies one item so the caller's stack is not kept; an empty stack clears the
            // template.
            template = stack.isEmpty() ? ItemStack.EMPTY : stack.copyWithCount(1);
            setChanged();
        }
    }

    @Override
    public boolean canTakeItem(Container target, int slot, ItemStack stack) {
        // Extraction is allowed only from the output slot, and only while a template is set.
        return slot == OUTPUT_SLOT && !template.isEmpty();
    }

    @Override
    public boolean stillValid(Player player) {
        return Container.stillValidBlockEntity(this, player);
    }

    @Override
    public void clearContent() {
        template = ItemStack.EMPTY;
        setChanged();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        if (!template.isEmpty()) {
            // Omitted when empty; loadAdditional then reads the missing key as no template.
            tag.put("creative_vat.template", template.save(registries));
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A missing or non-compound entry clears the template, so an update tag without it also
        // clears the client's copy.
        template = tag.contains("creative_vat.template", Tag.TAG_COMPOUND)
                ? ItemStack.parseOptional(registries, tag.getCompound("creative_vat.template"))
                : ItemStack.EMPTY;
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return saveWithoutMetadata(registries);
    }
}
