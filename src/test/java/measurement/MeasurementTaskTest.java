/*
 * Tests measurement tasks run through TaskRunner against an AppMeasurementContext backed by
 * SQLite, shared preferences and a worker dispatcher. onWorker posts a FutureTask to the
 * dispatcher and blocks on it, so work runs on the worker thread and its exceptions come back
 * wrapped in ExecutionException. The cases cover the WorkToken start path, background scheduling
 * of batch uploads and trigger registration gated on eligibility. The start path cleans up trigger
 * rows and uploads queued bodies to a local HTTP server.
 */
package measurement;

import static android.database.DatabaseUtils.longForQuery;
import static android.database.DatabaseUtils.stringForQuery;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.os.Binder;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import task.dispatch.TaskRunner;
import workmanager.WorkToken;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTaskTest {
    final AppMeasurementContext context = new AppMeasurementContext(RuntimeEnvironment.getApplication());
    final SQLiteDatabase db = context.databaseHelper.database.getWritableDatabase();

    void onWorker(Runnable runnable) throws Exception {
        // A FutureTask with a null result lets get() both wait for the runnable and rethrow its
        // failure.
        FutureTask<Void> task = new FutureTask<>(runnable, null);
        context.dispatcher.post(task);
        task.get();
    }

    long count(String table) {
        return longForQuery(db, "select count(*) from " + table, null);
    }

    @Test
    public void startDeletesStaleTriggersAndUploadsAcceptedRows() throws Exception {
        List<String> bodies = new CopyOnWriteArrayList<>();
        // Port 0 lets the server pick a free port. The body "bad" gets a 500 and any other body a
        // 200.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes());
            bodies.add(body);
            exchange.sendResponseHeaders(body.equals("bad") ? 500 : 200, -1);
            exchange.close();
        });
        server.start();
        // Sets a trigger age limit of 1000 ms and points uploads at the local server's port.
        context.prefs.edit().putLong("trigger_uri_max_age", 1000L).putString("upload_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/a").commit();
        long now = System.currentTimeMillis();
        for(long time : new long[]{now - 1500, now - 500, now + 500, now + 1500}) {
            db.execSQL("insert into trigger_uris values(?)", new Object[]{time});
        }
        // Two queued rows: the server rejects "bad" and accepts "good".
        db.execSQL("insert into queue(body) values('bad'), ('good')");
        // Run directly on the test thread, the start throws IllegalStateException, while the same
        // start posted through onWorker completes.
        assertThrows(IllegalStateException.class, () -> new TaskRunner(context.controller, new WorkToken()).run());
        onWorker(new TaskRunner(context.controller, new WorkToken()));
        server.stop(0);
        // A remaining sum of 2*now means only the rows at now-500 and now+500 stay. Both the row
        // 1500 ms in the past and the one 1500 ms in the future are removed.
        assertEquals(2 * now, longForQuery(db, "select sum(timestamp_millis) from trigger_uris", null));
        assertEquals(List.of("bad", "good"), bodies);
        // Only the accepted row leaves the queue; the rejected one stays.
        assertEquals("bad", stringForQuery(db, "select group_concat(body) from queue", null));
        // lastUpload is set to a time no earlier than the start of this test.
        assertTrue(context.controller.uploadTask.lastUpload.get() >= now);
    }

    @Test
    public void backgroundSchedulesBatchUploadAndRequest() throws Exception {
        String packageName = context.appContext.getPackageName();
        BackgroundTask background = new BackgroundTask(context.lifecycle, 20L, 5L);
        // Stores an upload latency of 50000 ms under a key that ends with the app's package name.
        context.prefs.edit().putLong("upload_latency:" + packageName, 50000L).commit();
        context.databaseHelper.service = new Binder();
        onWorker(new TaskRunner(background, 11));
        // An empty task posted after kind 11 gives work that kind 11 queued on the dispatcher a
        // turn before the checks.
        onWorker(() -> {});
        assertEquals(0, count("queue"));
        // Without fast upload, nothing is queued and the batch upload is scheduled about 50000 ms
        // out, within 1000 ms.
        assertEquals(50000, context.batchScheduler.future.getDelay(MILLISECONDS), 1000);
        // Listing the package in the comma-separated fast_upload_apps, with version 242600, adds
        // one queue row and brings the delay to about 1000 ms.
        context.prefs.edit().putString("fast_upload_apps", "other," + packageName).putLong("version", 242600L).commit();
        onWorker(new TaskRunner(background, 11));
        onWorker(() -> {});
        assertEquals(1, count("queue"));
        assertEquals(1000, context.batchScheduler.future.getDelay(MILLISECONDS), 500);
        // Kind 11 also marks both the lifecycle and its service as in background.
        assertTrue(context.lifecycle.backgroundState.get() && context.lifecycle.service.inBackground);
    }

    @Test
    public void registerTriggerOnlyWhenEligible() throws Exception {
        // With no eligibility stored, kind 14 only logs that the app is not eligible.
        onWorker(new TaskRunner(context, 14));
        assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(log -> log.msg.equals("registerTrigger called but app not eligible")));
        context.prefs.edit().putLong("eligibility", 1L).commit();
        context.triggers.scheduler = context.batchScheduler;
        // Schedules a 60000 ms batch upload on the worker, so kind 14 has a pending future to
        // cancel.
        onWorker(() -> context.batchScheduler.schedule(60000L));
        onWorker(new TaskRunner(context, 14));
        assertTrue(context.batchScheduler.future.isCancelled());
        // trigger_registered_at is written after kind 14 returns, so the test polls for up to 100
        // × 20 ms.
        for(int i = 0; i < 100 && !context.prefs.contains("trigger_registered_at"); i++) {
            Thread.sleep(20);
        }
        assertTrue(context.prefs.contains("trigger_registered_at"));
        // With a new trigger manager whose scheduler is not set here, kind 14 throws
        // IllegalStateException on the worker, and FutureTask surfaces it as ExecutionException.
        context.triggers = new TriggerManager(context);
        ExecutionException thrown = assertThrows(ExecutionException.class, () -> onWorker(new TaskRunner(context, 14)));
        assertTrue(thrown.getCause() instanceof IllegalStateException);
    }
}
