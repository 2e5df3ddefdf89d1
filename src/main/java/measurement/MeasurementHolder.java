/*
 * Posts each service event to the worker, so that helper.service changes in order with the
 * worker's other tasks.
 */
package measurement;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import concurrent.PairedTask;
import task.dispatch.TaskRunner;

/** The helper's connection to the measurement service; its events run on the worker. */
public final class MeasurementHolder implements ServiceConnection {
    public final DatabaseHelper helper;

    MeasurementHolder(DatabaseHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder is stored only when this posted task runs on the worker, so hasService can
        // return false just after the connection.
        helper.host.dispatcher.post(() -> helper.service = service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        helper.host.dispatcher.post(new TaskRunner(this));
    }

    @Override
    public void onBindingDied(ComponentName name) {
        // A dead binding is unbound at once, before the follow-up task is posted to the worker.
        helper.host.appContext.unbindService(this);
        helper.host.dispatcher.post(new TaskRunner(new PairedTask(name, this, 10, false), 10));
    }
}
