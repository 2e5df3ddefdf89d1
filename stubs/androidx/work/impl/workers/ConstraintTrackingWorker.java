// Stand-in for androidx.work.impl.workers.ConstraintTrackingWorker; not the real library.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.Worker;

import concurrent.ListenableResult;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

public class ConstraintTrackingWorker {
    public static final String G = "ConstraintTrkngWrkr";
    public final Object C = new Object();
    public volatile boolean D;
    public final ListenableResult E = new ListenableResult();
    public Worker F;
    public final Executor B;
    final Context context;
    final UUID id;
    final Map<String, String> input;
    final Executor task;

    /**
     * Unlike the library class, which takes a Context and a WorkerParameters object, this stub
     * takes the id, the input map and both executors as separate arguments.
     */
    public ConstraintTrackingWorker(Context context, UUID id, Map<String, String> input, Executor background, Executor task) {
        this.context = context;
        this.id = id;
        this.input = input;
        this.B = background;
        this.task = task;
    }

    public Data getInputData() { return new Data(); }

    public Factory getWorkerFactory() { return new Factory(); }

    public UUID getId() { return id; }

    public Context getApplicationContext() { return context; }

    public Executor getTaskExecutor() { return task; }

    public Executor getBackgroundExecutor() { return B; }

    public final class Data {
        public String b(String key) { return input.get(key); }
    }

    // Builds the named Worker through its (Context, Executor) constructor.
    public static final class Factory {
        public Worker a(Context context, String className, Executor params) {
            try {
                return (Worker) Class.forName(className).getConstructor(Context.class, Executor.class).newInstance(context, params);
            } catch (ReflectiveOperationException | ClassCastException e) {
                return null;
            }
        }
    }
}
