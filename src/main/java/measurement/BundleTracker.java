/*
 * record only adds elapsedMillis to the running total: 300 then 200 gives 500.
 */
package measurement;

public final class BundleTracker {
    public final UploadCallback callback = new UploadCallback();
    public long engagedMillis;

    public void record(long elapsedMillis, boolean force, boolean fromTimer) {
        engagedMillis += elapsedMillis;
    }
}
