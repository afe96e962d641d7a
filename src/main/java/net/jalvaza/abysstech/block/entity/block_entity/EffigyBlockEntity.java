/*
 * Backs an effigy block that, on the server, emits the particle type matched to its block in
 * effigyMap and runs a timed render mode whose type is synced to clients. renderType is the only
 * value saved to NBT, and getUpdateTag reuses that save, so clients receive it through the
 * block-entity update packet that sendUpdate prompts. Setting a positive render type starts a
 * countdown in renderTicking that resets it to 0 after renderTickMax is passed, unless the block's
 * LOCKED property holds it. renderTick and the rotation angle live only in memory.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import static net.jalvaza.abysstech.util.AbyssTechUtility.RANDOM;
import static net.jalvaza.abysstech.util.AbyssTechUtility.simpleParticle;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity_block.Effigy;
import net.jalvaza.abysstech.particle.AbyssTechParticles;

import org.jetbrains.annotations.Nullable;

public class EffigyBlockEntity extends BlockEntity {
    public EffigyBlockEntity(BlockPos pPos, BlockState blockstate) {
        super(AbyssTechBlockEntities.EFFIGY_BLOCK_ENTITY.get(), pPos, blockstate);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // loadAdditional reads the same key; a tag without it yields 0, which renderTicking treats
        // as no render mode.
        tag.putInt("effigy.render_type", renderType);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        renderType = tag.getInt("effigy.render_type");
    }

    @Nullable
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    /**
     * Reuses the saved NBT so the client sees the same renderType the server persists;
     * getUpdatePacket wraps this tag for the client.
     */
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return saveWithoutMetadata(registries);
    }

    private final int tickRate = 40;
    /**
     * A random start below tickRate spreads particle bursts of many effigies over different game
     * ticks.
     */
    private int tickCounter = RANDOM.nextInt(0, tickRate - 1);

    private int renderType = 0;
    private int renderTick = 0;
    private final int renderTickMax = 80;
    private float itemRotation = 0f;

    private final Map<Block, SimpleParticleType> effigyMap = Map.of(
            AbyssTechBlocks.EFFIGY_SHIVERING.get(), AbyssTechParticles.SHIVERING_PARTICLES.get(),
            AbyssTechBlocks.EFFIGY_WRATHFUL.get(), AbyssTechParticles.WRATHFUL_PARTICLES.get(),
            AbyssTechBlocks.EFFIGY_LOVING.get(), AbyssTechParticles.LOVING_PARTICLES.get(),
            AbyssTechBlocks.EFFIGY_HAUNTED.get(), AbyssTechParticles.HAUNTED_PARTICLES.get(),
            AbyssTechBlocks.EFFIGY_TIRED.get(), AbyssTechParticles.TIRED_PARTICLES.get(),
            AbyssTechBlocks.EFFIGY_INSPIRED.get(), AbyssTechParticles.INSPIRED_PARTICLES.get(),
            AbyssTechBlocks.EFFIGY_DREAMING.get(), AbyssTechParticles.DREAMING_PARTICLES.get(),
            AbyssTechBlocks.EFFIGY_DIVIDED.get(), AbyssTechParticles.DIVIDED_PARTICLES.get()
	);

    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {
            tickCounter++;
            renderTicking(state);

            // The counter must exceed 40, so it fires on the 41st increment and the particle
            // period is 41 ticks; renderTicking above runs every tick regardless.
            if (tickCounter > tickRate) {
                tickCounter = 0;

                // Takes the first entry whose block matches this state; a block absent from the
                // map emits nothing.
                for (Map.Entry<Block, SimpleParticleType> e : effigyMap.entrySet()) {
                    if (state.is(e.getKey())) {
                        simpleParticle(level, pos, e.getValue(), 0.5F, 0.85F, 0.5F);
                        break;
                    }
                }
            }
        }
    }

    public int getRenderType() {
        return this.renderType;
    }

    /**
     * Only changes the field; callers need sendUpdate afterwards for clients to see it, and a
     * positive value starts the countdown in renderTicking.
     */
    public void setRenderType(int type) {
    	this.renderType = type;
    }

    /**
     * Re-sending the unchanged state with UPDATE_ALL makes the server push this entity's update
     * packet to watching clients; getLevel must not be null, so the entity has to be placed in a
     * level first.
     */
    public void sendUpdate() {
    	this.getLevel().sendBlockUpdated(this.getBlockPos(), this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);
    }
    
    private void resetRendering() {
    	this.renderType = 0;
    	this.renderTick = 0;

        this.sendUpdate();
    }

    /**
     * While renderType is positive and the block is not LOCKED, renderTick counts up once per tick
     * and resets everything on exceeding 80, so a countdown from 0 lasts 81 unlocked ticks. A
     * locked block freezes the count where it is.
     */
    private void renderTicking(BlockState state) {
        if (renderType > 0) {
            if (!state.getValue(Effigy.LOCKED)) this.renderTick++;
            
            if (renderTick > renderTickMax) {
                resetRendering();
            }
        }	
    }

    /**
     * Lets callers restart or shorten the countdown; 0 gives the full 81 ticks.
     */
    public void setRenderTick(int renderTick) {
    	this.renderTick = renderTick;
    }

    public int getRenderTickMax() {
        return this.renderTickMax;
    }

    /**
     * Each call moves the angle 2 degrees further negative and returns it, so the spin speed
     * follows how often this is called.
     */
    public float rotateRenderedItem() {
        itemRotation -= 2;

        if (itemRotation > 360f) {
            itemRotation = 0f;
        }

        return itemRotation;
    }

}
