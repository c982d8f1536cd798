// Stand-in for the host class net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    /**
     * Unlike FML, this returns no CompletableFuture.
     */
    public void enqueueWork(Runnable task) { work.add(task); }

    public void runWork() { work.forEach(Runnable::run); }
}
