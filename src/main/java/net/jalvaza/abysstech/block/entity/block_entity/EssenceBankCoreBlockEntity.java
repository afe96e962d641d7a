/*
 * Runs a multiblock essence store centred on this core. On the server it rechecks the cap, the jar
 * and eight optional arms against layouts in MultiBlocks every 40 ticks. While cap and jar are
 * both formed, it moves essence every tick between its own pool and the jar on top of each formed
 * arm's port, with the port block's boolean state choosing the direction for that arm. Essence
 * amount and the cap and jar flags are saved and reach clients through the full save tag.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.SingleBoolCustomShapeBlock;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.MultiBlocks;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class EssenceBankCoreBlockEntity extends BlockEntity {
    public EssenceBankCoreBlockEntity(BlockPos pos, BlockState state) {
        super(AbyssTechBlockEntities.ESSENCE_BANK_CORE_BLOCK_ENTITY.get(), pos, state);
    }

    /**
     * Pairs an arm layout with its port position relative to the core and the result of the latest
     * layout check; only the formed flag changes after construction.
     */
    private static class MultiArm {
        private final Map<Vec3i, ?> armMap;
        private boolean isFormed;
        private final Vec3i portOffset;

        public MultiArm(Map<Vec3i, ?> armMap, boolean isFormed, Vec3i portOffset) {
            this.armMap = armMap;
            this.isFormed = isFormed;
            this.portOffset = portOffset;
        }

        public boolean getFormed() {
            return isFormed;
        }

        public void setFormed(boolean formed) {
            this.isFormed = formed;
        }

        public Vec3i getPortOffset() {
            return portOffset;
        }

        public Map<Vec3i, ?> getMap() {
            return armMap;
        }
    }

    /**
     * Only the formation check is throttled by this; essence transfer runs on every server tick
     * while formed.
     */
    private final int tickRate = 40;
    private int currentTick = 0;
    private boolean capFormed = false;
    private boolean jarFormed = false;
    // entire machine will only form if all are true
    private int essenceAmount = 0;
    /**
     * pullEssence stops at this cap, so transfers keep the pool within 0..1000000;
     * setEssenceAmount is not bounded by it.
     */
    private static final int MAX_ESSENCE = 1000000;
    // Each arm can be formed individually at any point
    private final List<MultiArm> ARM_LIST = List.of(
            new MultiArm(MultiBlocks.ARM_ONE_MULTI, false, new Vec3i(-5, -9, 0)),
            new MultiArm(MultiBlocks.ARM_TWO_MULTI, false, new Vec3i(5, -9, 0)),
            new MultiArm(MultiBlocks.ARM_THREE_MULTI, false, new Vec3i(0, -9, -5)),
            new MultiArm(MultiBlocks.ARM_FOUR_MULTI, false, new Vec3i(0, -9, 5)),
            new MultiArm(MultiBlocks.ARM_FIVE_MULTI, false, new Vec3i(-4, -9, -4)),
            new MultiArm(MultiBlocks.ARM_SIX_MULTI, false, new Vec3i(-4, -9, 4)),
            new MultiArm(MultiBlocks.ARM_SEVEN_MULTI, false, new Vec3i(4, -9, -4)),
            new MultiArm(MultiBlocks.ARM_EIGHT_MULTI, false, new Vec3i(4, -9, 4))
    );

    /**
     * Server only. When the counter reaches 40 it resets, formation is rechecked and a block
     * update sends the saved data to clients; the transfer step below runs on every tick, using
     * the flags from the latest check.
     */
    public void tick(Level level, BlockPos pos, BlockState state) {
        if(!level.isClientSide()) {
            currentTick++;

            if(currentTick >= tickRate) {
                currentTick = 0;

                getSetFormed(level, pos);
                level.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);

            }

            if(isFormed()) {
                giveTakeEssence(level, pos);
            }
        }
    }

    /**
     * Checks cap, then jar, then arms, returning early on failure, so arms are only rechecked
     * while cap and jar are both present; on an early return the arm flags, and the jar flag when
     * the cap fails, keep their previous values.
     */
    private void getSetFormed(Level level, BlockPos pos) {
        this.capFormed = AbyssTechUtility.multiBlockCheck(level, pos, MultiBlocks.CAP_MULTI);
        if(!capFormed) {
            return;
        }

        this.jarFormed = AbyssTechUtility.multiBlockCheck(level, pos, MultiBlocks.JAR_MULTI);
        if(!jarFormed) {
            return;
        }

        checkArms(level, pos);
    }

    /**
     * Arms are not part of this test: with cap and jar formed and no arm formed, giveTakeEssence
     * still runs but moves nothing.
     */
    public boolean isFormed() {
        return capFormed && jarFormed;
    }

    public int getEssenceAmount() {
        return essenceAmount;
    }

    /**
     * Marks the entity changed so the new amount is saved; no range check is made here.
     */
    public void setEssenceAmount(int amount) {
        this.essenceAmount = amount;
        setChanged();
    }

    public int getMaxEssence() {
        return MAX_ESSENCE;
    }

    private void checkArms(Level level, BlockPos pos) {
        for(MultiArm m : ARM_LIST) {
            m.setFormed(AbyssTechUtility.multiBlockCheck(level, pos, m.getMap()));
        }
    }

    /**
     * For each formed arm the port sits at core plus portOffset, e.g. (-5, -9, 0) for the first
     * arm, and the jar must be the block entity one above it, at (-5, -8, 0). An arm whose port or
     * jar is missing is skipped. BOOL_STATE false pulls from the jar, true pushes into it, one
     * unit per arm per tick.
     */
    private void giveTakeEssence(Level level, BlockPos pos) {
        for(MultiArm m : ARM_LIST) {
            if(m.getFormed()) {
                BlockPos portPos = pos.offset(m.getPortOffset());
                BlockState portState = level.getBlockState(portPos);
                if(portState.is(AbyssTechBlocks.ESSENCE_BANK_PORT) && level.getBlockEntity(portPos.above()) instanceof EssenceJarBlockEntity jarBe) {
                    int jarEssence = jarBe.getEssence();

                    if(!portState.getValue(SingleBoolCustomShapeBlock.BOOL_STATE)) {
                        pullEssence(jarEssence, jarBe);
                        continue;
                    }
                    if(portState.getValue(SingleBoolCustomShapeBlock.BOOL_STATE)) {
                        pushEssence(jarEssence, jarBe);
                    }
                }
            }
        }
    }

    /**
     * Moves one unit from bank to jar only while the jar is below its own maximum and the bank is
     * not empty.
     */
    private void pushEssence(int jarEssence, EssenceJarBlockEntity jarBe) {
        if(jarEssence < jarBe.getMaxEssence() && essenceAmount > 0) {
            jarBe.setEssence(jarEssence + 1);
            essenceAmount--;
            setChanged();
        }
    }

    /**
     * Moves one unit from jar to bank only while the jar has essence and the bank is below
     * MAX_ESSENCE; with all eight arms pulling, the bank gains up to eight units per tick.
     */
    private void pullEssence(int jarEssence, EssenceJarBlockEntity jarBe) {
        if(jarEssence > 0 && essenceAmount < MAX_ESSENCE) {
            jarBe.setEssence(jarEssence - 1);
            essenceAmount++;
            setChanged();
        }
    }

    /**
     * Arm flags are not stored, so after loading they start false until a formation check with cap
     * and jar present sets them.
     */
    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        this.essenceAmount = tag.getInt("bank_essence_amount");
        this.jarFormed = tag.getBoolean("bank_jar_formed");
        this.capFormed = tag.getBoolean("bank_cap_formed");
        super.loadAdditional(tag, registries);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        tag.putInt("bank_essence_amount", essenceAmount);
        tag.putBoolean("bank_jar_formed", jarFormed);
        tag.putBoolean("bank_cap_formed", capFormed);
        super.saveAdditional(tag, registries);
    }

    @Override
    public @Nullable Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    /**
     * The whole saved data is the update tag, so clients see the essence amount and the cap and
     * jar flags.
     */
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return saveWithoutMetadata(registries);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet, HolderLookup.Provider registries) {
        super.onDataPacket(connection, packet, registries);
    }
}
