// Stand-in for the host class net.minecraft.world.entity.LivingEntity.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    private float health = 20;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    public float m_21223_() { return health; }
    /**
     * Fixed at 20 here, while Minecraft reads it from the max-health attribute.
     */
    public float m_21233_() { return 20; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }

    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }

    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }

    public boolean m_21219_() {
        boolean had = !effects.isEmpty();
        effects.clear();
        return had;
    }

    /**
     * Just subtracts the amount and posts the Forge death event, while Minecraft also weighs
     * armor, invulnerability time and the source, which this stub ignores.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (isRemoved() || health <= 0) return false;
        m_21153_(health - amount);
        if (health <= 0 && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this))) remove();
        return true;
    }

    @Override protected void addAdditionalSaveData(CompoundTag tag) { tag.putDouble("Health", health); }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        if (tag.m_128441_("Health")) health = (float) tag.getDouble("Health");
    }
}
