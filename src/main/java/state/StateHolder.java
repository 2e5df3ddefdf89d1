package state;

// Holds a value that TaskRunner kind 0 reads.
public class StateHolder {
    /**
     * A plain field with no locking: write it before the task runs.
     */
    public Object value;
}
