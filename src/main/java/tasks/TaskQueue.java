package tasks;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

// Tasks waiting to be run in order.
public class TaskQueue {
    public final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public void process() {
        Runnable task;
        // Tasks added while draining also run; a throwing task leaves the rest queued.
        while ((task = tasks.poll()) != null) {
            task.run();
        }
    }
}
