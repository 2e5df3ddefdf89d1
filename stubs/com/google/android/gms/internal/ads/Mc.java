// Stand-in for the Google Mobile Ads reference cleaner (com.google.android.gms.internal.ads.Mc); not the real library.
package com.google.android.gms.internal.ads;

import java.lang.ref.ReferenceQueue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import refs.TrackedReference;

public class Mc {
    public final ReferenceQueue<Object> y = new ReferenceQueue<>();
    // Keeps the references reachable until they are cleaned up.
    public final Set<TrackedReference> live = ConcurrentHashMap.newKeySet();

    public TrackedReference a(Object referent, Runnable cleanup) {
        TrackedReference ref = new TrackedReference(referent, y, cleanup);
        live.add(ref);
        return ref;
    }

    public void c(TrackedReference ref) {
        live.remove(ref);
        ref.clear();
        ref.cleanup.run();
    }
}
