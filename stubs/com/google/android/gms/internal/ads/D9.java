// Stand-in for the Google Mobile Ads SDK's completion callback D9; not the real library.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import java.util.List;

public interface D9 {
    void p2(List<?> results) throws RemoteException;
}
