package measurement;

public final class BundleTracker {
    public final Object callback = new UploadCallback();
    public long engagedMillis;

    public void record(long elapsedMillis, boolean force, boolean fromTimer) {
        engagedMillis += elapsedMillis;
    }
}
