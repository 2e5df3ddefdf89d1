/*
 * Gives the upload controller the helper's writable database once prepare() has run. Before that,
 * getDatabase returns null and hasDatabase returns false.
 */
package measurement;

import android.database.sqlite.SQLiteDatabase;

public final class ServiceEngine extends Component {
    SQLiteDatabase database;

    public ServiceEngine(UploadController controller) {
        super(controller);
    }

    public void prepare() {
        database = host.databaseHelper.database.getWritableDatabase();
    }

    public boolean hasDatabase() {
        return database != null;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }
}
