package wakelock;

import android.content.Context;
import android.os.PowerManager;

// Reference-counted wrapper of a platform partial wake lock.
public class WakeLockHolder {
    public final Object lock = new Object();
    public final String tag;
    public final PowerManager.WakeLock wakeLock;
    public int refCount;

    public WakeLockHolder(Context context, String tag) {
        this.tag = tag;
        wakeLock = context.getSystemService(PowerManager.class).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
        // With platform counting off, one release() frees the lock however many acquires came
        // before; refCount does the counting.
        wakeLock.setReferenceCounted(false);
    }

    public void release() {
        synchronized (lock) {
            // Only the step from 1 to 0 releases the platform lock.
            if (--refCount == 0) {
                wakeLock.release();
            }
        }
    }

    // Forgets all outstanding acquisitions; the platform lock stays as it is.
    public void clearAll() {
        synchronized (lock) {
            refCount = 0;
        }
    }

    public boolean isHeld() {
        return wakeLock.isHeld();
    }
}
