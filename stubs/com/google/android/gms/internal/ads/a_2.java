/*
 * Stand-in for the Google Mobile Ads SDK: the base of its binder proxies. It writes the interface
 * token and transacts with whatever binder it is given, so it works against a real Binder.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected a_2(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * A new request parcel that starts with the interface token.
     */
    protected final Parcel M2() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Sends the request and returns the reply, past its exception header; the request is
     * recycled.
     */
    protected final Parcel N2(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    /**
     * Sends the request when no reply is read.
     */
    protected final void O2(int code, Parcel data) throws RemoteException {
        N2(code, data).recycle();
    }
}
