/*
 * Carries a tracker and two millisecond values, elapsed and timestamp, all fixed at construction.
 */
package measurement;

public final class BackgroundTask {
    public final AppLifecycleTracker owner;
    public final long elapsedMillis;
    public final long timestampMillis;

    public BackgroundTask(AppLifecycleTracker owner, long elapsedMillis, long timestampMillis) {
        this.owner = owner;
        this.elapsedMillis = elapsedMillis;
        this.timestampMillis = timestampMillis;
    }
}
