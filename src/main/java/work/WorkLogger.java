/*
 * Process-wide singleton logger that writes errors and debug messages through android.util.Log
 * under the caller's tag.
 */
package work;

import android.util.Log;

// The work library's logger, over android.util.Log.
public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() { return INSTANCE; }

    public void error(String tag, String message) { Log.e(tag, message); }

    public void debug(String tag, String message, Throwable... throwables) {
        // Only the first throwable is logged; passing none logs with null.
        Log.d(tag, message, throwables.length > 0 ? throwables[0] : null);
    }
}
