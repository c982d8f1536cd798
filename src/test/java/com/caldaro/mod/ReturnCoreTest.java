/*
 * Tests the Return Core's capture and resurrect cycle. A sneaking use on a mob writes the mob's
 * type, UUID and full data into the stack tag and renames the core after the mob. A use in the air
 * spawns the mob back and empties the core, and the mob's later death is recorded in the core.
 * Each refusal and failure message is checked too.
 */
package com.caldaro.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.caldaro.mod.item.CaldaRoItem;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

class ReturnCoreTest extends ModTestBase {

    @Test
    void sneakUseOnAMobCapturesIt() {
        ItemStack core = hold("caldaro:return_core");
        LivingEntity zombie = spawn("minecraft:zombie");
        assertEquals(InteractionResult.SUCCESS, capture(core, zombie));
        CompoundTag tag = core.m_41783_();
        assertEquals("minecraft:zombie", tag.m_128461_("MobType"));
        assertEquals(zombie.m_20149_(), tag.m_128461_("StoredUUID"));
        // MobData holds the mob's full saved data, including the same UUID.
        assertEquals(zombie.m_20149_(), tag.m_128469_("MobData").m_128461_("UUID"));
        assertEquals("Return Core (Zombie)", core.m_41720_().m_7626_(core).getString());
        assertEquals("Zombie was saved in the Return Core", lastMessage());
    }

    @Test
    void captureTakesTheCustomNameFirst() {
        ItemStack core = hold("caldaro:return_core");
        LivingEntity pig = spawn("minecraft:pig");
        pig.m_6593_(Component.m_237113_("Bacon"));
        capture(core, pig);
        // A custom name takes precedence over the type name in the core's display name.
        assertEquals("Return Core (Bacon)", core.m_41720_().m_7626_(core).getString());
    }

    @Test
    void captureIsRefusedWhereItMustBe() {
        ItemStack core = hold("caldaro:return_core");
        LivingEntity zombie = spawn("minecraft:zombie");
        // Without sneaking the use returns PASS and captures nothing.
        assertEquals(InteractionResult.PASS, core.m_41720_().m_6880_(core, player, zombie, MAIN), "not sneaking");
        Player clientPlayer = new Player(new Level(true));
        clientPlayer.m_20260_(true);
        // On a client-side level the use returns SUCCESS but stores nothing; the capture itself
        // only happens on the server.
        assertEquals(InteractionResult.SUCCESS, core.m_41720_().m_6880_(core, clientPlayer, zombie, MAIN), "client side: consumed");
        assertFalse(CaldaRoItem.hasMob(core));

        // Another player is refused with FAIL and a message, and the core stays empty.
        assertEquals(InteractionResult.FAIL, capture(core, new ServerPlayer(level)));
        assertEquals("Players cannot be captured", lastMessage());
        assertFalse(CaldaRoItem.hasMob(core));

        capture(core, zombie);
        // A filled core refuses a second mob and keeps the first one's type.
        assertEquals(InteractionResult.FAIL, capture(core, spawn("minecraft:pig")));
        assertEquals("This Return Core already holds a mob", lastMessage());
        assertEquals("minecraft:zombie", core.m_41783_().m_128461_("MobType"));
    }

    @Test
    void useInTheAirBringsTheMobBack() {
        ItemStack core = hold("caldaro:return_core");
        LivingEntity zombie = spawn("minecraft:zombie");
        // Health is set to 5 before capture, yet the revived zombie has 20, so resurrection does
        // not bring back the health at capture.
        zombie.m_21153_(5);
        capture(core, zombie);
        zombie.m_6469_(zombie.m_269291_().m_269425_(), 100);
        // The player stands at x 10, z 10 with yaw 90. The mob reappears at x 8, z 10, two blocks
        // along the facing direction.
        player.m_7678_(10, 64, 10, 90, 0);
        useInAir();
        // The dead original is excluded, so the single match is the newly spawned zombie.
        List<Entity> zombies = level.getEntities().stream().filter(e -> e != zombie && e.m_6095_() == zombie.m_6095_()).toList();
        assertEquals(1, zombies.size());
        LivingEntity back = (LivingEntity) zombies.get(0);
        assertEquals(8, back.m_20185_(), 1e-9);
        assertEquals(10, back.m_20189_(), 1e-9);
        assertEquals(20, back.m_21223_());
        assertFalse(CaldaRoItem.hasMob(core));
        assertEquals("Zombie has been resurrected!", lastMessage());
    }

    @Test
    void bringingBackFailsWithAMessage() {
        ItemStack core = hold("caldaro:return_core");
        useInAir();
        assertEquals("The Return Core is empty", lastMessage());

        capture(core, spawn("minecraft:zombie"));
        int before = level.getEntities().size();
        useInAir();
        // Resurrection is refused while the captured mob is still alive, and the core keeps the
        // mob.
        assertEquals("The mob could not be resurrected", lastMessage(), "the captured mob is still alive");
        assertTrue(CaldaRoItem.hasMob(core));
        core.m_41783_().m_128359_("MobType", "caldaro:nothing");
        useInAir();
        // An id with no registered entity type gets its own message; nothing spawns and the core
        // stays filled.
        assertEquals("Unknown mob type: caldaro:nothing", lastMessage());
        assertEquals(before, level.getEntities().size());
        assertTrue(CaldaRoItem.hasMob(core));
    }

    @Test
    void theCoreFollowsTheCapturedMobsDeath() {
        ItemStack core = hold("caldaro:return_core");
        LivingEntity zombie = spawn("minecraft:zombie");
        capture(core, zombie);
        zombie.m_6469_(zombie.m_269291_().m_269425_(), 100);
        assertTrue(zombie.isRemoved());
        CompoundTag tag = core.m_41783_();
        // On death the stored UUID is cleared and the saved health is set to 0, while the core
        // still counts as holding a mob.
        assertEquals("", tag.m_128461_("StoredUUID"));
        assertEquals(0, tag.m_128469_("MobData").getDouble("Health"));
        assertTrue(CaldaRoItem.hasMob(core));
        assertEquals("Zombie has died, but can still be resurrected", lastMessage());
    }
}
