package observers;

// Animation info slots of a fragment (built as kind 5).
public final class ObserverWrapper {
    /**
     * The four slots are public and start null; nothing here sets them.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object extra;

    public ObserverWrapper(int kind, boolean active) {
    }
}
