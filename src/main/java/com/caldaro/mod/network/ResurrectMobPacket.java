/*
 * Carries a slot index from client to server and asks the ultimate core in the sender's held stack
 * to bring back the mob stored in that slot.
 */
package com.caldaro.mod.network;

import com.caldaro.mod.item.UltimateCoreItem;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class ResurrectMobPacket {
    private final int slot;

    public ResurrectMobPacket(int slot) { this.slot = slot; }

    public static void encode(ResurrectMobPacket p, FriendlyByteBuf buf) {
        buf.writeInt(p.slot);
    }

    public static ResurrectMobPacket decode(FriendlyByteBuf buf) {
        return new ResurrectMobPacket(buf.readInt());
    }

    public static void handle(ResurrectMobPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;
            ItemStack held = player.m_21205_();
            // If the held item is not an ultimate core, the request is dropped silently; otherwise
            // the slot is passed on as decoded, together with the sender's level and the sender.
            if (held.m_41720_() instanceof UltimateCoreItem ult)
                ult.resurrectMob(held, player.m_9236_(), player, packet.slot);
        });
        ctx.get().setPacketHandled(true);
    }
}
