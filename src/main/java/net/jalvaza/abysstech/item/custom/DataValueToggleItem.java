/*
 * Item that flips a boolean data attachment on the player who uses it, and shows that attachment's
 * value through the item's damage bar. The attachment comes from a supplier given at construction,
 * so each item instance can control a different flag. The flag is flipped in use only when the
 * level is the client side. inventoryTick reads the same attachment on every tick while the item
 * is in a player's inventory and sets the damage value to match.
 */
package net.jalvaza.abysstech.item.custom;

import java.util.function.Supplier;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.attachment.AttachmentType;

import org.jetbrains.annotations.NotNull;

public class DataValueToggleItem extends Item {
    private final Supplier<AttachmentType<Boolean>> attachment;

    public DataValueToggleItem(Properties properties, Supplier<AttachmentType<Boolean>> attachment) {
        super(properties);
        this.attachment = attachment;
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand usedHand) {
        boolean cd = player.getData(attachment);
        if (level.isClientSide()) {
            // cd was read before this line, so the attachment is set to the opposite of its value
            // at the start of the call.
            player.setData(attachment, !cd);
        }
        return super.use(level, player, usedHand);
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.inventoryTick(stack, level, entity, slotId, isSelected);
        if (entity instanceof Player player) {
            // The damage value shows the current toggle state
            boolean cd = player.getData(attachment);
            // True maps to damage value 1 and false to 9. The 9 is only written when the value
            // differs, while 1 is written on every tick whenever the flag is true.
            if (cd) {
                stack.setDamageValue(1);
            }
            else if (stack.getDamageValue() != 9) {
                stack.setDamageValue(9);
            }
        }
    }

    /**
     * One item per stack, so the damage value shown applies to a single item.
     */
    @Override
    public int getMaxStackSize(@NotNull ItemStack stack) {
        return 1;
    }
}
