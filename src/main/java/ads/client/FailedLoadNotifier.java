/*
 * LightweightAdManager.loadAdRequest hands this Runnable to s6.b.post; when run, it reports
 * onAdFailedToLoad(1) to the manager's listener and passes any RemoteException to y6.h instead of
 * throwing it.
 */
package ads.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.y6;

final class FailedLoadNotifier implements Runnable {
    final LightweightAdManager manager;

    FailedLoadNotifier(LightweightAdManager lightweightAdManager) {
        this.manager = lightweightAdManager;
    }

    @Override
    public final void run() {
        // The listener is read when this runs, not when it is posted, so a listener set after
        // loadAdRequest is still used; with none set, nothing happens.
        if (LightweightAdManager.getListener(this.manager) != null) {
            try {
                LightweightAdManager.getListener(this.manager).onAdFailedToLoad(1);
            } catch (RemoteException e) {
                y6.h("Could not notify onAdFailedToLoad event.", e);
            }
        }
    }
}
