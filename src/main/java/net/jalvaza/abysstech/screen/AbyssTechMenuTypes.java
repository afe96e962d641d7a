package net.jalvaza.abysstech.screen;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.jalvaza.abysstech.screen.custom.GuideBookMenu;

/**
 * Registry of the menu types under the "abysstech" namespace. The client binds each one to its
 * screen in AbyssTechClientEventBusEvents.
 */
public class AbyssTechMenuTypes {
    /**
     * Every menu type is keyed under this namespace, for example abysstech:guide_book_menu.
     */
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, "abysstech");

    /**
     * The client builds its copy of the menu through the factory; the guide book is opened
     * without extra data, so the factory's buffer is not read.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<GuideBookMenu>> GUIDE_BOOK_MENU =
            MENUS.register("guide_book_menu", () -> IMenuTypeExtension.create(GuideBookMenu::new));

    /**
     * Must be given the mod event bus, or none of these menu types get registered.
     */
    public static void register(IEventBus eventBus) {
        // Registration happens through the bus's registry event, so this must run before that
        // event fires.
        MENUS.register(eventBus);
    }
}
