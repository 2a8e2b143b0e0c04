/*
 * Asks a remote creator, reached through the constructor's binder, for a tester and turns the
 * returned binder into an OutOfContextTester. If the binder's object lives in this process, that
 * object is used directly; otherwise it is wrapped in an OutOfContextTesterProxy. A reply without
 * a binder yields null.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.a_2;
import com.google.android.gms.internal.ads.c_2;
import com.google.android.gms.internal.ads.j3_2;
import wrapper.ObjectWrapper;

public final class OutOfContextTesterCreatorProxy extends a_2 {
    OutOfContextTesterCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
    }

    public final OutOfContextTester createOutOfContextTester(ObjectWrapper objectWrapper, j3_2 adManagerParams, int i) throws RemoteException {
        Parcel obtainParcel = M2();
        // The parcel carries the wrapper, then params, then the fixed int, in the order the
        // receiver reads them.
        c_2.g(obtainParcel, objectWrapper);
        c_2.g(obtainParcel, adManagerParams);
        // always sends this fixed value; the passed-in i is ignored
        obtainParcel.writeInt(223712000);
        Parcel transactForResult = N2(1, obtainParcel);
        IBinder readStrongBinder = transactForResult.readStrongBinder();
        OutOfContextTester outOfContextTesterProxy;
        if (readStrongBinder == null) {
            outOfContextTesterProxy = null;
        } else {
            // Returns the local object only when the binder belongs to this process and was
            // attached under this descriptor, the same string OutOfContextTesterProxy uses.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTester");
            if (queryLocalInterface instanceof OutOfContextTester) {
                outOfContextTesterProxy = (OutOfContextTester) queryLocalInterface;
            } else {
                outOfContextTesterProxy = new OutOfContextTesterProxy(readStrongBinder);
            }
        }
        // Recycled only after the binder has been read from it.
        transactForResult.recycle();
        return outOfContextTesterProxy;
    }
}
