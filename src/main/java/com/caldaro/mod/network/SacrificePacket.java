/*
 * Carries a block position from client to server and, after a reach check, asks the altar block
 * entity at that position to perform a sacrifice for the sender.
 */
package com.caldaro.mod.network;

import com.caldaro.mod.blockentity.AltarBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class SacrificePacket {
    private final BlockPos pos;

    public SacrificePacket(BlockPos pos) { this.pos = pos; }

    public static void encode(SacrificePacket p, FriendlyByteBuf buf) {
        buf.m_130064_(p.pos);
    }

    public static SacrificePacket decode(FriendlyByteBuf buf) {
        return new SacrificePacket(buf.m_130135_());
    }

    public static void handle(SacrificePacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;
            // The check runs before the block entity is read, so a position out of reach never
            // reaches the altar.
            if (!isWithinReach(player, packet.pos)) return;
            BlockEntity be = player.m_284548_().m_7702_(packet.pos);
            if (be instanceof AltarBlockEntity altar)
                altar.performSacrifice(player);
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * Measures to the block's centre: a block at (10, 64, -3) is tested at (10.5, 64.5, -2.5). The
     * result is compared inclusively against 64.0, so a value of exactly 64.0 still passes.
     */
    private static boolean isWithinReach(ServerPlayer player, BlockPos pos) {
        return player.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) <= 64.0D;
    }
}
