// Stand-in for the Firebase Messaging plugin's background service; not the real library.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class FlutterFirebaseMessagingBackgroundService extends a_2 {
    public static final List<Intent> D = new ArrayList<>();
    public static final Executor E = new Executor();

    // Stands in for the background isolate's executor: x says whether it has started.
    public static final class Executor {
        public final AtomicBoolean x = new AtomicBoolean();
        public final List<Intent> delivered = new ArrayList<>();

        /**
         * Records only; the plugin hands it to Dart.
         */
        public void deliver(Intent intent, CountDownLatch latch) {
            delivered.add(intent);
            latch.countDown();
        }
    }
}
