/*
 * Server-to-client packet that carries a mob count and opens the ultimate core screen with it.
 */
package com.caldaro.mod.network;

import com.caldaro.mod.client.ClientScreenOpener;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class OpenUltimateCoreMenuPacket {
    private final int mobCount;

    public OpenUltimateCoreMenuPacket(int mobCount) { this.mobCount = mobCount; }

    public static void encode(OpenUltimateCoreMenuPacket p, FriendlyByteBuf buf) {
        buf.writeInt(p.mobCount);
    }

    public static OpenUltimateCoreMenuPacket decode(FriendlyByteBuf buf) {
        return new OpenUltimateCoreMenuPacket(buf.readInt());
    }

    public static void handle(OpenUltimateCoreMenuPacket packet, Supplier<NetworkEvent.Context> ctx) {
        // DistExecutor runs the nested supplier only on the client, and the double lambda keeps
        // ClientScreenOpener from loading on a dedicated server; there, the queued work does
        // nothing.
        ctx.get().enqueueWork(() ->
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientScreenOpener.openUltimateCoreScreen(packet.mobCount)));
        ctx.get().setPacketHandled(true);
    }
}
