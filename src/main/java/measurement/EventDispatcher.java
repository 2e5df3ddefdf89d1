package measurement;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** The measurement worker: one thread that runs posted tasks in order. */
public final class EventDispatcher extends Component {
    volatile Thread thread;
    /**
     * The factory records the single worker thread, which checkThread compares against.
     */
    final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(task -> thread = new Thread(task, "Measurement Worker"));

    EventDispatcher(AppMeasurementContext host) {
        super(host);
    }

    public void post(Runnable task) {
        // Tasks run one at a time, in the order they are posted.
        executor.execute(task);
    }
}
