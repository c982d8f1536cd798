/*
 * Shared fixture for the mod's tests. The mod is loaded once per test class, and before each test
 * newWorld builds a new server level with one player and points the client at them. The helpers
 * look up items and blocks by id in the Forge registries, spawn mobs, set the main-hand stack, and
 * perform captures, air use and block use as a player would. Tests may call newWorld again to
 * start over partway through.
 */
package com.caldaro.mod;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import com.caldaro.mod.capability.ResurrectionCapability;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** A fresh world with one player, on the mod as the stand-in loader loads it. */
abstract class ModTestBase {
    protected static final InteractionHand MAIN = InteractionHand.MAIN_HAND;
    /**
     * The client is one shared instance for every test, which is why newWorld resets its fields.
     */
    protected final Minecraft mc = Minecraft.m_91087_();
    protected ServerLevel level;
    protected ServerPlayer player;

    @BeforeAll
    static void loadMod() { ModLoader.load(); }

    @BeforeEach
    void newWorld() {
        level = new ServerLevel(new MinecraftServer());
        player = new ServerPlayer(level);
        // The player is added to the level so that it is counted among the level's entities like
        // any other.
        level.m_7967_(player);
        mc.f_91074_ = player;
        mc.f_91073_ = level;
        // Clearing the screen and the crosshair target keeps one test's UI state from leaking into
        // the next through the shared client.
        mc.f_91080_ = null;
        mc.f_91077_ = null;
    }

    static Item item(String id) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)); }

    static Block block(String id) { return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id)); }

    LivingEntity spawn(String id) {
        // orElseThrow fails at once for an unknown entity id.
        LivingEntity mob = (LivingEntity) EntityType.m_20632_(id).orElseThrow().m_20615_(level);
        level.m_7967_(mob);
        return mob;
    }

    ItemStack hold(ItemStack stack) {
        player.m_21008_(MAIN, stack);
        return stack;
    }

    ItemStack hold(String id) { return hold(new ItemStack(item(id))); }

    InteractionResult capture(ItemStack core, LivingEntity target) {
        // Capture needs sneaking, so sneaking is switched on only around the interaction and off
        // again so later uses are unaffected.
        player.m_20260_(true);
        InteractionResult result = core.m_41720_().m_6880_(core, player, target, MAIN);
        player.m_20260_(false);
        return result;
    }

    void useInAir() { player.m_21205_().m_41720_().m_7203_(level, player, MAIN); }

    BlockPos place(String id) {
        // Every placement uses this one position, so a second place in the same world replaces the
        // first block.
        BlockPos pos = new BlockPos(0, 0, 1);
        level.m_7731_(pos, block(id).m_49966_(), 3);
        return pos;
    }

    InteractionResult useBlock(String id, BlockPos pos) {
        // Calls the block's use directly with its default state and a null hit result, so the
        // block's use must not read the hit.
        return block(id).m_6227_(block(id).m_49966_(), level, pos, player, MAIN, null);
    }

    static boolean blessed(Player someone) {
        // A one-element array lets the lambda set the result, which stays false when the
        // capability is absent.
        boolean[] blessed = {false};
        someone.getCapability(ResurrectionCapability.CAPABILITY).ifPresent(cap -> blessed[0] = cap.isBlessed());
        return blessed[0];
    }

    List<String> messages() { return player.messages.stream().map(m -> m.text().getString()).toList(); }

    /**
     * Throws an index error when no message has been sent.
     */
    String lastMessage() { return messages().get(messages().size() - 1); }
}
