// Stand-in for the host class net.minecraft.world.entity.EntityType: holds two vanilla mobs as plain living entities.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiFunction;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private static final Map<ResourceLocation, EntityType<?>> REGISTRY = new LinkedHashMap<>();

    static {
        register("zombie");
        register("pig");
    }

    private final ResourceLocation key;
    private final BiFunction<EntityType<T>, Level, T> factory;

    private EntityType(ResourceLocation key, BiFunction<EntityType<T>, Level, T> factory) {
        this.key = key;
        this.factory = factory;
    }

    private static void register(String id) {
        ResourceLocation key = new ResourceLocation("minecraft", id);
        // Only zombie and pig exist here, and both build a plain LivingEntity, where Minecraft
        // registers every vanilla type with its own class.
        REGISTRY.put(key, new EntityType<LivingEntity>(key, LivingEntity::new));
    }

    public static Optional<EntityType<?>> m_20632_(String id) {
        return Optional.ofNullable(REGISTRY.get(new ResourceLocation(id)));
    }

    public static ResourceLocation m_20613_(EntityType<?> type) { return type.key; }

    @Nullable public T m_20615_(Level level) { return factory.apply(this, level); }

    public Component m_20676_() { return Component.m_237115_(key.toLanguageKey("entity")); }
}
