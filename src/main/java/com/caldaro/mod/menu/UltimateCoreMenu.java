/*
 * Server-side container behind the Ultimate Core menu type. It has no slots, so shift-clicking
 * always yields an empty stack and the menu always reports itself usable.
 */
package com.caldaro.mod.menu;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

// Menu type behind the Ultimate Core; it holds no slots.
public class UltimateCoreMenu extends AbstractContainerMenu {

    public UltimateCoreMenu(int id, Inventory inv) {
        super(ModMenuTypes.ULTIMATE_CORE_MENU.get(), id);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }
}
