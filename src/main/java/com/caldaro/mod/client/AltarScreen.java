/*
 * Draws the altar's container screen for an AltarMenu: a fixed 176 by 198 panel with layered
 * borders, an 18-pixel frame behind each menu slot, the title and inventory labels, a grey hint
 * line and one button. Clicking the button sends a SacrificePacket carrying the menu's block
 * position to the server, and the screen changes no game state itself. The constructor sets the
 * sizes that the later layout and drawing methods read.
 */
package com.caldaro.mod.client;

import com.caldaro.mod.blockentity.AltarMenu;
import com.caldaro.mod.network.NetworkHandler;
import com.caldaro.mod.network.SacrificePacket;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

/**
 * Client-side GUI for the Return Altar block.
 * Shows the menu's slots, a "Sacrifice" button and a hint text.
 *
 * Screen is bound to AltarMenu (the container logic side).
 */
public class AltarScreen extends AbstractContainerScreen<AltarMenu> {

    // ── Colors ────────────────────────────────────────────
    private static final int PANEL_OUTER  = 0xFF3A0A55;   // outer border
    private static final int PANEL_BG     = 0xF01A0030;   // panel background
    private static final int PANEL_INNER  = 0xFF6C2E9C;   // inner border
    private static final int SLOT_BG      = 0xFF120019;
    private static final int SLOT_BORDER  = 0xFFAA55DD;
    private static final int TEXT_GOLD    = 0xFFD9A8FF;

    public AltarScreen(AltarMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
        // GUI dimensions
        this.f_97726_ = 176;
        this.f_97727_ = 198;
        // Puts the inventory label 95 pixels above the bottom edge: 198 - 95 = 103.
        this.f_97731_ = this.f_97727_ - 95;
    }

    // ── Layout ────────────────────────────────────────────

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Title centered
        this.f_97728_ = (this.f_97726_ - this.f_96547_.m_92852_(this.f_96539_)) / 2;
        this.f_97729_ = 6;

        // Sacrifice button — centered horizontally
        int btnW = 120;
        // (176 - 120) / 2 = 28, so the button is inset 28 pixels from each side and sits 52 pixels
        // below the panel's top.
        int btnX = f_97735_ + (f_97726_ - btnW) / 2;
        int btnY = f_97736_ + 52;

        m_142416_(
            Button.m_253074_(
                Component.m_237115_("caldaro.gui.sacrifice"),
                btn -> NetworkHandler.sendToServer(
                    new SacrificePacket(this.f_97732_.getBlockPos())
                )
            ).m_252794_(btnX, btnY).m_253046_(btnW, 20).m_253136_()
        );
    }

    @Override
    protected void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        // The outer rectangle reaches 2 pixels past the panel on every side and the background is
        // drawn over its middle, so only a 2-pixel ring of it stays visible. The four 1-pixel
        // strips come last, so they sit on top of the background.
        int x = this.f_97735_;
        int y = this.f_97736_;

        // Outer border
        g.m_280509_(x - 2, y - 2, x + f_97726_ + 2, y + f_97727_ + 2, PANEL_OUTER);
        // Panel background
        g.m_280509_(x, y, x + f_97726_, y + f_97727_, PANEL_BG);
        // Inner border (all four sides)
        g.m_280509_(x, y, x + f_97726_, y + 1, PANEL_INNER);
        g.m_280509_(x, y + f_97727_ - 1, x + f_97726_, y + f_97727_, PANEL_INNER);
        g.m_280509_(x, y, x + 1, y + f_97727_, PANEL_INNER);
        g.m_280509_(x + f_97726_ - 1, y, x + f_97726_, y + f_97727_, PANEL_INNER);

        // Main slot frame (slot 0)
        drawSlotFrame(g, this.f_97732_.f_38839_.get(0));

        // Frames for all remaining slots
        for (int i = 1; i < this.f_97732_.f_38839_.size(); i++) {
            // Slot 0 is framed before this loop, so the loop starts at 1. The menu must hold at
            // least one slot, or the get(0) call above throws.
            drawSlotFrame(g, this.f_97732_.f_38839_.get(i));
        }
    }

    private void drawSlotFrame(GuiGraphics g, Slot slot) {
        // Starts one pixel up and left of the slot position so the 18-pixel frame surrounds the
        // 16-pixel interior. A slot at x 80 gives a frame from 79 to 97 and an interior from 80 to
        // 96, both offset by f_97735_.
        int sx = f_97735_ + slot.f_40220_ - 1;
        int sy = f_97736_ + slot.f_40221_ - 1;
        // Slot border (1px)
        g.m_280509_(sx, sy, sx + 18, sy + 18, SLOT_BORDER);
        // Slot interior
        g.m_280509_(sx + 1, sy + 1, sx + 17, sy + 17, SLOT_BG);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_280273_(g);
        // The hint is drawn after the superclass call, so it paints over anything that call drew
        // in the same place. It sits 8 pixels in and 78 pixels down from the panel's corner.
        super.m_88315_(g, mouseX, mouseY, partialTick);

        // Label text
        g.m_280614_(f_96547_,
            Component.m_237115_("caldaro.gui.altar.hint")
                     .m_130940_(ChatFormatting.GRAY),
            f_97735_ + 8, f_97736_ + 78,
            0xAAAAAA, false);

        m_280072_(g, mouseX, mouseY);
    }

    @Override
    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
        // Title
        g.m_280614_(f_96547_, f_96539_, this.f_97728_, this.f_97729_, TEXT_GOLD, false);
        // Inventory label
        g.m_280614_(f_96547_, this.f_169604_, 8, this.f_97731_, 0x8877AA, false);
    }

    @Override
    public boolean m_7043_() { return false; }
}
