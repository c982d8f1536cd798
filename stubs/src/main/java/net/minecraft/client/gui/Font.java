// Stand-in for the host class net.minecraft.client.gui.Font: every character is 6 pixels wide.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public int m_92852_(Component text) { return text.getString().length() * 6; }
}
