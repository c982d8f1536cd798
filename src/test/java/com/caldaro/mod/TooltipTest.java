/*
 * Checks the English tooltip lines, one line's colour and the display names of the mod's items.
 * Each item is asked to append its tooltip to an empty list, and the components are flattened to
 * plain strings. The core tests fill a core through the shared capture helper and read the tooltip
 * again after each change, so every assertion sees the stored mobs at that moment.
 */
package com.caldaro.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;

class TooltipTest extends ModTestBase {

    /**
     * Builds a fresh list on every call so lines from earlier reads never pile up; the item
     * appends to it, and null is passed as the last argument.
     */
    private List<Component> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, level, lines, null);
        return lines;
    }

    /**
     * Flattens each line to its resolved text and drops colour, so list equality compares only
     * wording and order.
     */
    private static List<String> text(List<Component> lines) { return lines.stream().map(Component::getString).toList(); }

    @Test
    void returnCoreTooltipAndName() {
        ItemStack core = hold("caldaro:return_core");
        assertEquals("Return Core", core.m_41720_().m_7626_(core).getString());
        assertEquals(List.of("Empty", "Sneak and right-click a mob to capture it"), text(tooltip(core)));
        capture(core, spawn("minecraft:zombie"));
        assertEquals(List.of("Stored mob: Zombie", "Right-click to resurrect"), text(tooltip(core)));
    }

    @Test
    void ultimateCoreTooltipListsMobsAndTurnsRedWhenFull() {
        ItemStack core = hold("caldaro:ultimate_core");
        assertEquals("Ultimate Core", core.m_41720_().m_7626_(core).getString());
        capture(core, spawn("minecraft:zombie"));
        capture(core, spawn("minecraft:pig"));
        List<Component> lines = tooltip(core);
        assertEquals(List.of("Mobs: 2/9", "  [1] Zombie", "  [2] Pig",
                "Sneak and right-click a mob to capture, right-click to resurrect"), text(lines));
        // The cast holds only while the item builds its first line as a mutable component, and
        // only that line's colour is read.
        assertEquals(ChatFormatting.AQUA, ((MutableComponent) lines.get(0)).getColor());
        // Two mobs plus seven more pigs gives 9, the count at which the header reads 9/9 and is
        // expected to turn from aqua to red.
        for (int i = 0; i < 7; i++) capture(core, spawn("minecraft:pig"));
        lines = tooltip(core);
        assertEquals("Mobs: 9/9", lines.get(0).getString());
        assertEquals(ChatFormatting.RED, ((MutableComponent) lines.get(0)).getColor());
    }

    @Test
    void reShardsHaveTwoLinesAndTheirName() {
        ItemStack shards = new ItemStack(item("caldaro:re_shards"));
        assertEquals("Re Shards", shards.m_41720_().m_7626_(shards).getString());
        assertEquals(List.of("Shard of resurrection", "A material for crafting"), text(tooltip(shards)));
    }
}
