package ads;

import android.os.RemoteException;

// The caller's listener for ad load results.
public interface AdListener {
    /**
     * Declared to throw RemoteException, so every caller must handle it.
     */
    void onAdFailedToLoad(int errorCode) throws RemoteException;
}
