/*
 * Stand-in for the Google Mobile Ads SDK: an object wrapped as a local binder so it can be passed
 * across a binder call.
 */
package wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * This stub keeps no wrapped object and offers no wrap or unwrap, unlike the real ObjectWrapper,
 * which holds the object it wraps.
 */
public final class ObjectWrapper extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
