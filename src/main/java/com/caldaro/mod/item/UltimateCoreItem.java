/*
 * Keeps up to nine mob snapshots in one stack, as compound entries under "StoredMobs", each
 * holding type, name, full data and UUID. A sneaking use on a living non-player target appends a
 * copy, and the mob stays in the world. A use in the air recreates the first entry two blocks
 * ahead of the player and removes it on success. A death handler rewrites the data of any entry
 * whose UUID matches the dying mob and blanks that UUID. Every read goes through getMobList, which
 * writes an empty list into the tag when none is there.
 */
package com.caldaro.mod.item;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * 终极核心：可存储最多 9 个生物。
 */
public class UltimateCoreItem extends Item {

    /**
     * These keys sit inside each list entry, not at the top of the tag as in CaldaRoItem.
     */
    public static final String TAG_MOBS        = "StoredMobs";
    public static final String TAG_MOB_TYPE    = "MobType";
    public static final String TAG_MOB_NAME    = "MobName";
    public static final String TAG_MOB_DATA    = "MobData";
    public static final String TAG_MOB_UUID    = "StoredUUID";
    /**
     * Capture refuses at this count, and the tooltip count turns red at exactly this value.
     */
    public static final int    MAX_MOBS        = 9;

    /**
     * As in CaldaRoItem, each instance registers itself. Two instances would process each death
     * twice.
     */
    public UltimateCoreItem() {
        super(new Properties().m_41487_(1));
        MinecraftForge.EVENT_BUS.register(this);
    }

