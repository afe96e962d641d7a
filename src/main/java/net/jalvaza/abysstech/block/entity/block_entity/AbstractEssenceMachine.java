package net.jalvaza.abysstech.block.entity.block_entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.util.AbyssTechUtility;
import net.jalvaza.abysstech.util.custom.AbyssEssenceSource;

//Block Entity that can draw from Essence Sources around it
public abstract class AbstractEssenceMachine extends AnimatedItemRenderingBlockEntity {

    //Essence source cached once obtained, reused by the next search
    private AbyssEssenceSource  essencePos;

    public AbstractEssenceMachine(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
        super(type, pos, blockState);
    }

    //Searches for Essence around the position and takes it, adding instability; returns whether the source had essence
    public boolean searchTakeEssence(Level level, BlockPos pos, int searchRadius, int essenceCost, int instabilityAmount){
        // The cached source is passed back in and replaced by the result, so a null result drops
        // the cache and the next call searches afresh.
        essencePos = AbyssTechUtility.gatherEssence(level, pos, essencePos, searchRadius, essenceCost, instabilityAmount);
        // A non-null source with no essence left still counts as failure, but it stays cached.
        if(essencePos != null){return essencePos.hasEssence();}
        return false;
    }

    //Same as the above but instability isn't added
    public boolean searchTakeEssence(Level level, BlockPos pos, int searchRadius, int essenceCost){
        essencePos = AbyssTechUtility.gatherEssence(level, pos, essencePos, searchRadius, essenceCost);
        if(essencePos != null){return essencePos.hasEssence();}
        return false;
    }

    //Searches for essence from a pillar and sets essencePos, no added instability
    public void searchTakeEssencePillar(Level level, BlockPos pos, int searchRadius, int essenceCost){
        // Unlike the other searches, no success flag is returned; callers read the outcome
        // elsewhere.
        essencePos = AbyssTechUtility.gatherEssenceFromPillar(level, pos, essencePos, searchRadius, essenceCost);
    }
}
