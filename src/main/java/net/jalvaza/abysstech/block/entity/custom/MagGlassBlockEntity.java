/*
 * Runs on the server only and classifies the light a facing glass block receives, either from the
 * sky or from blocks up to four steps behind it, then acts on the first solid block in front of
 * it. Every sixth call, lightBlockingDist scans up to five blocks along the facing and records the
 * distance to the first one that is not air. At a star lantern it spawns particles, and under
 * light type 4 it converts certain blocks. checkAndUpdateLightData then sets the light type and
 * sets the light amount from the block's Mag property. The three ints are saved to NBT and pushed
 * to clients after each cycle.
 */
package net.jalvaza.abysstech.block.entity.custom;

import java.util.Arrays;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.custom.MagGlass;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.particle.AbyssTechParticles;
import net.jalvaza.abysstech.sound.AbyssTechSounds;

import org.jetbrains.annotations.Nullable;

public class MagGlassBlockEntity extends BlockEntity {
    public MagGlassBlockEntity(BlockPos pos, BlockState blockState) {
        super(AbyssTechBlockEntities.MAG_GLASS_BLOCK_ENTITY.get(), pos, blockState);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider pRegistries) {
        super.saveAdditional(tag, pRegistries);
        // These three keys are the whole saved and synced state, and getUpdateTag reuses this
        // method, so a new field must be added here and in loadAdditional before it reaches
        // clients.
        tag.putInt("mag.light_amount", lightAmount);
        tag.putInt("mag.light_type", lightType);
        tag.putInt("mag.light_dist", lightDist);

    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider pRegistries) {
        super.loadAdditional(tag, pRegistries);
        // CompoundTag.getInt returns 0 for an absent key, so a tag without these keys loads type,
        // amount and distance as 0, matching the field defaults.
        lightAmount = tag.getInt("mag.light_amount");
        lightType = tag.getInt("mag.light_type");
        lightDist = tag.getInt("mag.light_dist");
    }
    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // The packet carries getUpdateTag's output, so clients receive the same three values that
        // are written to disk.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider pRegistries) {
        return saveWithoutMetadata(pRegistries);
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider lookupProvider) {
        super.onDataPacket(net, pkt, lookupProvider);
    }
    private final Random r = new Random();
    private final int tickRate = 5;
    /**
     * nextInt(0, 4) gives a start of 0 to 3, so glass blocks placed together fire on different
     * ticks.
     */
    private int tickCounter = r.nextInt(0, tickRate-1);
    /**
     * Light type codes set in checkAndUpdateLightData: 0 nothing found, 1 open sky by day, 2 open
     * sky by night, 3 glowstone behind, 4 displaced void behind.
     */
    private int lightType = 0;
    private int lightAmount = 0;
    /**
     * Distance to the first block in front that is not air, from 1 to 5; it is also 5 when all
     * five blocks are air.
     */
    private int lightDist = 0;


    public void tick(Level level, BlockPos blockPos, BlockState blockState) {
        if (!level.isClientSide()) {
            if (level.getBlockEntity(blockPos) instanceof MagGlassBlockEntity studyBe) {
                tickCounter++;
                // The counter must exceed 5, so it runs from 0 up to 6 and the work happens once
                // every six calls.
                if (tickCounter > tickRate) {
                    tickCounter = 0;
                    // lightBlockingDist runs first, so it reads the light type stored by the
                    // previous cycle; checkAndUpdateLightData only refreshes that value
                    // afterwards.
                    this.lightBlockingDist(level, blockState, blockPos);
                    this.checkAndUpdateLightData(level, blockState, blockPos);
                    // Pushes the refreshed values to clients through getUpdatePacket.
                    this.getLevel().sendBlockUpdated(this.getBlockPos(), this.getBlockState(), this.getBlockState(), 3);
                }
            }
        }
    }

    private void checkAndUpdateLightData(Level level, BlockState blockState, BlockPos blockPos) {
        int lightType = 0;
        // Sky access from the block above decides the sky types 1 and 2; only a covered glass
        // looks for a glowstone or displaced void source.
        if (!level.canSeeSky(blockPos.offset(0,1,0))) {
            int[] off = {0, 0, 0};
            BlockPos tarPos = blockPos;
            // Checks steps 1 to 4 opposite to the facing direction. For example, facing EAST, step
            // 2 gives offset (-2, 0, 0), two blocks west.
            for (int i = 1; i < 5; i++) {
                Arrays.fill(off, 0);
                switch (blockState.getValue(MagGlass.FACING)) {
                    case Direction.NORTH -> off[2] = i;
                    case Direction.SOUTH -> off[2] = -i;
                    case Direction.EAST -> off[0] = -i;
                    case Direction.WEST -> off[0] = i;
                    case Direction.UP -> off[1] = -i;
                    default -> off[1] = i;
                }
                tarPos = blockPos.offset(off[0], off[1], off[2]);
                    // Glowstone ends the scan at once. A displaced void only sets 4 and the scan
                    // goes on, so a farther glowstone still overrides it.
                    if (level.getBlockState(tarPos).is(Blocks.GLOWSTONE)) {
                        lightType = 3;
                        break;
                    } else if (level.getBlockState(tarPos).is(AbyssTechBlocks.DISPLACED_VOID)) {
                        lightType = 4;
                    }
            }
        } else {
            if (level.isDay()) {
                lightType = 1;
            } else {
                lightType = 2;
            }
        }
        this.setLightType(lightType);
        // The amount is always one more than the property; for example, a Mag of 2 gives a light
        // amount of 3.
        this.setLightAmount(blockState.getValue(MagGlass.Mag) + 1);
    }

    /**
     * Scans steps 1 to 5 along the facing, the reverse of the search in checkAndUpdateLightData,
     * and stops at the first block that is not air, whatever that block is.
     */
    public void lightBlockingDist(Level level, BlockState blockState, BlockPos blockPos) {
        int dist = 0;
        int[] off = {0, 0, 0};
        for (int i = 1; i < 6; i++) {
            Arrays.fill(off, 0);
            switch (blockState.getValue(MagGlass.FACING)) {
                case Direction.NORTH -> off[2] = -i;
                case Direction.SOUTH -> off[2] = i;
                case Direction.EAST -> off[0] = i;
                case Direction.WEST -> off[0] = -i;
                case Direction.UP -> off[1] = i;
                default -> off[1] = -i;
            }
            // dist takes the step before the check, so it ends as the step of the blocking block,
            // or 5 when every step is air. For example, air, air, stone gives 3.
            dist = i;
            BlockPos tarPos = blockPos.offset(off[0], off[1], off[2]);
            if (!level.getBlockState(tarPos).isAir()) {
                if (level.getBlockState(tarPos).is(AbyssTechBlocks.STAR_LANTERN)) {
                    for (int p = 0; p < 4; p++) {
                        SimpleParticleType type;
                        // Light types 0 and 3 share the default particle.
                        switch (this.getLightType()) {
                            case 1 -> type = AbyssTechParticles.SPARKLE_SOL.get();
                            case 2 -> type = AbyssTechParticles.SPARKLE_LUNAR.get();
                                case 4 -> type = AbyssTechParticles.SPARKLE_OUTER.get();
                            default -> type = AbyssTechParticles.SPARKLE_NORM.get();
                        }
                        // The ServerLevel cast needs a server-side level, which tick ensures by
                        // skipping the client. Each of the four particles lands at a random offset
                        // of -20 to 19 on x and z and -10 to 9 on y from the lantern.
                        SimpleParticleType toSend = type;
                        ((ServerLevel) level).sendParticles(toSend, tarPos.getX() + (r.nextInt(40) - 20), tarPos.getY() + (r.nextInt(20) - 10), tarPos.getZ() + (r.nextInt(40) - 20), 1, 0, 0, 0, 0);
                    }
                } else if (this.getLightType() == 4) {
                    // Conversion happens only under light type 4. The tests run in order and the
                    // first match picks the replacement; an unmatched block is left as it is.
                    BlockState toPlace = null;

                    if (level.getBlockState(tarPos).is(AbyssTechBlocks.MORT_STONE_BRICKS_WINDOW)) {
                        toPlace = AbyssTechBlocks.OUTER_GAZED_GLASS_RED.get().defaultBlockState();
                    } else if (level.getBlockState(tarPos).is(BlockTags.STONE_ORE_REPLACEABLES)) {
                        toPlace = AbyssTechBlocks.FORGOTTEN_STONE.get().defaultBlockState();
                    } else if (level.getBlockState(tarPos).is(BlockTags.PLANKS)) {
                        toPlace = AbyssTechBlocks.FORGOTTEN_PLANKS.get().defaultBlockState();
                    }

                    if ((toPlace != null)) {
                        level.setBlockAndUpdate(tarPos, toPlace);
                        // The sound plays at the glass rather than at the converted block.
                        level.playSound(null, blockPos, AbyssTechSounds.MAGIC_PLACE.get(), SoundSource.BLOCKS, 1, 0);

                    }
                }
                // Any block that is not air ends the scan, so at most one block per cycle gets
                // particles or a conversion.
                break;
            }
        }
        this.setLightDist(dist);
    }

    private void setLightDist(int lightDist) {
        this.lightDist = lightDist;
    }

    public int getLightDist() {
        return this.lightDist;
    }

    public int getLightType() {
        return this.lightType;
    }

    public void setLightType(int type) {
        this.lightType = type;
    }


    public int getLightAmount() {
        return this.lightAmount;
    }
    public void setLightAmount(int amount) {
        this.lightAmount = amount;
    }

}
