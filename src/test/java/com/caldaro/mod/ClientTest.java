/*
 * Exercises the client-side keys and screens. The capture key acts on the entity held in the
 * crosshair hit result, using the core in the main hand. The menu key opens the Ultimate Core
 * screen only when the held core holds mobs. Other cases cover presses that must send nothing, the
 * resurrect buttons on that screen, and the packet that opens the screen from the server.
 */
package com.caldaro.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.caldaro.mod.client.UltimateCoreScreen;
import com.caldaro.mod.event.ClientKeyHandler;
import com.caldaro.mod.item.CaldaRoItem;
import com.caldaro.mod.item.UltimateCoreItem;
import com.caldaro.mod.network.NetworkHandler;
import com.caldaro.mod.network.OpenUltimateCoreMenuPacket;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.EntityHitResult;

class ClientTest extends ModTestBase {

    @Test
    void captureKeyCapturesTheMobUnderTheCrosshair() {
        ItemStack returnCore = hold("caldaro:return_core");
        LivingEntity zombie = spawn("minecraft:zombie");
        // The crosshair target is set directly, and the key handler reads it from this field.
        mc.f_91077_ = new EntityHitResult(zombie);
        ClientKeyHandler.CAPTURE_KEY.press();
        // After one press the Return Core's tag already names the zombie by UUID, so the key,
        // packet and server handling all ran synchronously.
        assertEquals(zombie.m_20149_(), returnCore.m_41783_().m_128461_("StoredUUID"));

        ItemStack ultimateCore = hold("caldaro:ultimate_core");
        ClientKeyHandler.CAPTURE_KEY.press();
        // The same target is captured into an Ultimate Core, whose message shows the stored count
        // out of 9.
        assertEquals("Captured Zombie (1/9)", lastMessage());
        assertEquals(1, UltimateCoreItem.getMobCount(ultimateCore));
    }

    @Test
    void captureKeySendsNothingWhenItMustNot() {
        mc.f_91077_ = new EntityHitResult(spawn("minecraft:zombie"));
        ItemStack core = hold("caldaro:return_core");
        capture(core, spawn("minecraft:pig"));
        int said = player.messages.size();
        ClientKeyHandler.CAPTURE_KEY.press();
        // Only the message count is compared: a filled Return Core must be refused on the client
        // before any request could produce a reply.
        assertEquals(said, player.messages.size(), "a filled Return Core sends no request");

        ItemStack fresh = hold("caldaro:return_core");
        mc.f_91080_ = new UltimateCoreScreen(hold("caldaro:ultimate_core"));
        // The fresh core is held after the screen is built, so without the open-screen check the
        // press would capture with it.
        hold(fresh);
        ClientKeyHandler.CAPTURE_KEY.press();
        assertFalse(CaldaRoItem.hasMob(fresh), "a screen is open");
    }

    @Test
    void menuKeyOpensTheScreenWhoseButtonsBringMobsBack() {
        ItemStack core = hold("caldaro:ultimate_core");
        LivingEntity pig = spawn("minecraft:pig");
        capture(core, spawn("minecraft:zombie"));
        capture(core, pig);
        // The pig is killed after capture, which is the state in which its entry can be
        // resurrected.
        pig.m_6469_(pig.m_269291_().m_269425_(), 100);
        ClientKeyHandler.ULTIMATE_MENU_KEY.press();
        UltimateCoreScreen screen = assertInstanceOf(UltimateCoreScreen.class, mc.f_91080_);
        // One button per stored mob, labelled with its 1-based position.
        assertEquals(2, screen.renderables.size());
        assertEquals("[2] Resurrect Pig", screen.renderables.get(1).getMessage().getString());

        int before = level.getEntities().size();
        // The revived pig is found as the first entity added after the count taken before the
        // press.
        screen.renderables.get(1).m_5691_();
        assertEquals("minecraft:pig", EntityType.m_20613_(level.getEntities().get(before).m_6095_()).toString());
        assertEquals(1, UltimateCoreItem.getMobCount(core));
        assertEquals("Zombie", UltimateCoreItem.getMobList(core).m_128728_(0).m_128461_("MobName"));
        // Resurrecting removes the pig's entry, leaving the zombie at index 0, and closes the
        // screen.
        assertNull(mc.f_91080_);
    }

    @Test
    void menuKeyOpensNothingWithoutMobs() {
        hold("caldaro:ultimate_core");
        ClientKeyHandler.ULTIMATE_MENU_KEY.press();
        assertNull(mc.f_91080_);
    }

    @Test
    void openScreenPacketOpensTheUltimateCoreScreen() {
        hold("caldaro:return_core");
        NetworkHandler.CHANNEL.sendToClient(new OpenUltimateCoreMenuPacket(0));
        // With a Return Core in hand the open packet does nothing, so the screen opens only when
        // an Ultimate Core is held.
        assertNull(mc.f_91080_);
        hold("caldaro:ultimate_core");
        NetworkHandler.CHANNEL.sendToClient(new OpenUltimateCoreMenuPacket(0));
        assertTrue(mc.f_91080_ instanceof UltimateCoreScreen);
    }
}
