/*
 * Plain stackable item whose tooltip always shows a name line and a crafting hint.
 */
package com.caldaro.mod.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Re碎片：最大堆叠 64 个，带有提示文本。
 */
public class ReShardsItem extends Item {

    public ReShardsItem() {
        super(new Properties().m_41487_(64));
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                        List<Component> tooltip, TooltipFlag flag) {
        // Both lines are added on every call. Unlike the cores, it does not pass the tooltip on to
        // the base item.
        tooltip.add(Component.m_237115_("caldaro.tooltip.re_shards.name")
                .m_130940_(ChatFormatting.LIGHT_PURPLE));
        tooltip.add(Component.m_237115_("caldaro.tooltip.re_shards.craft_hint")
                .m_130940_(ChatFormatting.GRAY));
    }
}
