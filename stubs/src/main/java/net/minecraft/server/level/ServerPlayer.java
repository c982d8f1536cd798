// Stand-in for the host class net.minecraft.server.level.ServerPlayer: joins its server's player list.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) {
        super(level);
        level.m_7654_().m_6846_().m_11314_().add(this);
    }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
}
