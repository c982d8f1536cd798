// Stand-in for the host class net.minecraft.world.entity.player.Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    /**
     * Only the 36 main slots, while Minecraft also keeps armor and offhand lists.
     */
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public int selected;

    public boolean m_36054_(ItemStack stack) {
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
                ItemStack held = f_35974_.get(i);
                if (pass == 0 && !held.m_41619_() && held.isSameItemSameTags(stack)) {
                    int amount = Math.min(stack.getCount(), held.getMaxStackSize() - held.getCount());
                    held.setCount(held.getCount() + amount);
                    stack.m_41774_(amount);
                } else if (pass == 1 && held.m_41619_()) {
                    f_35974_.set(i, stack.m_41777_());
                    stack.setCount(0);
                }
            }
        }
        return stack.m_41619_();
    }

    @Override public int m_6643_() { return f_35974_.size(); }
    @Override public ItemStack getItem(int slot) { return f_35974_.get(slot); }
    @Override public void setItem(int slot, ItemStack stack) { f_35974_.set(slot, stack); }
    @Override public void m_6596_() {}
    /**
     * Always true, unlike Minecraft, which checks the player.
     */
    @Override public boolean m_6542_(Player player) { return true; }
}
