// Stand-in for the host's net.minecraft.world.level.block.entity.LecternBlockEntity (Minecraft 1.21.1 / NeoForge 21.1 / JEI API); plain behaviour, not the real implementation.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/** A lectern holding one book and the page it is open at. */
public class LecternBlockEntity extends BlockEntity {
    private ItemStack book = ItemStack.EMPTY;
    private int page;

    public LecternBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.LECTERN, pos, state); }

    public ItemStack getBook() { return book; }

    public boolean hasBook() { return !book.isEmpty(); }

    public void setBook(ItemStack book) {
        this.book = book;
        this.page = 0;
        setChanged();
    }

    public int getPage() { return page; }

    public void setPage(int page) {
        // Only floored at 0 here; the game clamps to the book's last page and changes nothing when
        // the page is the same.
        this.page = Math.max(0, page);
        setChanged();
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        book = tag.contains("Book") ? ItemStack.parseOptional(registries, tag.getCompound("Book")) : ItemStack.EMPTY;
        page = tag.getInt("Page");
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        if (!book.isEmpty()) {
            tag.put("Book", book.save(registries));
            tag.putInt("Page", page);
        }
    }
}