    // ---- 右键空气 → 复活第一个生物 -----------------------------------------
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player,
                                                      InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.m_5776_()) {
            int count = getMobCount(stack);
            if (count == 0) {
                player.m_5661_(
                        Component.m_237115_("caldaro.msg.ultimate_core.empty")
                                .m_130940_(ChatFormatting.RED), true);
            } else {
                // Index 0 is the oldest capture. With [A, B, C] stored, one use restores A and
                // leaves [B, C], and the next restores B.
                resurrectMob(stack, level, player, 0);
            }
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    // ---- Shift+右键生物 → 捕获 --------------------------------------------
    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player,
                                     LivingEntity target, InteractionHand hand) {
        if (!player.m_6144_()) return InteractionResult.PASS;
        // On the client a Shift use is consumed, so it does not go on to a use in the air.
        if (player.m_9236_().m_5776_()) return InteractionResult.SUCCESS;
        // Players are refused silently here. CaldaRoItem shows a message instead.
        if (target instanceof Player) return InteractionResult.FAIL;

        // Checked before addMob, so this path never takes the count past nine. Repeated captures
        // of the same mob are not detected and each takes a slot.
        if (getMobCount(stack) >= MAX_MOBS) {
            player.m_5661_(
                    Component.m_237110_("caldaro.msg.ultimate_core.full",
                            MAX_MOBS, MAX_MOBS).m_130940_(ChatFormatting.RED), true);
            return InteractionResult.FAIL;
        }

        addMob(stack, target);
        // Names the mob by its type name, not a custom one, and shows the count after the append,
        // e.g. 3 of 9 on the third capture.
        player.m_5661_(
                Component.m_237110_("caldaro.msg.ultimate_core.captured",
                        target.m_6095_().m_20676_().getString(),
                        getMobCount(stack), MAX_MOBS)
                        .m_130940_(ChatFormatting.GREEN), true);
        return InteractionResult.SUCCESS;
    }

    // ---- 生物死亡事件：更新内部已存生物的数据与 UUID 状态 -------------------
    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        LivingEntity dying = event.getEntity();
        if (dying instanceof Player) return;
        if (!(dying.m_9236_() instanceof ServerLevel sl)) return;

        sl.m_7654_().m_6846_().m_11314_().forEach(p -> {
            for (ItemStack s : p.m_150109_().f_35974_) {
                if (!(s.m_41720_() instanceof UltimateCoreItem)) continue;
                ListTag mobList = getMobList(s);
                // The loop does not stop at a match, so two entries holding the same UUID are both
                // updated.
                for (int i = 0; i < mobList.size(); i++) {
                    CompoundTag mobEntry = mobList.m_128728_(i);
                    if (dying.m_20149_().equals(mobEntry.m_128461_(TAG_MOB_UUID))) {
                        CompoundTag deathData = new CompoundTag();
                        dying.m_20223_(deathData);
                        mobEntry.m_128365_(TAG_MOB_DATA, deathData);
                        mobEntry.m_128359_(TAG_MOB_UUID, ""); // 清除UUID，不再跟踪该实体
                        mobList.set(i, mobEntry);
                        // Setting the entry and writing the list back makes the change hold
                        // whether getMobList returned the stored list or a copy.
                        s.m_41784_().m_128365_(TAG_MOBS, mobList);
                        p.m_5661_(
                                Component.m_237110_("caldaro.msg.ultimate_core.died",
                                        mobEntry.m_128461_(TAG_MOB_NAME))
                                        .m_130940_(ChatFormatting.YELLOW), true);
                    }
                }
            }
        });
    }

    // ---- 复活指定索引的生物 ------------------------------------------------
    public void resurrectMob(ItemStack stack, Level level, Player player, int index) {
        ListTag mobList = getMobList(stack);
        // Out-of-range indexes, including any index on an empty core, return without a message.
        if (index < 0 || index >= mobList.size()) return;

        CompoundTag mobEntry = mobList.m_128728_(index);
        String typeKey = mobEntry.m_128461_(TAG_MOB_TYPE);
        Optional<EntityType<?>> optType = EntityType.m_20632_(typeKey);
        // An unresolved type, a non-server level or a failed spawn (also a copy the level refuses
        // because the mob is still alive) all return silently and keep the entry.
        if (optType.isEmpty()) return;
        if (!(level instanceof ServerLevel sl)) return;

        Entity spawned = optType.get().m_20615_(sl);
        if (spawned == null) return;

        // The data loads first, so the position set next is the one applied. It lies two blocks
        // ahead along the horizontal look direction, at foot height.
        spawned.m_20258_(mobEntry.m_128469_(TAG_MOB_DATA));
        double offsetX = player.m_20154_().f_82479_ * 2.0;
        double offsetZ = player.m_20154_().f_82481_ * 2.0;
        spawned.m_7678_(player.m_20185_() + offsetX, player.m_20186_(),
                player.m_20189_() + offsetZ, player.m_146908_(), 0f);
        if (!sl.m_7967_(spawned)) return;
        // Full health matters for entries restored from a death snapshot.
        if (spawned instanceof LivingEntity le) le.m_21153_(le.m_21233_());

        player.m_5661_(
                Component.m_237110_("caldaro.msg.ultimate_core.resurrected",
                        mobEntry.m_128461_(TAG_MOB_NAME))
                        .m_130940_(ChatFormatting.GREEN), true);

        // 复活后移除该生物条目
        mobList.remove(index);
        // Removal happens only after a successful add, so later entries shift down by one. The
        // list is written back as in the death handler.
        stack.m_41784_().m_128365_(TAG_MOBS, mobList);
    }

    /**
     * Unlike the interaction path, this checks only capacity, not the side or whether the entity
     * is a player.
     */
    public void captureMob(ItemStack stack, LivingEntity entity, Player player) {
        if (getMobCount(stack) >= MAX_MOBS) {
            player.m_5661_(
                    Component.m_237110_("caldaro.msg.ultimate_core.full", MAX_MOBS, MAX_MOBS)
                            .m_130940_(ChatFormatting.RED), true);
            return;
        }
        addMob(stack, entity);
        player.m_5661_(
                Component.m_237110_("caldaro.msg.ultimate_core.captured",
                        entity.m_6095_().m_20676_().getString(), getMobCount(stack), MAX_MOBS)
                        .m_130940_(ChatFormatting.GREEN), true);
    }

    /**
     * Appending keeps list order equal to capture order. The stored name prefers a custom name,
     * while the capture message uses the type name.
     */
    private void addMob(ItemStack stack, LivingEntity entity) {
        CompoundTag entry = new CompoundTag();
        entry.m_128359_(TAG_MOB_TYPE, EntityType.m_20613_(entity.m_6095_()).toString());
        String name = entity.m_8077_()
                ? entity.m_7770_().getString()
                : entity.m_6095_().m_20676_().getString();
        entry.m_128359_(TAG_MOB_NAME, name);
        CompoundTag mobData = new CompoundTag();
        entity.m_20223_(mobData);
        entry.m_128365_(TAG_MOB_DATA, mobData);
        entry.m_128359_(TAG_MOB_UUID, entity.m_20149_());

        ListTag mobList = getMobList(stack);
        mobList.add(entry);
        stack.m_41784_().m_128365_(TAG_MOBS, mobList);
    }

    // ---- 辅助方法 -----------------------------------------------------------
    public static ListTag getMobList(ItemStack stack) {
        // Reading has a side effect: a stack without a type-9 list under the key gets an empty
        // one, so even getMobCount or the tooltip creates the tag.
        CompoundTag tag = stack.m_41784_();
        // 9 = 列表标签类型，10 = 复合标签类型
        if (!tag.m_128425_(TAG_MOBS, 9)) tag.m_128365_(TAG_MOBS, new ListTag());
        // Type 10 asks for compound elements, the form addMob writes.
        return tag.m_128437_(TAG_MOBS, 10);
    }

    public static int getMobCount(ItemStack stack) {
        return getMobList(stack).size();
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                        List<Component> tooltip, TooltipFlag flag) {
        int count = getMobCount(stack);
        tooltip.add(Component.m_237110_("caldaro.tooltip.ultimate_core.mobs", count, MAX_MOBS)
                .m_130940_(count == MAX_MOBS ? ChatFormatting.RED : ChatFormatting.AQUA));

        ListTag mobList = getMobList(stack);
        // Entries show 1-based positions, e.g. "  [1] Zombie" first, in the order use in the air
        // restores them.
        for (int i = 0; i < mobList.size(); i++) {
            CompoundTag entry = mobList.m_128728_(i);
            tooltip.add(Component.m_237113_("  [" + (i + 1) + "] " +
                            entry.m_128461_(TAG_MOB_NAME))
                    .m_130940_(ChatFormatting.GRAY));
        }
        tooltip.add(Component.m_237115_("caldaro.tooltip.ultimate_core.hint")
                .m_130940_(ChatFormatting.DARK_GRAY));
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // The same name whatever the core holds, unlike CaldaRoItem, which names a filled core
        // after its mob.
        return Component.m_237115_("item.caldaro.ultimate_core")
                .m_130940_(ChatFormatting.LIGHT_PURPLE);
    }
}
