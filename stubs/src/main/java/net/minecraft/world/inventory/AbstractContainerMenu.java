// Stand-in for the host class net.minecraft.world.inventory.AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int containerId;
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int index);

    protected static void m_38869_(Container container, int minSize) {
        if (container.m_6643_() < minSize) {
            throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + minSize);
        }
    }

    protected Slot m_38897_(Slot slot) {
        slot.index = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    /**
     * Unlike Minecraft, slot placement rules and per-slot limits are not checked, and only the
     * stack's own maximum caps what each slot takes.
     */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < end - start && !stack.m_41619_(); i++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - i : start + i);
                ItemStack held = slot.m_7993_();
                int room = stack.getMaxStackSize() - held.getCount();
                if (pass == 0 && !held.m_41619_() && held.isSameItemSameTags(stack) && room > 0) {
                    int amount = Math.min(room, stack.getCount());
                    held.setCount(held.getCount() + amount);
                    stack.m_41774_(amount);
                    slot.m_6654_();
                    moved = true;
                } else if (pass == 1 && held.m_41619_()) {
                    ItemStack placed = stack.m_41777_();
                    placed.setCount(Math.min(room, stack.getCount()));
                    stack.m_41774_(placed.getCount());
                    slot.m_5852_(placed);
                    moved = true;
                }
            }
        }
        return moved;
    }
}
