// Stand-in for the host class net.minecraft.world.Container.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Lacks the game's isEmpty and removeItem.
 */
public interface Container {
    int m_6643_();
    ItemStack getItem(int slot);
    void setItem(int slot, ItemStack stack);
    void m_6596_();
    boolean m_6542_(Player player);
}
