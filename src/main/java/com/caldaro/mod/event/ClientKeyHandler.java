/*
 * Registers two client key mappings and turns their presses into actions for a held capture item.
 * KeyRegistrar, on the mod bus, creates and registers the mappings. KeyInputListener, on the Forge
 * bus, reacts to presses while a world is loaded and no screen is open. The capture key sends a
 * CaptureMobPacket with the id of the living non-player entity in the stored hit result, and the
 * menu key opens an UltimateCoreScreen for the held core. The fields stay null until registration
 * runs, so the listener checks them before use.
 */
package com.caldaro.mod.event;

import com.mojang.blaze3d.platform.InputConstants;
import com.caldaro.mod.client.UltimateCoreScreen;
import com.caldaro.mod.item.CaldaRoItem;
import com.caldaro.mod.item.UltimateCoreItem;
import com.caldaro.mod.network.CaptureMobPacket;
import com.caldaro.mod.network.NetworkHandler;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 * Client-side input handling.
 *
 * Registers two keybindings:
 *   CAPTURE_KEY（G）       — look at a mob and press to capture it
 *   ULTIMATE_MENU_KEY（Z） — open Ultimate Core screen while holding it
 *
 * Key presses are ignored while a screen is open.
 */
public class ClientKeyHandler {

    /**
     * Written by KeyRegistrar and read by KeyInputListener; null until key registration has run.
     */
    public static KeyMapping CAPTURE_KEY;
    public static KeyMapping ULTIMATE_MENU_KEY;

    // ── Mod-bus: register key mappings ────────────────────
    @Mod.EventBusSubscriber(modid = "caldaro", value = Dist.CLIENT,
                             bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class KeyRegistrar {
        @SubscribeEvent
        public static void onRegisterKeys(RegisterKeyMappingsEvent event) {
            CAPTURE_KEY = new KeyMapping(
                "key.caldaro.capture",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_G, // default binding: G
                "key.categories.caldaro"
            );
            ULTIMATE_MENU_KEY = new KeyMapping(
                "key.caldaro.ultimate_menu",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_Z, // default binding: Z
                "key.categories.caldaro"
            );
            event.register(CAPTURE_KEY);
            event.register(ULTIMATE_MENU_KEY);
        }
    }

    // ── Forge-bus: handle actual key presses ──────────────
    @Mod.EventBusSubscriber(modid = "caldaro", value = Dist.CLIENT,
                             bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class KeyInputListener {

        @SubscribeEvent
        public static void onKeyInput(InputEvent.Key event) {
            // Only the initial press counts; GLFW repeat and release actions are ignored.
            if (event.getAction() != GLFW.GLFW_PRESS) return;

            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ == null || mc.f_91073_ == null) return;

            // Guard: only fire during gameplay (no screen open)
            if (mc.f_91080_ != null) return;

            Player player = mc.f_91074_;
            ItemStack mainHand = player.m_21205_();

            // ── Capture key ───────────────────────────────
            if (CAPTURE_KEY != null && CAPTURE_KEY.m_90857_()) {
                boolean holding = mainHand.m_41720_() instanceof CaldaRoItem
                              || mainHand.m_41720_() instanceof UltimateCoreItem;
                // Each return in this branch ends the whole handler, so the menu-key check below
                // is also skipped for this event.
                if (!holding) return;

                if (mainHand.m_41720_() instanceof CaldaRoItem && CaldaRoItem.hasMob(mainHand)) return;
                // A CaldaRoItem that already has a mob, or a core holding MAX_MOBS, sends nothing.
                if (mainHand.m_41720_() instanceof UltimateCoreItem && UltimateCoreItem.getMobCount(mainHand) >= UltimateCoreItem.MAX_MOBS) return;

                HitResult hit = mc.f_91077_;
                if (hit instanceof EntityHitResult ehit) {
                    Entity target = ehit.m_82443_();
                    // Players are excluded even though they are living entities. The packet
                    // carries only the entity's numeric id.
                    if (target instanceof LivingEntity living && !(living instanceof Player)) {
                        NetworkHandler.sendToServer(new CaptureMobPacket(living.m_19879_()));
                    }
                }
            }

            // ── Ultimate Core menu key ─────────────────────
            if (ULTIMATE_MENU_KEY != null && ULTIMATE_MENU_KEY.m_90857_()) {
                if (!(mainHand.m_41720_() instanceof UltimateCoreItem)) return;
                if (UltimateCoreItem.getMobCount(mainHand) == 0) return;
                // The screen receives the main-hand stack itself and reads its mob list once, when
                // it is constructed.
                mc.m_91152_(new UltimateCoreScreen(mainHand));
            }
        }
    }
}
