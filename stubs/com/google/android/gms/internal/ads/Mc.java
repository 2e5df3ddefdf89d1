// Stand-in for the Google Mobile Ads reference cleaner (com.google.android.gms.internal.ads.Mc); not the real library.
package com.google.android.gms.internal.ads;

import java.lang.ref.ReferenceQueue;

import refs.TrackedReference;

public class Mc {
    public final ReferenceQueue<Object> y = new ReferenceQueue<>();

    public void c(TrackedReference ref) {
        ref.clear();
        ref.cleanup.run();
    }
}
