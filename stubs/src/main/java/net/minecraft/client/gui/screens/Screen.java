// Stand-in for the host class net.minecraft.client.gui.screens.Screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    public final List<Button> renderables = new ArrayList<>();

    protected Screen(Component title) { this.f_96539_ = title; }

    public void init(int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        f_96547_ = new Font();
        renderables.clear();
        m_7856_();
    }

    protected void m_7856_() {}

    protected <T extends Button> T m_142416_(T widget) {
        renderables.add(widget);
        return widget;
    }

    /**
     * Draws nothing, whereas the game renders each added widget here.
     */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
    /**
     * Draws no background, unlike the game.
     */
    public void m_280273_(GuiGraphics graphics) {}
    public void m_7379_() { Minecraft.m_91087_().m_91152_(null); }
    public boolean m_7043_() { return true; }
}
