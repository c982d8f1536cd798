// Stand-in for the host class net.minecraft.network.chat.Component.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent m_237115_(String key) { return new MutableComponent(key, new Object[0], null); }
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(key, args, null); }
    static MutableComponent m_237113_(String text) { return new MutableComponent(null, null, text); }
}
