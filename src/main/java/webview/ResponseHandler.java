package webview;

import java.util.concurrent.atomic.AtomicReference;

// Holds the callback of a pending web view request until it is answered.
public class ResponseHandler {
    /**
     * Shared by the answer and timeout paths; kind 4 delivers through it at most once.
     */
    public final AtomicReference<ResultCallback> callback;

    public ResponseHandler(ResultCallback callback) {
        this.callback = new AtomicReference<>(callback);
    }
}
