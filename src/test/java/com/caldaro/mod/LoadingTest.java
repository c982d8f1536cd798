/*
 * Checks what loading the mod registers: items, blocks, block entity and menu types, the creative
 * tab, the four packets in channel order, the two key mappings with their default codes, the
 * blessing capability on a player, and the altar menu-to-screen binding. A second test checks the
 * tab's title, icon and item order.
 */
package com.caldaro.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.caldaro.mod.blockentity.AltarMenu;
import com.caldaro.mod.capability.ResurrectionCapability;
import com.caldaro.mod.client.AltarScreen;
import com.caldaro.mod.event.ClientKeyHandler;
import com.caldaro.mod.network.NetworkHandler;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

class LoadingTest extends ModTestBase {

    @Test
    void loadingRegistersEverything() {
        // The two block ids are checked among items too, since each block has a block item.
        for (String id : List.of("return_core", "re_shards", "ultimate_core", "altar_block", "grave_block")) {
            assertNotNull(item("caldaro:" + id), id);
        }
        assertNotNull(block("caldaro:altar_block"));
        assertNotNull(block("caldaro:grave_block"));
        assertNotNull(ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(new ResourceLocation("caldaro:altar_be")));
        assertNotNull(ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(new ResourceLocation("caldaro:grave_be")));
        assertNotNull(ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("caldaro:altar_menu")));
        assertNotNull(ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("caldaro:ultimate_core_menu")));
        assertNotNull(Registries.f_279569_.getValue(new ResourceLocation("caldaro:resurrect_tab")));
        // The order matters because message ids follow it, and both sides must agree on them.
        assertEquals(List.of("CaptureMobPacket", "ResurrectMobPacket", "SacrificePacket", "OpenUltimateCoreMenuPacket"),
                NetworkHandler.CHANNEL.getMessages().stream().map(SimpleChannel.Message::type).map(Class::getSimpleName).toList());
        // Exactly these two mappings are registered, in this order.
        assertEquals(List.of(ClientKeyHandler.CAPTURE_KEY, ClientKeyHandler.ULTIMATE_MENU_KEY), ModLoader.KEY_MAPPINGS);
        // Default key codes; changing them changes the binding a new player starts with.
        assertEquals(71, ClientKeyHandler.CAPTURE_KEY.getDefaultKey());
        assertEquals(90, ClientKeyHandler.ULTIMATE_MENU_KEY.getDefaultKey());
        // CapabilityEvents is subscribed: every new player carries the blessing capability.
        assertTrue(player.getCapability(ResurrectionCapability.CAPABILITY).isPresent());
        Inventory inventory = player.m_150109_();
        // MenuScreens.create returns an AltarScreen only if client setup bound the altar menu type
        // to it.
        assertInstanceOf(AltarScreen.class, MenuScreens.create(new AltarMenu(1, inventory), inventory, Component.m_237113_("")));
    }

    @Test
    void creativeTabShowsTheModsItems() {
        CreativeModeTab tab = Registries.f_279569_.getValue(new ResourceLocation("caldaro:resurrect_tab"));
        assertEquals("Resurrection", tab.getDisplayName().getString());
        assertEquals(item("caldaro:ultimate_core"), tab.getIconItem().m_41720_());
        // The tab lists the items in this order, shards first and the two block items last.
        assertEquals(List.of(item("caldaro:re_shards"), item("caldaro:return_core"), item("caldaro:ultimate_core"),
                        item("caldaro:altar_block"), item("caldaro:grave_block")),
                tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList());
    }
}
