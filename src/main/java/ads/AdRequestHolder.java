package ads;

// Holds the request that owns the listener (kind 24).
public final class AdRequestHolder {
    public final AdRequestTask owner;

    /**
     * Keeps the owning request as passed; null is not checked.
     */
    public AdRequestHolder(AdRequestTask owner) {
        this.owner = owner;
    }
}
