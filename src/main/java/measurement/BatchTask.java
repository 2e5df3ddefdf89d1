package measurement;

/** Kind 2 (the only one): hands the schedule request to the helper. */
public final class BatchTask implements Runnable {
    final DatabaseHelper helper;
    final ScheduleRequest request;

    /**
     * kind is not stored, so every instance sends the request on run.
     */
    public BatchTask(DatabaseHelper helper, ScheduleRequest request, int kind) {
        this.helper = helper;
        this.request = request;
    }

    @Override
    public void run() {
        helper.send(request);
    }
}
