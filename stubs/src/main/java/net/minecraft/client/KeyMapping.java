// Stand-in for the host class net.minecraft.client.KeyMapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.glfw.GLFW;

public class KeyMapping {
    private final String name;
    private final int defaultKey;
    private boolean down;

    public KeyMapping(String name, InputConstants.Type type, int defaultKey, String category) {
        this.name = name;
        this.defaultKey = defaultKey;
    }

    public String getName() { return name; }
    public int getDefaultKey() { return defaultKey; }
    public boolean m_90857_() { return down; }

    /**
     * Down only during the posted event; the game keeps it down until release.
     */
    public void press() {
        down = true;
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(GLFW.GLFW_PRESS));
        down = false;
    }
}
