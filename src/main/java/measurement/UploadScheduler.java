package measurement;

import java.util.concurrent.TimeUnit;
import task.dispatch.TaskRunner;

/** Runs the controller's uploads (TaskRunner kind 8) on the worker after a delay. */
public final class UploadScheduler extends UploadCallback {
    final UploadController controller;

    UploadScheduler(UploadController controller) {
        this.controller = controller;
    }

    public void schedule(long delayMillis) {
        // Cancels any pending run first, so at most one upload waits at a time.
        cancel();
        // Runs on the worker thread, which runUploads requires.
        future = controller.context.dispatcher.executor.schedule(() -> new TaskRunner(controller.bootstrap, true).run(), delayMillis, TimeUnit.MILLISECONDS);
    }

    public void stop() {
        cancel();
    }
}
