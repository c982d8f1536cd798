/*
 * Backs the altar with a one-slot container that the player fills through AltarMenu and that is
 * saved and loaded with the block. performSacrifice reads that slot, scores the item with
 * evaluateOffering, empties the slot, then applies one of four outcomes chosen by comparing the
 * score with two thresholds. The blessing outcome sets a flag in the player's resurrection
 * capability, and the tick hook does nothing.
 */
package com.caldaro.mod.blockentity;

import com.caldaro.mod.capability.ResurrectionCapability;
import com.caldaro.mod.item.CaldaRoItem;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

// The altar's block entity holds a single input slot where the player places an offering.
public class AltarBlockEntity extends RandomizableContainerBlockEntity {

    // Single input slot inside the altar inventory.
    private NonNullList<ItemStack> items = NonNullList.m_122780_(1, ItemStack.f_41583_);

    //  Offering evaluation thresholds
    private static final int THRESHOLD_DEBUFF   = 5;
    /**
     * Scores below THRESHOLD_DEBUFF give three debuffs, scores from it up to below
     * THRESHOLD_BLESSING give one debuff, and higher scores bless; for example, 8 gives the mild
     * debuff and 25 the blessing.
     */
    private static final int THRESHOLD_BLESSING = 20;

    public AltarBlockEntity(BlockPos pos, BlockState state) {
        // The type comes from the registry object, so altar_be must be registered before any altar
        // entity is built.
        super(ModBlockEntities.ALTAR_BE.get(), pos, state);
    }

    // No per-tick behaviour.
    public static void tick(Level level, BlockPos pos, BlockState state, AltarBlockEntity be) {}

    // Sacrifice logic

    // Called server-side when the player triggers a sacrifice.
    // Evaluates the offering, applies the result to the player, and clears the slot.
    public void performSacrifice(Player player) {
        ItemStack offering = items.get(0);
        // An empty slot only sends a red message, and nothing is consumed.
        if (offering.m_41619_()) {
            player.m_5661_(
                    Component.m_237115_("caldaro.msg.altar.no_offering")
                            .m_130940_(ChatFormatting.RED), true);
            return;
        }

        int value = evaluateOffering(offering);
        // The slot is emptied and the entity marked changed before any outcome is applied, so the
        // item is used up whatever its score, including a rejection.
        items.set(0, ItemStack.f_41583_);
        m_6596_();

        // Only the forbidden set scores below zero, and such an offering deals damage of
        // Float.MAX_VALUE to the player.
        if (value < 0) {
            // Forbidden item
            player.m_6469_(player.m_269291_().m_269425_(), Float.MAX_VALUE);
            player.m_5661_(
                    Component.m_237115_("caldaro.msg.altar.rejected")
                            .m_130940_(ChatFormatting.DARK_RED), true);

        } else if (value < THRESHOLD_DEBUFF) {
            // Small offering — debuffs
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_,  200, 0));
            // Durations are in ticks, so 200 lasts 10 seconds and 400 lasts 20, and amplifier 1 is
            // level II.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 400, 1));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 0));
            player.m_5661_(
                    Component.m_237115_("caldaro.msg.altar.punished")
                            .m_130940_(ChatFormatting.DARK_PURPLE), true);

        } else if (value < THRESHOLD_BLESSING) {
            // Medium offering — mild debuff
            player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200, 0));
            player.m_5661_(
                    Component.m_237115_("caldaro.msg.altar.partial")
                            .m_130940_(ChatFormatting.YELLOW), true);

        } else {
            // Large or special offering — resurrection blessing
            player.getCapability(ResurrectionCapability.CAPABILITY).ifPresent(cap ->
                    cap.setBlessed(true));

            // The level is null until the entity is in a world, and a null player means no one is
            // excluded from hearing the sound.
            if (f_58857_ != null) {
                f_58857_.m_5594_(null, f_58858_,
                        SoundEvents.f_12513_, SoundSource.BLOCKS, 1.0f, 1.0f);
            }
            player.m_5661_(
                    Component.m_237115_("caldaro.msg.altar.blessed")
                            .m_130940_(ChatFormatting.GOLD), true);
            player.m_5661_(
                    Component.m_237115_("caldaro.msg.altar.blessed_hint")
                            .m_130940_(ChatFormatting.LIGHT_PURPLE), true);
        }
    }

    // Returns a numeric score for the offering; negative = forbidden.
    private int evaluateOffering(ItemStack stack) {
        // Forbidden items
        if (stack.m_150930_(Items.f_42583_) || stack.m_150930_(Items.f_42675_)
                || stack.m_150930_(Items.f_42591_)) {
            // Checks run top to bottom and the first match wins, so a stack matching an earlier
            // set never reaches a later one.
            return -1;
        }

        // Low-value items
        if (stack.m_150930_(Items.f_42329_) || stack.m_150930_(Items.f_41832_)
                || stack.m_150930_(Items.f_41830_) || stack.m_150930_(Items.f_42594_)) {
            return 1;
        }

        // Moderate-value items
        if (stack.m_150930_(Items.f_42416_) || stack.m_150930_(Items.f_42417_)
                || stack.m_150930_(Items.f_42406_) || stack.m_150930_(Items.f_42580_)) {
            return 8;
        }

        // Valuable items
        if (stack.m_150930_(Items.f_42415_) || stack.m_150930_(Items.f_42616_)
                || stack.m_150930_(Items.f_42436_)) {
            return 25;
        }

        // Very valuable items
        if (stack.m_150930_(Items.f_42418_) || stack.m_150930_(Items.f_42437_)
                || stack.m_150930_(Items.f_42686_)) {
            return 50;
        }

        // Return Core with a mob stored inside
        if (stack.m_41720_() instanceof CaldaRoItem
                && CaldaRoItem.hasMob(stack)) {
            // A CaldaRoItem without a mob falls through to the default of 4. That is below
            // THRESHOLD_DEBUFF, so any unlisted item draws the three debuffs.
            return 100;
        }

        // Default: generic item, modest value
        return 4;
    }

    // Container boilerplate

    @Override
    protected NonNullList<ItemStack> m_7086_() {
        // The base class reads and writes the slot through this list.
        return items;
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> items) {
        // Lets the base class swap in a new list, which is why items is not final.
        this.items = items;
    }

    @Override
    protected Component m_6820_() {
        return Component.m_237115_("container.caldaro.altar");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int id, Inventory inventory) {
        // The menu keeps this entity as its container, so AltarMenu.onSacrificeButton can reach
        // performSacrifice, and it also keeps the block position.
        return new AltarMenu(id, inventory, this, m_58899_());
    }

    @Override
    public int m_6643_() {
        // This must match the one-element items list.
        return 1;
    }

    // NBT

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A fresh empty list of container size replaces the old one, so a slot missing from the
        // tag loads as empty instead of keeping stale contents.
        this.items = NonNullList.m_122780_(m_6643_(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(tag, this.items);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Writes the slot list that the load method reads back.
        ContainerHelper.m_18973_(tag, this.items);
    }
}
