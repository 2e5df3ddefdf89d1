package jobs;

import android.app.job.JobWorkItem;

// A job engine's work item; complete() completes it on the engine's parameters.
public final class WorkItemJob extends QueuedJob {
    private final JobHandle engine;
    private final JobWorkItem item;

    public WorkItemJob(JobHandle engine, JobWorkItem item) {
        // Start id 0 goes unused, because complete() is overridden and never calls stopSelf.
        super(engine.service, item.getIntent(), 0);
        this.engine = engine;
        this.item = item;
    }

    @Override
    public void complete() {
        synchronized (engine.lock) {
            engine.params.completeWork(item);
        }
    }
}
