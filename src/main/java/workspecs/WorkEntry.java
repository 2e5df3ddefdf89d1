package workspecs;

// A stored work entry: its id and whether it needs a network connection.
public final class WorkEntry {
    public final String id;
    /**
     * When true, the tracked worker retries if no network is active.
     */
    public final boolean needsNetwork;

    public WorkEntry(String id, boolean needsNetwork) {
        this.id = id;
        this.needsNetwork = needsNetwork;
    }
}
