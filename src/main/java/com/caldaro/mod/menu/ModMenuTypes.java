/*
 * Registers two menu types under the "caldaro" namespace through one deferred register, so the
 * client can build each menu from the factory given here.
 */
package com.caldaro.mod.menu;

import com.caldaro.mod.blockentity.AltarMenu;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
        DeferredRegister.create(ForgeRegistries.MENU_TYPES, "caldaro");

    /**
     * On the client, the altar menu is built over a fresh one-slot container and a position read
     * from the open request's extra data, so the server must write that position when it opens the
     * menu.
     */
    public static final RegistryObject<MenuType<AltarMenu>> ALTAR_MENU =
        MENUS.register("altar_menu",
            () -> IForgeMenuType.create((id, inv, data) ->
                new AltarMenu(id, inv, new SimpleContainer(1), data.m_130135_())));

    public static final RegistryObject<MenuType<UltimateCoreMenu>> ULTIMATE_CORE_MENU =
        MENUS.register("ultimate_core_menu",
            () -> IForgeMenuType.create((id, inv, data) ->
                new UltimateCoreMenu(id, inv)));
}
