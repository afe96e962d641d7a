/*
 * Server-side charge-and-fire machine driven by the block state's fireState: 0 collects essence, 1
 * arms a shot, and 2 cools down before returning to 0. Every sixth tick, while in state 0, it
 * gains one essence through the inherited searchTakeEssence, up to 20. When armed and full, it
 * looks up to four blocks along its facing for a full, idle coil to arm and pass its intensity to.
 * Failing that it looks for crystal glass to overcharge, and failing both it damages living
 * entities in a line. It then resets to essence 0, intensity 1 and state 2, and its fields are
 * saved to NBT and pushed to clients every tick for beam effects.
 */
package net.jalvaza.abysstech.block.entity.custom;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.EssenceCoil;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class EssenceCoilBlockEntity extends AbstractEssenceMachine {

    public EssenceCoilBlockEntity(BlockPos pos, BlockState blockState) {
        super(AbyssTechBlockEntities.ESSENCE_COIL_BLOCK_ENTITY.get(), pos, blockState);
    }

    private final Random random = new Random();
    /**
     * Charge needed before a shot; collectEssence stops adding at this value, and firing tests for
     * equality with it.
     */
    private final int maxCoilEssence = 20;
    private int coilEssence = 0;
    /**
     * Starts at 1 and grows when another coil's shot adds its intensity; it sets beam reach,
     * damage, hum pitch and whether crystal glass can be overcharged.
     */
    private int coilIntensity = 1;
    /**
     * Number of blocks from the coil to where the last shot ended, exposed through getBeamDist for
     * visual effects; beamSize grows while cooling down.
     */
    private int beamDist = 0;
    private float beamSize = 0;

    private final int tickRate = 5;
    /**
     * With tickRate 5 and a strict greater-than test, the counter resets on reaching 6, so the
     * main logic runs every six ticks; the random start of 0 to 3 offsets coils placed together.
     */
    private int tickCounter = random.nextInt(0,4);
    private int cooldownTick = 0;
    /**
     * Cooldown lasts 40 six-tick cycles, roughly 240 ticks, counted by coolDown.
     */
    private int maxCooldown = 40;

    /**
     * Reads the keys written by saveAdditional; tickCounter is not stored, so a reloaded coil
     * restarts its cycle from a new random offset.
     */
    @Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider registries) {
        coilEssence = nbt.getInt("coil_essence_amount");
        coilIntensity = nbt.getInt("coil_intensity");
        cooldownTick = nbt.getInt("coil_cooldown");
        beamDist = nbt.getInt("coil_beam_dist");
        beamSize = nbt.getFloat("coil_beam_size");
        super.loadAdditional(nbt, registries);
    }

    @Override
    protected void saveAdditional(CompoundTag nbt, HolderLookup.Provider registries) {
        nbt.putInt("coil_essence_amount", coilEssence);
        nbt.putInt("coil_intensity", coilIntensity);
        nbt.putInt("coil_cooldown", cooldownTick);
        nbt.putInt("coil_beam_dist", beamDist);
        nbt.putFloat("coil_beam_size", beamSize);
        super.saveAdditional(nbt, registries);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Sends the full saved data, so clients receive essence, intensity, cooldown and beam
        // values.
        return saveWithoutMetadata(registries);
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider lookupProvider) {
        super.onDataPacket(net, pkt, lookupProvider);
    }

    /**
     * Only the server runs this; updateBeamSize runs every tick and the rest every sixth tick.
     * state is the value passed in, so changes made with setBlockAndUpdate during this call are
     * not seen by later steps of the same call.
     */
    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {
            // tick
            tickCounter++;
            updateBeamSize(state);

            if (tickCounter > tickRate) {
                // reset tick count
                tickCounter = 0;

                // collect essence
                collectEssence(level, pos, state);
                // An armed coil goes to cooldown and loses its charge in this cycle whether or not
                // it is full; the shot itself needs essence exactly at the cap.
                if(state.getValue(EssenceCoil.fireState) == 1) {
                    // shoot and upgrade a nearby coil
                    if (getCoilEssence() == getMaxCoilEssence()) {
                        boolean foundValidBlockTarget = false;
                        // Cleared first; the coil branch, the glass branch and the damage loop
                        // each set the reach they used.
                        setBeamDist(0);

                        // upgrade nearby coils
                        for(int i = 1; i < 5; i++){
                            // Distances 1 to 4 are checked nearest first; at each distance a coil
                            // is tried before crystal glass, and the first match ends the search.
                            BlockPos tarPos = getDistancePosByDirection(state, pos, i);
                            // validate target
                            if(level.getBlockEntity(tarPos) instanceof EssenceCoilBlockEntity targetCoil) {
                                // The target must be full and in state 0. Arming it sets state 1,
                                // so it fires on its own next cycle and carries the summed
                                // intensity forward: this coil at 3 arming one at 1 leaves the
                                // target at 4.
                                if(targetCoil.getCoilEssence() == targetCoil.getMaxCoilEssence()) {
                                    BlockState tarState = targetCoil.getBlockState();
                                    if(tarState.getValue(EssenceCoil.fireState) == 0){

                                        // process and transfer energy
                                        level.setBlockAndUpdate(tarPos, tarState.setValue(EssenceCoil.fireState, 1));
                                        targetCoil.setCoilIntensity(targetCoil.getCoilIntensity() + getCoilIntensity());
                                        // Hum pitch is 1 plus 0.02 per intensity point, capped at
                                        // 2; intensity 10 plays at 1.2, and the cap is reached at
                                        // 50.
                                        setBeamDist(i);

                                        // sound chime
                                        level.playSound(null, pos, AbyssTechSounds.COIL_HUM.get(), SoundSource.BLOCKS, 1.0f, Math.min(getCoilIntensity() * 0.02f + 1, 2));
                                        foundValidBlockTarget = true;

                                        // full loop break
                                        break;
                                    }
                                }
                            }
                            // if no coils, try to overcharge crystal glass
                            if(!foundValidBlockTarget) {
                                if(level.getBlockState(tarPos).is(AbyssTechBlocks.CRYSTAL_GLASS.get())) {
                                    // Glass is overcharged only at intensity 5 to 10; outside that
                                    // range the search goes on to the next distance.
                                    if(getCoilIntensity() >= 5 && getCoilIntensity() <= 10) {
                                        level.setBlockAndUpdate(tarPos, AbyssTechBlocks.OVERCHARGED_CUBE.get().defaultBlockState());
                                        setBeamDist(i);

                                        AbyssTechUtility.setThresholdIntegrity(level, pos, getCoilIntensity(), true);
                                        level.playSound(null, pos, AbyssTechSounds.COIL_FIRE.get(), SoundSource.BLOCKS, 1.0f, 1.0f);

                                        // full loop break
                                        foundValidBlockTarget = true;
                                        break;
                                    }
                                }
                            }
                        }

                        // if unable, deal damage in a line
                        if(!foundValidBlockTarget){
                            // calculate reach and damage based on intensity
                            int fireDist = 5 + getCoilIntensity()/3;
                            // Reach and damage use integer division. Intensity 1 gives fireDist 5,
                            // blocks 1 to 4, and damage 4 + 1*0 = 4. Intensity 6 gives fireDist 7,
                            // blocks 1 to 6, and damage 4 + 6*3 = 22.
                            int damage = 4 + getCoilIntensity() * (getCoilIntensity()/2);

                            // calculate target area for damage
                             for(int t = 1; t < fireDist; t++) {
                                 // Each step checks a one-block box at that position, so only
                                 // entities overlapping that cube are hit; blocks along the line
                                 // are not checked and do not stop the beam.
                                 BlockPos tarPos = getDistancePosByDirection(state, pos, t);
                                 // get entities inside target block
                                 List<LivingEntity> entityToEffect = level.getEntitiesOfClass(LivingEntity.class, new AABB(tarPos.getX(), tarPos.getY(), tarPos.getZ(), tarPos.getX() + 1, tarPos.getY() + 1, tarPos.getZ() + 1));
                                 // do damage
                                 for (LivingEntity livingEntity : entityToEffect) {
                                     livingEntity.hurt(livingEntity.damageSources().magic(), damage);
                                 }

                                 // set beam dist on final block
                                 if(t >= fireDist-1){
                                     // Only the last position sets beamDist, leaving it at
                                     // fireDist - 1.
                                     setBeamDist(t);
                                 }
                             }
                             AbyssTechUtility.setThresholdIntegrity(level, pos, getCoilIntensity(), true);
                             level.playSound(null, pos, AbyssTechSounds.COIL_FIRE.get(), SoundSource.BLOCKS, 1.0f, 1.0f);

                        }
                    }

                    // go on cool down
                    level.setBlockAndUpdate(pos, state.setValue(EssenceCoil.fireState, 2));
                    // Essence goes back to 0 and intensity to 1, so intensity gained from a chain
                    // lasts for one shot.
                    setCoilEssence(0);
                    setCoilIntensity(1);
                }
                // cool down
                coolDown(level, pos, state);
            }
            // graphic updates
            getLevel().sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), 3);
        }
    }

    // cooldown
    private void coolDown(Level level, BlockPos pos, BlockState state){
        // Checks the state passed to tick, so the cycle in which the coil fires does not count
        // toward cooldown; on reaching 40 the count restarts and the coil returns to state 0 to
        // collect again.
        if(state.getValue(EssenceCoil.fireState) == 2){
            cooldownTick++;
            if(cooldownTick >= maxCooldown){
                cooldownTick = 0;
                level.setBlockAndUpdate(pos, state.setValue(EssenceCoil.fireState, 0));
            }
        }
    }

    // cooldown animation
    private void updateBeamSize(BlockState state){
        // Called every tick, so beamSize rises by 0.01 per tick while in state 2 and drops back to
        // 0 as soon as the state leaves 2.
        if(state.getValue(EssenceCoil.fireState) == 2){
            beamSize += 0.01f;
        } else {
            if(beamSize != 0){
                beamSize = 0;
            }
        }
    }

    // Collect and store essence
    private void collectEssence(Level level, BlockPos pos, BlockState state){
        // Collects only in state 0 and below the cap, adding one essence per cycle when
        // searchTakeEssence reports success, so filling from 0 takes at least 20 cycles, or 120
        // ticks.
        if(state.getValue(EssenceCoil.fireState) == 0) {
            if (getCoilEssence() < getMaxCoilEssence()) {
                if(searchTakeEssence(level, pos, 2,1)) {
                    setCoilEssence(getCoilEssence() + 1);
                }
            }
        }
    }

    // particle fx
    public float getBeamSize(){
        return beamSize;
    }
    public int getBeamDist() { return beamDist; }
    public void setBeamDist(int tarDist) { beamDist = tarDist; }

    /**
     * Steps dist blocks along FACING; DOWN and any other value move downward.
     */
    private BlockPos getDistancePosByDirection(BlockState state, BlockPos pos, int dist){
        BlockPos tarPos;
        switch(state.getValue(EssenceCoil.FACING)) {
            case NORTH:
                tarPos = pos.offset(0,0,-dist);
                return tarPos;
            case SOUTH:
                tarPos = pos.offset(0,0,dist);
                return tarPos;
            case EAST:
                tarPos = pos.offset(dist,0,0);
                return tarPos;
            case WEST:
                tarPos = pos.offset(-dist,0,0);
                return tarPos;
            case UP:
                tarPos = pos.offset(0,dist,0);
                return tarPos;
            case DOWN:
            default:
                tarPos = pos.offset(0,-dist,0);
                return tarPos;
        }
    }

    public int getCooldown(){
        return cooldownTick;
    }

    public int getCoilEssence(){
        return coilEssence;
    }

    public int getMaxCoilEssence(){
        return maxCoilEssence;
    }
    public int getCoilIntensity(){ return coilIntensity; }

    public void setCoilEssence(int amount){
        coilEssence = amount;
    }
    public void setCoilIntensity(int amount){ coilIntensity = amount; }
}
