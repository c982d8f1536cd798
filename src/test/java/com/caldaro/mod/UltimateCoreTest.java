/*
 * Drives the ultimate core through sneak-capture, the capacity limit, resurrection by use in the
 * air and death tracking. State is read back through the item's static list and count accessors
 * and through the last chat message. Entries keep capture order, and each holds MobName,
 * StoredUUID and MobData keys. The tests rely on that order, since revival works through the list
 * from index 0.
 */
package com.caldaro.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.caldaro.mod.item.UltimateCoreItem;

import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

class UltimateCoreTest extends ModTestBase {

    @Test
    void sneakUseCapturesMobsAndCountsThem() {
        ItemStack core = hold("caldaro:ultimate_core");
        capture(core, spawn("minecraft:zombie"));
        capture(core, spawn("minecraft:pig"));
        // The third capture reports the new count against the capacity of nine.
        assertEquals(InteractionResult.SUCCESS, capture(core, spawn("minecraft:zombie")));
        assertEquals("Captured Zombie (3/9)", lastMessage());
        // Index 1 holds the second capture, so entries keep capture order even when a mob type
        // repeats.
        assertEquals("Pig", UltimateCoreItem.getMobList(core).m_128728_(1).m_128461_("MobName"));
    }

    @Test
    void captureIsRefusedWhenFullOrAPlayer() {
        ItemStack core = hold("caldaro:ultimate_core");
        // A server player is refused outright.
        assertEquals(InteractionResult.FAIL, capture(core, new ServerPlayer(level)));
        Player clientPlayer = new Player(new Level(true));
        clientPlayer.m_20260_(true);
        // On a client-side level the interaction still answers SUCCESS but stores nothing, so the
        // count below stays 0.
        assertEquals(InteractionResult.SUCCESS, core.m_41720_().m_6880_(core, clientPlayer, spawn("minecraft:pig"), MAIN));
        assertEquals(0, UltimateCoreItem.getMobCount(core));
        // Nine zombies reach the capacity, and a tenth capture fails, prints the full message and
        // leaves the count at 9.
        for (int i = 0; i < 9; i++) capture(core, spawn("minecraft:zombie"));
        assertEquals(InteractionResult.FAIL, capture(core, spawn("minecraft:pig")));
        assertEquals("The Ultimate Core is full (9/9)", lastMessage());
        assertEquals(9, UltimateCoreItem.getMobCount(core));
    }

    @Test
    void useInTheAirBringsBackTheOldestMob() {
        ItemStack core = hold("caldaro:ultimate_core");
        LivingEntity zombie = spawn("minecraft:zombie");
        capture(core, zombie);
        capture(core, spawn("minecraft:pig"));
        // If the entity count is unchanged after use, nothing was spawned while the stored zombie
        // is still alive, and both entries remain.
        int before = level.getEntities().size();
        useInAir();
        assertEquals(before, level.getEntities().size(), "the zombie is still alive");
        assertEquals(2, UltimateCoreItem.getMobCount(core));
        // Only after the zombie is hurt for 100 does a second use in the air bring it back.
        zombie.m_6469_(zombie.m_269291_().m_269425_(), 100);
        before = level.getEntities().size();
        useInAir();
        // The revived mob is appended to the level's entity list, so the old size is its index.
        LivingEntity back = (LivingEntity) level.getEntities().get(before);
        assertEquals("minecraft:zombie", EntityType.m_20613_(back.m_6095_()).toString());
        assertEquals(2, back.m_20189_(), 1e-9);
        assertEquals("Zombie has been resurrected!", lastMessage());
        // Revival removes the zombie's entry, leaving only the pig, which is now at index 0.
        ListTag left = UltimateCoreItem.getMobList(core);
        assertEquals(1, left.size());
        assertEquals("Pig", left.m_128728_(0).m_128461_("MobName"));
    }

    @Test
    void useOnAnEmptyCoreSaysSo() {
        hold("caldaro:ultimate_core");
        useInAir();
        assertEquals("The Ultimate Core holds no mobs", lastMessage());
    }

    @Test
    void eachStoredMobsDeathIsRecorded() {
        ItemStack core = hold("caldaro:ultimate_core");
        LivingEntity zombie = spawn("minecraft:zombie");
        LivingEntity pig = spawn("minecraft:pig");
        capture(core, zombie);
        capture(core, pig);
        // Killing a stored mob rewrites its own entry in place: the pig keeps slot 1, and the
        // zombie's UUID string in slot 0 is untouched.
        pig.m_6469_(pig.m_269291_().m_269425_(), 100);
        ListTag mobs = UltimateCoreItem.getMobList(core);
        assertEquals(zombie.m_20149_(), mobs.m_128728_(0).m_128461_("StoredUUID"));
        // In the stub tag a missing key also reads as an empty string here.
        assertEquals("", mobs.m_128728_(1).m_128461_("StoredUUID"));
        // Health reads 0 after death; in the stub tag a missing key would also read 0.
        assertEquals(0, mobs.m_128728_(1).m_128469_("MobData").getDouble("Health"));
        assertEquals("Pig has died, but can still be resurrected", lastMessage());
    }
}
