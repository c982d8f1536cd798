// Stand-in for the host class net.minecraft.world.level.Level: blocks, block entities and entities in memory.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements BlockGetter {
    /**
     * A private air state from a fresh Block, not Minecraft's air block.
     */
    private static final BlockState AIR = new Block(BlockBehaviour.Properties.m_284310_()).m_49966_();

    private final boolean clientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    private long gameTime;

    public Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean m_5776_() { return clientSide; }
    public long m_46467_() { return gameTime; }
    public void setGameTime(long gameTime) { this.gameTime = gameTime; }

    /**
     * Only records the sound.
     */
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(sound);
    }

    @Nullable public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public void removeBlockEntity(BlockPos pos) { blockEntities.remove(pos); }

    /**
     * Flags are ignored, no neighbours are updated and it always returns true, unlike Minecraft.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = blocks.get(pos);
        if (old != null) old.m_60734_().m_6810_(old, this, pos, state, false);
        if (state == AIR) blocks.remove(pos);
        else blocks.put(pos, state);
        if (state.m_60734_() instanceof EntityBlock block && !blockEntities.containsKey(pos)) {
            BlockEntity be = block.m_142194_(pos, state);
            if (be != null) {
                be.setLevel(this);
                blockEntities.put(pos, be);
            }
        }
        return true;
    }

    /**
     * Always sets air, ignoring fluids and isMoving.
     */
    public boolean m_7471_(BlockPos pos, boolean isMoving) { return m_7731_(pos, AIR, 3); }

    public boolean m_7967_(Entity entity) {
        return entities.stream().noneMatch(e -> e.m_20149_().equals(entity.m_20149_())) && entities.add(entity);
    }
    public void removeEntity(Entity entity) { entities.remove(entity); }
    public List<Entity> getEntities() { return entities; }

    @Nullable
    public Entity m_6815_(int id) {
        return entities.stream().filter(e -> e.m_19879_() == id).findFirst().orElse(null);
    }
}
