package webview;

import task.dispatch.TaskRunner;

// Ends a pending web view request with the timeout error.
public class RequestTimeout {
    public final ResponseHandler handler;

    public RequestTimeout(ResponseHandler handler) {
        this.handler = handler;
    }

    public void expire() {
        // Runs kind 4 at once on this thread; a handler answers only once.
        new TaskRunner(handler, 4).run();
    }
}
