/*
 * Reads stored values from the host's measurement preferences. A missing number gives 0, and a
 * missing app list gives an empty string.
 */
package measurement;

import java.util.Arrays;

/** Stored state: eligibility, service version, fast-upload apps (comma-separated; an override replaces them). */
public final class SettingsStore extends Component {
    SettingsStore(AppMeasurementContext host) {
        super(host);
    }

    public long getEligibility() {
        return host.prefs.getLong("eligibility", 0L);
    }

    public long getVersion() {
        return host.prefs.getLong("version", 0L);
    }

    public boolean isFastUploadApp(String packageName, String override) {
        // Items must match exactly: "a,b" contains "b" but not " b". A non-null override replaces
        // the stored list.
        return Arrays.asList((override != null ? override : host.prefs.getString("fast_upload_apps", "")).split(",")).contains(packageName);
    }
}
