/*
 * Creates the mod's single SimpleChannel when the class loads and assigns its four message types
 * sequential ids in register. Both sides must register in the same order so that the ids match.
 * sendToServer passes a message straight to the channel.
 */
package com.caldaro.mod.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

// The mod's one channel and its four packets.
public class NetworkHandler {

    /**
     * Client and server accept each other only when both report this exact string; a mismatch on
     * either side refuses the connection.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("caldaro", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals);

    public static void register() {
        // Ids follow registration order: CaptureMob 0, ResurrectMob 1, Sacrifice 2,
        // OpenUltimateCoreMenu 3. Inserting a message shifts every later id.
        int id = 0;
        CHANNEL.registerMessage(id++, CaptureMobPacket.class,
                CaptureMobPacket::encode, CaptureMobPacket::decode, CaptureMobPacket::handle);
        CHANNEL.registerMessage(id++, ResurrectMobPacket.class,
                ResurrectMobPacket::encode, ResurrectMobPacket::decode, ResurrectMobPacket::handle);
        CHANNEL.registerMessage(id++, SacrificePacket.class,
                SacrificePacket::encode, SacrificePacket::decode, SacrificePacket::handle);
        CHANNEL.registerMessage(id++, OpenUltimateCoreMenuPacket.class,
                OpenUltimateCoreMenuPacket::encode, OpenUltimateCoreMenuPacket::decode,
                OpenUltimateCoreMenuPacket::handle);
    }

    public static void sendToServer(Object message) {
        CHANNEL.sendToServer(message);
    }
}
