/*
 * Lists the mob names stored on an Ultimate Core stack with one button per entry; pressing a
 * button sends a ResurrectMobPacket with that entry's index to the server. The names are copied
 * from the stack's mob list once, in the constructor, so the buttons and labels show the list as
 * it was when the screen was built. Button layout and panel drawing each work out their own
 * positions from the window size and the mob count.
 */
package com.caldaro.mod.client;

import com.caldaro.mod.item.UltimateCoreItem;
import com.caldaro.mod.network.NetworkHandler;
import com.caldaro.mod.network.ResurrectMobPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * GUI for the Ultimate Core.
 *
 * Shows a list of captured mobs with one "resurrect" button per mob.
 *
 * Opened by pressing the Ultimate Core menu key (ClientKeyHandler)
 * or via ClientScreenOpener.
 */
public class UltimateCoreScreen extends Screen {

    private final ItemStack coreStack;
    private final List<String> mobNames = new ArrayList<>();

    public UltimateCoreScreen(ItemStack coreStack) {
        super(Component.m_237115_("container.caldaro.ultimate_core"));
        this.coreStack = coreStack;

        // Read mob names from NBT for display
        ListTag mobs = UltimateCoreItem.getMobList(coreStack);
        // Keeps the list's order, so index i here is the same index sent to the server for that
        // mob.
        for (int i = 0; i < mobs.size(); i++) {
            CompoundTag entry = mobs.m_128728_(i);
            mobNames.add(entry.m_128461_(UltimateCoreItem.TAG_MOB_NAME));
        }
    }

    @Override
    protected void m_7856_() {
        int panelW = 200;
        // With 3 mobs the height is 20 + 84 + 10 = 114. It is capped at 200 from 7 mobs on, where
        // the sum would be 226.
        int panelH = Math.min(20 + mobNames.size() * 28 + 10, 200);
        int startX = (this.f_96543_ - panelW) / 2;
        int startY = (this.f_96544_ - panelH) / 2;

        // Add one button per mob
        for (int i = 0; i < mobNames.size(); i++) {
            // Copied into an effectively final local because the lambda cannot capture the
            // changing loop variable. The packet gets this 0-based index, while the label shows i
            // + 1.
            int slot = i;
            m_142416_(
                Button.m_253074_(
                    Component.m_237110_("caldaro.gui.ultimate_core.resurrect_button",
                                           i + 1, mobNames.get(i)),
                    btn -> {
                        // Send "resurrect" packet — server does the actual work
                        NetworkHandler.sendToServer(
                            new ResurrectMobPacket(slot)
                        );
                        m_7379_();
                    }
                ).m_252794_(startX, startY + 20 + i * 28)
                 .m_253046_(panelW, 22)
                 .m_253136_()
            );
        }
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_280273_(g);

        int panelW = 220;
        // Uses its own sizes: with 3 mobs the panel is 220 wide and 30 + 84 + 10 = 124 high,
        // centered in the window.
        int panelH = Math.min(30 + mobNames.size() * 28 + 10, 220);
        int startX = (this.f_96543_ - panelW) / 2;
        int startY = (this.f_96544_ - panelH) / 2;

        // Panel background
        g.m_280509_(startX - 5, startY - 5, startX + panelW + 5, startY + panelH + 5, 0xCC1A0030);
        // Drawn 1 pixel inside the previous rectangle, which leaves a 1-pixel band of the first
        // color around it.
        g.m_280509_(startX - 4, startY - 4, startX + panelW + 4, startY + panelH + 4, 0xAA6600AA);

        g.m_280653_(f_96547_,
            Component.m_237115_("container.caldaro.ultimate_core")
                     .m_130940_(ChatFormatting.LIGHT_PURPLE),
            this.f_96543_ / 2, startY + 5, 0xFFFFFF);

        // ClientKeyHandler never opens the screen for an empty core, but ClientScreenOpener does
        // no count check, so this branch can be reached that way.
        if (mobNames.isEmpty()) {
            g.m_280653_(f_96547_,
                Component.m_237115_("caldaro.gui.ultimate_core.empty")
                         .m_130940_(ChatFormatting.GRAY),
                this.f_96543_ / 2, startY + 30, 0xFFFFFF);
        }

        // Called last so the buttons render over the panel background.
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() { return false; }
}
