/*
 * Reads typed flag values from shared preferences, trying the package-specific key first.
 */
package measurement;

import android.content.SharedPreferences;

/** Config flags, each of which a package may override with "name:package". */
public final class AppSettings {
    final SharedPreferences prefs;
    public AppContextHolder contextHolder;
    public String overrideValue;

    AppSettings(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * For flag upload_delay and package p it reads the key "upload_delay:p". If that is absent,
     * flag.get(null) tries the plain key and then the default.
     */
    Object get(String packageName, ConfigFlag flag) {
        Object value = prefs.getAll().get(flag.name() + ":" + packageName);
        return value != null ? value : flag.get(null);
    }

    /**
     * Casts the raw value directly, so a stored value of another type throws ClassCastException.
     */
    public boolean isFlagEnabled(String packageName, ConfigFlag flag) {
        return (Boolean)get(packageName, flag);
    }

    public long getLong(String packageName, ConfigFlag flag) {
        return (Long)get(packageName, flag);
    }

    public boolean isSuppressed() {
        return prefs.getBoolean("suppress_background_record", false);
    }
}
