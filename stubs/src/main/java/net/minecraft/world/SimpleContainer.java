// Stand-in for the host class net.minecraft.world.SimpleContainer.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final NonNullList<ItemStack> items;

    public SimpleContainer(int size) { items = NonNullList.m_122780_(size, ItemStack.f_41583_); }

    @Override public int m_6643_() { return items.size(); }
    @Override public ItemStack getItem(int slot) { return items.get(slot); }
    @Override public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
    /**
     * Notifies no listeners, unlike the game's container.
     */
    @Override public void m_6596_() {}
    @Override public boolean m_6542_(Player player) { return true; }
}
