package com.caldaro.mod.blockentity;

import com.caldaro.mod.item.CaldaRoItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The Grave Block Entity.
 *
 * <p>Holds:
 * <ul>
 *   <li>The {@link CaldaRoItem} currently inserted (if any).</li>
 *   <li>A list of item offerings deposited by the player.</li>
 *   <li>The game tick at which the core was stored (used to display "dead since X").</li>
 * </ul>
 */
public class GraveBlockEntity extends BlockEntity {

    // ── State ────────────────────────────────────────────────────────────

    // The Return Core currently stored in this Grave (empty = none).
    private ItemStack storedCore = ItemStack.f_41583_;

    // Accumulated item offerings.
    private final List<ItemStack> offerings = new ArrayList<>();

    // Game tick when the core was stored — used for display purposes.
    private long timeOfDeath = 0L;

    // ── Constructor ──────────────────────────────────────────────────────

    public GraveBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.GRAVE_BE.get(), pos, state);
    }

    // Core management

    public boolean hasCore() { return !this.storedCore.m_41619_(); }

    // Stores a {@link CaldaRoItem} (with mob NBT) in this grave.
    public void setCore(ItemStack coreStack) {
        // The tick of storage is recorded on every call; with no level set it is 0.
        this.storedCore = coreStack.m_41777_();
        this.timeOfDeath = this.f_58857_ != null ? this.f_58857_.m_46467_() : 0;
        this.m_6596_();
    }

    // Removes and returns the stored core.
    public ItemStack takeCore() {
        ItemStack out = this.storedCore.m_41777_();
        this.storedCore = ItemStack.f_41583_;
        // Called even when the grave held no core, in which case an empty stack is returned.
        this.m_6596_();
        return out;
    }

    // Offering management

    public void addOffering(ItemStack item) {
        // Offerings have no limit, and the count shown in the info panel counts entries, not
        // items.
        this.offerings.add(item.m_41777_());
        this.m_6596_();
    }

    // Display info

    // Sends the grave's contents to the player as a chat-style info panel.
    public void displayInfo(Player player) {
        if (!hasCore()) {
            player.m_5661_(
                    Component.m_237115_("caldaro.msg.grave.empty_title")
                            .m_130940_(ChatFormatting.DARK_GRAY), false);
            player.m_5661_(
                    Component.m_237115_("caldaro.msg.grave.empty_hint")
                            .m_130940_(ChatFormatting.GRAY), false);
            return;
        }

        // Mob name
        String mobName = CaldaRoItem.getMobDisplayName(storedCore);

        // Try to get the mob's entity type name from NBT.
        String mobType = Component.m_237115_("caldaro.msg.grave.unknown").getString();
        CompoundTag nbt = storedCore.m_41783_();
        // For example "minecraft:zombie_villager" becomes "Zombie villager"; other namespaces keep
        // their prefix, so "caldaro:x_y" becomes "Caldaro:x y".
        if (nbt != null && nbt.m_128441_("MobType")) {
            String key = nbt.m_128461_("MobType");
            // Strip the "minecraft:" prefix for nicer display.
            mobType = key.replace("minecraft:", "").replace("_", " ");
            mobType = Character.toUpperCase(mobType.charAt(0)) + mobType.substring(1);
        }

        // Approximate "dead time" from tick diff
        long timeInGame = (this.f_58857_ != null) ? (this.f_58857_.m_46467_() - timeOfDeath) : 0;
        // At 20 ticks per second, 75,000 ticks gives 3750 s, 62 min and 1 h, shown as "1h 2m".
        long seconds = timeInGame / 20;
        long minutes = seconds / 60;
        long hours   = minutes / 60;

        // At most two units are shown; seconds are dropped once an hour has passed.
        String timeStr;
        if (hours > 0) {
            timeStr = hours + "h " + (minutes % 60) + "m";
        } else if (minutes > 0) {
            timeStr = minutes + "m " + (seconds % 60) + "s";
        } else {
            timeStr = seconds + "s";
        }

        // Build and send the info panel
        player.m_5661_(
                Component.m_237115_("caldaro.msg.grave.header")
                        .m_130940_(ChatFormatting.DARK_PURPLE), false);
        player.m_5661_(
                Component.m_237115_("caldaro.msg.grave.name_label")
                        .m_130940_(ChatFormatting.GRAY)
                        .m_7220_(Component.m_237113_(mobName).m_130940_(ChatFormatting.WHITE)), false);
        player.m_5661_(
                Component.m_237115_("caldaro.msg.grave.mob_label")
                        .m_130940_(ChatFormatting.GRAY)
                        .m_7220_(Component.m_237113_(mobType).m_130940_(ChatFormatting.AQUA)), false);
        player.m_5661_(
                Component.m_237115_("caldaro.msg.grave.time_label")
                        .m_130940_(ChatFormatting.GRAY)
                        .m_7220_(Component.m_237113_(timeStr).m_130940_(ChatFormatting.YELLOW)), false);
        // The offerings line is left out when none have been placed.
        if (!offerings.isEmpty()) {
            player.m_5661_(
                    Component.m_237110_("caldaro.msg.grave.offerings",
                            offerings.size()).m_130940_(ChatFormatting.LIGHT_PURPLE), false);
        }
        player.m_5661_(
                Component.m_237115_("caldaro.msg.grave.take_hint")
                        .m_130940_(ChatFormatting.DARK_GRAY), false);
    }

    // Drop contents

    // Drops all contents when the block is broken.
    public void dropContents(Level level, BlockPos pos) {
        // Neither the core nor the offerings are cleared here, so a second call drops them all
        // again.
        if (!storedCore.m_41619_()) {
            Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), storedCore);
        }
        for (ItemStack offering : offerings) {
            Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), offering);
        }
    }

    //NBT

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // The keys StoredCore, TimeOfDeath and Offerings must match those written in m_183515_.
        this.storedCore = ItemStack.m_41712_(tag.m_128469_("StoredCore"));
        this.timeOfDeath = tag.m_128454_("TimeOfDeath");
        // Cleared first, so a reload replaces the offerings instead of appending to them.
        this.offerings.clear();
        ListTag list = tag.m_128437_("Offerings", 10);
        for (int i = 0; i < list.size(); i++) {
            offerings.add(ItemStack.m_41712_(list.m_128728_(i)));
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // StoredCore is written even when no core is stored, so the key is always present.
        tag.m_128365_("StoredCore",   storedCore.m_41739_(new CompoundTag()));
        tag.m_128356_("TimeOfDeath", timeOfDeath);
        ListTag list = new ListTag();
        for (ItemStack s : offerings) {
            list.add(s.m_41739_(new CompoundTag()));
        }
        tag.m_128365_("Offerings", list);
    }
}
