/*
 * Covers the grave block. Using it with a filled Return Core stores that core once, and other
 * items are taken one at a time as offerings. An empty hand shows the grave's info, or takes the
 * core back while sneaking, and breaking the block drops what it holds. graveWithCoreAndBread
 * builds the shared state: game time 1000, the core stored and one of three items offered.
 */
package com.caldaro.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.caldaro.mod.blockentity.GraveBlockEntity;
import com.caldaro.mod.item.CaldaRoItem;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class GraveTest extends ModTestBase {
    private static final String GRAVE = "caldaro:grave_block";
    /**
     * Last line of every info display while a core is stored.
     */
    private static final String HINT = "Sneak and right-click with an empty hand to take the core";

    private ItemStack filledCore() {
        ItemStack core = new ItemStack(item("caldaro:return_core"));
        capture(core, spawn("minecraft:zombie"));
        return core;
    }

    private BlockPos graveWithCoreAndBread() {
        BlockPos pos = place(GRAVE);
        // The clock is set before storing because the elapsed time shown later counts from the
        // moment of storing.
        level.setGameTime(1000);
        hold(filledCore());
        useBlock(GRAVE, pos);
        hold(new ItemStack(Items.f_42406_, 3));
        useBlock(GRAVE, pos);
        return pos;
    }

    @Test
    void graveStoresOneCoreTakesOfferingsAndShowsThem() {
        BlockPos pos = place(GRAVE);
        hold(ItemStack.f_41583_);
        useBlock(GRAVE, pos);
        // An empty grave answers an empty hand with two lines of help instead of the info block.
        assertEquals(List.of("This grave is empty", "Right-click it with a filled Return Core to store the core"), messages());

        level.setGameTime(1000);
        ItemStack core = hold(filledCore());
        assertEquals(InteractionResult.SUCCESS, useBlock(GRAVE, pos));
        // Storing takes the core out of the hand, leaving the held stack empty.
        assertTrue(core.m_41619_());
        assertEquals("Return Core placed in the grave", lastMessage());

        ItemStack second = hold(filledCore());
        // A second core is refused with FAIL and stays filled in the hand.
        assertEquals(InteractionResult.FAIL, useBlock(GRAVE, pos));
        assertEquals("This grave already holds a Return Core", lastMessage());
        assertTrue(CaldaRoItem.hasMob(second));

        ItemStack bread = hold(new ItemStack(Items.f_42406_, 3));
        useBlock(GRAVE, pos);
        // Only one of the three offered items is taken per use.
        assertEquals(2, bread.getCount());
        assertEquals("Offering placed at the grave", lastMessage());

        hold(ItemStack.f_41583_);
        // 1300 ticks later, at 20 ticks a second, is 65 seconds, shown as 1m 5s.
        level.setGameTime(1000 + 1300);
        player.messages.clear();
        useBlock(GRAVE, pos);
        assertEquals(List.of("=== Grave ===", "Name: Zombie", "Mob: Zombie", "Dead for: 1m 5s", "Offerings: 1", HINT),
                messages());
    }

    @Test
    void sneakingWithAnEmptyHandTakesTheCoreBack() {
        BlockPos pos = graveWithCoreAndBread();
        hold(ItemStack.f_41583_);
        // Sneaking with an empty hand switches the use from showing info to taking the core back.
        player.m_20260_(true);
        useBlock(GRAVE, pos);
        assertEquals("You took the Return Core from the grave", lastMessage());
        assertTrue(CaldaRoItem.hasMob(player.m_21205_()));
        hold(ItemStack.f_41583_);
        useBlock(GRAVE, pos);
        // The player is still sneaking, so this use tries to take a core again and reports that
        // none is left.
        assertEquals("This grave holds no Return Core", lastMessage());
    }

    @Test
    void breakingTheGraveDropsCoreAndOfferings() {
        BlockPos pos = graveWithCoreAndBread();
        assertEquals(2, player.m_21205_().getCount());
        // Removing the block drops its contents as item entities, the core first and then the
        // offerings.
        level.m_7471_(pos, false);
        List<ItemStack> drops = level.getEntities().stream()
                .filter(ItemEntity.class::isInstance).map(e -> ((ItemEntity) e).getItem()).toList();
        assertEquals(2, drops.size());
        assertTrue(CaldaRoItem.hasMob(drops.get(0)));
        assertEquals(Items.f_42406_, drops.get(1).m_41720_());
        // Only the one item taken as an offering drops; the other two stayed in the player's hand.
        assertEquals(1, drops.get(1).getCount());
        // The block entity is gone together with the block.
        assertNull(level.m_7702_(pos));
    }

    @Test
    void savedGraveKeepsCoreOfferingsAndTime() {
        BlockPos pos = graveWithCoreAndBread();
        GraveBlockEntity loaded = new GraveBlockEntity(pos, block(GRAVE).m_49966_());
        loaded.m_142466_(((GraveBlockEntity) level.m_7702_(pos)).m_187482_());
        // The loaded entity is given the level so that displayInfo can read the game time set on
        // the next line.
        loaded.setLevel(level);
        // 75,000 ticks is 3750 seconds, or 1h 2m 30s, shown as 1h 2m without the seconds.
        level.setGameTime(1000 + 75_000);
        player.messages.clear();
        loaded.displayInfo(player);
        assertEquals(List.of("=== Grave ===", "Name: Zombie", "Mob: Zombie", "Dead for: 1h 2m", "Offerings: 1", HINT),
                messages());
        // The stored core survives the reload and can still be taken out.
        assertFalse(loaded.takeCore().m_41619_());
    }
}
