// Stand-in for the host class net.minecraftforge.network.simple.SimpleChannel: messages go through their codec in memory.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    public record Message<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                             Function<FriendlyByteBuf, M> decoder,
                             BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final List<Message<?>> messages = new ArrayList<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.add(new Message<>(index, type, encoder, decoder, handler));
    }

    public List<Message<?>> getMessages() { return messages; }

    public <M> void sendToServer(M message) { deliver(message, (ServerPlayer) Minecraft.m_91087_().f_91074_); }

    /**
     * Forge's SimpleChannel has no such method; it reaches clients through send with a
     * PacketDistributor target.
     */
    public <M> void sendToClient(M message) { deliver(message, null); }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, @Nullable ServerPlayer sender) {
        Message<M> out = (Message<M>) messages.stream().filter(m -> m.type() == message.getClass()).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unregistered message " + message.getClass()));
        FriendlyByteBuf buf = new FriendlyByteBuf().writeInt(out.index());
        out.encoder().accept(message, buf);
        int index = buf.readInt();
        Message<Object> in = (Message<Object>) messages.stream().filter(m -> m.index() == index).findFirst().orElseThrow();
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        // The handler runs at once on the sending thread, unlike Forge, which hands it over on the
        // receiving side.
        in.handler().accept(in.decoder().apply(buf), () -> context);
    }
}
