// Stand-in for the host class net.minecraftforge.network.NetworkHooks.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int nextContainerId;

    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        Inventory inventory = player.m_150109_();
        // Ids only grow here; Minecraft's player cycles its container id from 1 to 100.
        AbstractContainerMenu menu = provider.createMenu(++nextContainerId, inventory, player);
        player.f_36096_ = menu;
        FriendlyByteBuf data = new FriendlyByteBuf().m_130064_(pos);
        AbstractContainerMenu clientMenu = menu.getType().create(menu.containerId, inventory, data);
        Minecraft.m_91087_().m_91152_(MenuScreens.create(clientMenu, inventory, provider.getDisplayName()));
    }
}
