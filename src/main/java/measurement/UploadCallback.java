/*
 * Keeps one scheduled future; cancel(false) lets a task that is already running finish.
 */
package measurement;

import java.util.concurrent.ScheduledFuture;

public class UploadCallback {
    ScheduledFuture<?> future;

    public void cancel() {
        if(future != null) {
            future.cancel(false);
        }
    }
}
