// Stand-in for the host class net.minecraft.client.Minecraft: the client shares one world with its integrated server.
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private static final int GUI_WIDTH = 427;
    private static final int GUI_HEIGHT = 240;

    public Player f_91074_;
    public Level f_91073_;
    public Screen f_91080_;
    public HitResult f_91077_;

    public static Minecraft m_91087_() { return INSTANCE; }

    public void m_91152_(@Nullable Screen screen) {
        f_91080_ = screen;
        // Always initializes at fixed 427x240; the game uses its scaled window size instead.
        if (screen != null) screen.init(GUI_WIDTH, GUI_HEIGHT);
    }
}
