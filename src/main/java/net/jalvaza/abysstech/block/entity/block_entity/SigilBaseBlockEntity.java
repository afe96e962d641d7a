/*
 * Holds a sigil base's contents: eight ingredient flags, two distillate numbers, a mode flag and
 * two spin angles. All of them are written to and read from NBT, and the update tag sends them
 * whole to clients. getItemBooleans lists the flags in a fixed order, and getDistillateBooleans
 * and getItemRendersDistillates both give slot one then slot two. rotate and rotateTwo advance the
 * stored angles by a fixed step on each call and wrap them to 0 past 360.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity_block.SigilBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SigilBaseBlockEntity extends BlockEntity {
    public SigilBaseBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(AbyssTechBlockEntities.SIGIL_BASE_BLOCK_ENTITY.get(), pPos, pBlockState);
    }
    /**
     * Ingredient flags, each changed only through its setter and saved under its own key.
     */
    private boolean grow = false;
    private boolean decay = false;
    private boolean strange = false;
    private boolean imagine = false;
    private boolean radiant = false;
    private boolean stygian = false;
    private boolean corporeal = false;
    private boolean change = false;
    /**
     * 0 means no distillate; 1 to 8 pick an item from SigilBase.GET_SIGIL_DISTILLATES, and any
     * other value renders as no item.
     */
    private int distillateOne = 0;
    private int distillateTwo = 0;
    /**
     * Only stored, saved and synced here; nothing in this class reads it for behaviour.
     */
    private boolean mode = false;
    /**
     * Angles in degrees advanced by rotate and rotateTwo; they are saved, so they persist across
     * reloads and arrive with the update tag.
     */
    private float renderedSpin = 0F;
    private float renderedSpinTwo = 0F;

    // SAVE DATA:
    @Override
    protected void saveAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
        tag.putBoolean("sigil_base.grow", this.grow);
        tag.putBoolean("sigil_base.decay", this.decay);
        tag.putBoolean("sigil_base.strange", this.strange);
        tag.putBoolean("sigil_base.imagine", this.imagine);
        tag.putBoolean("sigil_base.radiant", this.radiant);
        tag.putBoolean("sigil_base.stygian", this.stygian);
        tag.putBoolean("sigil_base.corporeal", this.corporeal);
        tag.putBoolean("sigil_base.change", this.change);
        tag.putInt("sigil_base.sigil_distillate_one", this.distillateOne);
        tag.putInt("sigil_base.sigil_distillate_two", this.distillateTwo);
        tag.putBoolean("sigil_base.sigil_mode", this.mode);
        tag.putFloat("sigil_base.renderedSpin", this.renderedSpin);
        tag.putFloat("sigil_base.renderedSpinTwo", this.renderedSpinTwo);
        super.saveAdditional(tag, registries);
    }

    @Override
    protected void loadAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
        this.grow = tag.getBoolean("sigil_base.grow");
        this.decay = tag.getBoolean("sigil_base.decay");
        this.strange = tag.getBoolean("sigil_base.strange");
        this.imagine = tag.getBoolean("sigil_base.imagine");
        this.radiant = tag.getBoolean("sigil_base.radiant");
        this.stygian = tag.getBoolean("sigil_base.stygian");
        this.corporeal = tag.getBoolean("sigil_base.corporeal");
        this.change = tag.getBoolean("sigil_base.change");
        this.distillateOne = tag.getInt("sigil_base.sigil_distillate_one");
        this.distillateTwo = tag.getInt("sigil_base.sigil_distillate_two");
        this.mode = tag.getBoolean("sigil_base.sigil_mode");
        this.renderedSpin = tag.getFloat("sigil_base.renderedSpin");
        this.renderedSpinTwo = tag.getFloat("sigil_base.renderedSpinTwo");
        super.loadAdditional(tag, registries);
    }
    // END SAVE DATA

    // SYNCHRONIZATION
    @Override
    public @Nullable Packet<ClientGamePacketListener> getUpdatePacket() {
        // The packet carries getUpdateTag, which is the full saved data.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public @NotNull CompoundTag getUpdateTag(HolderLookup.@NotNull Provider registries) {
        return this.saveWithoutMetadata(registries);
    }
    
    @Override
    public void onDataPacket(@NotNull Connection net, ClientboundBlockEntityDataPacket pkt, HolderLookup.@NotNull Provider registries) {
        super.onDataPacket(net, pkt, registries);
    }
    // END SYNCHRONIZATION

    public float rotate() {
        // Each call adds 0.3 and wraps to 0 once the angle passes 360, about 1200 calls per turn;
        // the field changes on whichever side calls it.
        this.renderedSpin+=0.3F;
        if (renderedSpin > 360) {
            this.renderedSpin = 0;
        }
        return renderedSpin;
    }

    public float rotateTwo() {
        // Steps by 2: after 180 calls the angle equals 360, which is not above 360, so the 181st
        // call reaches 362, resets to 0 and returns 0.
        this.renderedSpinTwo+=2F;
        if (renderedSpinTwo > 360) {
            this.renderedSpinTwo = 0;
        }
        return renderedSpinTwo;
    }

    public boolean[] getItemBooleans() {
        // Fresh array on each call; index 0 is decay and 1 is grow, the reverse of the field
        // order, followed by strange through change.
        return new boolean[]{this.decay, this.grow, this.strange, this.imagine, this.radiant, this.stygian, this.corporeal, this.change};
    }

    public boolean[] getDistillateBooleans() {
        // A slot counts as filled for any positive number, so 9 reads true here while
        // getRenderedDistillate gives null for it.
        return new boolean[]{this.distillateOne > 0, this.distillateTwo > 0};
    }

    public Item[] getItemRenders() {
        // Delegates to SigilBase; this entity's state plays no part.
        return SigilBase.GET_SIGIL_INGREDIENTS();
    }

    public Item[] getItemRendersDistillates() {
        // Slot one then slot two; either entry may be null.
        return new Item[]{getRenderedDistillate(this.distillateOne), getRenderedDistillate(this.distillateTwo)};
    }

    private Item getRenderedDistillate(int type) {
        // Shifts the 1-based number to an array index, so type 3 returns element 2; 0, negatives
        // and numbers above 8 return null.
        if (type >= 1 && type <= 8) {
            Item[] tr = SigilBase.GET_SIGIL_DISTILLATES();
            return tr[type - 1];
        } else {
            return null;
        }
    }

    public void setMode(boolean mode) {
        this.mode = mode;
    }

    public boolean getMode() {
        return this.mode;
    }

    /**
     * No range check; getRenderedDistillate decides how out-of-range values render.
     */
    public void setDistillateOne(int distillateOne) {
        this.distillateOne = distillateOne;
    }

    public void setDistillateTwo(int distillateTwo) {
        this.distillateTwo = distillateTwo;
    }

    public int getDistillateOne() {
        return this.distillateOne;
    }

    public int getDistillateTwo() {
        return this.distillateTwo;
    }

    public void setGrow(boolean grow) {
        this.grow = grow;
    }

    public void setDecay(boolean decay) {
        this.decay = decay;
    }

    public void setStrange(boolean strange) {
        this.strange = strange;
    }

    public void setImagine(boolean imagine) {
        this.imagine = imagine;
    }

    public void setRadiant(boolean radiant) {
        this.radiant = radiant;
    }

    public void setStygian(boolean stygian) {
        this.stygian = stygian;
    }

    public void setCorporeal(boolean corporeal) {
        this.corporeal = corporeal;
    }

    public void setChange(boolean change) {
        this.change = change;
    }

    public boolean isGrow() {
        return this.grow;
    }

    public boolean isDecay() {
        return this.decay;
    }

    public boolean isStrange() {
        return this.strange;
    }

    public boolean isImagine() {
        return this.imagine;
    }

    public boolean isRadiant() {
        return this.radiant;
    }

    public boolean isStygian() {
        return this.stygian;
    }

    public boolean isCorporeal() {
        return this.corporeal;
    }

    public boolean isChange() {
        return change;
    }

}
