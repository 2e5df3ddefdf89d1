// Stand-in for the Google Mobile Ads SDK's remote callback wc; not the real library.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface wc {
    void y(int code) throws RemoteException;
}
