package measurement;

import android.content.SharedPreferences;

/** The last upload time in millis (0: never), kept in the settings. */
public record LastUploadStamp(SharedPreferences prefs) {
    public long get() {
        return prefs.getLong("last_upload", 0L);
    }

    public void set(long millis) {
        // apply() writes in the background, but get() sees the new value at once.
        prefs.edit().putLong("last_upload", millis).apply();
    }
}
