// Stand-in for the host class net.minecraft.client.gui.GuiGraphics: draws nothing.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/**
 * Every method draws nothing, unlike the game's renderer.
 */
public class GuiGraphics {
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {}

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return x + font.m_92852_(text);
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) {}
}
