package binding;

import android.os.Handler;

import io.flutter.plugins.firebase.messaging.a_2;

// A job-intent service with the Handler that its drain reports back on.
public final class ServiceBinder {
    public final a_2 service;
    public final Handler handler;

    /**
     * Stores both references as passed; neither is checked for null.
     */
    public ServiceBinder(a_2 service, Handler handler) {
        this.service = service;
        this.handler = handler;
    }
}
