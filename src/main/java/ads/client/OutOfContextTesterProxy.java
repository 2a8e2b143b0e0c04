/*
 * Wraps a binder as an OutOfContextTester; setTestContexts sends the string and both wrappers in
 * one parcel.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.a_2;
import com.google.android.gms.internal.ads.c_2;
import wrapper.ObjectWrapper;

public final class OutOfContextTesterProxy extends a_2 implements OutOfContextTester {
    OutOfContextTesterProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOutOfContextTester");
    }

    @Override
    public final void setTestContexts(String str, ObjectWrapper objectWrapper, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel obtainParcel = M2();
        // The order (string, first wrapper, second wrapper) must match what the receiver reads.
        obtainParcel.writeString(str);
        c_2.g(obtainParcel, objectWrapper);
        c_2.g(obtainParcel, objectWrapper2);
        // No reply parcel is read, and the method returns nothing.
        O2(1, obtainParcel);
    }
}
