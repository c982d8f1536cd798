// Stand-in for the host class net.minecraft.network.chat.MutableComponent.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String key;
    private final Object[] args;
    private final String text;
    private final List<Component> siblings = new ArrayList<>();
    private ChatFormatting color;

    MutableComponent(String key, Object[] args, String text) {
        this.key = key;
        this.args = args;
        this.text = text;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        this.color = format;
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /**
     * Returns the formatting itself; the game exposes a TextColor through the style.
     */
    public ChatFormatting getColor() { return color; }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(key != null ? Language.format(key, args) : text);
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    @Override public String toString() { return getString(); }
}
