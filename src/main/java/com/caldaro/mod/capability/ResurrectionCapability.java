/*
 * Holds one per-player blessed flag behind a Forge capability. Impl stores the flag, Provider owns
 * one Impl and exposes it through a LazyOptional, and the flag is saved to and loaded from the
 * "blessed" key of a CompoundTag. consumeBlessing is a one-shot reset with the same effect as
 * setBlessed(false).
 */
package com.caldaro.mod.capability;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Capability attached to Players.
 * Holds the "return blessing" state.
 */
public class ResurrectionCapability {

    // ── Capability Interface ──────────────────────────────
    public interface IResurrectionCap {
        boolean isBlessed();
        void setBlessed(boolean blessed);
        void consumeBlessing();
    }

    // ── Implementation ────────────────────────────────────
    public static class Impl implements IResurrectionCap {
        /**
         * Starts false, so a newly attached player has no blessing until setBlessed(true) is
         * called.
         */
        private boolean blessed = false;

        @Override public boolean isBlessed() { return blessed; }
        @Override public void setBlessed(boolean b) { this.blessed = b; }
        @Override public void consumeBlessing() { this.blessed = false; }
    }

    // ── Capability Token ──────────────────────────────────
    public static final Capability<IResurrectionCap> CAPABILITY =
            CapabilityManager.get(new CapabilityToken<>() {});

    // ── Provider ──────────────────────────────────────────
    public static class Provider implements ICapabilitySerializable<CompoundTag> {
        private final Impl impl = new Impl();
        /**
         * Built once per Provider, so every successful lookup returns a view of this same Impl.
         */
        private final LazyOptional<IResurrectionCap> optional = LazyOptional.of(() -> impl);

        @Nonnull
        @Override
        public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
            // Returns the optional only when cap is CAPABILITY; any other capability gets an empty
            // result, and the side argument plays no part.
            return CAPABILITY.orEmpty(cap, optional);
        }

        @Override
        public CompoundTag serializeNBT() {
            CompoundTag tag = new CompoundTag();
            // Both methods read and write the field on impl directly, so the saved value is always
            // the live flag.
            tag.m_128379_("blessed", impl.blessed);
            return tag;
        }

        @Override
        public void deserializeNBT(CompoundTag tag) {
            impl.blessed = tag.m_128471_("blessed");
        }
    }
}
