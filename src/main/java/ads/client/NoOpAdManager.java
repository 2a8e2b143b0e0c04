/*
 * Ad manager built on AdManagerStub that ignores every setter and load call except setAdListener,
 * whose listener it keeps in a private field that package code reads through the static
 * getListener. getSession and createSession each build a new AdSessionImpl bound to this manager
 * on every call.
 */
package ads.client;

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

public final class NoOpAdManager extends AdManagerStub {
    /**
     * The only state; each setAdListener call replaces it, and nothing clears it.
     */
    private AdListener listener;

    @Override
    public final void setAdListener(AdListener adListener) throws RemoteException {
        this.listener = adListener;
    }

    @Override
    public final void loadAdWithSize(r1_2 adManagerRequest, AdSize adSize) throws RemoteException {
    }

    @Override
    public final void setNativeAdListener(u1_2 nativeAdListener) throws RemoteException {
    }

    @Override
    public final void setAdChannelListener(ChannelListener channelListener) throws RemoteException {
    }

    @Override
    public final void setAdManagerListener(i1_2 adManagerListener) throws RemoteException {
    }

    @Override
    public final void setAdImpressionListener(ImpressionListener impressionListener) throws RemoteException {
    }

    @Override
    public final void setAdStateListener(AdEventListener adEventListener) throws RemoteException {
    }

    @Override
    public final void setVideoAdOptions(m0_2 videoAdOptions) throws RemoteException {
    }

    @Override
    public final void setAdPlayListener(f1_2 adPlayListener) throws RemoteException {
    }

    @Override
    public final void setAdVerificationListener(b3_2 adVerificationListener) throws RemoteException {
    }

    @Override
    public final AdSession getSession() throws RemoteException {
        // No caching: each call returns a distinct AdSessionImpl, so callers comparing sessions by
        // identity see different objects.
        return new AdSessionImpl(this, null);
    }

    /**
     * Gives the same result as getSession, but it is not an override and declares no
     * RemoteException, so package code can call it without a try block.
     */
    public final AdSession createSession() {
        return new AdSessionImpl(this, null);
    }

    @Override
    public final void setAdRenderListener(x2_2 adRenderListener) throws RemoteException {
    }

    @Override
    public final void setMediationCallback(String str, o1_2 mediationCallback, l1_2 mediationListener) throws RemoteException {
    }

    /**
     * Static accessor that gives package code the private listener, which is null until
     * setAdListener runs.
     */
    static AdListener getListener(NoOpAdManager noOpAdManager) {
        return noOpAdManager.listener;
    }
}
