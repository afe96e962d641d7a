/*
 * A block entity that keeps a render type and timer for a renderer and emits a particle matching
 * its block type about every 41 ticks on the server. Render type is set from outside. Each server
 * tick, renderTicking advances the timer unless the block is Locked, and after 80 counted ticks it
 * resets to 0 and pushes a block update. The update packet and tag carry the full saved data, so
 * sendUpdate delivers renderType to clients. rotateRenderedItem supplies a spinning angle for the
 * rendered item.
 */
package net.jalvaza.abysstech.block.entity.custom;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.Effigy;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.particle.AbyssTechParticles;

import org.jetbrains.annotations.Nullable;

public class EffigyBlockEntity extends BlockEntity {
    public EffigyBlockEntity(BlockPos pos, BlockState blockState) {
        super(AbyssTechBlockEntities.EFFIGY_BLOCK_ENTITY.get(), pos, blockState);
    }

    //Save to NBT
    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // This key must match the one read in loadAdditional, since the same data is also what
        // gets sent to clients.
        tag.putInt("effigy.render_type", renderType);
    }

    //Read from NBT
    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        renderType = tag.getInt("effigy.render_type");

    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // The packet is built from getUpdateTag, which carries the saved render type so clients
        // can draw the right state.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return saveWithoutMetadata(registries);
    }

    private final Random random = new Random();

    private final int tickRate = 40;
    /**
     * The counter starts at a random value from 0 to 38, so effigies do not emit particles in
     * sync.
     */
    private int tickCounter = random.nextInt(0, tickRate - 1);

    //0 for inactive, anything above 0 is an active render type
    private int renderType = 0;
    private int renderTick = 0;
    private final int renderTickMax = 80;

    private float itemRotation = 0f;

    public void tick(Level level, BlockPos pos, BlockState state) {
        if(!level.isClientSide()) {
            tickCounter++;
            renderTicking(state);

            // The check uses > rather than >=, so after a reset it fires on the 41st tick.
            if (tickCounter > tickRate) {
                tickCounter = 0;
                //Particles spawn only if the block and particle correspond. Put the same blocks in the same index as their buddy particle
                Block[] effigyType = {
                        AbyssTechBlocks.EFFIGY_SHIVERING.get(),
                        AbyssTechBlocks.EFFIGY_WRATHFUL.get(),
                        AbyssTechBlocks.EFFIGY_LOVING.get(),
                        AbyssTechBlocks.EFFIGY_HAUNTED.get(),
                        AbyssTechBlocks.EFFIGY_TIRED.get(),
                        AbyssTechBlocks.EFFIGY_INSPIRED.get(),
                        AbyssTechBlocks.EFFIGY_DREAMING.get(),
                        AbyssTechBlocks.EFFIGY_DIVIDED.get()
                };
                //Put the same particles in the same index as their buddy block
                SimpleParticleType[] toSpawnArray = {
                        AbyssTechParticles.SHIVERING_PARTICLES.get(),
                        AbyssTechParticles.WRATHFUL_PARTICLES.get(),
                        AbyssTechParticles.LOVING_PARTICLES.get(),
                        AbyssTechParticles.HAUNTED_PARTICLES.get(),
                        AbyssTechParticles.TIRED_PARTICLES.get(),
                        AbyssTechParticles.INSPIRED_PARTICLES.get(),
                        AbyssTechParticles.DREAMING_PARTICLES.get(),
                        AbyssTechParticles.DIVIDED_PARTICLES.get()
                };

                // The first matching block wins. A block that is none of the eight emits nothing.
                // The particle appears at the block's horizontal centre, 0.85 up.
                for(int i = 0; i < effigyType.length; i++) {
                    if (state.is(effigyType[i])) {
                        ((ServerLevel) level).sendParticles(toSpawnArray[i], pos.getX() + 0.5F, pos.getY() + 0.85F,
                                pos.getZ() + 0.5F, 1, 0, 0, 0, 0);
                        break;
                    }
                }
            }
        }
    }

    public int getRenderType() {
        return renderType;
    }

    /**
     * This does not notify clients by itself; sendUpdate pushes the new value.
     */
    public void setRenderType(int type) {
        renderType = type;
    }

    public void sendUpdate() {
        // Flag 3 both triggers neighbour updates and sends the change to clients. It requires the
        // block entity to be placed in a level.
        getLevel().sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), 3);
    }

    private void resetRendering() {
        renderType = 0;
        renderTick = 0;
        sendUpdate();
    }

    /**
     * While Locked, the timer holds but the render type stays active. Unlocked, the timer counts
     * 1, 2 and so on, and when it reaches 81 (past the max of 80) everything resets and clients
     * are updated.
     */
    private void renderTicking(BlockState state) {
        //If active render type, count up and reset, in short.
        if(renderType > 0) {
            if(!state.getValue(Effigy.Locked)) {
                renderTick++;
            }
            if(renderTick > this.getRenderTickMax()) {
                resetRendering();
            }
        }
    }

    /**
     * Lets callers restart or shift the countdown, for example setting 0 to give a full 80 more
     * ticks.
     */
    public void setRenderTick(int tick) {
        renderTick = tick;
    }

    public int getRenderTickMax() {
        return renderTickMax;
    }

    /**
     * Each call lowers the angle by 2 degrees and returns it, so the spin rate follows how often
     * the renderer calls it.
     */
    public float rotateRenderedItem() {
        itemRotation -= 2;
        if(itemRotation > 360) {
            itemRotation = 0;
        }
        return itemRotation;
    }
}
