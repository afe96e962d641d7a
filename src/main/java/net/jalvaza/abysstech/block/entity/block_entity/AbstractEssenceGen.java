package net.jalvaza.abysstech.block.entity.block_entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;

public abstract class AbstractEssenceGen extends BlockEntity {

    public AbstractEssenceGen(BlockEntityType<?> type, BlockPos pPos, BlockState blockstate) {
        super(type, pPos, blockstate);
    }

    //Checks that the three blocks above the given pos form a pillar: untuned, coalescing in the middle, untuned on top
    public boolean validPillar(Level level, BlockPos pos) {
        // The pillar is checked only by block type, one to three blocks above pos; pos itself is
        // not checked, so pos is usually the generator's own position.
        return level.getBlockState(pos.above(1)).is(AbyssTechBlocks.PILLAR_UNTUNED) && level.getBlockState(pos.above(2)).is(AbyssTechBlocks.PILLAR_COALESCING) && level.getBlockState(pos.above(3)).is(AbyssTechBlocks.PILLAR_UNTUNED);
    }

    //Uses distY to target a pillar above the given position, then tries to add to the pillar, if it can it increments and returns true
    public boolean pushEssence(Level level, BlockPos pos, int distY){
        // Only the block entity at exactly distY above pos is tried; a zero or negative distY
        // targets pos or a block below it.
        if(level.getBlockEntity(pos.above(distY)) instanceof PillarCoalescingBlockEntity pillar){
            if(pillar.getEssence() < pillar.getMaxEssence()){
                // Adds a single unit per call, so a pillar already at its max refuses and the
                // caller sees false.
                pillar.setEssence(pillar.getEssence()+1);
                // The pillar is refreshed right after the change so its state follows the new
                // essence count.
                pillar.updatePillar(level, pillar.getBlockPos());
                return true;
            }else{
                return false;
            }
        }else { return false; }
    }

}
