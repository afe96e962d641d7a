/*
 * Consumable bag that spawns random items at the player's position when used. Each opening removes
 * one bag from the hand and draws items from a named loot file through AbyssTechUtility, once per
 * configured roll. An optional rare file can replace the normal one on each roll, and sneaking
 * opens the whole stack at once. The sound, rolls and rare-loot settings are all optional and fall
 * back to silence, one roll and no rare draws.
 */
package net.jalvaza.abysstech.item.custom;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

public class LootBag extends Item {
    private final Supplier<SoundEvent> sound;
    private final String lootFile;
    private Integer rolls;
    private final Integer rareLootChance;
    private final String rareLootFile;

    public LootBag(Properties properties, String lootFile, @Nullable Integer rolls, @Nullable String rareLootFile,
                   @Nullable Integer rareLootChance, @Nullable Supplier<SoundEvent> sound) {
        super(properties);
        this.lootFile = lootFile;
        this.rolls = rolls;
        this.rareLootFile = rareLootFile;
        this.rareLootChance = rareLootChance;
        this.sound = sound;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {

        if (!level.isClientSide()) {

            if (player.isShiftKeyDown()) {

                // The size is taken before the loop because each openBag call shrinks this same
                // stack by one; a stack of 5 opens 5 bags.
                int stackSize = player.getItemInHand(usedHand).getCount();

                for (int i = 0; i < stackSize; i++) {
                    openBag(level, player, usedHand);
                }

            } else {
                openBag(level, player, usedHand);
            }

            // One sound plays per use, however many bags were opened.
            if (sound != null) {
                level.playSound(null, player.getOnPos(), sound.get(), SoundSource.BLOCKS, 1, 0.5f + AbyssTechUtility.RANDOM.nextFloat());
            }

        }

        return InteractionResultHolder.success(player.getItemInHand(usedHand));
    }

    private void openBag(Level level, Player player, InteractionHand usedHand) {

        player.getItemInHand(usedHand).shrink(1);

        // A null rolls value means a single roll per bag.
        for (int i = rolls != null ? rolls : 1; i > 0; i--) {
            // Rare items need both rare settings. A roll hits when nextInt(rareLootChance + 1)
            // returns 1, so a chance of 9 gives 1 in 10 per roll, and a chance of 0 never hits.
            Item item = rareLootFile != null && rareLootChance != null ?
                    (AbyssTechUtility.RANDOM.nextInt(rareLootChance + 1) == 1 ?
                            AbyssTechUtility.getRandomCustomLootItem(rareLootFile) : AbyssTechUtility.getRandomCustomLootItem(lootFile)) :
                    AbyssTechUtility.getRandomCustomLootItem(lootFile);

            // A null item means the loot lookup gave nothing, and that roll spawns nothing.
            if (item != null) {
                AbyssTechUtility.itemSimpleSpawn(level, player.getOnPos(), item);
            }
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // The two usage lines are added after any existing tooltip lines and before the superclass
        // adds its own.
        tooltipComponents.addLast(Component.translatable("loot_bag.abysstech.use_1"));
        tooltipComponents.addLast(Component.translatable("loot_bag.abysstech.use_2"));
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
