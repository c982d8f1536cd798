/*
 * Opens an UltimateCoreScreen for the stack in the local player's main hand, and does nothing when
 * there is no player or that item is not an UltimateCoreItem.
 */
package com.caldaro.mod.client;

import com.caldaro.mod.item.UltimateCoreItem;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

/**
 * Client-only helper for opening screens.
 */
public class ClientScreenOpener {

    public static void openUltimateCoreScreen(int mobCount) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        ItemStack main = mc.f_91074_.m_21205_();
        if (!(main.m_41720_() instanceof UltimateCoreItem)) return;

        mc.m_91152_(new UltimateCoreScreen(main));
    }
}
