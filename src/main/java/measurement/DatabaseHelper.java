/*
 * Owns a version-1 SQLite file with a trigger_uris table, a queue table of request bodies, and a
 * service connection whose binder is kept in service. createRequest builds small JSON strings, and
 * send stores them as queue rows, which UploadController later reads in id order. connect and
 * onServiceComponent must run on the measurement worker. connect registers MeasurementHolder,
 * which posts back to the worker to set service.
 */
package measurement;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.IBinder;

/** Owns the measurement database and the connection to the measurement service. */
public final class DatabaseHelper extends Component {
    final MeasurementHolder connection = new MeasurementHolder(this);
    IBinder service;
    final SQLiteOpenHelper database;

    DatabaseHelper(AppMeasurementContext host) {
        super(host);
        database = new SQLiteOpenHelper(host.appContext, "measurement.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("create table trigger_uris(timestamp_millis integer)");
                db.execSQL("create table queue(id integer primary key, body text)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public boolean hasService() {
        return service != null;
    }

    /**
     * Clears the binder on the worker, so hasService then returns false.
     */
    public void onServiceComponent(ComponentName name) {
        checkThread();
        service = null;
    }

    void connect() {
        checkThread();
        host.appContext.bindService(new Intent().setComponent(new ComponentName(host.appContext, "com.google.android.gms.measurement.AppMeasurementService")), connection, Context.BIND_AUTO_CREATE);
    }

    public ScheduleRequest createRequest(boolean batch) {
        // With batch true and clock millis 1000 this gives {"schedule_batch":true,"time":1000}.
        return new ScheduleRequest("{\"schedule_batch\":" + batch + ",\"time\":" + host.clock.millis() + "}");
    }

    public void enqueue(Runnable task) {
        host.dispatcher.post(task);
    }

    void send(ScheduleRequest request) {
        ContentValues values = new ContentValues();
        values.put("body", request.body());
        // The row id is left out, so SQLite assigns the next primary key.
        database.getWritableDatabase().insert("queue", null, values);
    }
}
