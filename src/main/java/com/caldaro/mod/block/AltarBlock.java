/*
 * Block that creates an altar block entity wherever it is placed. A server-side use opens that
 * entity as a menu for the player, while a client-side use only reports success.
 */
package com.caldaro.mod.block;

import com.caldaro.mod.blockentity.AltarBlockEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

/**
 * The Altar Block — right-click opens the altar's sacrifice menu.
 */
public class AltarBlock extends BaseEntityBlock {

    public AltarBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    /**
     * MODEL is returned explicitly because BaseEntityBlock otherwise renders as invisible, which
     * would leave the block without a visible model.
     */
    @Override public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    @Nullable @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new AltarBlockEntity(pos, state);
    }

    /**
     * The position goes with the menu, so the client screen's Sacrifice button names this altar.
     */
    @Override
    @SuppressWarnings("deprecation")
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                     Player player, InteractionHand hand, BlockHitResult hit) {
        // On the client the use reports SUCCESS without touching the level, leaving the real work
        // to the server-side call.
        if (level.m_5776_()) return InteractionResult.SUCCESS;

        BlockEntity be = level.m_7702_(pos);
        // PASS when the position holds no altar entity, so the interaction is not claimed and
        // nothing opens.
        if (!(be instanceof AltarBlockEntity altar)) return InteractionResult.PASS;

        // Only a ServerPlayer can be sent a screen; any other Player on the server still gets
        // SUCCESS but no menu.
        if (player instanceof ServerPlayer serverPlayer) {
            // The altar entity serves as the menu provider, and this overload writes pos into the
            // opening packet for the client-side menu.
            NetworkHooks.openScreen(serverPlayer, altar, pos);
        }
        return InteractionResult.SUCCESS;
    }
}
