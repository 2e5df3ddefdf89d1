/*
 * Checks the simpler TaskRunner kinds one at a time under Robolectric. The cases are: the
 * StateHolder constructor ignoring the kind it is given, expiry of the stored app set id, web view
 * timeouts, flushing a buffer to a writer, a wake lock timeout, cleanup after a phantom reference
 * is enqueued, and draining a TaskQueue.
 */
package tasks;

import static org.junit.Assert.*;

import appset.AppSetIdStore;
import com.google.android.gms.internal.ads.Mc;
import flush.Flusher;
import java.io.StringWriter;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import refs.TrackedReference;
import state.StateHolder;
import task.dispatch.TaskRunner;
import wakelock.WakeLockHolder;
import webview.*;

@RunWith(RobolectricTestRunner.class)
public class SimpleTasksTest {
    @Test
    public void kind0AnyInt() {
        TaskRunner r = new TaskRunner(new StateHolder(), 7);
        // The StateHolder constructor records kind 0 whatever int it is passed, here 7.
        assertEquals(0, r.kind);
        r.run();
    }

    @Test
    public void appSetIdExpiry() {
        AppSetIdStore store = new AppSetIdStore(RuntimeEnvironment.getApplication());
        var p = AppSetIdStore.getPreferences(store.context);
        long day = 86400000L, now = System.currentTimeMillis();
        // An id last used 389 days ago is kept, an id with no timestamp is kept, and one last used
        // 391 days ago is removed, so expiry lies between 389 and 391 days.
        for (long d : new long[] {389, 0, 391}) {
            var e = p.edit().putString("app_set_id", "id").remove("app_set_id_last_used_time");
            (d == 0 ? e : e.putLong("app_set_id_last_used_time", now - d * day)).commit();
            new TaskRunner(store, 2).run();
            assertEquals(d > 390 ? null : "id", p.getString("app_set_id", null));
        }
        // The expired case also removes the last-used timestamp along with the id.
        assertFalse(p.contains("app_set_id_last_used_time"));
    }

    @Test
    public void webViewTimeout() {
        var got = new ArrayList<ErrorResult>();
        ResponseHandler h = new ResponseHandler(got::add);
        // A second kind-4 run on the same handler adds nothing. The kind-5 RequestTimeout run
        // supplies the second result, so three runs give two results.
        new TaskRunner(h, 4).run();
        new TaskRunner(h, 4).run();
        new TaskRunner(new RequestTimeout(new ResponseHandler(got::add)), 5).run();
        assertEquals(2, got.size());
        assertEquals(4, got.get(1).code());
        assertEquals("Web view timed out.", got.get(0).message());
    }

    @Test
    public void flush() {
        StringWriter out = new StringWriter();
        Flusher f = new Flusher(out);
        f.buffer.append("abc");
        // Kind 7 on a Flusher writes the buffered "abc" to the writer and empties the buffer.
        new TaskRunner(f, 7).run();
        assertEquals("abc", out.toString());
        assertEquals(0, f.buffer.length());
    }

    @Test
    public void wakeLockTimeout() {
        WakeLockHolder w = new WakeLockHolder(RuntimeEnvironment.getApplication(), "t");
        w.wakeLock.acquire();
        // With the platform lock held and refCount at 2, kind 15 releases the lock, zeroes the
        // count and logs one WakeLock message.
        w.refCount = 2;
        new TaskRunner(w, 15).run();
        assertFalse(w.wakeLock.isHeld());
        assertEquals(0, w.refCount);
        assertEquals(1, ShadowLog.getLogsForTag("WakeLock").size());
    }

    @Test
    public void cleaner() throws Exception {
        Mc cleaner = new Mc();
        CountDownLatch cleaned = new CountDownLatch(1);
        // The referent is never stored, so once it is collected the reference is enqueued on
        // cleaner.y, where the kind-22 thread is expected to run its cleanup.
        TrackedReference ref = new TrackedReference(new Object(), cleaner.y, cleaned::countDown);
        Thread th = new Thread(new TaskRunner(cleaner, 22));
        // Daemon, so a thread still running after the test cannot keep the JVM alive.
        th.setDaemon(true);
        th.start();
        // System.gc() is only a request, so it is retried up to 50 times with a wait of up to 100
        // ms each.
        for (int i = 0; i < 50 && cleaned.getCount() > 0; i++) {
            System.gc();
            cleaned.await(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, cleaned.getCount());
        assertTrue(ref.refersTo(null));
    }

    @Test
    public void taskQueue() {
        TaskQueue q = new TaskQueue();
        var ran = new ArrayList<Integer>();
        q.tasks.add(() -> ran.add(1));
        q.tasks.add(() -> ran.add(2));
        // The queue is drained in insertion order until it is empty.
        new TaskRunner(q, 99).run();
        assertEquals(List.of(1, 2), ran);
        assertTrue(q.tasks.isEmpty());
    }
}
