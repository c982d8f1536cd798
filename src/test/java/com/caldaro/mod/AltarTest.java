/*
 * Drives the altar end to end on a fresh world. openAltar places the block, puts an offering in
 * slot 0 of its entity, uses the block and returns the screen that use opened. sacrifice then
 * presses that screen's first widget and checks that the slot was emptied. The tests cover the
 * menu and screen binding, shift-click transfer and saving, the blessing, punishment and death
 * outcomes by offering, and the refusals with no offering or an out-of-reach player.
 */
package com.caldaro.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.caldaro.mod.blockentity.AltarBlockEntity;
import com.caldaro.mod.blockentity.AltarMenu;
import com.caldaro.mod.client.AltarScreen;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class AltarTest extends ModTestBase {
    private static final String ALTAR = "caldaro:altar_block";
    private AltarBlockEntity altar;

    private AltarScreen openAltar(ItemStack offering) {
        BlockPos pos = place(ALTAR);
        // The entity is read back from the level, so the test works on the one the block created
        // when it was placed.
        altar = (AltarBlockEntity) level.m_7702_(pos);
        altar.setItem(0, offering);
        useBlock(ALTAR, pos);
        // Reads whatever screen the client shows after the use; the cast fails if the use opened
        // nothing or something else.
        return (AltarScreen) mc.f_91080_;
    }

    private void sacrifice(ItemStack offering) {
        // Widget 0 is pressed as the Sacrifice button, running the whole client-to-server path in
        // one call.
        openAltar(offering).renderables.get(0).m_5691_();
        assertTrue(altar.getItem(0).m_41619_());
    }

    @Test
    void usingTheAltarOpensItsMenuAndScreen() {
        AltarScreen screen = openAltar(ItemStack.f_41583_);
        assertSame(altar, assertInstanceOf(AltarMenu.class, player.f_36096_).getContainer());
        assertEquals(altar.m_58899_(), screen.getMenu().getBlockPos());
    }

    @Test
    void shiftClickMovesTheOfferingInAndOutAndItIsSaved() {
        openAltar(ItemStack.f_41583_);
        AltarMenu menu = (AltarMenu) player.f_36096_;
        player.m_150109_().f_35974_.set(9, new ItemStack(Items.f_42415_, 5));
        // Menu index 0 is the altar slot, so index 1 is the first player slot, inventory slot 9;
        // shifting it moves the whole stack of 5 into the altar.
        menu.m_7648_(player, 1);
        assertEquals(5, altar.getItem(0).getCount());
        assertTrue(player.m_150109_().f_35974_.get(9).m_41619_());

        // A second entity loaded from the first one's saved tag shows that the offering's item and
        // count both survive a save and load.
        AltarBlockEntity loaded = new AltarBlockEntity(altar.m_58899_(), block(ALTAR).m_49966_());
        loaded.m_142466_(altar.m_187482_());
        assertEquals(Items.f_42415_, loaded.getItem(0).m_41720_());
        assertEquals(5, loaded.getItem(0).getCount());

        // Shifting index 0 sends the offering back. The whole inventory is summed because the
        // stack may land in any free slot.
        menu.m_7648_(player, 0);
        assertTrue(altar.getItem(0).m_41619_());
        assertEquals(5, player.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(Items.f_42415_)).mapToInt(ItemStack::getCount).sum());
    }

    @Test
    void sacrificeButtonBlessesForAValuableOffering() {
        sacrifice(new ItemStack(Items.f_42415_));
        assertTrue(blessed(player));
        assertTrue(level.playedSounds.contains(SoundEvents.f_12513_));
        assertEquals(List.of("The altar grants you a resurrection blessing!", "You will survive your next death"), messages());
    }

    @Test
    void sacrificeOutcomesFollowTheOfferingsScore() {
        sacrifice(new ItemStack(Items.f_42329_));
        // All three effects together make up the punishment for a small offering.
        assertTrue(player.m_21023_(MobEffects.f_19610_) && player.m_21023_(MobEffects.f_19613_) && player.m_21023_(MobEffects.f_19614_));
        assertEquals("The offering is too small. The altar punishes you!", lastMessage());

        newWorld();
        // re_shards is not on the altar's list, so it scores as a small offering and gets at least
        // the first punishment effect.
        sacrifice(new ItemStack(item("caldaro:re_shards")));
        assertTrue(player.m_21023_(MobEffects.f_19610_), "an unlisted item counts as a small offering");

        newWorld();
        sacrifice(new ItemStack(Items.f_42416_));
        // The middle outcome keeps one punishment effect, drops another and sends its own message.
        assertTrue(player.m_21023_(MobEffects.f_19613_));
        assertFalse(player.m_21023_(MobEffects.f_19610_));
        assertEquals("The altar accepts your offering, but is not pleased", lastMessage());

        newWorld();
        ItemStack core = new ItemStack(item("caldaro:return_core"));
        // A Return Core filled with a captured pig is offered here; it scores high enough for the
        // blessing.
        capture(core, spawn("minecraft:pig"));
        sacrifice(core);
        assertTrue(blessed(player));

        newWorld();
        // This offering kills the player outright: health reaches 0 and the player is removed from
        // the world.
        sacrifice(new ItemStack(Items.f_42583_));
        assertEquals(0, player.m_21223_());
        assertTrue(player.isRemoved());
        assertEquals("The altar rejects your forbidden offering!", lastMessage());
    }

    @Test
    void sacrificeNeedsAnOfferingAndAPlayerInReach() {
        // Pressing with an empty altar slot only sends a chat prompt.
        openAltar(ItemStack.f_41583_).renderables.get(0).m_5691_();
        assertEquals("Place an offering in the altar first", lastMessage());

        player.messages.clear();
        AltarScreen screen = openAltar(new ItemStack(Items.f_42415_));
        // Moving the player 100 blocks away puts them out of reach, so the press consumes nothing
        // and sends no message at all.
        player.m_7678_(100, 0, 0, 0, 0);
        screen.renderables.get(0).m_5691_();
        assertFalse(altar.getItem(0).m_41619_());
        assertEquals(List.of(), messages());
    }
}
