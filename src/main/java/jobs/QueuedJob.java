package jobs;

import android.app.Service;
import android.content.Intent;

// A queued start of a service; complete() stops that start.
public class QueuedJob {
    private final Service service;
    private final Intent intent;
    private final int startId;

    public QueuedJob(Service service, Intent intent, int startId) {
        this.service = service;
        this.intent = intent;
        this.startId = startId;
    }

    public Intent getIntent() { return intent; }

    /**
     * Stops the service only if startId is still its latest start.
     */
    public void complete() { service.stopSelf(startId); }
}
