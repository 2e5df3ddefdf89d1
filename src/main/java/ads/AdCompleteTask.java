package ads;

import com.google.android.gms.internal.ads.D9;

// Holds the callback told that loading completed (kind 26).
public final class AdCompleteTask {
    public final D9 callback;

    /**
     * Keeps the callback as passed; null is not checked.
     */
    public AdCompleteTask(D9 callback) {
        this.callback = callback;
    }
}
