/*
 * Holds eight flags for the sigil base, one per named entry, and keeps them across saves by
 * writing each to its own boolean key. Other code reads a copy with getIng and replaces the whole
 * set with setIng.
 */
package net.jalvaza.abysstech.block.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;

public class SigilBaseBlockEntity extends BlockEntity {
    public SigilBaseBlockEntity(BlockPos pos, BlockState blockState) {
        super(AbyssTechBlockEntities.SIGIL_BASE_BLOCK_ENTITY.get(), pos, blockState);
    }
    /**
     * Index order fixes the NBT key: 0 grow, 1 decay, 2 strange, 3 imagine, 4 radiant, 5 stygian,
     * 6 corporeal, 7 change. Save and load must keep this mapping.
     */
    private boolean[] ing = new boolean[]{false,false,false,false,false,false,false,false};

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        tag.putBoolean("sigil_base.grow", ing[0]);
        tag.putBoolean("sigil_base.decay", ing[1]);
        tag.putBoolean("sigil_base.strange", ing[2]);
        tag.putBoolean("sigil_base.imagine", ing[3]);
        tag.putBoolean("sigil_base.radiant", ing[4]);
        tag.putBoolean("sigil_base.stygian", ing[5]);
        tag.putBoolean("sigil_base.corporeal", ing[6]);
        tag.putBoolean("sigil_base.change", ing[7]);
        super.saveAdditional(tag, registries);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        // A key missing from the tag reads back as false, so partial data leaves that flag unset.
        ing[0] = tag.getBoolean("sigil_base.grow");
        ing[1] = tag.getBoolean("sigil_base.decay");
        ing[2] = tag.getBoolean("sigil_base.strange");
        ing[3] = tag.getBoolean("sigil_base.imagine");
        ing[4] = tag.getBoolean("sigil_base.radiant");
        ing[5] = tag.getBoolean("sigil_base.stygian");
        ing[6] = tag.getBoolean("sigil_base.corporeal");
        ing[7] = tag.getBoolean("sigil_base.change");
        super.loadAdditional(tag, registries);
    }

    //Accessors
    public void setIng(boolean[] ing) { this.ing = ing; }
    /**
     * Returns a fresh eight-entry copy, so callers cannot change the stored flags through it.
     * setIng, by contrast, keeps the caller's array itself, which must hold at least eight entries
     * for saving and getIng to work.
     */
    public boolean[] getIng() { return new boolean[]{ing[0],ing[1],ing[2],ing[3],ing[4],ing[5],ing[6],ing[7]}; }
}
