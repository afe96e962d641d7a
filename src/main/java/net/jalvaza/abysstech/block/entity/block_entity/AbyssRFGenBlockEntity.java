package net.jalvaza.abysstech.block.entity.block_entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.MultiBlockSegment;
import net.jalvaza.abysstech.block.custom.AbyssalEngine;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity_block.AbyssRFGen;
import net.jalvaza.abysstech.block.entity.energy.AbyssTechEnergyStorage;
import net.jalvaza.abysstech.block.entity.energy.AbyssTechEnergyUtil;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class AbyssRFGenBlockEntity extends AbstractEssenceMachine{
    public AbyssRFGenBlockEntity(BlockPos pPos, BlockState blockstate) {
        super(AbyssTechBlockEntities.ABYSS_RF_GEN_BLOCK_ENTITY.get(), pPos, blockstate);
    }

    private int maxEnergy = 1000000;
    private final AbyssTechEnergyStorage ENERGY_STORAGE = createEnergyStorage();

    //Trigger the events for when Energy has changed
    private AbyssTechEnergyStorage createEnergyStorage() {
        // Capacity is 1,000,000 with a per-transfer limit of 100,000.
        return new AbyssTechEnergyStorage(maxEnergy, 100000) {
            @Override
            public void onEnergyChanged() {
                AbyssRFGenBlockEntity.this.setChanged();
                // Flag 3 both notifies neighbours and syncs clients, so energy changes reach the
                // client display.
                AbyssRFGenBlockEntity.this.getLevel().sendBlockUpdated(AbyssRFGenBlockEntity.this.getBlockPos(), AbyssRFGenBlockEntity.this.getBlockState(), AbyssRFGenBlockEntity.this.getBlockState(), Block.UPDATE_ALL);
            }
        };
    }

    //Gets the ENERGY_STORAGE, the direction is ignored
    public IEnergyStorage getEnergyStorage(@Nullable Direction direction) {
        return ENERGY_STORAGE;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        tag.putInt("abyss_rf_gen.energy", ENERGY_STORAGE.getEnergyStored());
        tag.putInt("abyss_rf_gen.warmup", warmup);
        super.saveAdditional(tag, registries);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        // Energy is restored through the storage, so the value is bounded by its own rules rather
        // than written to a field directly.
        ENERGY_STORAGE.setEnergy(tag.getInt("abyss_rf_gen.energy"));
        warmup = tag.getInt("abyss_rf_gen.warmup");
        super.loadAdditional(tag, registries);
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

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider registries) {
        super.onDataPacket(connection, pkt, registries);
    }

    private int warmup = 0;
    private int maxWarmup = 10000;
    private void addEnergy(int amount){
        ENERGY_STORAGE.receiveEnergy(amount, false);
    }

    //Tries to push energy horizontally to any block with an energystorage
    private void pushEnergyHorizontalSides(){
        if(this.level != null){
            BlockPos[] direction = {this.worldPosition.north(), this.worldPosition.south(), this.worldPosition.east(), this.worldPosition.west()};
            //Cycle through direction array checking to see if any blocks have energy storage, if they do push energy to it
            for(int i = 0; i < direction.length; i++){
                if(AbyssTechEnergyUtil.doesBlockHaveEnergyStorage(direction[i], this.level)){
                    // Up to 25,000 per side per tick, so four neighbours can drain at most 100,000
                    // each tick.
                    AbyssTechEnergyUtil.move(worldPosition, direction[i], 25000, this.level);
                }
            }
        }
    }

    //Tick counter for the render translation, reset once it passes a random bound
    private int renderTick = 0;
    //Random render translation offsets
    private float[] renderTransform = {0, 0, 0, 0, 0, 0};

    //returns a pregenerated array that guides the renderer to translate rotating item
    public float[] rendererTranslation(){
        //new translation
        if(renderTick > AbyssTechUtility.RANDOM.nextInt(1,6)){
            renderTick =0;
            for(int i = 0; i < renderTransform.length; i++){
                // Each offset is one of -0.04 to 0.03 in 0.01 steps.
                renderTransform[i] = ((AbyssTechUtility.RANDOM.nextInt(8)-4) * 0.01f);
            }
        }
        //Increase tick
        renderTick++;
        return renderTransform;
    }

    public void tick(Level level, BlockPos pos, BlockState state){
        //Check if the server is Running and it's at the bottom
        if(!level.isClientSide() && state.getValue(AbyssRFGen.SEGMENT) == MultiBlockSegment.BOTTOM){
            // Essence is taken only with an engine directly below; with a tube no instability is
            // added, without one each unit adds 1.
            boolean essenceFound = level.getBlockState(pos.below(1)).is(AbyssTechBlocks.ABYSSAL_ENGINE) ?
                    level.getBlockState(pos.below(1)).getValue(AbyssalEngine.HAS_TUBE) ? searchTakeEssence(level, pos, 2,1) : searchTakeEssence(level, pos, 2,1, 1) : false;
            //if essence was found and taken, continue, else lower warmup by 50
            if(essenceFound){
                //Add essence to the warmup counter and don't exceed the maxwarmup
                if(warmup < maxWarmup){
                    // Warmup rises by one per tick with essence and caps at 10,000.
                    warmup++;
                }
                //num is the base multiplier for energy conversion based on warmup
                int num = warmup < 1000 ? 1 : warmup < 3000 ? 2 : warmup < 8000 ? 4 : warmup < 9000 ? 6 : 10;
                //Halve the output if the Engine has no tube
                int div = level.getBlockState(pos.below(1)).getValue(AbyssalEngine.HAS_TUBE) ? 1 : 2;
                //Add the energy to storage and divide it by the divider
                addEnergy((warmup * num)/div);
            } else {
                // Clamped at zero so warmup never goes negative.
                warmup = warmup > 50 ? warmup - 50 : 0;
            }
            // Pushing runs every tick, even without essence, so stored energy keeps draining into
            // neighbours.
            pushEnergyHorizontalSides();
            //Sends a block update to clients (flag 3)
            getLevel().sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    public int getWarmup(){
        return this.warmup;
    }

    public int getEnergy(){
        return this.ENERGY_STORAGE.getEnergyStored();
    }

    public int getMaxWarmup(){
        return this.maxWarmup;
    }

    public int getMaxEnergy(){
        return this.maxEnergy;
    }

}
