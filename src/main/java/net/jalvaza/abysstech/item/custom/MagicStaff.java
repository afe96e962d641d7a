/*
 * Implements a staff that is tuned by breaking tear blocks, fitted with a focus from the off hand,
 * charged by swinging and fired as a beam on use. useOn stores a StaffMagic disposition on the
 * stack. socketFocus stores a focus type from 1 to 6. onEntitySwing raises FOCUS_CHARGE up to the
 * focus's cap, with a delay effect between steps. use spends the whole charge through
 * rayCastToEntityCollider, then zeroes it and starts the item cooldown. All of this state lives in
 * data components on the held stack and is changed only on the server.
 */
package net.jalvaza.abysstech.item.custom;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.component.AbyssTechDataComponentTypes;
import net.jalvaza.abysstech.effect.AbyssTechEffects;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.item.custom.item_util.StaffMagic;
import net.jalvaza.abysstech.particle.particle_options.WandParticleOption;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechTags;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class MagicStaff extends Item {
    /**
     * Cooldown in ticks added to the item after each shot; player cooldowns are kept per item, so
     * every staff of this item type waits together.
     */
    private final int cooldown;
    /**
     * Number of one-block steps the beam is traced along the look direction; it is passed as the
     * float distance of rayCastToEntityCollider.
     */
    private final int range;
    /**
     * Order matters: useOn takes the first entry whose target block matches, and a strange tear
     * picks evenly among all eleven entries.
     */
    private final StaffMagic[] staffMagics = {
            StaffMagic.AVARICE,
            StaffMagic.EPHEMERAL,
            StaffMagic.DEEP,
            StaffMagic.ALIEN,
            StaffMagic.INFERNAL,
            StaffMagic.MAGIC,
            StaffMagic.SANGUINE,
            StaffMagic.FLOURISHING,
            StaffMagic.MAD,
            StaffMagic.DEVOID,
            StaffMagic.MUNDANE
    };

    public MagicStaff(Properties properties, int cooldown, int range) {
        super(properties);
        this.cooldown = cooldown;
        this.range = range;
    }

    /**
     * Limited to one so the focus, charge and disposition components on a stack describe a single
     * staff.
     */
    public int getMaxStackSize(ItemStack stack) {
        return 1;
    }

    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity, InteractionHand hand) {
        Level level = entity .level();
        boolean result = super.onEntitySwing(stack, entity, hand);
        // Charging runs only on the server; the client just gets the parent's result.
        if (level.isClientSide()) return result;
        if (entity.getItemInHand(hand).getOrDefault(AbyssTechDataComponentTypes.FOCUS_TYPE, 0) == 0) return result;
        // The delay effect works as the charge timer: while it is active, further swings add
        // nothing.
        if (entity.hasEffect(AbyssTechEffects.STAFF_DELAY_EFFECT)) return result;
        // Stops at the cap from getFocusData mode 1; for example, a type 2 focus holds at most 3
        // charges.
        if (entity.getItemInHand(hand).getOrDefault(AbyssTechDataComponentTypes.FOCUS_CHARGE, 0) >=
                getFocusData(entity.getItemInHand(hand)
                        .getOrDefault(AbyssTechDataComponentTypes.FOCUS_TYPE, 0), 1)) return result;
        // Each accepted swing adds exactly one charge and then starts a delay of getFocusData mode
        // 0 ticks. A type 1 focus therefore needs two swings at least 60 ticks apart to reach its
        // cap of 2.
        entity.getItemInHand(hand).set(AbyssTechDataComponentTypes.FOCUS_CHARGE,
                entity.getItemInHand(hand).getOrDefault(AbyssTechDataComponentTypes.FOCUS_CHARGE, 0) + 1);
        entity.addEffect(new MobEffectInstance(AbyssTechEffects.STAFF_DELAY_EFFECT,
                getFocusData(entity.getItemInHand(hand).getOrDefault(AbyssTechDataComponentTypes.FOCUS_TYPE, 0), 0), 0));
        level.playSound(null, entity.getOnPos(), AbyssTechSounds.FOCUS_CHARGE.get(), SoundSource.BLOCKS);
        return result;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player,
                                                  InteractionHand usedHand) {
        // The result is a failure on every path, client included; only the server does any work.
        InteractionResultHolder<ItemStack> fail = InteractionResultHolder.fail(player.getItemInHand(usedHand));
        if (level.isClientSide()) return fail;
        // An empty socket turns use into fitting a focus from the off hand rather than firing.
        if (player.getItemInHand(usedHand).getOrDefault(AbyssTechDataComponentTypes.FOCUS_TYPE, 0) == 0) {
            if (player.getOffhandItem().is(AbyssTechTags.Items.STAFF_FOCUS)) {
                socketFocus(level, player, usedHand);
            }
        } else {
            // Firing needs the item cooldown to be over and at least one stored charge.
            if (player.getCooldowns().isOnCooldown(this)) return fail;
            if (player.getItemInHand(usedHand).getOrDefault(AbyssTechDataComponentTypes.FOCUS_TYPE, 0) <= 0) return fail;
            if (player.getItemInHand(usedHand).getOrDefault(AbyssTechDataComponentTypes.FOCUS_CHARGE, 0) <= 0) return fail;
            // The beam reads the charge before it is cleared below; clearing it first would make
            // every hit deal zero damage.
            rayCastToEntityCollider(level, player, usedHand, range);
            player.getItemInHand(usedHand).set(AbyssTechDataComponentTypes.FOCUS_CHARGE,
                    0);
            player.getCooldowns().addCooldown(this, cooldown);
            level.playSound(null, player.getOnPos(), AbyssTechSounds.STAFF_USE.get(), SoundSource.BLOCKS);
        }
        return InteractionResultHolder.fail(player.getItemInHand(usedHand));
    }

    /**
     * Walks the beam one block at a time from the eyes, sending a particle at each step. It
     * applies the magic to every living entity other than the caster within 0.5 of the first step
     * where any is found, then stops.
     */
    private void rayCastToEntityCollider(Level level, Player player, InteractionHand usedHand, float distance) {
        // Damage scales linearly with the stored charge.
        int chargeMultiplier = player.getItemInHand(usedHand)
                .getOrDefault(AbyssTechDataComponentTypes.FOCUS_CHARGE, 0);
        StaffMagic staffMagicUsed = getStaffMagic(player, usedHand);
        // The focus type serves both as the effect amplifier and as the divisor of the effect
        // duration.
        int amplifierDurationModifier = player.getItemInHand(usedHand)
                .getOrDefault(AbyssTechDataComponentTypes.FOCUS_TYPE, 1);
        float baseDamage = staffMagicUsed.getBaseDamage();
        Holder<MobEffect> effect = staffMagicUsed.getEffect();

        for (int i = 0; i < distance; i++) {
            // Step i lies i blocks along the look vector, so step 0 sits at the eye position,
            // which is why the caster is removed below.
            Vec3 targetPos = player.getEyePosition().add(player.getLookAngle().scale(i));

            List<LivingEntity> livingEntities = AbyssTechUtility.getEntitiesInArea(level, targetPos, LivingEntity.class, 0.5F);
            double playerPitch = Math.toRadians(player.getXRot());
            double playerYaw = Math.toRadians(player.getYRot() * -1);
            ((ServerLevel) level).sendParticles(
                    new WandParticleOption(playerPitch, playerYaw, 0.0),
                    targetPos.x, targetPos.y, targetPos.z, 1,
                    0.0, 0.0, 0.0, 0.0
            );

            if (livingEntities.isEmpty()) continue;
            // The second emptiness check skips steps where the caster was the only entity found.
            livingEntities.removeIf(e -> e == player);
            if (livingEntities.isEmpty()) continue;

            for (LivingEntity entity : livingEntities) {
                if (baseDamage > 0) {
                    // Example: base damage 2 with 4 charges deals 8.
                    entity.hurt(staffMagicUsed.getDamageSource(entity), baseDamage * chargeMultiplier);
                }

                if (effect != null) {
                    // The magic whose data component value is 9 puts its effect on the caster,
                    // with a 100-tick base, instead of on the target with a 600-tick base.
                    if (staffMagicUsed.getDataComponentValue() != 9) {
                        // With a type 3 focus this gives 600 / 3 = 200 ticks at amplifier 3.
                        entity.addEffect(
                                new MobEffectInstance(effect, 600
                                        / amplifierDurationModifier, amplifierDurationModifier));
                    } else {
                        // Integer division truncates here: a type 6 focus gives 100 / 6 = 16
                        // ticks.
                        player.addEffect(
                                new MobEffectInstance(effect, 100
                                        / amplifierDurationModifier, amplifierDurationModifier));
                    }
                }
            }

            // Returning after the first step with targets stops the beam at the nearest entities;
            // anything further along is untouched.
            return;
        }
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        Player player = context.getPlayer();
        InteractionHand hand = context.getHand();

        if (!level.isClientSide() && player != null) {
            StaffMagic m = null;
            // A strange tear accepts any magic at random; every other block must be the target
            // block of some entry.
            if (!level.getBlockState(pos).is(AbyssTechBlocks.STRANGE_TEAR_BLOCK)) {
                for (StaffMagic staffMagic : staffMagics) {
                    if (level.getBlockState(pos).is(staffMagic.getTargetBlock())) {
                        m = staffMagic;
                        break;
                    }
                }
            } else {
                m = staffMagics[AbyssTechUtility.RANDOM.nextInt(staffMagics.length)];
            }

            // A block matching no entry leaves both staff and block unchanged, yet SUCCESS is
            // still returned.
            if (m != null) {
                // The tear is turned into a faded tear, so each tear tunes a staff only once.
                level.setBlockAndUpdate(pos, AbyssTechBlocks.FADED_TEAR_BLOCK.get().defaultBlockState());
                level.playSound(null, pos, AbyssTechSounds.TEAR_BELL_BREAK.get(), SoundSource.BLOCKS);

                // Retuning overwrites the previous disposition; focus and charge are kept.
                player.getItemInHand(hand).set(
                        AbyssTechDataComponentTypes.STAFF_DISPOSITION,
                        m.getDataComponentValue()
                );

                // The true flag shows the translated disposition above the hotbar instead of in
                // chat.
                player.displayClientMessage(
                        Component.translatable(m.getDispositionKey()),
                        true
                );
            }
        }

        return InteractionResult.SUCCESS;
    }

    /**
     * Returns the first entry whose data component value equals the stored disposition, reading 0
     * when none is stored. It falls back to MUNDANE when no entry matches.
     */
    private StaffMagic getStaffMagic(Player player, InteractionHand hand) {
        for (StaffMagic sm : staffMagics) {
            if (sm.getDataComponentValue() ==
                    player.getItemInHand(hand)
                            .getOrDefault(AbyssTechDataComponentTypes.STAFF_DISPOSITION,
                                    0)) {
                return sm;
            }
        }

        return StaffMagic.MUNDANE;
    }

    /**
     * Only the six listed focuses fit. Array index i is stored as focus type i + 1, which leaves 0
     * meaning an empty socket. An item in the focus tag but absent from this list stays in the off
     * hand.
     */
    private void socketFocus(Level level, Player player, InteractionHand usedHand) {
        Item[] focuses = {
                AbyssTechItems.COPPER_FOCUS.asItem(),
                AbyssTechItems.TWIN_METAL_FOCUS.asItem(),
                AbyssTechItems.BOUNDARY_FOCUS.asItem(),
                AbyssTechItems.MEMORY_FOCUS.asItem(),
                AbyssTechItems.ABYSSAL_FOCUS.asItem(),
                AbyssTechItems.PRIMORDIAL_FOCUS.asItem()
        };
        for (int i = 0; i < focuses.length; i++) {
            if (player.getOffhandItem().is(focuses[i])) {
                // Exactly one focus is taken, even from a larger off-hand stack.
                player.getOffhandItem().shrink(1);
                player.getItemInHand(usedHand).set(AbyssTechDataComponentTypes.FOCUS_TYPE, i + 1);
                level.playSound(null, player.getOnPos(), AbyssTechSounds.FOCUS_SOCKET.get(), SoundSource.BLOCKS);
                break;
            }
        }
    }

    // mode 0: charge delay in ticks; any other mode: maximum charge
    private int getFocusData(int focusType, int mode) {
        // Higher types trade a shorter delay for a larger cap. The default arm covers type 0 and
        // any unknown value, though onEntitySwing never calls this with 0.
        return switch (focusType) {
            case 1 -> mode == 0 ? 60 : 2;
            case 2 -> mode == 0 ? 50 : 3;
            case 3 -> mode == 0 ? 40 : 4;
            case 4 -> mode == 0 ? 30 : 5;
            case 5 -> mode == 0 ? 25 : 6;
            case 6 -> mode == 0 ? 20 : 8;
            default -> mode == 0 ? 100 : 1;
        };
    }
}
