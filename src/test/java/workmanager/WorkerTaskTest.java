/*
 * Tests Worker.startWork and ConstraintTrackingWorker driven by TaskRunner kind 19. track()
 * optionally stores a WorkEntry in the WorkRuntime singleton's map and passes the delegate class
 * name as input. It then runs kind 19 with the given background executor. result() reads the
 * outcome through E.get(). The cases show when tracking fails, when it runs the delegate and when
 * it asks for a retry.
 */
package workmanager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import task.dispatch.TaskRunner;
import work.*;
import workspecs.WorkEntry;

@RunWith(RobolectricTestRunner.class)
public class WorkerTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final String done = Done.class.getName();

    /**
     * Minimal delegate whose doWork always returns "done".
     */
    public static class Done extends Worker {
        public Done(Context context, Executor background) { super(context, background); }

        public Object doWork() { return "done"; }
    }

    // Runs kind 19 for className, with its entry stored (or not) and needing a network (or not).
    private ConstraintTrackingWorker track(String className, boolean stored, boolean network, Executor background) {
        String id = UUID.randomUUID().toString();
        if (stored) WorkRuntime.getInstance(context).database.workSpecs().put(id, new WorkEntry(id, network));
        Map<String, String> input = className == null ? Map.of() : Map.of("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", className);
        // Runnable::run as the last executor runs its tasks inline on the calling thread.
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker(context, UUID.fromString(id), input, background, Runnable::run);
        new TaskRunner(worker, 19).run();
        return worker;
    }

    private Object result(String className, boolean stored, boolean network) throws Exception {
        return track(className, stored, network, Runnable::run).E.get();
    }

    @Test
    public void workerSetsResultOrFailure() throws Exception {
        // startWork completes with doWork's value, or fails with the thrown exception as the
        // cause.
        assertEquals("done", new Done(context, Runnable::run).startWork().get());
        Worker failing = new Worker(context, Runnable::run) {
            public Object doWork() throws Exception { throw new IOException("boom"); }
        };
        assertEquals("boom", assertThrows(ExecutionException.class, () -> failing.startWork().get()).getCause().getMessage());
    }

    @Test
    public void trackingFailsDelegatesOrRetries() throws Exception {
        // Failure comes from no class name, a class that is not a Worker (String), a class that
        // cannot be found, and an id with no stored entry.
        assertTrue(result(null, true, false) instanceof FailureResult);
        assertTrue(result("java.lang.String", true, false) instanceof FailureResult);
        assertTrue(result("no.Such", true, false) instanceof FailureResult);
        assertTrue(result(done, false, false) instanceof FailureResult);
        // An entry that needs a network still runs the delegate, since Robolectric reports an
        // active network by default.
        assertEquals("done", result(done, true, true));
        ArrayDeque<Runnable> queued = new ArrayDeque<>();
        // Queuing the background tasks lets the test set D before any of them runs; the run then
        // ends with RetryResult.
        ConstraintTrackingWorker worker = track(done, true, true, queued::add);
        worker.D = true;
        while (!queued.isEmpty()) queued.poll().run();
        assertTrue(worker.E.get() instanceof RetryResult);
        // With no active network, an entry that needs one retries, while an entry that does not
        // still runs the delegate.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertTrue(result(done, true, true) instanceof RetryResult);
        assertEquals("done", result(done, true, false));
    }
}
