package measurement;

import android.content.SharedPreferences;

/** A setting read from the measurement preferences, with its default. */
public record ConfigFlag(String name, Object defaultValue) {
    static SharedPreferences prefs;

    public Object get(Object value) {
        // A passed value wins, then the stored one, then the default.
        if(value == null) {
            value = prefs.getAll().get(name);
        }
        return value == null ? defaultValue : value;
    }
}
