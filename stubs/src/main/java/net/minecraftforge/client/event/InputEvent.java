// Stand-in for the host class net.minecraftforge.client.event.InputEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/**
 * Key events record only the action, without key or scan codes.
 */
public class InputEvent extends Event {
    public static class Key extends InputEvent {
        private final int action;

        public Key(int action) { this.action = action; }

        public int getAction() { return action; }
    }
}
