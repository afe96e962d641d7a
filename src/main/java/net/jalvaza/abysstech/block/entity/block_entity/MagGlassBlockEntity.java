/*
 * Drives a block whose entity, on the server, periodically reads its light source and acts on the
 * first block in front of it. Every sixth tick `tick` runs `lightBlockingDist` then
 * `checkAndUpdateLightData` and pushes a block update. That first step uses the light type from
 * the previous cycle to pick star-lantern particles or a gazing recipe that may replace the target
 * block. The three light fields are saved to NBT, and the same tag is sent to clients through the
 * update packet.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import java.util.Arrays;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity_block.MagGlass;
import net.jalvaza.abysstech.particle.AbyssTechParticles;
import net.jalvaza.abysstech.recipe.AbyssTechRecipes;
import net.jalvaza.abysstech.recipe.GazingInput;
import net.jalvaza.abysstech.recipe.GazingRecipe;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class MagGlassBlockEntity extends BlockEntity {
    public MagGlassBlockEntity(BlockPos pos, BlockState blockState) {
        super(AbyssTechBlockEntities.MAG_GLASS_BLOCK_ENTITY.get(), pos, blockState);
    }

    @Override
    protected void saveAdditional(CompoundTag nbt, HolderLookup.Provider registryLookup) {
        super.saveAdditional(nbt, registryLookup);
        // These keys must match those read in loadAdditional; a renamed key makes existing worlds
        // load that value as 0.
        nbt.putInt("mag.light_amount", lightAmount);
        nbt.putInt("mag.light_type", lightType);
        nbt.putInt("mag.light_dist", lightDist);
    }

    @Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider registryLookup) {
        super.loadAdditional(nbt, registryLookup);
        // A missing key reads back as 0, so a freshly placed or older entity starts with light
        // type 0, amount 0 and distance 0.
        lightAmount = nbt.getInt("mag.light_amount");
        lightType = nbt.getInt("mag.light_type");
        lightDist = nbt.getInt("mag.light_dist");
    }

    @Override
    @Nullable
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // The packet is built from getUpdateTag, so each sendBlockUpdated call in tick carries the
        // three light values to clients.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registryLookup) {
        return this.saveWithoutMetadata(registryLookup);
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider lookup) {
        super.onDataPacket(net, pkt, lookup);
    }

    private final int tickRate = 5;
    /**
     * A random starting count means glasses placed in the same tick usually run their checks on
     * different ticks.
     */
    private int tickCounter = AbyssTechUtility.RANDOM.nextInt(0, tickRate - 1);
    /**
     * Light type codes set by checkAndUpdateLightData: 0 none found, 1 open sky by day, 2 open sky
     * by night, 3 glowstone behind, 4 displaced void behind.
     */
    private int lightType = 0;
    /**
     * MAG property plus one once computed, so at least 1 after the first cycle.
     */
    private int lightAmount = 0;
    /**
     * Distance in blocks from the glass to the first non-air block in front, from 1 to 5.
     */
    private int lightDist = 0;

    public void tick (Level level, BlockPos pos, BlockState state) {
        if (level.isClientSide())
            return;

        if (level.getBlockEntity(pos) instanceof MagGlassBlockEntity studyBe) {
            tickCounter++;
            // The counter must exceed 5, so after a reset to 0 the work runs again on the sixth
            // following tick.
            if (tickCounter > tickRate) {
                tickCounter = 0;
                // This runs before the light data refresh, so particles and recipe matching use
                // the light type stored on the previous cycle.
                lightBlockingDist(level, state, pos);
                checkAndUpdateLightData(level, state, pos);
                getLevel().sendBlockUpdated(this.getBlockPos(), this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);
            }
        }
    }

    private void checkAndUpdateLightData(Level level, BlockState state, BlockPos pos) {
        // The local shadows the field; the field changes only through setLightType at the end, so
        // a scan that finds nothing stores 0.
        int lightType = 0;

        // The sky test is made on the block above the glass; only when that is covered does the
        // glass look behind itself for a block source.
        if (!level.canSeeSky(pos.offset(0, 1, 0))) {
            int[] off = {0, 0, 0};
            BlockPos tarPos = pos;
            // look behind the glass for a light source
            for (int i = 1; i < 5; i++) {
                // Clearing the array each step leaves only one axis non-zero, e.g. facing NORTH
                // with i = 2 gives offset (0, 0, 2).
                Arrays.fill(off, 0);
                switch (state.getValue(MagGlass.FACING)) {
                    case NORTH -> off[2] = i;
                    case SOUTH -> off[2] = -i;
                    case EAST -> off[0] = -i;
                    case WEST -> off[0] = i;
                    case UP -> off[1] = -i;
                    default -> off[1] = i;
                }
                tarPos = pos.offset(off[0], off[1], off[2]);

                // Glowstone ends the scan at once, so it wins over a displaced void found earlier.
                if (level.getBlockState(tarPos).is(Blocks.GLOWSTONE) ) {
                    lightType = 3;
                    break;
                }
                // No break here: the scan goes on, so a glowstone further back still changes the
                // result to 3.
                if (level.getBlockState(tarPos).is(AbyssTechBlocks.DISPLACED_VOID)) {
                    lightType = 4;
                }
            }
        } else if (level.isDay()) {
            lightType = 1;
        } else {
            lightType = 2;
        }

        setLightType(lightType);
        // The light amount depends only on the MAG state, e.g. MAG 2 gives 3, regardless of which
        // source was found.
        setLightAmount(state.getValue(MagGlass.MAG) + 1);
    }

    public void lightBlockingDist (Level level, BlockState state, BlockPos pos) {
        int dist = 0;
        int[] off = {0, 0, 0};
        SimpleParticleType type;

        // walk in front of the glass until the first non-air block
        for (int i = 1; i < 6; i++) {
            Arrays.fill(off, 0);
            switch (state.getValue(MagGlass.FACING)) {
                case NORTH -> off[2] = -i;
                case SOUTH -> off[2] = i;
                case EAST -> off[0] = i;
                case WEST -> off[0] = -i;
                case UP -> off[1] = i;
                default -> off[1] = -i;
            }
            // The distance is set before the block is checked, so five air blocks in a row leave
            // it at 5, and a block at the third step gives 3.
            dist = i;

            final BlockPos tarPos = pos.offset(off[0], off[1], off[2]);

            if (level.getBlockState(tarPos).isAir()) {
                continue;
            } else if (level.getBlockState(tarPos).is(AbyssTechBlocks.STAR_LANTERN)) {
                for (int p = 0; p < 4; p++) {
                    // Light type 3 (glowstone) and 0 have no own case and fall back to the normal
                    // sparkle.
                    type = switch (this.getLightType()) {
                        case 1 -> AbyssTechParticles.SPARKLE_SOL.get();
                        case 2 -> AbyssTechParticles.SPARKLE_LUNAR.get();
                        case 4 -> AbyssTechParticles.SPARKLE_OUTER.get();
                        default -> AbyssTechParticles.SPARKLE_NORM.get();
                    };

                    final SimpleParticleType toSend = type;
                    AbyssTechUtility.simpleParticle(level, tarPos, toSend, 1, 40f, 40f, 40f);
                }
            } else if (!level.getBlockState(tarPos).isAir() && !level.getBlockState(tarPos).is(AbyssTechBlocks.STUDY.get())) {
                gazeAtBlock(level, tarPos);
            }
            break;
        }

        setLightDist(dist);
    }

    private boolean gazeAtBlock(Level level, BlockPos tarPos) {
        // The block is turned into its default item stack because gazing recipes are matched on
        // item input.
        Optional<RecipeHolder<GazingRecipe>> recipe = getCurrentRecipe(level.getBlockState(tarPos).getBlock().asItem().getDefaultInstance());
        if (recipe.isEmpty()) return false;

        final Item output = recipe.get().value().getResultItem(null).getItem();
        final int lightType = recipe.get().value().lightType();
        // The output is placed only when it is a block item and the recipe's own light type equals
        // the glass's current type.
        if (output instanceof BlockItem blockItem && this.getLightType() == lightType) {
            level.setBlockAndUpdate(tarPos, blockItem.getBlock().defaultBlockState());
            level.playSound(null, tarPos, AbyssTechSounds.MAGIC_PLACE.get(), SoundSource.BLOCKS, 1f, 0f);
            return true;
        }

        return false;
    }

    private Optional<RecipeHolder<GazingRecipe>> getCurrentRecipe(ItemStack recipeInput) {
        // The input pairs the target's item with the current light type, so the same block can
        // match different recipes under different light.
        return this.getLevel().getRecipeManager().getRecipeFor(AbyssTechRecipes.GAZING_TYPE.get(), new GazingInput(recipeInput, getLightType()), this.getLevel());
    }

    private void setLightDist(int lightDist) {
        this.lightDist = lightDist;
    }

    public int getLightDist() {
        return lightDist;
    }

    public int getLightType() {
        return lightType;
    }

    public void setLightType(int type) {
        this.lightType = type;
    }

    public int getLightAmount() {
        return lightAmount;
    }

    public void setLightAmount(int amount) {
        this.lightAmount = amount;
    }
}
