/*
 * Drives FlutterFirebaseMessagingBackgroundService's drain of queued messages through TaskRunner
 * kind 21 on a separate thread. The drain helper stores a callback handle, sets E.x, and gives the
 * service job parameters that hand out intent a once. It also queues intent b as start 7 of
 * another instance. The helper then checks that a is completed, the other instance is stopped and
 * the service stops itself. The test compares where both intents end up for different handles and
 * flags.
 */
package jobs;

import static io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.*;
import android.content.Context;
import android.content.Intent;
import android.os.*;
import binding.ServiceBinder;
import com.google.android.gms.internal.measurement.e2_2;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import task.dispatch.TaskRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagingQueueTest {
    private final Intent a = new Intent("a");
    private final Intent b = new Intent("b");

    // a waits on the job engine, b is start 7 of another instance.
    private void drain(long handle, boolean started) throws Exception {
        // The callback handle goes into the plugin's shared preferences, where each drain reads
        // it.
        e2_2.a_3 = RuntimeEnvironment.getApplication();
        e2_2.a_3.getSharedPreferences("io.flutter.firebase.messaging.callback", Context.MODE_PRIVATE).edit().putLong("callback_handle", handle).commit();
        E.x.set(started);
        // D and E.delivered are cleared, so each drain's checks see only its own intents.
        D.clear();
        E.delivered.clear();
        ArrayDeque<JobWorkItem> items = new ArrayDeque<>(List.of(new JobWorkItem(a)));
        List<JobWorkItem> completed = new ArrayList<>();
        var service = Robolectric.setupService(FlutterFirebaseMessagingBackgroundService.class);
        var other = Robolectric.setupService(FlutterFirebaseMessagingBackgroundService.class);
        // The anonymous JobParameters returns intent a once, then null, and records every
        // completed item.
        service.w = new JobHandle(service, new JobParameters(null, "", 1, null, null, null, 0, false, false, false, null, null, null) {
            public JobWorkItem dequeueWork() { return items.poll(); }

            public void completeWork(JobWorkItem item) { completed.add(item); }
        });
        service.A.add(new QueuedJob(other, b, 7));
        Looper main = Looper.getMainLooper();
        // The drain runs on its own thread while this thread keeps idling the main looper until it
        // ends, so anything it posts to the main Handler gets to run.
        Thread drain = new Thread(new TaskRunner(new ServiceBinder(service, new Handler(main)), 21));
        drain.start();
        while (drain.isAlive()) {
            shadowOf(main).idle();
            drain.join(5);
        }
        assertEquals(1, completed.size());
        // Finishing b stops the other instance with its start id 7.
        assertEquals(7, shadowOf(other).getStopSelfId());
        shadowOf(main).idle();
        // The service counts as stopped by itself only after a further idle of the main looper.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void deliversQueuesOrLogsAndCompletesEachJob() throws Exception {
        // Handle 42 with the flag set delivers a then b. With the flag cleared, both land in D in
        // the same order. Handle 0 neither delivers nor queues, and it logs twice, once per
        // intent.
        drain(42, true);
        assertEquals(List.of(a, b), E.delivered);
        assertTrue(D.isEmpty());
        drain(42, false);
        assertEquals(List.of(a, b), D);
        assertTrue(E.delivered.isEmpty());
        ShadowLog.clear();
        drain(0, true);
        assertTrue(D.isEmpty() && E.delivered.isEmpty());
        assertEquals(2, ShadowLog.getLogsForTag("FLTFireMsgService").size());
    }
}
