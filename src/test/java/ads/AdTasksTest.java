/*
 * Checks TaskRunner kinds 24 to 27 against ad listeners and callbacks. Normal runs deliver fixed
 * values. A RemoteException is caught and logged under the Ads tag. Null callbacks are skipped
 * without any log.
 */
package ads;

import static org.junit.Assert.assertEquals;

import android.os.RemoteException;
import com.google.android.gms.internal.ads.D9;
import com.google.android.gms.internal.ads.wc;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import task.dispatch.TaskRunner;

@RunWith(RobolectricTestRunner.class)
public class AdTasksTest {
    /**
     * Kinds 24 and 25 both reach the listener, 24 through an extra AdRequestHolder; 26 reaches the
     * callback and 27 the remote object.
     */
    static void runKinds24To27(AdListener listener, D9 callback, wc remote) {
        new TaskRunner(new AdRequestHolder(new AdRequestTask(listener)), 24).run();
        new TaskRunner(new AdRequestTask(listener), 25).run();
        new TaskRunner(new AdCompleteTask(callback), 26).run();
        new TaskRunner(remote, 27).run();
    }

    @Test
    public void callbacksAreNotified() {
        List<Object> got = new ArrayList<>();
        runKinds24To27(got::add, got::add, got::add);
        // The listener gets code 1 twice, the callback an empty list and the remote object 1.
        assertEquals(List.of(1, 1, List.of(), 1), got);
    }

    @Test
    public void remoteExceptionsAreLoggedAndMissingCallbacksSkipped() {
        runKinds24To27(code -> { throw new RemoteException(); }, results -> { throw new RemoteException(); },
                code -> { throw new RemoteException(); });
        runKinds24To27(null, null, null);
        String logged = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            logged += item.type + item.msg + (item.throwable instanceof RemoteException) + "|";
        }
        // In android.util.Log, type 5 is WARN and 6 is ERROR. The null run adds no entries, so
        // only the four throwing calls are logged.
        String load = "5Could not notify onAdFailedToLoad event.true|";
        assertEquals(load + load + "5Could not notify onComplete event.true|6#007 Could not call remote method.true|", logged);
    }
}
