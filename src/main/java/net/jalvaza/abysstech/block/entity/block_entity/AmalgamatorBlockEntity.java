/*
 * Turns the block above into a new block when four tear vats surround the machine and an
 * amalgamator recipe matches their items plus that block, paying essence through searchTakeEssence
 * from AbstractEssenceMachine. Every 20 server ticks, tick gathers the vat items in north, east,
 * south, west order and looks up the recipe, which also records its essence cost. On success it
 * empties vats, places the result, drops a residue item and plays effects. Verdant vials on the
 * diagonal corners give each vat a chance to keep its item, and renderTimer drives a short
 * animation synced through the update tag.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.block.base.MyceliaLike;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.recipe.AbyssTechRecipes;
import net.jalvaza.abysstech.recipe.AmalgamatorInput;
import net.jalvaza.abysstech.recipe.AmalgamatorRecipe;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class AmalgamatorBlockEntity extends AbstractEssenceMachine {
    public AmalgamatorBlockEntity(BlockPos pos, BlockState state) {
        super(AbyssTechBlockEntities.AMALGAMATOR_BLOCK_ENTITY.get(), pos, state);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        // The timer is written before the superclass data and read back under the same key, so the
        // animation survives a save or chunk reload mid-run.
        tag.putInt("amalgamator.render_timer", renderTimer);

        super.saveAdditional(tag, registries);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        renderTimer = tag.getInt("amalgamator.render_timer");

        super.loadAdditional(tag, registries);
    }

    @Override
    public @Nullable Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The full saved data, including renderTimer, is what clients receive on each
        // sendBlockUpdated.
        return saveWithoutMetadata(registries);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet, HolderLookup.Provider registries) {
        super.onDataPacket(connection, packet, registries);
    }

    private final int tickRate = 20;
    /**
     * A random start in 0..18 staggers machines; because the counter is incremented before the
     * check, the craft check fires once every 20 ticks.
     */
    private int tickCounter = AbyssTechUtility.RANDOM.nextInt(0, tickRate - 1);

    /**
     * 0 means idle. A successful craft moves it to 1, then tick raises it by one per tick until it
     * passes 32 and returns to 0, giving about 32 ticks of animation.
     */
    private int renderTimer = 0;

    public int getRenderTimer() {
        return renderTimer;
    }

    /**
     * Outer cube grows 0.02 per step to 0.32 at 16, then uses 0.01 per step: 0.17 at 17, back up
     * to 0.32 at 32. Inner cube matches outer up to 16, then follows 0.02*(32 - 1.2t): 0.232 at
     * 17, 0.16 at 20, 0.016 at 26.
     */
    public float getRenderCubeSize(boolean outer) {
        if (outer) {
            return (renderTimer <= 16 ? 0.02F : 0.01F) * renderTimer;
        }

        return 0.02F*(renderTimer <= 16 ? renderTimer : 32.0F-(renderTimer*1.2F));
    }

    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {
            tickCounter++;

            if (renderTimer > 0) {
                renderTimer++;

                if (renderTimer > 32) {
                    renderTimer = 0;
                }

                // Sent on every animating tick so clients get each new renderTimer value through
                // the update packet.
                this.getLevel().sendBlockUpdated(this.getBlockPos(), this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);
            }

            if (tickCounter >= tickRate) {
                tickCounter = 0;

                // A recipe needs a non-air block above as its fifth input. The tear vat block must
                // be on all four sides, and each must also hold a SingleItemContainerBlockEntity.
                if (!level.getBlockState(pos.above(1)).isAir()) {
                    if (level.getBlockState(pos.north(1)).is(AbyssTechBlocks.TEAR_VAT) &&
                            level.getBlockState(pos.south(1)).is(AbyssTechBlocks.TEAR_VAT) &&
                            level.getBlockState(pos.east(1)).is(AbyssTechBlocks.TEAR_VAT) &&
                            level.getBlockState(pos.west(1)).is(AbyssTechBlocks.TEAR_VAT)) {

                        if (level.getBlockEntity(pos.north(1)) instanceof SingleItemContainerBlockEntity vatOne &&
                                level.getBlockEntity(pos.east(1)) instanceof SingleItemContainerBlockEntity vatTwo &&
                                level.getBlockEntity(pos.south(1)) instanceof SingleItemContainerBlockEntity vatThree &&
                                level.getBlockEntity(pos.west(1)) instanceof SingleItemContainerBlockEntity vatFour) {

                            // Each vat item is reduced to its item's default instance, so counts
                            // and components in the vats do not affect matching; the list order is
                            // north, east, south, west.
                            List<ItemStack> ingIn = List.of(vatOne.getItem(0).getItem().getDefaultInstance(),
                                    vatTwo.getItem(0).getItem().getDefaultInstance(), vatThree.getItem(0)
                                    .getItem().getDefaultInstance(), vatFour.getItem(0).getItem().getDefaultInstance());

                            // getRecipe also stores the recipe's cost in essenceCost, which
                            // searchTakeEssence reads next, so the lookup must come first.
                            ItemStack out = getRecipe(ingIn, level.getBlockState(pos.above(1)).getBlock().asItem().getDefaultInstance());

                            // Only results that are block items can be placed above; any other
                            // result leaves everything unchanged.
                            if (out != null && out.getItem() instanceof BlockItem blockItem) {
                                int searchRadius = AbyssTechUtility.embraceTuneDetect(level, pos, 2, 6, 9, 10, 12);

                                boolean essenceCanTake = searchTakeEssence(level, pos, searchRadius, essenceCost, 5);
                                if (essenceCanTake) {
                                    // Reset after a successful payment; the next successful recipe
                                    // lookup overwrites it before it is read again.
                                    essenceCost = 1;
                                    // 0 to 4, one per verdant vial on a diagonal corner.
                                    int chance = checkVials(level, pos);

                                    for (Direction direction : new Direction[]{Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST}) {
                                        if (level.getBlockEntity(pos.relative(direction, 1)) instanceof SingleItemContainerBlockEntity singleItemContainerBe) {
                                            boolean willClear = true;

                                            if (chance != 0) {
                                                // With n vials, randInt is uniform over 0..n+8 and
                                                // the vat keeps its item only for values 9 and up.
                                                // One vial gives a 1 in 10 keep chance and four give
                                                // 4 in 13; with no vials every vat is cleared.
                                                int randInt = AbyssTechUtility.RANDOM.nextInt(chance + 9);

                                                if (randInt >= 9) {
                                                    willClear = false;
                                                }
                                            }

                                            if (willClear) {
                                                singleItemContainerBe.clearContent();
                                                // A cleared vat is refilled with a faded tear block
                                                // rather than left empty.
                                                singleItemContainerBe.setItem(0, AbyssTechBlocks.FADED_TEAR_BLOCK.toStack());

                                                // Setting the vat's own state again issues a block
                                                // update so its new contents reach clients and
                                                // neighbours.
                                                level.setBlockAndUpdate(pos.relative(direction, 1), level.getBlockState(pos.relative(direction, 1)));
                                            }
                                        }
                                    }

                                    // Moves the animation from 0 to 1; tick advances it from
                                    // there.
                                    renderTimer++;

                                    BlockState toPlace = blockItem.getBlock().defaultBlockState();
                                    if (toPlace.is(AbyssTechBlocks.ABYSSAL_MYCELIA)) {
                                        // Abyssal mycelia is placed with its spread property set
                                        // to MAX_SPREAD.
                                        level.setBlockAndUpdate(pos.above(1), blockItem.getBlock().defaultBlockState()
                                                .setValue(MyceliaLike.SPREAD, MyceliaLike.MAX_SPREAD));
                                    } else {
                                        level.setBlockAndUpdate(pos.above(1), toPlace);
                                    }

                                    // One of two residues, picked with equal odds, is dropped two
                                    // blocks above the machine, on top of the newly placed block.
                                    AbyssTechUtility.itemSimpleSpawn(level, pos.above(2), AbyssTechUtility.RANDOM.nextBoolean() ?
                                            AbyssTechItems.FLOURISHING_RESIDUE.asItem() : AbyssTechItems.SANGUINE_RESIDUE.asItem());
                                    // The ServerLevel casts rely on the isClientSide check at the
                                    // top of tick. The four particles sit at the centres of the
                                    // east, west, south and north neighbours, 1.2 blocks above the
                                    // machine's base.
                                    level.playSound(null, pos, AbyssTechSounds.AMALGAMATE.get(), SoundSource.BLOCKS);
                                    ((ServerLevel) level).sendParticles(ParticleTypes.WITCH, pos.getX()+1.5F,
                                            pos.getY()+1.2F, pos.getZ()+0.5F,1, 0D, 0D, 0D, 0D);
                                    ((ServerLevel) level).sendParticles(ParticleTypes.WITCH, pos.getX()-0.5F,
                                            pos.getY()+1.2F, pos.getZ()+0.5F,1, 0D, 0D, 0D, 0D);
                                    ((ServerLevel) level).sendParticles(ParticleTypes.WITCH, pos.getX()+0.5F,
                                            pos.getY()+1.2F, pos.getZ()+1.5F,1, 0D, 0D, 0D, 0D);
                                    ((ServerLevel) level).sendParticles(ParticleTypes.WITCH, pos.getX()+0.5F,
                                            pos.getY()+1.2F, pos.getZ()-0.5F,1, 0D, 0D, 0D, 0D);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts verdant vials on the four diagonal corners at the machine's own height.
     */
    private int checkVials(Level level, BlockPos pos) {
        int chance = 0;

        for (BlockPos vialPos : new BlockPos[]{pos.offset(1, 0, 1), pos.offset(-1, 0, 1),
                pos.offset(1, 0, -1), pos.offset(-1, 0, -1)}) {
            if (level.getBlockState(vialPos).is(AbyssTechBlocks.VERDANT_VIALS)) {
                chance++;
            }
        }

        return chance;
    }

    private int essenceCost = 0;

    /**
     * Returns the recipe's result and, as a side effect, sets essenceCost; when nothing matches it
     * returns null and leaves essenceCost untouched.
     */
    private @Nullable ItemStack getRecipe(List<ItemStack> in, ItemStack above) {
        Optional<RecipeHolder<AmalgamatorRecipe>> recipe = getCurrentRecipe(in, above);

        if (recipe.isEmpty()) {
            return null;
        }

        essenceCost = recipe.get().value().getCost();
        return recipe.get().value().getResultItem(level.registryAccess());
    }

    private Optional<RecipeHolder<AmalgamatorRecipe>> getCurrentRecipe(List<ItemStack> stackList, ItemStack above) {
        return level.getRecipeManager()
                .getRecipeFor(AbyssTechRecipes.AMALGAMATOR_TYPE.get(), new AmalgamatorInput(stackList, above), level);
    }
}
