/*
 * Handles right-clicks on the grave on the server only, trying branches in a fixed priority order
 * and leaving all storage to GraveBlockEntity. When the block is replaced by a different block, it
 * asks the entity to drop its stored core and offerings before the block entity is removed.
 */
package com.caldaro.mod.block;

import com.caldaro.mod.blockentity.GraveBlockEntity;
import com.caldaro.mod.item.CaldaRoItem;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The Grave Block — stores a Return Core and collects offerings.
 *
 * <p>Right-click with an empty hand  → display info (name, type, "dead time")
 * <p>Right-click by inserting a CaldaRoItem with a mob inside → deposits the core
 * <p>Right-click with any other item → adds an offering
 * <p>Right-click while sneaking (empty hand) → retrieves the stored CaldaRoItem
 */
public class GraveBlock extends BaseEntityBlock {

    // Hitbox: slightly narrower than a full block
    private static final VoxelShape SHAPE = m_49796_(2.0, 0.0, 3.0, 14.0, 16.0, 13.0);

    public GraveBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    /**
     * The returned shape is the reduced box: in block pixels it spans 2 to 14 on x and 3 to 13 on
     * z, at full height.
     */
    @Override public VoxelShape m_5940_(BlockState state, BlockGetter world,
                                        BlockPos pos, CollisionContext ctx) { return SHAPE; }

    @Override public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    /**
     * Each placed grave gets its own entity, which holds all per-grave state.
     */
    @Nullable @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new GraveBlockEntity(pos, state);
    }

    @Override
    @SuppressWarnings("deprecation")
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                     Player player, InteractionHand hand, BlockHitResult hit) {
        // On the client the click is only reported as handled, and every change and message
        // happens on the server.
        if (level.m_5776_()) return InteractionResult.SUCCESS;

        BlockEntity be = level.m_7702_(pos);
        // PASS when the entity is missing or of another type, so other handlers can act.
        if (!(be instanceof GraveBlockEntity grave)) return InteractionResult.PASS;

        ItemStack held = player.m_21120_(hand);

        // ── Retrieve stored Return Core (must have empty hand) ───────
        if (player.m_6144_() && held.m_41619_()) {
            // takeCore clears the slot and returns a copy, which is empty when no core was stored.
            ItemStack core = grave.takeCore();
            if (!core.m_41619_()) {
                // If the inventory cannot take the core, it is dropped at the player so it is not
                // lost.
                if (!player.m_150109_().m_36054_(core)) {
                    player.m_36176_(core, false);
                }
                player.m_5661_(
                        Component.m_237115_("caldaro.msg.grave.core_taken")
                                .m_130940_(ChatFormatting.GREEN), true);
            } else {
                player.m_5661_(
                        Component.m_237115_("caldaro.msg.grave.no_core")
                                .m_130940_(ChatFormatting.RED), true);
            }
            // This branch is checked first, so a sneaking click with an empty hand never shows the
            // info panel.
            return InteractionResult.SUCCESS;
        }

        // ── Insert a Return Core that has a mob stored inside ────────
        if (held.m_41720_() instanceof CaldaRoItem && CaldaRoItem.hasMob(held)) {
            // Only one core fits per grave. A CaldaRoItem without a mob skips this branch, is
            // excluded from offerings below, and falls through to the info panel.
            if (!grave.hasCore()) {
                grave.setCore(held.m_41777_());
                // The grave keeps a copy, then the held stack loses one item.
                held.m_41774_(1);
                grave.m_6596_();
                player.m_5661_(
                        Component.m_237115_("caldaro.msg.grave.core_inserted")
                                .m_130940_(ChatFormatting.GREEN), true);
                return InteractionResult.SUCCESS;
            } else {
                player.m_5661_(
                        Component.m_237115_("caldaro.msg.grave.core_occupied")
                                .m_130940_(ChatFormatting.RED), true);
                return InteractionResult.FAIL;
            }
        }

        // ── Deposit an offering ───────────────────────────────────────
        if (!held.m_41619_() && !(held.m_41720_() instanceof CaldaRoItem)) {
            // Splitting off one item removes it from the held stack; for example, a stack of 16
            // leaves 15 in hand and one offering in the grave.
            grave.addOffering(held.m_41620_(1));
            grave.m_6596_();
            player.m_5661_(
                    Component.m_237115_("caldaro.msg.grave.offering_placed")
                            .m_130940_(ChatFormatting.LIGHT_PURPLE), true);
            return InteractionResult.SUCCESS;
        }

        // ── Default: display info ─────────────────────────────────────
        grave.displayInfo(player);
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos,
                        BlockState newState, boolean isMoving) {
        // Contents drop only when the block changes to a different block; a state change of the
        // same block keeps them.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof GraveBlockEntity grave) {
                grave.dropContents(level, pos);
            }
        }
        // The parent call runs last, after the contents have been read from the entity.
        super.m_6810_(state, level, pos, newState, isMoving);
    }
}
