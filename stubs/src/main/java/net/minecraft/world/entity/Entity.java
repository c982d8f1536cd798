// Stand-in for the host class net.minecraft.world.entity.Entity.
package net.minecraft.world.entity;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity implements ICapabilityProvider {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final int id = NEXT_ID.incrementAndGet();
    private final EntityType<?> type;
    private final Level level;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot;
    private Component customName;
    private boolean shiftKeyDown, removed, capsValid = true;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = event.getCapabilities();
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        if (capsValid) {
            for (ICapabilityProvider provider : capabilities.values()) {
                LazyOptional<T> found = provider.getCapability(cap, side);
                if (found.isPresent()) return found;
            }
        }
        return LazyOptional.empty();
    }

    public void reviveCaps() { capsValid = true; }
    public void invalidateCaps() { capsValid = false; }

    public int m_19879_() { return id; }
    public String m_20149_() { return uuid.toString(); }
    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    /**
     * A new DamageSources is built on each call here, while Minecraft hands out the one shared by
     * the entity's level.
     */
    public DamageSources m_269291_() { return new DamageSources(); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_146908_() { return yRot; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    /**
     * Pitch is dropped here, while Minecraft stores both rotations, so m_20154_ depends on yaw
     * alone.
     */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
    }

    public Vec3 m_20154_() {
        double yaw = Math.toRadians(yRot);
        return new Vec3(-Math.sin(yaw), Math.cos(yaw));
    }

    public double m_20275_(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public boolean m_8077_() { return customName != null; }
    @Nullable public Component m_7770_() { return customName; }
    public void m_6593_(@Nullable Component name) { customName = name; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean down) { shiftKeyDown = down; }
    public boolean isRemoved() { return removed; }

    /**
     * Unlike Minecraft, whose remove takes a removal reason, this one takes none, sets the flag
     * and takes the entity out of the level's list at once.
     */
    public void remove() {
        removed = true;
        level.removeEntity(this);
    }

    /**
     * Only id, position, UUID, custom name, Forge capabilities and subclass data are written,
     * while Minecraft also saves rotation, motion, fire and other fields, so yRot stays as it is
     * on load.
     */
    public boolean m_20223_(CompoundTag tag) {
        if (type != null) tag.m_128359_("id", EntityType.m_20613_(type).toString());
        CompoundTag pos = new CompoundTag();
        pos.putDouble("X", x);
        pos.putDouble("Y", y);
        pos.putDouble("Z", z);
        tag.m_128365_("Pos", pos);
        tag.m_128359_("UUID", uuid.toString());
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        CompoundTag caps = new CompoundTag();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> s) caps.m_128365_(key.toString(), s.serializeNBT());
        });
        tag.m_128365_("ForgeCaps", caps);
        addAdditionalSaveData(tag);
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void m_20258_(CompoundTag tag) {
        CompoundTag pos = tag.m_128469_("Pos");
        m_7678_(pos.getDouble("X"), pos.getDouble("Y"), pos.getDouble("Z"), yRot, 0);
        if (tag.m_128441_("UUID")) uuid = UUID.fromString(tag.m_128461_("UUID"));
        customName = tag.m_128441_("CustomName") ? Component.m_237113_(tag.m_128461_("CustomName")) : null;
        CompoundTag caps = tag.m_128469_("ForgeCaps");
        capabilities.forEach((key, provider) -> {
            Tag saved = caps.get(key.toString());
            if (provider instanceof INBTSerializable s && saved != null) s.deserializeNBT(saved);
        });
        readAdditionalSaveData(tag);
    }

    protected void addAdditionalSaveData(CompoundTag tag) {}
    protected void readAdditionalSaveData(CompoundTag tag) {}
}
