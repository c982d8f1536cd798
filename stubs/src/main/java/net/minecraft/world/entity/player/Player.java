// Stand-in for the host class net.minecraft.world.entity.player.Player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public record Message(Component text, boolean actionBar) {}

    private final Inventory inventory = new Inventory();
    public final List<Message> messages = new ArrayList<>();
    public AbstractContainerMenu f_36096_;

    public Player(Level level) { super(null, level); }

    public Inventory m_150109_() { return inventory; }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.f_35974_.get(inventory.selected) : super.m_21120_(hand);
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.f_35974_.set(inventory.selected, stack);
        else super.m_21008_(hand, stack);
    }

    /**
     * Spawns at the player's position with no motion or pickup delay and ignores includeThrower,
     * unlike Minecraft.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrower) {
        ItemEntity dropped = new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack);
        m_9236_().m_7967_(dropped);
        return dropped;
    }

    /**
     * Only recorded in messages, not sent to any client.
     */
    public void m_5661_(Component message, boolean actionBar) { messages.add(new Message(message, actionBar)); }
}
