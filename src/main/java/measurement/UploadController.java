/*
 * Works only on the measurement worker and reaches the worker, settings, logger and clock through
 * its context. engine must be initialized and uploadTask set before runUploads is called. Each
 * queue row is sent in its own connection, with the row body as UTF-8. Components built from this
 * controller raise componentCount when created and initializedCount when initialized.
 */
package measurement;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.util.concurrent.atomic.AtomicBoolean;

/** POSTs the queued rows to the upload address; rows answered 2xx are deleted and stamp the last upload. */
public final class UploadController {
    final AppMeasurementContext context;
    public final AppContextHolder contextHolder;
    public final AtomicBoolean initialized = new AtomicBoolean();
    public int componentCount;
    public int initializedCount;
    public UploadListener listener;
    public ServiceEngine engine;
    public UploadTask uploadTask;
    public ChannelTask channelTask;
    public TimerTask timerTask;
    public DeferredUploader deferredUploader;
    public UploadBootstrap bootstrap;

    UploadController(AppMeasurementContext context) {
        this.context = context;
        contextHolder = new AppContextHolder(context.appContext);
    }

    public EventDispatcher getWorker() {
        return context.dispatcher;
    }

    public AppSettings getSettings() {
        return context.settings;
    }

    public AppLogger getLogger() {
        return context.logger;
    }

    public Clock getClock() {
        return context.clock;
    }

    public static void ensureInitialized(Component component) {
        AppMeasurementContext.requireInitialized(component);
    }

    public void runUploads() {
        // Throws IllegalStateException when called off the worker thread or when engine is not
        // initialized.
        getWorker().checkThread();
        ensureInitialized(engine);
        SQLiteDatabase database = engine.getDatabase();
        // Rows are read in ascending id order, and try-with-resources closes the cursor when the
        // loop ends or throws.
        try(Cursor rows = database.query("queue", new String[]{"id", "body"}, null, null, null, null, "id")) {
            while(rows.moveToNext()) {
                // The address is read again for each row, from the plain upload_url preference.
                HttpURLConnection connection = (HttpURLConnection)new URL((String)ConfigFlags.UPLOAD_URL.get(null)).openConnection();
                connection.setDoOutput(true);
                connection.getOutputStream().write(rows.getString(1).getBytes(StandardCharsets.UTF_8));
                // Integer division keeps only the status class: 204 / 100 is 2, so the row is
                // deleted, while 304 gives 3 and the row stays queued for a later run.
                if(connection.getResponseCode() / 100 == 2) {
                    database.delete("queue", "id = ?", new String[]{rows.getString(0)});
                    uploadTask.lastUpload.set(getClock().millis());
                }
                connection.disconnect();
            }
        }
        catch(IOException exception) {
            // An IOException ends the loop and leaves the remaining rows queued, while rows
            // already deleted stay deleted.
            getLogger().errors.writeValue(exception, "Upload failed");
        }
    }
}
