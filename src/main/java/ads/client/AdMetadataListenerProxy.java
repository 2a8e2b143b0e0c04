/*
 * Wraps an IBinder as an AdMetadataListener, handing its interface descriptor to a_2; it adds no
 * calls.
 */
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.a_2;

public final class AdMetadataListenerProxy extends a_2 implements AdMetadataListener {
    AdMetadataListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdMetadataListener");
    }
}
