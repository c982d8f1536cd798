package com.caldaro.mod.blockentity;

import com.caldaro.mod.menu.ModMenuTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

// The container menu shared between the server and the client screen.
public class AltarMenu extends AbstractContainerMenu {

    private final Container container;
    private final BlockPos pos;   // Position of the altar block

    // Server-side constructor — backed by the real block entity.
    public AltarMenu(int id, Inventory playerInv, Container container, BlockPos pos) {
        super(ModMenuTypes.ALTAR_MENU.get(), id);
        this.container = container;
        this.pos       = pos;

        m_38869_(container, 1);

        // ── Altar slot (index 0) ──────────────────────────────────────
        this.m_38897_(new Slot(container, 0, 80, 30));

        // ── Player main inventory (3 rows × 9 slots) ─────────────────
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indices 9–35 fill three rows 18 apart from (8, 84); for example row 1,
                // column 2 is index 20 at (44, 102).
                this.m_38897_(new Slot(playerInv, col + row * 9 + 9,
                        8 + col * 18, 84 + row * 18));
            }
        }

        // ── Hotbar ───────────────────────────────────────────────────
        for (int col = 0; col < 9; col++) {
            // Indices 0–8 sit in one row at y 142, below the last main row at y 120.
            this.m_38897_(new Slot(playerInv, col, 8 + col * 18, 142));
        }
    }

    // Constructor without a known block position.
    public AltarMenu(int id, Inventory playerInv, Container container) {
        this(id, playerInv, container, BlockPos.f_121853_);
    }

    // Constructor backed by a dummy SimpleContainer.
    public AltarMenu(int id, Inventory playerInv) {
        // With this container onSacrificeButton does nothing, because it is not an
        // AltarBlockEntity.
        this(id, playerInv, new SimpleContainer(1));
    }

    public BlockPos getBlockPos() { return pos; }

    @Override
    public boolean m_6875_(Player player) {
        return container.m_6542_(player);
    }

    // Shift-click support: altar slot ↔ player inventory.
    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack result     = ItemStack.f_41583_;
        Slot      slot       = this.f_38839_.get(index);

        if (slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            result = stack.m_41777_();

            // Menu index 0 is the altar; 1–27 are the main inventory and 28–36 the hotbar, so
            // index < 1 means the altar slot.
            if (index < 1) {
                // From altar → player inventory
                if (!this.m_38903_(stack, 1, this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else {
                // From player inventory → altar slot
                if (!this.m_38903_(stack, 0, 1, false)) {
                    return ItemStack.f_41583_;
                }
            }

            if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
            else slot.m_6654_();
        }

        // result is taken before the move; a failed move returns the empty stack instead.
        return result;
    }

    // Performs the sacrifice when this menu is backed by an altar.
    public void onSacrificeButton(Player player) {
        if (container instanceof AltarBlockEntity altar) {
            altar.performSacrifice(player);
        }
    }

    public Container getContainer() { return container; }
}
