// Stand-in for androidx.work.Worker; not the real library.
package androidx.work;

import android.content.Context;

import concurrent.ListenableResult;

import java.util.concurrent.Executor;

import task.dispatch.TaskRunner;

public abstract class Worker {
    public final Context context;
    public final Executor background;
    public ListenableResult B;

    // The worker's parameters here are only its background executor.
    public Worker(Context context, Executor background) {
        this.context = context;
        this.background = background;
    }

    public abstract Object doWork() throws Exception;

    public ListenableResult startWork() {
        B = new ListenableResult();
        background.execute(new TaskRunner(this, 1));
        return B;
    }
}
