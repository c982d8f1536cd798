/*
 * Checks the resurrection blessing carried in a player's capability. It cancels one fatal hit,
 * restores some health and clears an effect, then is spent so that a second fatal hit kills. It is
 * also copied to the new player on a respawn clone and kept through a save and load of player
 * data.
 */
package com.caldaro.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.caldaro.mod.capability.ResurrectionCapability;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

class BlessingTest extends ModTestBase {

    private static void bless(Player someone) {
        // ifPresent makes this a no-op for a player without the capability, so a missing
        // capability shows up as failed assertions rather than an exception.
        someone.getCapability(ResurrectionCapability.CAPABILITY).ifPresent(cap -> cap.setBlessed(true));
    }

    @Test
    void blessingSavesFromOneDeathOnly() {
        bless(player);
        // The effect applied before the hit is one the rescue clears, as checked below.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 0));
        // Float.MAX_VALUE damage is fatal whatever the player's health, so only the blessing can
        // prevent the death.
        player.m_6469_(player.m_269291_().m_269425_(), Float.MAX_VALUE);
        assertFalse(player.isRemoved());
        // After the rescue the player's health is set to 10.
        assertEquals(10, player.m_21223_());
        assertFalse(player.m_21023_(MobEffects.f_19614_));
        assertTrue(level.playedSounds.contains(SoundEvents.f_12513_));
        assertEquals(List.of("Your resurrection blessing saved you from death!",
                "Your resurrection blessing has been used up"), messages());
        assertFalse(blessed(player));

        player.m_6469_(player.m_269291_().m_269425_(), Float.MAX_VALUE);
        assertTrue(player.isRemoved());
    }

    @Test
    void blessingPassesToTheRespawnedPlayerAndSurvivesSaving() {
        bless(player);
        ServerPlayer respawned = new ServerPlayer(level);
        // The old player's capabilities are invalidated before the clone event, as on a real
        // respawn, and the clone handler still has to read the blessing from that player.
        player.invalidateCaps();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player));
        assertTrue(blessed(respawned));

        CompoundTag saved = new CompoundTag();
        respawned.m_20223_(saved);
        ServerPlayer loaded = new ServerPlayer(level);
        loaded.m_20258_(saved);
        assertTrue(blessed(loaded));
    }
}
