package measurement;

/** Kind 0 (the only one): the helper binds to the measurement service again. */
public final class MeasurementTask implements Runnable {
    final DatabaseHelper helper;

    /**
     * kind is not stored; run() always reconnects and must run on the worker.
     */
    public MeasurementTask(DatabaseHelper helper, int kind) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.connect();
    }
}
