/*
 * Stand-in for the Google Mobile Ads SDK: the local binder base of the ad loader manager. No ad is
 * ever served.
 */
package ads.client;

import android.os.Binder;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.b3_2;
import com.google.android.gms.internal.ads.f1_2;
import com.google.android.gms.internal.ads.i1_2;
import com.google.android.gms.internal.ads.l1_2;
import com.google.android.gms.internal.ads.m0_2;
import com.google.android.gms.internal.ads.o1_2;
import com.google.android.gms.internal.ads.r1_2;
import com.google.android.gms.internal.ads.u1_2;
import com.google.android.gms.internal.ads.x2_2;
import listeners.ChannelListener;
import listeners.ImpressionListener;

/**
 * Unlike the SDK's binder stubs, this one does not override onTransact, so a transaction sent to
 * it gets Binder's default handling and none of the methods below is called from across the
 * binder.
 */
public abstract class AdManagerStub extends Binder {
    public abstract void setAdListener(AdListener adListener) throws RemoteException;

    public abstract void loadAdWithSize(r1_2 adManagerRequest, AdSize adSize) throws RemoteException;

    public abstract void setNativeAdListener(u1_2 nativeAdListener) throws RemoteException;

    public abstract void setAdChannelListener(ChannelListener channelListener) throws RemoteException;

    public abstract void setAdManagerListener(i1_2 adManagerListener) throws RemoteException;

    public abstract void setAdImpressionListener(ImpressionListener impressionListener) throws RemoteException;

    public abstract void setAdStateListener(AdEventListener adEventListener) throws RemoteException;

    public abstract void setVideoAdOptions(m0_2 videoAdOptions) throws RemoteException;

    public abstract void setAdPlayListener(f1_2 adPlayListener) throws RemoteException;

    public abstract void setAdVerificationListener(b3_2 adVerificationListener) throws RemoteException;

    public abstract AdSession getSession() throws RemoteException;

    public abstract void setAdRenderListener(x2_2 adRenderListener) throws RemoteException;

    public abstract void setMediationCallback(String str, o1_2 mediationCallback, l1_2 mediationListener) throws RemoteException;
}
