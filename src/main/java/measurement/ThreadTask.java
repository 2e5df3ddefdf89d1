package measurement;

/** Kind 3 (the only one): records the trigger registration in the settings store. */
public final class ThreadTask implements Runnable {
    final TriggerManager triggers;

    public ThreadTask(TriggerManager triggers, int kind) {
        this.triggers = triggers;
    }

    @Override
    public void run() {
        // Stores the current clock time, overwriting any earlier registration time.
        triggers.host.prefs.edit().putLong("trigger_registered_at", triggers.host.clock.millis()).apply();
    }
}
