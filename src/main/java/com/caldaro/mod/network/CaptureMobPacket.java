/*
 * Carries an entity id from client to server, and on the server gives the targeted mob to
 * whichever capture core the sender holds. The id is one int, written and read in the same order.
 * Handling is queued to run on the server thread, and then the packet is marked handled.
 */
package com.caldaro.mod.network;

import com.caldaro.mod.item.CaldaRoItem;
import com.caldaro.mod.item.UltimateCoreItem;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class CaptureMobPacket {
    private final int entityId;

    public CaptureMobPacket(int entityId) { this.entityId = entityId; }

    public static void encode(CaptureMobPacket p, FriendlyByteBuf buf) {
        buf.writeInt(p.entityId);
    }

    public static CaptureMobPacket decode(FriendlyByteBuf buf) {
        return new CaptureMobPacket(buf.readInt());
    }

    public static void handle(CaptureMobPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            // Looks up the id sent by the client; if it matches nothing, or a non-living entity,
            // the work ends, and players are refused as well.
            Entity entity = player.m_284548_().m_6815_(packet.entityId);
            if (!(entity instanceof LivingEntity target)) return;
            if (target instanceof Player) return;

            // Only the held stack is checked; if it holds neither core type, nothing happens and
            // no message is sent.
            ItemStack held = player.m_21205_();
            if (held.m_41720_() instanceof CaldaRoItem caldaRo) {
                // A return core holds only one mob at a time
                if (CaldaRoItem.hasMob(held)) {
                    // Sends a red translated notice and stops, so the mob already stored stays in
                    // the core.
                    player.m_5661_(
                        Component.m_237115_("caldaro.msg.return_core.occupied")
                            .m_130940_(ChatFormatting.RED), true);
                    return;
                }
                caldaRo.captureMob(held, target, player);
            } else if (held.m_41720_() instanceof UltimateCoreItem ultimateCore) {
                ultimateCore.captureMob(held, target, player);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
