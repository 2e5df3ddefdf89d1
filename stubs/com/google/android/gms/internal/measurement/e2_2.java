// Stand-in for the measurement SDK's holder of the application Context; not the real library.
package com.google.android.gms.internal.measurement;

import android.content.Context;

public final class e2_2 {
    public static Context a_3;
}
