/*
 * Holds one mob per stack. A sneaking use on a living non-player target copies its type, name,
 * full saved data and UUID into the stack's tag and leaves the mob in the world. A use in the air
 * recreates the mob two blocks in front of the player and empties the stack. The stored UUID lets
 * the death handler, which scans online players' inventories, swap in a snapshot taken at death.
 * Saving, the death handler and clearing all share the four key constants plus the literal
 * "StoredUUID".
 */
package com.caldaro.mod.item;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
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
 * 复活核心：可捕获生物并在右键时将其复活。
 *
 * 用法：
 *   1. Shift+右键生物 → 捕获
 *   2. 右键空气 → 将生物复活至玩家面前
 */
public class CaldaRoItem extends Item {

    /**
     * Keys inside the stack's tag. A stack counts as filled only while "HasMob" is true, whatever
     * other keys remain.
     */
    private static final String TAG_HAS_MOB   = "HasMob";
    private static final String TAG_MOB_TYPE  = "MobType";
    private static final String TAG_MOB_DATA  = "MobData";
    private static final String TAG_MOB_NAME  = "MobName";

    public CaldaRoItem() {
        // The limit of 1 is the same setting the shard item passes as 64 and documents as its
        // maximum stack. A core's mob lives in its stack's tag.
        super(new Properties().m_41487_(1));
        // Each constructed instance subscribes its onLivingDeath, so each extra instance would
        // handle every death once more.
        MinecraftForge.EVENT_BUS.register(this);
    }

    // ---- 右键空气 → 复活 ---------------------------------------------------
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player,
                                                      InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Only the server branch reads the tag or spawns anything. The client just returns a
        // result built from the same side flag.
        if (!level.m_5776_()) {
            if (hasMob(stack)) {
                resurrectMob(stack, level, player);
            } else {
                player.m_5661_(
                        Component.m_237115_("caldaro.msg.return_core.empty")
                                .m_130940_(ChatFormatting.RED), true);
            }
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    // ---- Shift+右键生物 → 捕获 ----------------------------------------------
    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player,
                                     LivingEntity target, InteractionHand hand) {
        // As in the class doc: without Shift held this returns PASS so ordinary interaction goes
        // ahead. On the client a Shift use is consumed, so it does not go on to a use in the air.
        if (!player.m_6144_()) return InteractionResult.PASS;
        if (player.m_9236_().m_5776_()) return InteractionResult.SUCCESS;

        // One mob per core: a second capture is refused instead of overwriting the first and
        // losing its UUID link.
        if (hasMob(stack)) {
            player.m_5661_(
                    Component.m_237115_("caldaro.msg.return_core.occupied")
                            .m_130940_(ChatFormatting.RED), true);
            return InteractionResult.FAIL;
        }

        // 不允许捕获玩家
        if (target instanceof Player) {
            player.m_5661_(
                    Component.m_237115_("caldaro.msg.return_core.no_players")
                            .m_130940_(ChatFormatting.RED), true);
            return InteractionResult.FAIL;
        }

        // The target is only copied, not removed, so it goes on living in the world.
        captureMob(stack, target, player);
        return InteractionResult.SUCCESS;
    }

    // ---- 生物死亡事件监听：更新核心内已存生物的数据 -------------------------
    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        LivingEntity dying = event.getEntity();
        // Capture refuses players, so no core holds one, and their deaths skip the inventory scan.
        if (dying instanceof Player) return;

