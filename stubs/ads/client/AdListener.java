/*
 * Stand-in for the Google Mobile Ads SDK: the listener told when a load fails. No ad is ever
 * served.
 */
package ads.client;

import android.os.RemoteException;

public interface AdListener {
    void onAdFailedToLoad(int errorCode) throws RemoteException;
}
