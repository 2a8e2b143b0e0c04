/*
 * Stand-in for the Google Mobile Ads SDK: the local binder base of an ad manager. No ad is ever
 * served.
 */
package ads.client;

import android.os.Binder;
import android.os.IBinder;

public abstract class AdManagerLiteStub extends Binder implements AdManager {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
