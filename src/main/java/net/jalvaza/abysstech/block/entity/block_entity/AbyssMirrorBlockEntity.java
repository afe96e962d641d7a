/*
 * Stores a target block coordinate for the mirror and, on the server, clears the bottom segment's
 * colliding-cooldown flag after a delay. The tick counts up only while that flag is set; once the
 * count reaches the limit it writes the state back with the flag off and restarts from zero.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.base.MultiBlockSegment;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity_block.AbyssMirror;

public class AbyssMirrorBlockEntity extends BlockEntity {

    /**
     * Target as x, y, z, saved under three separate keys.
     */
    protected int[] targetLoc = {0,0,0};
    public AbyssMirrorBlockEntity(BlockPos pPos, BlockState blockstate) {
        super(AbyssTechBlockEntities.ABYSS_MIRROR_BLOCK_ENTITY.get(),pPos, blockstate);
    }

    @Override
    protected void loadAdditional(CompoundTag pTag, HolderLookup.Provider pRegistries) {
        // Missing keys read as 0, so an untagged mirror targets the origin.
        this.targetLoc[0] = pTag.getInt("mirror.tar_x");
        this.targetLoc[1] = pTag.getInt("mirror.tar_y");
        this.targetLoc[2] = pTag.getInt("mirror.tar_z");
        super.loadAdditional(pTag, pRegistries);
    }

    @Override
    protected void saveAdditional(CompoundTag pTag, HolderLookup.Provider pRegistries) {
        pTag.putInt("mirror.tar_x", this.targetLoc[0]);
        pTag.putInt("mirror.tar_y", this.targetLoc[1]);
        pTag.putInt("mirror.tar_z", this.targetLoc[2]);
        super.saveAdditional(pTag, pRegistries);
    }

    //Cooldown in ticks after collision
    private int cooldown = 0;

    public void tick(Level level, BlockPos pPos, BlockState state){
        //If it's not in client, and is at the bottom segment and is colliding_cooldown
        if(!level.isClientSide() && state.getValue(AbyssMirror.SEGMENT) == MultiBlockSegment.BOTTOM && level.getBlockState(pPos).getValue(AbyssMirror.COLLIDING_COOLDOWN)){
            cooldown++;
            // At 20 ticks per second, 60 ticks means the flag clears about three seconds after it
            // was set.
            if(cooldown >= 60){
                // Rereads the live state so its other properties are kept when only the flag
                // changes.
                level.setBlockAndUpdate(pPos, level.getBlockState(pPos).setValue(AbyssMirror.COLLIDING_COOLDOWN, false));
                cooldown = 0;
            }
        }
    }
}
