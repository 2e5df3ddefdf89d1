/*
 * Answers constraint checks from the last list given to replace(). The list starts empty, so every
 * id counts as unmet until a list arrives.
 */
package constraints;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.Executor;

import workspecs.WorkEntry;

// Tracks work entries and tells whether an entry's constraint holds on the device.
public final class ConstraintsChecker {
    private final Context context;
    private List<WorkEntry> tracked = List.of();

    public ConstraintsChecker(Context context, Executor taskExecutor, Object callback) {
        this.context = context;
    }

    public void replace(List<WorkEntry> entries) { tracked = entries; }

    /**
     * Only the first entry with a matching id decides. An entry with no network need is met at
     * once, one with that need needs a connected active network, and an unknown id is unmet.
     */
    public boolean areMet(String id) {
        for (WorkEntry entry : tracked) {
            if (entry.id.equals(id)) {
                NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
                return !entry.needsNetwork || network != null && network.isConnected();
            }
        }
        return false;
    }
}
