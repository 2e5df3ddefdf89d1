package appset;

import android.content.Context;
import android.content.SharedPreferences;

// Where the app set ID and its last-used time are stored.
public class AppSetIdStore {
    public final Context context;

    public AppSetIdStore(Context context) {
        this.context = context;
    }

    /**
     * MODE_PRIVATE limits the file to this app; the name must stay fixed to find stored data.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }
}
