/*
 * Each channel has one fixed Android log priority, and every write goes out under the tag "FA".
 * The value helpers only format the message before writing it.
 */
package measurement;

import android.util.Log;

/** Measurement log channels, written through android.util.Log. */
public final class AppLogger extends Component {
    public final Channel info = new Channel(Log.INFO);
    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel warnings = new Channel(Log.WARN);
    public final Channel errors = new Channel(Log.ERROR);

    AppLogger(AppMeasurementContext host) {
        super(host);
    }

    public record Channel(int priority) {
        public void write(String message) {
            Log.println(priority, "FA", message);
        }

        /**
         * Appends the value after a colon, so "Upload failed" with an exception gives "Upload
         * failed: " followed by the exception's toString.
         */
        public void writeValue(Object value, String message) {
            write(message + ": " + value);
        }

        /**
         * Joins two values with a comma: message "m" with 1 and 2 gives "m: 1, 2".
         */
        public void writeValues(Object first, Object second, String message) {
            write(message + ": " + first + ", " + second);
        }
    }
}