        // 遍历所有在线玩家背包，找到含有此生物 UUID 的核心并更新状态
        if (!(dying.m_9236_() instanceof ServerLevel sl)) return;
        // Runs for every non-player death on a server level and walks every entry of every online
        // player's f_35974_ list, so the cost grows with players times slots. Cores outside those
        // lists keep their old data.
        sl.m_7654_().m_6846_().m_11314_().forEach(p -> {
            for (ItemStack s : p.m_150109_().f_35974_) {
                if (s.m_41720_() instanceof CaldaRoItem && hasMob(s)) {
                    CompoundTag tag = s.m_41784_();
                    String storedUUID = tag.m_128461_("StoredUUID");
                    // A core cleared by updateMobData or clearMob holds the empty string, which
                    // never equals a live UUID.
                    if (!storedUUID.isEmpty() && storedUUID.equals(dying.m_20149_())) {
                        // HasMob stays true, so the core can still resurrect the mob, now from its
                        // death snapshot.
                        updateMobData(s, dying);
                        p.m_5661_(
                                Component.m_237110_("caldaro.msg.return_core.died", getMobDisplayName(s))
                                        .m_130940_(ChatFormatting.YELLOW), true);
                    }
                }
            }
        });
    }

    // ---- 捕获辅助 ----------------------------------------------------------
    public void captureMob(ItemStack stack, LivingEntity entity, Player player) {
        // Does no checks of its own: the occupied and player guards sit in the interaction method,
        // so a direct call overwrites whatever the core holds.
        saveMob(stack, entity);
        player.m_5661_(
                Component.m_237110_("caldaro.msg.return_core.saved", getMobDisplayName(stack))
                        .m_130940_(ChatFormatting.GREEN), true);
    }

    private void saveMob(ItemStack stack, LivingEntity entity) {
        CompoundTag tag = stack.m_41784_();

        // 存储实体类型 ID
        tag.m_128359_(TAG_MOB_TYPE, EntityType.m_20613_(entity.m_6095_()).toString());

        // 存储名称（优先用自定义名称）
        String name = entity.m_8077_()
                ? entity.m_7770_().getString()
                : entity.m_6095_().m_20676_().getString();
        tag.m_128359_(TAG_MOB_NAME, name);

        // 存储完整实体数据
        CompoundTag entityData = new CompoundTag();
        // A full snapshot at capture time. Later changes to the live mob reach the core only
        // through the death handler.
        entity.m_20223_(entityData);
        tag.m_128365_(TAG_MOB_DATA, entityData);

        // 存储实体 UUID（用于死亡查找）
        tag.m_128359_("StoredUUID", entity.m_20149_());
        tag.m_128379_(TAG_HAS_MOB, true);
    }

    /**
     * Only data and UUID change. Type and name stay as captured, so a mob renamed afterwards keeps
     * its old name here.
     */
    private void updateMobData(ItemStack stack, LivingEntity dying) {
        CompoundTag tag = stack.m_41784_();
        // 更新为死亡时的快照
        CompoundTag deathData = new CompoundTag();
        dying.m_20223_(deathData);
        tag.m_128365_(TAG_MOB_DATA, deathData);
        tag.m_128359_("StoredUUID", ""); // 清除UUID，不再跟踪该实体
    }

    // ---- 复活逻辑 ----------------------------------------------------------
    private void resurrectMob(ItemStack stack, Level level, Player player) {
        CompoundTag tag = stack.m_41784_();
        String typeKey    = tag.m_128461_(TAG_MOB_TYPE);
        CompoundTag mobData = tag.m_128469_(TAG_MOB_DATA);

        Optional<EntityType<?>> optType = EntityType.m_20632_(typeKey);
        if (optType.isEmpty()) {
            player.m_5661_(
                    Component.m_237110_("caldaro.msg.return_core.unknown_type", typeKey)
                            .m_130940_(ChatFormatting.RED), true);
            return;
        }

        if (!(level instanceof ServerLevel sl)) return;
        Entity spawned = optType.get().m_20615_(sl);
        if (spawned == null) {
            player.m_5661_(
                    Component.m_237115_("caldaro.msg.return_core.spawn_fail")
                            .m_130940_(ChatFormatting.RED), true);
            return;
        }

        // The data loads before positioning, so the spot set below is the one applied after it.
        spawned.m_20258_(mobData);

        // 放置在玩家面前
        double spawnX = player.m_20185_() + player.m_20154_().f_82479_ * 2.0;
        double spawnY = player.m_20186_();
        double spawnZ = player.m_20189_() + player.m_20154_().f_82481_ * 2.0;
        spawned.m_7678_(spawnX, spawnY, spawnZ, player.m_146908_(), 0f);

        // The level refuses a copy whose UUID it still holds (the captured mob is alive); the core
        // then keeps its contents.
        if (!sl.m_7967_(spawned)) {
            player.m_5661_(
                    Component.m_237115_("caldaro.msg.return_core.spawn_fail")
                            .m_130940_(ChatFormatting.RED), true);
            return;
        }

        // 复活后恢复满血
        if (spawned instanceof LivingEntity le) {
            // Without this, a mob restored from a death snapshot could return with the health it
            // died with.
            le.m_21153_(le.m_21233_());
        }

        // The name is read before clearMob removes it. Every failure above returns before here and
        // leaves the core filled.
        player.m_5661_(
                Component.m_237110_("caldaro.msg.return_core.resurrected", getMobDisplayName(stack))
                        .m_130940_(ChatFormatting.GREEN), true);

        // 复活完成后清空核心
        clearMob(stack);
    }

    /**
     * HasMob is written false and the UUID blanked rather than removed, so those two keys stay
     * while the other three go.
     */
    private void clearMob(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128379_(TAG_HAS_MOB, false);
        tag.m_128473_(TAG_MOB_TYPE);
        tag.m_128473_(TAG_MOB_DATA);
        tag.m_128473_(TAG_MOB_NAME);
        tag.m_128359_("StoredUUID", "");
    }

    // ---- 辅助方法 -----------------------------------------------------------
    public static boolean hasMob(ItemStack stack) {
        // A stack whose tag was never created reads as empty, since m_41783_ may give null here.
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128471_(TAG_HAS_MOB);
    }

    public static String getMobDisplayName(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // "Unknown" appears only when the stack has no tag at all.
        if (tag == null) return "Unknown";
        return tag.m_128461_(TAG_MOB_NAME);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                        List<Component> tooltip, TooltipFlag flag) {
        if (hasMob(stack)) {
            tooltip.add(Component.m_237115_("caldaro.tooltip.return_core.stored")
                    .m_130940_(ChatFormatting.GRAY)
                    .m_7220_(Component.m_237113_(getMobDisplayName(stack)).m_130940_(ChatFormatting.AQUA)));
            tooltip.add(Component.m_237115_("caldaro.tooltip.return_core.resurrect_hint")
                    .m_130940_(ChatFormatting.YELLOW));
        } else {
            tooltip.add(Component.m_237115_("caldaro.tooltip.return_core.empty")
                    .m_130940_(ChatFormatting.DARK_GRAY));
            tooltip.add(Component.m_237115_("caldaro.tooltip.return_core.capture_hint")
                    .m_130940_(ChatFormatting.GRAY));
        }
        super.m_7373_(stack, level, tooltip, flag);
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        if (hasMob(stack)) {
            return Component.m_237110_("item.caldaro.return_core.filled",
                    getMobDisplayName(stack))
                    .m_130940_(ChatFormatting.LIGHT_PURPLE);
        }
        return Component.m_237115_("item.caldaro.return_core")
                .m_130940_(ChatFormatting.AQUA);
    }
}
