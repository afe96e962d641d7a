/*
 * Creative-only wand with a separate effect for each kind of interaction. Used on a block, it
 * fills any essence jar, conducting pillar, XP machine or essence bank core there to its maximum.
 * Left-clicking an entity deals heavy player damage, and right-clicking a living mob gives it a
 * random visible name in a random colour. Sneak-using it in the air moves the player along a fixed
 * loop of three dimensions through AbyssTechUtility. The name parts live in nameList, which
 * getRandomizedName joins in order.
 */
package net.jalvaza.abysstech.item.custom;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceBankCoreBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.EssenceJarBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.PillarConductingBlockEntity;
import net.jalvaza.abysstech.block.entity.block_entity.XpMachineBlockEntity;
import net.jalvaza.abysstech.entity.custom.GateKeeperEntity;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.NotNull;

public class CreativeWand extends Item {
    public CreativeWand(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull InteractionResult useOn(@NotNull UseOnContext context) {
        Level level = context.getLevel();
        BlockPos clickedPos = context.getClickedPos();
        // Each block entity check is its own if, so any type that matches is filled; the method
        // reports SUCCESS on both sides whether or not anything matched.
        if (!level.isClientSide()) {
            if (level.getBlockEntity(clickedPos) instanceof EssenceJarBlockEntity essenceJarBlock) {
                essenceJarBlock.setEssence(essenceJarBlock.getMaxEssence());
            }
            if (level.getBlockEntity(clickedPos) instanceof PillarConductingBlockEntity pillarConductingBlock) {
                pillarConductingBlock.setEssence(pillarConductingBlock.getMaxEssence());
            }
            if (level.getBlockEntity(clickedPos) instanceof XpMachineBlockEntity xpMachineBlockEntity) {
                xpMachineBlockEntity.setXpAmount(xpMachineBlockEntity.getMaxXpAmount());
            }
            if (level.getBlockEntity(clickedPos) instanceof EssenceBankCoreBlockEntity essenceBankCoreBlock) {
                essenceBankCoreBlock.setEssenceAmount(essenceBankCoreBlock.getMaxEssence());
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public boolean onLeftClickEntity(@NotNull ItemStack stack, @NotNull Player player, @NotNull Entity entity) {
        // Living entities take 1000 damage attributed to the player; the GateKeeperEntity branch
        // runs only for entities that are not living entities, and removes them directly.
        if (entity instanceof LivingEntity livingEntity) {
            livingEntity.hurt(livingEntity.damageSources().playerAttack(player), 1000);
        } else if (entity instanceof GateKeeperEntity gateKeeperEntity) {
            gateKeeperEntity.discard();
        }
        return super.onLeftClickEntity(stack, player, entity);
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand usedHand) {
        // Only a sneaking use on the server moves the player; a plain use just reports success.
        if (!level.isClientSide() && player instanceof ServerPlayer sPlayer) {
            if (player.isShiftKeyDown()) {
                ResourceKey<Level> verdantAbyss = AbyssTechUtility.VERDANT_ABYSS;
                ResourceKey<Level> graveAbyss = AbyssTechUtility.GRAVE_ABYSS;
                // The loop goes overworld to Verdant Abyss, Verdant Abyss to Grave Abyss, and
                // Grave Abyss back to the overworld; in any other dimension nothing happens.
                if (sPlayer.level().dimension() == Level.OVERWORLD) {
                    AbyssTechUtility.sendPlayerToDimension(verdantAbyss, sPlayer, 0, false);
                } else if (sPlayer.level().dimension() == verdantAbyss) {
                    AbyssTechUtility.sendPlayerToDimension(graveAbyss, sPlayer, 0, false);
                } else if (sPlayer.level().dimension() == graveAbyss) {
                    AbyssTechUtility.sendPlayerToDimension(Level.OVERWORLD, sPlayer, 0, false);
                }
            }
        }
        return InteractionResultHolder.success(player.getItemInHand(usedHand));
    }

    @Override
    public @NotNull InteractionResult interactLivingEntity(@NotNull ItemStack stack, Player player, @NotNull LivingEntity interactionTarget, @NotNull InteractionHand usedHand) {
        // Checking for ServerPlayer keeps the renaming on the server.
        if (player instanceof ServerPlayer) {
            String nameOfMob = getRandomizedName(nameList);
            // In Java, + binds tighter than <<, so each channel is nextInt(231) + 25, a value from
            // 25 to 255, before it is shifted; for example, rolls of 100, 0 and 230 give the red,
            // green and blue values 125, 25 and 255.
            int color = (AbyssTechUtility.RANDOM.nextInt(231) + 25 << 16) | (AbyssTechUtility.RANDOM.nextInt(231) + 25 << 8) | (AbyssTechUtility.RANDOM.nextInt(231) + 25);
            interactionTarget.setCustomName(Component.literal(nameOfMob).setStyle(Style.EMPTY.withColor(TextColor.fromRgb(color))));
            interactionTarget.setCustomNameVisible(true);
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * Takes one random entry from each sub-list in order and joins them, so picking the first
     * entry of every list gives Radiant Giant of the Ever Growing Sands; the spacing comes from
     * the trailing spaces in the entries.
     */
    private String getRandomizedName(List<List<String>> nameList) {
        StringBuilder name = new StringBuilder();
        if (nameList.isEmpty()) {
            return "NAME LIST IS EMPTY";
        }
        for (List<String> ilist : nameList) {
            if (ilist.isEmpty()) {
                // An empty sub-list stops the build early: the parts picked so far are kept and
                // the marker text is added to them.
                return name + "MISSING SUB LIST NAME";
            }
            name.append(ilist.get(AbyssTechUtility.RANDOM.nextInt(ilist.size())));
        }
        return name.toString();
    }

    /**
     * The order of the sub-lists is the word order of the name: adjective, title, linking words,
     * descriptor and place.
     */
    private final List<List<String>> nameList = List.of(
            List.of("Radiant ","Stygian ","Dreaming ","Erratic ","Devouring ","Ever Burning ","Outer ","Wandering ", "Fat ", "Extravagant ", "Strange ", "Tiny "),
            List.of("Giant ","Watcher ","Knight ", "Lord ", "Pillar ","Hopper ","Wanderer ","Mouth ", "Eyes ", "Defender ", "Destroyer "),
            List.of("of the ", "from the "),
            List.of("Ever Growing ", "Festering ", "Withered ", "Ruined ", "Beautiful ", "sleeping ", "Weeping ", "Falling ", "Ever Wandering ", "Trapped ", "Rectifying ", "Saddened "),
            List.of("Sands", "Slip", "Wastelands", "Tower", "Doorway", "Road", "Wandering Plains", "Between", "Ice", "Fire", "Air", "Earth", "Stones", "Masks"));
}
