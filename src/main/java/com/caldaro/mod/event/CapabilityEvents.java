package com.caldaro.mod.event;

import com.caldaro.mod.capability.ResurrectionCapability;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Attaches ResurrectionCapability to every Player.
 * Copies the blessing across respawn and, when a blessed player
 * would die, cancels the death once and consumes the blessing.
 */
@Mod.EventBusSubscriber(modid = "caldaro", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CapabilityEvents {

    private static final ResourceLocation RES_CAP =
            new ResourceLocation("caldaro", "resurrection");

    // ── Attach capability ─────────────────────────────────
    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Only players receive the capability. On other entities the lookup yields an empty
        // optional.
        if (event.getObject() instanceof Player) {
            event.addCapability(RES_CAP, new ResurrectionCapability.Provider());
        }
    }

    // ── Copy capability to the new player instance ──
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // The old player's capabilities must be revived before they can be read, then invalidated
        // again once copied.
        event.getOriginal().reviveCaps();
        // Clone fires for both death respawn and dimension return, so the blessing carries over in
        // either case.
        event.getOriginal().getCapability(ResurrectionCapability.CAPABILITY)
             .ifPresent(oldCap -> event.getEntity().getCapability(ResurrectionCapability.CAPABILITY)
                    .ifPresent(newCap -> newCap.setBlessed(oldCap.isBlessed())));
        event.getOriginal().invalidateCaps();
    }

    // ── Death protection ──────────────────────────────────
    /**
     * Called when a player would die — if blessed, the death is
     * cancelled and the player is restored to half of max health.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerDeath(LivingDeathEvent event) {
        // HIGHEST priority lets this cancel before normal-priority listeners run. Client-side
        // entities are skipped, so the effect happens once on the server.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        player.getCapability(ResurrectionCapability.CAPABILITY).ifPresent(cap -> {
            if (cap.isBlessed()) {
                // Cancel the death and restore half of max health
                event.setCanceled(true);
                // Consumed at once, so only this one death is prevented.
                cap.consumeBlessing();

                // Restores half of max health. For example, a max of 20 restores 10.
                player.m_21153_(player.m_21233_() * 0.5f);
                player.m_21219_();

                // Blessing effect: play the totem sound
                player.m_9236_().m_5594_(null,
                    player.m_20183_(),
                    SoundEvents.f_12513_,
                    SoundSource.PLAYERS,
                    1.0f, 1.0f);

                // Two separate chat lines are sent: the trigger notice and the consumption notice.
                player.m_5661_(
                    Component.m_237115_("caldaro.msg.blessing.triggered")
                             .m_130940_(ChatFormatting.GOLD), false);
                player.m_5661_(
                    Component.m_237115_("caldaro.msg.blessing.consumed")
                             .m_130940_(ChatFormatting.GRAY), false);
            }
        });
    }
}
