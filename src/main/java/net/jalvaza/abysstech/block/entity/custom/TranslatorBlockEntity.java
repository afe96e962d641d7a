/*
 * Shows text taken from a book or notes block stacked above it, and spins while powered, syncing
 * both to clients. The server tick rereads the text source every 20 ticks through
 * updateBlockAndTranslation. On every tick the block gets a redstone signal, it advances the
 * rotation and sends a block update. Both fields are written by saveAdditional, and getUpdateTag
 * and getUpdatePacket reuse that data, so each sendBlockUpdated call ships the current text and
 * angle to clients, where getText and getYRotation read them.
 */
package net.jalvaza.abysstech.block.entity.custom;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.BigBookLike;
import net.jalvaza.abysstech.block.custom.TapestryLike;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;

import org.jetbrains.annotations.Nullable;

public class TranslatorBlockEntity extends BlockEntity {
    public TranslatorBlockEntity(BlockPos pos, BlockState state) {
        super(AbyssTechBlockEntities.TRANSLATOR_BLOCK_ENTITY.get(), pos, state);
    }

    /**
     * Placeholder shown whenever no source supplies text; it is also the starting value.
     */
    private final String noText = "No Text or Book";
    private String currentText = noText;

    private float yRotation = 0F;

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        yRotation = tag.getFloat("abysstech.translator_rotation");
        currentText = tag.getString("abysstech.translator_text");
        super.loadAdditional(tag, registries);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        tag.putFloat("abysstech.translator_rotation", yRotation);
        tag.putString("abysstech.translator_text", currentText);
        super.saveAdditional(tag, registries);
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

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet, HolderLookup.Provider registries) {
        super.onDataPacket(connection, packet, registries);
    }

    private final int tickRate = 20;
    private int currentTick = 0;

    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {

            // The check runs before the increment, so after a reset the counter climbs from 1 to
            // 20 and the refresh repeats every 20 ticks.
            if (currentTick >= tickRate){
                currentTick = 0;
                updateBlockAndTranslation(level, pos, state);
            }

            // While powered, a block update goes out on every tick, so clients receive each
            // rotation step.
            if(level.getBestNeighborSignal(pos) > 0) {
                rotateY();
                updateBlock(level, pos, state);
            }

            currentTick++;
        }
    }

    private void rotateY() {
        // At 0.04 per tick a full turn takes about 9000 ticks; once the angle reaches 360 it drops
        // back to 0 instead of growing further.
        if (yRotation < 360) {
            yRotation += 0.04F;
        } else {
            yRotation = 0;
        }
    }

    private void updateBlock(Level level, BlockPos pos, BlockState state){
        // Flag 3 both notifies neighbours and sends the change to clients, which is what pushes
        // the update packet out.
        level.sendBlockUpdated(pos, state, state, 3);
    }

    private void updateBlockAndTranslation(Level level, BlockPos pos, BlockState state){

        boolean hasText = false;

        // A big book directly above takes priority; notes are only looked for when the block one
        // above is not a book.
        if(!(level.getBlockState(pos.above(1)).getBlock() instanceof BigBookLike book)){
            //Not Book, Search For Notes
            for (int i = 1; i < 4; i++) {
                // Scans the three blocks above and uses the first one that is both TapestryLike
                // and the notes block.
                BlockState n = level.getBlockState(pos.above(i));

                if(n.getBlock() instanceof TapestryLike notes && n.is(AbyssTechBlocks.NOTES_BLOCK)){
                    // Returning early when the text is unchanged skips both the resend and the
                    // fallback to the placeholder below.
                    if(Objects.equals(currentText, notes.getLore(n))){
                        return;
                    } else {
                        currentText = notes.getLore(n);
                        updateBlock(level, pos, state);
                        hasText = true;
                        break;
                    }
                }
            }

        } else {
            //Book
            if(level.getBlockState(pos.above(1)).getValue(BigBookLike.boolState)){
                // Reached only while the book's boolState is true; when it is false, hasText stays
                // false and the text falls back to the placeholder below.
                if(Objects.equals(currentText, book.getBookText())){
                    return;
                } else {
                    currentText = book.getBookText();
                    updateBlock(level, pos, state);
                    hasText = true;
                }
            }
        }

        //Nothing to translate
        if(!hasText && !Objects.equals(currentText, noText)){
            // Reached only when no source supplied text; the condition above avoids a resend when
            // the placeholder is already shown.
            currentText = noText;
            updateBlock(level, pos, state);
        }

    }

    public String getText(){
        return this.currentText;
    }

    public float getYRotation(){
        return this.yRotation;
    }

}
