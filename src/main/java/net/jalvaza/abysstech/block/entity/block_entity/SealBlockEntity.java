/*
 * Runs a one-shot trap block on the server. A saved melting countdown runs first. Then, while the
 * block state's ACTIVE property is set, a tick counter climbs, and on its fifth step the two saved
 * distillate numbers form a key that picks a TrapEffect from effectMap. Every trap method and the
 * fallback fizzle remove the seal block, so the seal is used up when it acts. Only melting and the
 * two distillates are saved, and the update tag carries that full saved data to clients.
 */
package net.jalvaza.abysstech.block.entity.block_entity;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.PointedDripstoneBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DripstoneThickness;
import net.jalvaza.abysstech.block.entity.AbyssTechBlockEntities;
import net.jalvaza.abysstech.block.entity.block_entity_block.Seal;
import net.jalvaza.abysstech.effect.AbyssTechEffects;
import net.jalvaza.abysstech.particle.AbyssTechParticles;
import net.jalvaza.abysstech.util.AbyssTechTags;
import net.jalvaza.abysstech.util.AbyssTechUtility;
import net.jalvaza.abysstech.util.custom.AbyssTechShapePlacerUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SealBlockEntity extends BlockEntity {
    public SealBlockEntity(BlockPos pos, BlockState blockState) {
        super(AbyssTechBlockEntities.SEAL_BLOCK_ENTITY.get(), pos, blockState);
    }
    /**
     * Counts server ticks spent with ACTIVE set after melting ended; it is not saved, so it
     * restarts at 0 after a reload.
     */
    private int trigger = 0;
    /**
     * Ticks left before the seal can act, starting at 60; saved, and a tag lacking the key loads
     * as 0 because CompoundTag.getInt returns 0 for a missing key, which skips the melt.
     */
    private int melting = 60;
    /**
     * Set on the first post-melt tick that sees ACTIVE and read through isActive; not saved.
     */
    private boolean active = false;
    /**
     * Distillate numbers filled in through the setters; together they form the effectMap key.
     */
    private int distillateOne = 0;
    private int distillateTwo = 0;

    // SAVE DATA:
    @Override
    protected void loadAdditional(@NotNull CompoundTag pTag, HolderLookup.@NotNull Provider pRegistries) {
        this.distillateOne = pTag.getInt("sigil_base.seal_distillate_one");
        this.distillateTwo = pTag.getInt("sigil_base.seal_distillate_two");
        this.melting = pTag.getInt("abysstech.seal_melting");
        super.loadAdditional(pTag, pRegistries);
    }

    @Override
    protected void saveAdditional(@NotNull CompoundTag pTag, HolderLookup.@NotNull Provider pRegistries) {
        pTag.putInt("sigil_base.seal_distillate_one", this.distillateOne);
        pTag.putInt("sigil_base.seal_distillate_two", this.distillateTwo);
        pTag.putInt("abysstech.seal_melting", this.melting);
        super.saveAdditional(pTag, pRegistries);
    }
    // END SAVE DATA

    // SYNCHRONIZATION
    @Override
    public @Nullable Packet<ClientGamePacketListener> getUpdatePacket() {
        // The packet is built from getUpdateTag, so the client receives melting and both
        // distillates.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public @NotNull CompoundTag getUpdateTag(HolderLookup.@NotNull Provider registries) {
        return saveWithoutMetadata(registries);
    }

    @Override
    public void onDataPacket(@NotNull Connection net, ClientboundBlockEntityDataPacket pkt, HolderLookup.@NotNull Provider registries) {
        super.onDataPacket(net, pkt, registries);
    }
    // END SYNCHRONIZATION

    public void tick(Level level, BlockPos pos, BlockState state) {
        if (!level.isClientSide()) {
            if (this.melting > 0) {
                this.melting--;
                // nextInt(4) == 1 holds one time in four on average, so a 60-tick melt gives
                // roughly 15 bubble puffs.
                if (AbyssTechUtility.RANDOM.nextInt(4) == 1) {
                    AbyssTechUtility.simpleParticle(level, pos, AbyssTechParticles.WAX_BUBBLE_PARTICLES.get(), 1);
                }
                // Pushes a block update on every melting tick so the client copy of melting counts
                // down with the server's, 60 times for a fresh seal.
                getLevel().sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
            } else {
                // Nothing happens after melting until the block state's ACTIVE property is true;
                // this entity never sets that property itself.
                if (state.getValue(Seal.ACTIVE)) {
                    if (!this.active) {
                        this.active = true;
                    }
                    trigger++;
                    // trigger reads 1 on the first tick after melting with ACTIVE set, so the
                    // effect runs four ticks later, when it reaches 5.
                    if (trigger >= 5) {
                        getSealEffect(level, pos, this.distillateOne, this.distillateTwo);
                    }
                }
            }
        }
    }

    /**
     * Bundles the arguments handed to a TrapEffect; each effect reads only some of them, and the
     * rest sit at 0, false or null.
     */
    private record TrapData(
            TrapEffect trapEffect,
            BlockState placeState,
            int radius,
            boolean heavy,
            boolean wide,
            int amp,
            int duration
    ) {}

    // Keyed by distillateOne * 10 + distillateTwo
    private final Map<Integer, TrapData> effectMap = Map.ofEntries(
            Map.entry(12, new TrapData(TrapEffect::crush, null, 0, false, false, 4, 0)),
            Map.entry(13, new TrapData(TrapEffect::explode, null, 8, false, false, 0, 0)),
            Map.entry(15, new TrapData(TrapEffect::explode, null, 4, false, false, 0, 0)),
            Map.entry(16, new TrapData(TrapEffect::crush, null, 0, false, true, 3, 0)),
            Map.entry(17, new TrapData(TrapEffect::crush, null, 0, true, false, 4, 0)),
            Map.entry(18, new TrapData(TrapEffect::crush, null, 0, true, true, 3, 0)),
            Map.entry(24, new TrapData(TrapEffect::arctic, null, 3, false, false, 0, 0)),
            Map.entry(25, new TrapData(TrapEffect::arctic, null, 6, false, false, 0, 0)),
            Map.entry(35, new TrapData(TrapEffect::winged, null, 0, false, false, 20, 0)),
            Map.entry(53, new TrapData(TrapEffect::infernal, null, 6, false, false, 0, 1000)),
            Map.entry(54, new TrapData(TrapEffect::charged, null, 0, false, false, 0, 0)),
            Map.entry(55, new TrapData(TrapEffect::infernal, null, 3, false, false, 0, 200)),
            Map.entry(61, new TrapData(TrapEffect::pitfall, null, 1, false, false, 0, 0)),
            Map.entry(65, new TrapData(TrapEffect::winged, null, 0, false, false, 10, 0)),
            Map.entry(67, new TrapData(TrapEffect::pitfall, null, 2, false, false, 0, 0)),
            Map.entry(72, new TrapData(TrapEffect::cage, Blocks.STONE.defaultBlockState(), 0, false, false, 10, 0)),
            Map.entry(78, new TrapData(TrapEffect::cage, Blocks.MOSS_BLOCK.defaultBlockState(), 0, true, false, 20, 0))
    );

    private void getSealEffect(Level level, BlockPos pos, int distillateOne, int distillateTwo) {
        // With distillates 5 and 3 the key is 53, an infernal trap of radius 6 whose fire lasts
        // 1000 ticks.
        int key = (distillateOne * 10) + distillateTwo;
        // Keys are unique, so at most one entry matches; the return after running it keeps fizzle
        // from also running.
        for (Map.Entry<Integer, TrapData> entry : effectMap.entrySet()) {
            if (entry.getKey().equals(key)) {
                TrapData trapData = entry.getValue();
                trapData.trapEffect.trap(level, pos, trapData.placeState, trapData.radius, trapData.heavy, trapData.wide, trapData.amp, trapData.duration);
                return;
            }
        }
        // Reached for any key without an entry, including 0 when neither distillate was set.
        fizzle(level, pos);
    }

    // Set Distillates
    public void setDistillateOne(int distillateOne) {
        this.distillateOne = distillateOne;
    }

    public void setDistillateTwo(int distillateTwo) {
        this.distillateTwo = distillateTwo;
    }

    /**
     * Stays false during melting and after a reload until the next tick sees ACTIVE.
     */
    public boolean isActive() {
        return this.active;
    }

    /**
     * On the client this is the value from the last synced update tag.
     */
    public int getMelting() {
        return this.melting;
    }

    /**
     * Each private static method below matches trap's signature, so effectMap holds method
     * references to them; each takes the full parameter list and ignores the parts it does not
     * use.
     */
    @FunctionalInterface
    public interface TrapEffect {
        void trap(Level level, BlockPos pos, @Nullable BlockState placeState, int radius, boolean heavy, boolean wide, int amp, int duration);


        /**
         * radius is the explosion power (8 for key 13, 4 for key 15), centred on the seal's block
         * corner coordinates with TNT block interaction.
         */
        private static void explode(Level level, BlockPos pos, @Nullable BlockState placeState, int radius, boolean heavy, boolean wide, int amp, int duration) {
            removeBlock(level, pos);
            level.explode(null, pos.getX(), pos.getY(), pos.getZ(), radius, Level.ExplosionInteraction.TNT);
        }

        private static void crush(Level level, BlockPos pos, @Nullable BlockState placeState, int radius, boolean heavy, boolean wide, int amp, int duration) {
            removeBlock(level, pos);
            // Targets the living entities the area helper finds with range 4 around the
            // now-removed seal.
            List<LivingEntity> eList = AbyssTechUtility.getEntitiesInArea(level, pos, LivingEntity.class, 4);

            if (eList.isEmpty()) {
                return;
            }

            for (LivingEntity e : eList) {
                // Slowness lasts 80 ticks at amplifier amp: 4 for keys 12 and 17, 3 for the wide
                // keys 16 and 18.
                e.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 80, amp));

                // Nine spots 12 blocks above the block the entity stands on: index 0 straight
                // above, the rest its eight neighbours in a 3×3 grid.
                BlockPos[] ePoss = {new BlockPos(e.getOnPos().offset(0, 12, 0)), new BlockPos(e.getOnPos().offset(1, 12, 0)), new BlockPos(e.getOnPos().offset(-1, 12, 0)),
                        new BlockPos(e.getOnPos().offset(0, 12, 1)), new BlockPos(e.getOnPos().offset(0, 12, -1)), new BlockPos(e.getOnPos().offset(1, 12, 1)),
                        new BlockPos(e.getOnPos().offset(1, 12, -1)), new BlockPos(e.getOnPos().offset(-1, 12, 1)), new BlockPos(e.getOnPos().offset(-1, 12, -1))};
                if (!wide) {
                    // heavy picks an anvil, otherwise a downward dripstone tip; setHurtsEntities
                    // gives 10 damage per block fallen, capped at 40.
                    FallingBlockEntity fe = FallingBlockEntity.fall(level, ePoss[0], heavy ? Blocks.ANVIL.defaultBlockState() : Blocks.POINTED_DRIPSTONE.defaultBlockState().setValue(PointedDripstoneBlock.TIP_DIRECTION, Direction.DOWN).setValue(PointedDripstoneBlock.THICKNESS, DripstoneThickness.TIP));
                    fe.setHurtsEntities(10.0F, 40);
                } else {
                    // wide drops a block on all nine spots, so key 18 sends nine anvils at each
                    // entity.
                    for (BlockPos poss : ePoss) {
                        FallingBlockEntity fe = FallingBlockEntity.fall(level, poss, heavy ? Blocks.ANVIL.defaultBlockState() : Blocks.POINTED_DRIPSTONE.defaultBlockState().setValue(PointedDripstoneBlock.TIP_DIRECTION, Direction.DOWN).setValue(PointedDripstoneBlock.THICKNESS, DripstoneThickness.TIP));
                        fe.setHurtsEntities(10.0F, 40);
                    }
                }
            }
        }

        private static void charged(Level level, BlockPos pos, @Nullable BlockState placeState, int radius, boolean heavy, boolean wide, int amp, int duration) {
            removeBlock(level, pos);
            List<LivingEntity> eList = AbyssTechUtility.getEntitiesInArea(level, pos, LivingEntity.class, 4);

            if (eList.isEmpty()) {
                return;
            }

            for (LivingEntity e : eList) {
                // Corona lasts 80 ticks at amplifier 2 for every target, whatever the map entry
                // holds.
                e.addEffect(new MobEffectInstance(AbyssTechEffects.CORONA_EFFECT, 80, 2));

                BlockPos ePos = e.getOnPos();

                // A lightning bolt is created and spawned at each target's standing block.
                AbyssTechUtility.mobSimpleSpawn(level, ePos, EntityType.LIGHTNING_BOLT.create(level), 0);
            }
        }

        private static void winged(Level level, BlockPos pos, @Nullable BlockState placeState, int radius, boolean heavy, boolean wide, int amp, int duration) {
            removeBlock(level, pos);
            List<LivingEntity> eList = AbyssTechUtility.getEntitiesInArea(level, pos, LivingEntity.class, 4);

            if (eList.isEmpty()) {
                return;
            }

            for (LivingEntity e : eList) {
                // Levitation lasts 60 ticks with amplifier amp: 20 for key 35, 10 for key 65.
                e.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 60, amp));
            }
        }

        private static void infernal(Level level, BlockPos pos, @Nullable BlockState placeState, int radius, boolean heavy, boolean wide, int amp, int duration) {
            // Removing the seal first leaves its own cell as air, so that cell can take fire too.
            removeBlock(level, pos);

            // Offsets run from -radius up to radius - 1; for radius 3 each axis visits -3 to 2,
            // and a cell counts when a²+b²+c² ≤ 9.
            for (int a = -radius; a < radius; a++) {
                for (int b = -radius; b < radius; b++) {
                    for (int c = -radius; c < radius; c++) {
                        int dSq = (a*a) + (b*b) + (c*c);
                        int rSq = radius*radius;
                        if (dSq <= rSq) {
                            BlockPos tPos = pos.offset(a, b, c);
                            // Fire goes only into air that rests on a non-air block.
                            if (level.getBlockState(tPos).isAir() && !level.getBlockState(tPos.below(1)).isAir()) {
                                level.setBlockAndUpdate(tPos, Blocks.FIRE.defaultBlockState());
                            }
                        }
                    }
                }
            }

            List<LivingEntity> eList = AbyssTechUtility.getEntitiesInArea(level, pos, LivingEntity.class, 4);

            if (eList.isEmpty()) {
                return;
            }

            for (LivingEntity e : eList) {
                // duration becomes the remaining fire ticks: 1000 for key 53, 200 for key 55.
                e.setRemainingFireTicks(duration);
            }
        }

        private static void arctic(Level level, BlockPos pos, @Nullable BlockState placeState, int radius, boolean heavy, boolean wide, int amp, int duration) {
            removeBlock(level, pos);
            // Fills a sphere of radius 3 (key 24) or 6 (key 25) around the seal's spot with powder
            // snow, passing the dirt tag and false to the shape helper.
            AbyssTechShapePlacerUtil.placeFilledSphere(level, pos, Blocks.POWDER_SNOW, BlockTags.DIRT, radius,false);
        }

        private static void pitfall(Level level, BlockPos pos, @Nullable BlockState placeState, int radius, boolean heavy, boolean wide, int amp, int duration) {

            // Clears a (2r+1) by (2r+1) square one layer below the seal, 3×3 for key 61 and 5×5
            // for key 67, leaving blocks in the DEFAULT_UNBREAKABLE tag.
            for(int x = -radius; x <= radius; ++x) {
                for(int z = -radius; z <= radius; ++z) {
                    BlockPos tPos = pos.offset(x, -1, z);
                    if (!level.getBlockState(tPos).is(AbyssTechTags.Blocks.DEFAULT_UNBREAKABLE)) {
                        removeBlock(level, tPos);
                    }
                }
            }

            // In this trap the seal goes last, after the floor under it.
            removeBlock(level, pos);
            // With a null player the door-break sound is sent to every nearby player.
            level.playSound(null, pos, SoundEvents.ZOMBIE_BREAK_WOODEN_DOOR, SoundSource.BLOCKS);
        }

        private static void cage(Level level, BlockPos pos, @Nullable BlockState placeState, int radius, boolean heavy, boolean wide, int amp, int duration) {
            removeBlock(level, pos);

            // Uses range 5, one more than the other traps.
            List<LivingEntity> entityList = AbyssTechUtility.getEntitiesInArea(level, pos, LivingEntity.class, 5);

            // heavy drains amp food points from each player, floored at 0: key 78 takes 20, a full
            // bar, while key 72 is not heavy and drains none.
            if(heavy) {
                for (LivingEntity e : entityList) {
                    if (e instanceof Player player) {
                        int foodLevel = player.getFoodData().getFoodLevel();
                        player.getFoodData().setFoodLevel(Math.max(foodLevel - amp, 0));
                    }
                }
            }

            // Both cage entries supply a placeState: stone for key 72, moss for key 78.
            cageBuilder(level, pos, placeState);
        }
    }

    // UTILITIES
    private static void removeBlock(Level level, BlockPos pos) {
        level.removeBlock(pos, false);
    }

    /**
     * Fallback when no trap matches: the seal is still removed, and only players in range 4 get
     * the translatable fizzle text, shown on the action bar because of the true argument.
     */
    private void fizzle(Level level, BlockPos pos) {
        removeBlock(level, pos);

        List<LivingEntity> el = AbyssTechUtility.getEntitiesInArea(level, pos, LivingEntity.class, 4);

        if (!el.isEmpty()) {
            for (LivingEntity e : el) {
                if (e instanceof Player player) {
                    player.displayClientMessage(Component.translatable("seal.abysstech.fizzle"), true);
                }
            }
        }
    }

    /**
     * Builds four walls at x = ±3 and z = ±3, each 5 blocks wide (-2 to 2) and 4 high (y from -1
     * to 2), 80 positions in all, with the four corner columns left open.
     */
    private static void cageBuilder(Level level, BlockPos pos, BlockState placeState) {
        for (int y = -1; y < 3; y++) {
            for (int x = -2; x < 3; x++) {
                checkSetMossCageBlock(level, pos.offset(x, y, -3), placeState);
                checkSetMossCageBlock(level, pos.offset(x, y, 3), placeState);
            }
            for (int z = -2; z < 3; z++) {
                checkSetMossCageBlock(level, pos.offset(-3, y, z), placeState);
                checkSetMossCageBlock(level, pos.offset(3, y, z), placeState);
            }
        }
    }

    /**
     * Only air is replaced, so blocks already standing in the wall line stay.
     */
    private static void checkSetMossCageBlock(Level level, BlockPos checkPos, BlockState placeState) {
        if (level.getBlockState(checkPos).isAir()) {
            level.setBlockAndUpdate(checkPos, placeState);
        }
    }
}
