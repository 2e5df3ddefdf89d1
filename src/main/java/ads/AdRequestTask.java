package ads;

// An ad request with the listener it reports to (kind 25).
public final class AdRequestTask {
    public final AdListener listener;

    /**
     * The listener is fixed at construction and never replaced.
     */
    public AdRequestTask(AdListener listener) {
        this.listener = listener;
    }
}
