package delivery;

import android.content.Intent;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.util.concurrent.CountDownLatch;

// Kind 13: hands the intent to the background isolate's executor, which counts down the latch.
public final class IntentDelivery implements Runnable {
    private final Intent intent;
    private final CountDownLatch latch;

    /**
     * kind is not stored, so every instance delivers the same way.
     */
    public IntentDelivery(int kind, Intent intent, CountDownLatch latch) {
        this.intent = intent;
        this.latch = latch;
    }

    @Override
    public void run() { FlutterFirebaseMessagingBackgroundService.E.deliver(intent, latch); }
}
