/*
 * A lit-style block that releases an aroma when a distillate is used on it. Every living entity
 * returned by the area query around it gets the matching effect, raised to amplifier 1 for
 * entities that already have that effect, and the block becomes lit. A lit diffuser goes out on
 * its next random tick unless the separate ambient flag is on. Using the block while lit puts it
 * out, and using it unlit without a distillate toggles ambient mode. Both flags drive the same
 * client-side crackle and flame.
 */
package net.jalvaza.abysstech.block.custom;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.jalvaza.abysstech.block.base.LitLike;
import net.jalvaza.abysstech.effect.AbyssTechEffects;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.util.AbyssTechTags;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class Diffuser extends LitLike {
    /**
     * In sixteenths: an 8 by 8 centered footprint, 12 pixels tall.
     */
    public static final VoxelShape SHAPE = Block.box(4, 0, 4, 12, 12, 12);
    /**
     * Toggled by using the block while it is unlit and no distillate is held; independent of LIT.
     */
    public static final BooleanProperty AMBIENT = BooleanProperty.create("ambient");

    public Diffuser(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(AMBIENT, false).setValue(LIT, false));
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Display only. nextInt(20) yields 0 to 19 and only 1 passes, so each call has a 1 in 20
        // chance of crackle and flame.
        if (state.getValue(LIT) || state.getValue(AMBIENT)) {
            if (random.nextInt(20) == 1) {
                level.playLocalSound(pos, SoundEvents.CAMPFIRE_CRACKLE, SoundSource.BLOCKS, 1.0F, 2.0F, false);
                // The flame spawns 1.3 blocks above the base, over SHAPE's 0.75 top, centered on X
                // and Z.
                level.addParticle(ParticleTypes.FLAME, pos.getX() + 0.5f, pos.getY() + 1.3f, pos.getZ() + 0.5f, 0, 0, 0);
            }
        }
    }

    /**
     * There is no super call, so this override is the whole random-tick behavior.
     */
    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if(!level.isClientSide()) {
            // Ambient mode keeps LIT on indefinitely; otherwise a single random tick is enough to
            // clear it.
            if(!state.getValue(AMBIENT)) {
                if(state.getValue(LIT)) {
                    level.setBlockAndUpdate(pos, state.setValue(LIT, false));
                }
            }
        }
    }

    /**
     * Branch order matters. A distillate lights only an unlit diffuser, and any use while lit
     * extinguishes it, even with a distillate held. Only an unlit use without a distillate toggles
     * AMBIENT.
     */
    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        if(!level.isClientSide()) {
            if (player.getItemInHand(hand).is(AbyssTechTags.Items.DISTILLATES) && !state.getValue(LIT)) {
                level.playSound(null, pos, SoundEvents.BOTTLE_EMPTY, SoundSource.BLOCKS, 1.0F, 2.0F);
                level.playSound(null, pos, SoundEvents.FIRECHARGE_USE, SoundSource.BLOCKS, 1.0F, 2.0F);

                // The block is lit before effects are applied and the item is spent, so the state
                // changes even when no entity is in range.
                level.setBlockAndUpdate(pos, state.setValue(LIT, true));

                List<LivingEntity> aromaEntities = AbyssTechUtility.getEntitiesInArea(level, pos, LivingEntity.class, 16);
                if (!aromaEntities.isEmpty()) {
                    for (LivingEntity entity : aromaEntities) {
                        // A level-0 instance is built for each entity just to get the effect
                        // holder for the hasEffect test. Example: an entity already under the gut
                        // aroma gets a fresh 3600-tick amplifier-1 instance instead of the
                        // amplifier-0 one.
                        MobEffectInstance effectInstance = getEffect(player.getItemInHand(hand), 0);

                        if (entity.hasEffect(effectInstance.getEffect())) {
                            entity.addEffect(getEffect(player.getItemInHand(hand), 1));
                        } else {
                            entity.addEffect(effectInstance);
                        }
                    }
                }

                // Consumes from the hand that triggered the interaction, the same item checked
                // above.
                player.getItemInHand(hand).consume(1, player);
            } else if(state.getValue(LIT)) {
                level.setBlockAndUpdate(pos, state.setValue(LIT, false));
                level.playSound(null, pos, SoundEvents.FIRE_EXTINGUISH, SoundSource.BLOCKS);
            } else {
                // The sound reflects the mode being left: turning ambient off plays the extinguish
                // sound, and turning it on plays the firecharge sound.
                level.playSound(null, pos, state.getValue(AMBIENT) ? SoundEvents.FIRE_EXTINGUISH : SoundEvents.FIRECHARGE_USE, SoundSource.BLOCKS);

                level.setBlockAndUpdate(pos, state.setValue(AMBIENT, !state.getValue(AMBIENT)));
            }
        }

        // Always SUCCESS on both sides, so the default block interaction never runs after using an
        // item on this block.
        return ItemInteractionResult.SUCCESS;
    }

    /**
     * The map is rebuilt on every call, with eight entries pairing each distillate item with its
     * aroma effect. The duration of 3600 ticks is three minutes at the normal 20 ticks per second.
     * A tagged distillate missing from the map falls back to slowness for 200 ticks at amplifier
     * 0, ignoring amp.
     */
    private MobEffectInstance getEffect(ItemStack stack, int amp) {
        Map<Item, Holder<MobEffect>> aromaMap = Map.of(
                AbyssTechItems.DISTILLATE_GUT.get(), AbyssTechEffects.GUT_AROMA_EFFECT,
                AbyssTechItems.DISTILLATE_SOL.get(), AbyssTechEffects.SOL_AROMA_EFFECT,
                AbyssTechItems.DISTILLATE_ROYAL.get(), AbyssTechEffects.ROYAL_AROMA_EFFECT,
                AbyssTechItems.DISTILLATE_TORPOR.get(), AbyssTechEffects.TORPOR_AROMA_EFFECT,
                AbyssTechItems.DISTILLATE_CREEPING.get(), AbyssTechEffects.CREEPING_AROMA_EFFECT,
                AbyssTechItems.DISTILLATE_WEEPING.get(), AbyssTechEffects.WEEPING_AROMA_EFFECT,
                AbyssTechItems.DISTILLATE_VIBRANT.get(), AbyssTechEffects.VIBRANT_AROMA_EFFECT,
                AbyssTechItems.DISTILLATE_MUSH.get(), AbyssTechEffects.MUSH_AROMA_EFFECT
        );

        for(Map.Entry<Item, Holder<MobEffect>> entry : aromaMap.entrySet()) {
            if(stack.is(entry.getKey())) {
                return new MobEffectInstance(entry.getValue(), 3600, amp);
            }
        }

        return new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 200, 0);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The constructor's default state sets LIT, so LIT must be among the properties kept from
        // the parent here; AMBIENT is added alongside them.
        super.createBlockStateDefinition(builder);
        builder.add(AMBIENT);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }
}
