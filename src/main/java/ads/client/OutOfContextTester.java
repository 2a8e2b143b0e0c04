/*
 * Binder interface with a single call that hands a string and two wrapped objects to the tester.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.ObjectWrapper;

public interface OutOfContextTester extends IInterface {
    public abstract void setTestContexts(String str, ObjectWrapper objectWrapper, ObjectWrapper objectWrapper2) throws RemoteException;
}
