/*
 * Implements a knife with three uses. It skins cows for leather at the cost of durability.
 * Sneak-using it on marked blocks draws particle paths on the server. Using it on a mixer base
 * toggles a per-player echo render flag on the client. In crafting it stays behind one point more
 * damaged each time, and it is used up by a craft made with only one point left.
 */
package net.jalvaza.abysstech.item.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.jalvaza.abysstech.block.AbyssTechBlocks;
import net.jalvaza.abysstech.item.AbyssTechItems;
import net.jalvaza.abysstech.particle.AbyssTechParticles;
import net.jalvaza.abysstech.sound.AbyssTechSounds;
import net.jalvaza.abysstech.util.AbyssTechAttachmentType;
import net.jalvaza.abysstech.util.AbyssTechTags;
import net.jalvaza.abysstech.util.AbyssTechUtility;

public class MortKnife extends Item {
    public MortKnife(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player,
                                                  LivingEntity interactionTarget, InteractionHand usedHand) {
        Level level = player.level();
        BlockPos pos = player.blockPosition();
        // Only cows react, and only on the server; any other target still returns SUCCESS.
        if (!level.isClientSide() && interactionTarget.getType() == EntityType.COW) {
            interactionTarget.hurt(player.damageSources().playerAttack(player), 20);

            // The bound is rolled again on every pass. The first pass always runs, since the bound
            // is at least 1. A second runs when that roll gives 2, a 1 in 3 chance. No third is
            // possible, so one or two leather drop.
            for (int i = 0; i < Math.max(AbyssTechUtility.RANDOM.nextInt(3), 1); i++) {
                AbyssTechUtility.itemSimpleSpawn(level, interactionTarget.blockPosition(), Items.LEATHER);
            }

            AbyssTechUtility.simpleDamageHeldItem(level, pos, player, usedHand, AbyssTechItems.MORT_KNIFE.asItem());
            // The sound plays at the player's position, not the cow's.
            level.playSound(null, pos, AbyssTechSounds.SKIN.get(), SoundSource.BLOCKS);
        }

        return InteractionResult.SUCCESS;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        Player player = context.getPlayer();
        BlockState blockToTest = level.getBlockState(pos);

        if (player != null) {
            if (!level.isClientSide()) {
                // Server-side actions need sneaking; without it the server does nothing here.
                if (player.isShiftKeyDown()) {
                    if (blockToTest.is(AbyssTechTags.Blocks.CAN_USE_ABYSS_ESSENCE)) {
                        AbyssTechUtility.drawPathToEssence(level, pos, 6, blockToTest);
                        level.playSound(null, pos, AbyssTechSounds.KNIFE_HIT.get(), SoundSource.BLOCKS);
                    } else if (blockToTest.is(AbyssTechBlocks.REFLECTOR_LIVELY)) {
                        useOnReflector(level, pos, AbyssTechParticles.LIVELY_BEAM_PARTICLES.get());
                    } else if (blockToTest.is(AbyssTechBlocks.REFLECTOR_VIBRANT)) {
                        useOnReflector(level, pos, AbyssTechParticles.VIBRANT_BEAM_PARTICLES.get());
                    }
                }
            } else {
                // This toggle runs only on the client branch and ignores sneaking, so it flips
                // only this client's copy of the player's attachment.
                if (blockToTest.is(AbyssTechBlocks.MIXER_BASE)) {
                    player.setData(AbyssTechAttachmentType.TOGGLE_ECHO_RENDER,
                            !player.getData(AbyssTechAttachmentType.TOGGLE_ECHO_RENDER));
                    level.playSound(player, pos, AbyssTechSounds.KNIFE_HIT.get(), SoundSource.BLOCKS);
                }
            }
        }

        return InteractionResult.SUCCESS;
    }

    /**
     * Checks blocks exactly two away along each of the six axis directions; neighbours one block
     * away or on diagonals are not found. Each tagged block gets its own particle path, drawn with
     * a 0.05 step value.
     */
    private void useOnReflector(Level level, BlockPos pos, SimpleParticleType particleType) {
        BlockPos[] direction = {
                pos.north(2), pos.east(2), pos.south(2),
                pos.west(2), pos.above(2), pos.below(2)
        };

        for (int i = 0; i < 6; i++) {
            if (level.getBlockState(direction[i]).is(AbyssTechTags.Blocks.USES_REFLECTOR)) {
                AbyssTechUtility.drawPathToTarget(level, pos, direction[i], 0.05f, particleType);
            }
        }

        // The sound plays once, even when no target was found.
        level.playSound(null, pos, AbyssTechSounds.KNIFE_HIT.get(), SoundSource.BLOCKS);
    }

    @Override
    public boolean hasCraftingRemainingItem(ItemStack itemStack) {
        // Example with 100 max durability: at damage 98 a remainder is returned with damage 99; at
        // damage 99 the knife is consumed by the craft.
        return itemStack.getDamageValue() < itemStack.getMaxDamage() - 1;
    }

    @Override
    public ItemStack getCraftingRemainingItem(ItemStack itemStack) {
        // Copying leaves the input stack untouched. The upper bound comes from
        // hasCraftingRemainingItem, so this method adds one point of damage without checking.
        ItemStack stack = itemStack.copy();
        stack.setDamageValue(stack.getDamageValue() + 1);
        return stack;
    }
}
