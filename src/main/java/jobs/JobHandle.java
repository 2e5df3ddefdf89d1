package jobs;

import android.app.Service;
import android.app.job.JobParameters;

// A service's job engine: the running job's parameters, guarded by lock.
public final class JobHandle {
    public final Object lock = new Object();
    public final Service service;
    /**
     * Not final; WorkItemJob reads it under lock, so any change belongs under lock too.
     */
    public JobParameters params;

    public JobHandle(Service service, JobParameters params) {
        this.service = service;
        this.params = params;
    }
}
