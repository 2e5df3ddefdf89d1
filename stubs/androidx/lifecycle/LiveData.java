// Stand-in for androidx.lifecycle.LiveData (the members TaskRunner kind 23 uses); not the real library.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import task.dispatch.TaskRunner;

public class LiveData {
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;
    public volatile Object mData;
    public int mVersion;
    public final List<Consumer<Object>> observers = new CopyOnWriteArrayList<>();

    public static void assertMainThread(String method) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke " + method + " on a background thread");
        }
    }

    // Sets the value on the main thread later; posts made before that only replace the pending value.
    public void postValue(Object value) {
        boolean post;
        synchronized (mDataLock) {
            post = mPendingData == NOT_SET;
            mPendingData = value;
        }
        if (post) {
            new Handler(Looper.getMainLooper()).post(new TaskRunner(this, 23));
        }
    }

    // Hands mData to the initiator, or to every observer when it is null.
    public void dispatchingValue(Consumer<Object> initiator) {
        // Unlike LiveData, this stub skips the active-state and version checks before notifying.
        for (Consumer<Object> observer : initiator == null ? observers : List.of(initiator)) {
            observer.accept(mData);
        }
    }
}
