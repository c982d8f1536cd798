// Stand-in for the host class net.minecraftforge.network.NetworkEvent.
package net.minecraftforge.network;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;
        private boolean packetHandled;

        public Context(@Nullable ServerPlayer sender) { this.sender = sender; }

        @Nullable public ServerPlayer getSender() { return sender; }
        /**
         * Runs at once; Forge queues it for the main thread.
         */
        public void enqueueWork(Runnable work) { work.run(); }
        public void setPacketHandled(boolean handled) { packetHandled = handled; }
    }
}
