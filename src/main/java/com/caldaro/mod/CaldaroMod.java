/*
 * Wires the mod into Forge at load time. The constructor hands every deferred register to the mod
 * event bus and subscribes this instance, so the two setup handlers below later fire on that bus.
 * Common setup queues packet registration. Client setup queues binding the altar menu type to its
 * screen factory.
 */
package com.caldaro.mod;

import com.caldaro.mod.block.ModBlocks;
import com.caldaro.mod.blockentity.ModBlockEntities;
import com.caldaro.mod.client.AltarScreen;
import com.caldaro.mod.item.ModItems;
import com.caldaro.mod.menu.ModMenuTypes;
import com.caldaro.mod.network.NetworkHandler;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

// Entry point: puts the registers on the mod bus, registers the packets and binds the altar screen.
@Mod("caldaro")
public class CaldaroMod {

    public CaldaroMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(modEventBus);
        ModBlocks.BLOCK_ITEMS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModMenuTypes.MENUS.register(modEventBus);
        ModCreativeTab.CREATIVE_MODE_TABS.register(modEventBus);
        // Registering this instance is what lets the @SubscribeEvent methods receive lifecycle
        // events; without it neither setup handler would run.
        modEventBus.register(this);
    }

    @SubscribeEvent
    public void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs the registration on the main thread after the parallel setup phase, not
        // on the setup thread that fired the event.
        event.enqueueWork(NetworkHandler::register);
    }

    // Fired on the client only.
    @SubscribeEvent
    public void clientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenuTypes.ALTAR_MENU.get(), AltarScreen::new));
    }
}
