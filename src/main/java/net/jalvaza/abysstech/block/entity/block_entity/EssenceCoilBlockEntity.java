/*
 * Runs a charge-and-fire coil driven by the block's FIRE_STATE: 0 collects essence, 1 fires, 2
 * cools back to 0. On every sixth server tick an idle coil draws one unit until it holds 20. Once
 * set to firing, a full coil looks up to four blocks ahead for a full idle coil to pass its
 * intensity to, then for a block an essence laser recipe converts, and failing both it hurts
 * living entities along its facing. Either way it then empties, resets intensity to 1 and enters
 * cooldown, while beam distance and size are synced to clients every tick.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import java.util.List;
import java.util.Optional;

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
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity_block.EssenceCoil;
import net.jalvaza.abysstech.recipe.AbyssTechRecipes;
import net.jalvaza.abysstech.recipe.EssenceLaserInput;
import net.jalvaza.abysstech.recipe.EssenceLaserRecipe;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class EssenceCoilBlockEntity extends AbstractEssenceMachine {
    public EssenceCoilBlockEntity(BlockPos pos, BlockState state) {
        super(AbyssTechBlockEntities.ESSENCE_COIL_BLOCK_ENTITY.get(), pos, state);
    }

    // values
    private final int maxCoilEssence = 20;
    private int coilEssence = 0;
    /**
     * Starts at 1 and grows only when another coil chains into this one; it scales the hum pitch,
     * fire range, damage and which laser recipes qualify.
     */
    private int coilIntensity = 1;
    /**
     * Blocks from the coil to where the beam stops, set while firing; reset to 0 at the start of
     * each full-charge discharge.
     */
    private int beamDist = 0;
    /**
     * Grows only while cooling and is sent to clients with the rest of the saved data.
     */
    private float beamSize = 0;
    private final int tickRate = 5;
    /**
     * A random start staggers coils placed together so they don't all run their cycle on the same
     * tick.
     */
    private int tickCounter = AbyssTechUtility.RANDOM.nextInt(0, 4);
    /**
     * Counts cooldown cycles, not ticks: it advances once per 6-tick cycle, so 40 cycles keep the
     * coil in state 2 for about 240 ticks.
     */
    private int cooldownTick = 0;
    private int maxCooldown = 40;

    /**
     * tickCounter is not stored, so a reloaded coil keeps the random start it got at construction.
     */
    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        this.coilEssence = tag.getInt("coil_essence_amount");
        this.coilIntensity = tag.getInt("coil_intensity");
        this.cooldownTick = tag.getInt("coil_cooldown");
        this.beamDist = tag.getInt("coil_beam_dist");
        this.beamSize = tag.getFloat("coil_beam_size");
        super.loadAdditional(tag, registries);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        tag.putInt("coil_essence_amount", coilEssence);
        tag.putInt("coil_intensity", coilIntensity);
        tag.putInt("coil_cooldown", cooldownTick);
        tag.putInt("coil_beam_dist", beamDist);
        tag.putFloat("coil_beam_size", beamSize);
        super.saveAdditional(tag, registries);
    }

    @Override
    public @Nullable Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    /**
     * The full save data is the update tag, so clients receive beam distance, beam size, cooldown
     * and essence for each tick's update.
     */
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return saveWithoutMetadata(registries);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet, HolderLookup.Provider registries) {
        super.onDataPacket(connection, packet, registries);
    }

    public void tick(Level level, BlockPos pos, BlockState state) {

        if(!level.isClientSide()) {
            // increment counter
            tickCounter++;

            // Runs every server tick, not once per cycle, using the state read at the start of the
            // tick.
            updateBeamSize(state);

            // tick calculation
            if(tickCounter > tickRate) {

                // The counter must exceed 5, so a cycle runs every 6 ticks.
                tickCounter = 0;

                // searches for and sucks in essence
                collectEssence(level, pos, state);

                // this is the discharge phase
                if ((state.getValue(EssenceCoil.FIRE_STATE)) == 1) {
                    // A coil set to fire before holding 20 skips all targeting but still falls
                    // through to the state change and reset below, so its partial charge is lost.
                    if(getCoilEssence() == getMaxCoilEssence()) {
                        // validity check
                        setBeamDist(0);
                        // Scans distances 1 to 4. A coil there takes the chain only if it is full
                        // and idle; a coil that is not full or not idle is passed over without
                        // trying a recipe at that spot. Any other block is tried as a recipe
                        // target, and the first success ends the scan.
                        boolean foundValidBlockTarget = false;

                        for(int i = 1; i < 5; i++) {


                            BlockPos tarPos = getDistancePosByDirection(state, pos, i);

                            if(level.getBlockEntity(tarPos) instanceof EssenceCoilBlockEntity targetCoil) {
                                if(targetCoil.getCoilEssence() == targetCoil.getMaxCoilEssence()) {
                                    BlockState tarState = targetCoil.getBlockState();
                                    if (tarState.getValue(EssenceCoil.FIRE_STATE) == 0) {
                                        level.setBlockAndUpdate(tarPos, tarState.setValue(EssenceCoil.FIRE_STATE, 1));
                                        // Intensities add up along a chain: A at 1 raises B to 2,
                                        // B then raises C to 3. The target fires on its own next
                                        // cycle, since its FIRE_STATE is now 1.
                                        targetCoil.setCoilIntensity(targetCoil.getCoilIntensity() + this.getCoilIntensity());
                                        setBeamDist(i);
                                        // Pitch rises 0.02 per intensity point from 1.0, e.g. 1.2
                                        // at intensity 10, and is capped at 2.0 from intensity 50.
                                        level.playSound(null, pos, AbyssTechSounds.COIL_HUM.get(), SoundSource.BLOCKS, 1f, Math.min(getCoilIntensity() * 0.02f + 1, 2f));
                                        foundValidBlockTarget = true;
                                        break;
                                    }
                                }
                            } else {
                                foundValidBlockTarget = getAltTarget(level, pos, tarPos, i);
                                if(foundValidBlockTarget) {
                                    break;
                                }
                            }
                        }

                        if(!foundValidBlockTarget) {
                            // Integer division: at intensity 1 the range is 5 and damage is 4 +
                            // 1*0 = 4; at intensity 4 the range is 6 and damage is 4 + 4*2 = 12.
                            // Steps run from 1 to fireDist-1, so the beam ends at fireDist-1, e.g.
                            // 4 at intensity 1.
                            int fireDist = 5 + getCoilIntensity()/3;
                            int damage = 4 + getCoilIntensity() * (getCoilIntensity()/2);
                            for(int t = 1; t < fireDist; t++) {
                                BlockPos tarPos = getDistancePosByDirection(state, pos, t);
                                List<LivingEntity> entityToEffect = AbyssTechUtility.getEntitiesInArea(level, tarPos, LivingEntity.class, 1);
                                for(LivingEntity livingEntity : entityToEffect) {
                                    livingEntity.hurt(livingEntity.damageSources().magic(), damage);
                                }
                                if(t >= fireDist - 1) {
                                    setBeamDist(t);
                                }
                            }
                            AbyssTechUtility.setThresholdIntegrity(level, pos, getCoilIntensity(), true);
                            level.playSound(null, pos, AbyssTechSounds.COIL_FIRE.get(), SoundSource.BLOCKS, 1f, 1f);
                        }
                    }
                    // Reached by every firing coil, full or not, so a fired coil always ends in
                    // cooldown with 0 essence and intensity 1.
                    level.setBlockAndUpdate(pos, state.setValue(EssenceCoil.FIRE_STATE, 2));

                    // reset values to their defaults
                    setCoilEssence(0);
                    setCoilIntensity(1);
                }

                // cool the coil back down to idle
                coolDown(level, pos, state);
            }

            // send update packet
            getLevel().sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    /**
     * Looks up a laser recipe for the item form of the block at tarPos. The block is replaced only
     * when the result is a BlockItem and the coil's intensity reaches the recipe's own intensity;
     * otherwise this returns false and the scan moves to the next distance.
     */
    private boolean getAltTarget(Level level, BlockPos pos, BlockPos tarPos, int i) {
        Optional<RecipeHolder<EssenceLaserRecipe>> recipe = getCurrentRecipe(level.getBlockState(tarPos).getBlock().asItem().getDefaultInstance());

        if(recipe.isEmpty()) {
            return false;
        }

        Item output = recipe.get().value().getResultItem(null).getItem();
        int intensity = recipe.get().value().intensity();

        if(output instanceof BlockItem blockItem && getCoilIntensity() >= intensity) {
            level.setBlockAndUpdate(tarPos, blockItem.getBlock().defaultBlockState());
            setBeamDist(i);
            AbyssTechUtility.setThresholdIntegrity(level, pos, getCoilIntensity(), true);
            level.playSound(null, pos, AbyssTechSounds.COIL_FIRE.get(), SoundSource.BLOCKS, 1f, 1f);
            return true;
        }
        return false;
    }

    /**
     * The input carries the coil's intensity along with the stack, so recipe matching can depend
     * on it as well.
     */
    private Optional<RecipeHolder<EssenceLaserRecipe>> getCurrentRecipe(ItemStack stack) {
        return getLevel().getRecipeManager().getRecipeFor(AbyssTechRecipes.ESSENCE_LASER_TYPE.get(),
                new EssenceLaserInput(stack, getCoilIntensity()), getLevel());
    }

    /**
     * Uses the state captured at the start of the tick, so on the cycle a coil fires (state 1) no
     * cooldown step is counted; counting begins on the next cycle.
     */
    private void coolDown(Level level, BlockPos pos, BlockState state) {
        if(state.getValue(EssenceCoil.FIRE_STATE) == 2) {
            cooldownTick++;

            if(cooldownTick >= maxCooldown) {
                cooldownTick = 0;
                level.setBlockAndUpdate(pos, state.setValue(EssenceCoil.FIRE_STATE, 0));
            }
        }
    }

    /**
     * Adds 0.01 per tick while cooling, about 2.4 over a 240-tick cooldown; any other state sets
     * it back to 0.
     */
    private void updateBeamSize(BlockState state) {
        if(state.getValue(EssenceCoil.FIRE_STATE) == 2) {
            this.beamSize += 0.01f;
        }
        else {
            if(this.beamSize != 0) {
                this.beamSize = 0;
            }
        }
    }

    /**
     * Only idle coils below 20 draw, one unit per successful searchTakeEssence, so charging from
     * empty takes at least 20 cycles, about 120 ticks.
     */
    private void collectEssence(Level level, BlockPos pos, BlockState state) {
        if(state.getValue(EssenceCoil.FIRE_STATE) == 0 && getCoilEssence() < getMaxCoilEssence()) {
            if(searchTakeEssence(level, pos, 2, 1)) {
                setCoilEssence(getCoilEssence() + 1);
            }
        }
    }

    public float getBeamSize() {
        return beamSize;
    }

    public int getBeamDist() {
        return beamDist;
    }

    public void setBeamDist(int distance) {
        beamDist = distance;
    }

    /**
     * Offsets pos by distance along FACING, with the default case covering DOWN; e.g. facing EAST
     * at distance 3 gives pos + (3, 0, 0).
     */
    private BlockPos getDistancePosByDirection(BlockState state, BlockPos pos, int distance) {
        BlockPos offsetPos;
        switch (state.getValue(EssenceCoil.FACING)) {
            case NORTH -> offsetPos = pos.offset(0, 0, -distance);
            case SOUTH -> offsetPos = pos.offset(0, 0, distance);
            case EAST -> offsetPos = pos.offset(distance, 0, 0);
            case WEST -> offsetPos = pos.offset(-distance, 0, 0);
            case UP -> offsetPos = pos.offset(0, distance, 0);
            default -> offsetPos = pos.offset(0, -distance, 0);
        }

        return offsetPos;
    }

    public int getCooldown() {
        return cooldownTick;
    }

    public int getCoilEssence() {
        return coilEssence;
    }

    public int getMaxCoilEssence() {
        return maxCoilEssence;
    }

    public int getCoilIntensity() {
        return coilIntensity;
    }

    public void setCoilEssence(int amount) {
        coilEssence = amount;
    }

    public void setCoilIntensity(int amount) {
        coilIntensity = amount;
    }
}
