package net.jalvaza.abysstech.screen.custom;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.jalvaza.abysstech.screen.AbyssTechMenuTypes;
import net.jalvaza.abysstech.util.AbyssTechUtility;

import org.jetbrains.annotations.Nullable;

/**
 * Menu behind the guide book screen. It has no slots; it only carries two flags, worked out on the
 * server and synced to the client, that unlock the pages about the Verdant and the Grave Abyss.
 */
public class GuideBookMenu extends AbstractContainerMenu {
    /** Advancement granted on the first visit to the Grave Abyss (the gate keeper's quest). */
    private static final ResourceLocation GRAVE_VISIT_ADVANCEMENT =
            ResourceLocation.fromNamespaceAndPath("abysstech", "the_place_i_was_expecting");

    /**
     * Indices into the two-entry ContainerData. Client and server must use the same numbering.
     */
    private static final int VERDANT = 0;
    private static final int GRAVE = 1;

    /** Slot 0: Verdant visited, slot 1: Grave visited; 1 means yes. */
    private final ContainerData visited;

    /**
     * Server side: reads the player's progress.
     */
    public GuideBookMenu(int containerId, Player player) {
        this(containerId, visitedData(player));
    }

    /**
     * Client side: starts with both flags unset until the server's values arrive.
     */
    public GuideBookMenu(int containerId, Inventory inventory, @Nullable RegistryFriendlyByteBuf extraData) {
        // Size 2 must match visitedData, so the synced data slots line up one to one.
        this(containerId, new SimpleContainerData(2));
    }

    private GuideBookMenu(int containerId, ContainerData visited) {
        super(AbyssTechMenuTypes.GUIDE_BOOK_MENU.get(), containerId);
        this.visited = visited;
        // Registering the data slots is what sends the server's flags to the client copy of the
        // menu.
        addDataSlots(visited);
    }

    public boolean hasVisitedVerdantAbyss() {
        // The default 0 reads as false until the server's value arrives.
        return visited.get(VERDANT) == 1;
    }

    public boolean hasVisitedGraveAbyss() {
        return visited.get(GRAVE) == 1;
    }

    private static ContainerData visitedData(Player player) {
        SimpleContainerData data = new SimpleContainerData(2);
        // No advancement is passed, so the Verdant flag is only set while the player stands in
        // that dimension.
        data.set(VERDANT, hasVisited(player, AbyssTechUtility.VERDANT_ABYSS, null) ? 1 : 0);
        data.set(GRAVE, hasVisited(player, AbyssTechUtility.GRAVE_ABYSS, GRAVE_VISIT_ADVANCEMENT) ? 1 : 0);
        return data;
    }

    /**
     * A player counts as having visited a dimension while standing in it, or once the matching
     * advancement (if the dimension has one) is done. Advancements are only known on the server.
     */
    private static boolean hasVisited(Player player, ResourceKey<Level> dimension, @Nullable ResourceLocation advancementId) {
        // Standing in the dimension counts on either side, with no advancement lookup.
        if (player.level().dimension() == dimension) {
            return true;
        }
        if (advancementId != null && player instanceof ServerPlayer serverPlayer) {
            // If the advancement is not loaded, the lookup gives null and the player counts as not
            // having visited.
            AdvancementHolder advancement = serverPlayer.server.getAdvancements().get(advancementId);
            return advancement != null && serverPlayer.getAdvancements().getOrStartProgress(advancement).isDone();
        }
        return false;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // No slots, so there is nothing to move.
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        // The menu stays open no matter what the player holds or where they go.
        return true;
    }
}
