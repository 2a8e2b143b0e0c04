/*
 * Asks a remote creator, reached through the binder given to the constructor, to build an ad
 * manager, and returns the raw binder from the reply, which callers must wrap themselves.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.a_2;
import com.google.android.gms.internal.ads.c_2;
import com.google.android.gms.internal.ads.j3_2;
import wrapper.ObjectWrapper;

public final class AdManagerCreatorProxy extends a_2 {
    AdManagerCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdManagerCreator");
    }

    public final IBinder createAdManager(ObjectWrapper objectWrapper, AdSize adSize, String str, j3_2 adManagerParams, int i, int i2) throws RemoteException {
        Parcel obtainParcel = M2();
        // Arguments go into the parcel in this order: wrapper, size, string, params, the fixed
        // int, then i2; the receiving side reads them back in the same order.
        c_2.g(obtainParcel, objectWrapper);
        c_2.e(obtainParcel, adSize);
        obtainParcel.writeString(str);
        c_2.g(obtainParcel, adManagerParams);
        // always sends this fixed value; the passed-in i is ignored
        obtainParcel.writeInt(223712000);
        obtainParcel.writeInt(i2);
        Parcel transactForResult = N2(2, obtainParcel);
        // Null if the reply carries no binder; it is read before the reply is recycled.
        IBinder readStrongBinder = transactForResult.readStrongBinder();
        transactForResult.recycle();
        return readStrongBinder;
    }
}
