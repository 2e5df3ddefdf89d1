/*
 * Runs one hand-off task whose two held objects get their types only from the kind. For kind 25,
 * the first is a ConstraintTrackingWorker and the second a ListenableResult. Every other kind
 * returns at once.
 */
package concurrent;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import work.RetryResult;

// Holds two objects; kind 25 hands a delegate's finished result (second) to its tracker (first).
public final class PairedTask implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public PairedTask(Object first, Object second, int kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 25) return;
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) first;
        synchronized (worker.C) {
            if (worker.D) {
                worker.E.set(new RetryResult());
                return;
            }
            try {
                worker.E.set(((ListenableResult) second).get());
            } catch (Exception e) {
                // get() wraps a failed result in ExecutionException, so the cause passed on is the
                // delegate's own failure.
                worker.E.setException(e.getCause());
            }
        }
    }
}
