/*
 * Defines the binder contract for an ad manager: lifecycle calls, several ways to load an ad,
 * showing it, and setters and getters for listeners, callbacks, size, unit id and options. Because
 * it extends IInterface, callers use the same methods whether the implementation answers
 * in-process, as LightweightAdManager does, or sits behind a binder. Setters pair with getters for
 * the ad listener, size, unit id and app event listener, but an implementation need not return
 * what was set.
 */
package ads.client;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.a0_2;
import com.google.android.gms.internal.ads.d6;
import com.google.android.gms.internal.ads.g_2;
import com.google.android.gms.internal.ads.t5;
import com.google.android.gms.internal.ads.w5;
import wrapper.ObjectWrapper;

/**
 * Every method throws RemoteException because an implementation may sit behind a binder in another
 * process.
 */
public interface AdManager extends IInterface {
    public abstract void destroy() throws RemoteException;

    public abstract void pause() throws RemoteException;

    public abstract boolean isLoading() throws RemoteException;

    public abstract void resume() throws RemoteException;

    public abstract void setContextWrapper(ObjectWrapper objectWrapper) throws RemoteException;

    /**
     * One of three load entry points, alongside loadAdRequest and loadAdWithCallback;
     * LightweightAdManager ignores this one entirely.
     */
    public abstract void loadAd(w5 loadRequest, String str) throws RemoteException;

    /**
     * LightweightAdManager keeps only this listener and uses it to report a failed load after
     * loadAdRequest.
     */
    public abstract void setAdListener(AdListener adListener) throws RemoteException;

    public abstract boolean isReady() throws RemoteException;

    public abstract void setAdMetadataListener(AdMetadataListener adMetadataListener) throws RemoteException;

    public abstract void setAdSize(AdSize adSize) throws RemoteException;

    public abstract void setManualImpressionsEnabled(boolean enabled) throws RemoteException;

    public abstract void setVideoOptions(VideoOptions videoOptions) throws RemoteException;

    /**
     * LightweightAdManager returns false here and later reports onAdFailedToLoad(1) through the
     * listener from setAdListener, so callers should watch the listener as well as the result.
     */
    public abstract boolean loadAdRequest(AdRequest adRequest) throws RemoteException;

    public abstract void setAdEventListener(AdEventListener adEventListener) throws RemoteException;

    public abstract void setVideoListener(VideoListenerCallback videoListenerCallback) throws RemoteException;

    public abstract void setAdClickListener(AdClickListener adClickListener) throws RemoteException;

    /**
     * May return null even after setAdListener; LightweightAdManager does.
     */
    public abstract AdListener getAdListener() throws RemoteException;

    public abstract AdSize getAdSize() throws RemoteException;

    public abstract ObjectWrapper getAdContext() throws RemoteException;

    public abstract void loadAdWithCallback(AdRequest adRequest, AdRequestCallback adRequestCallback) throws RemoteException;

    public abstract void setAdSender(g_2 adSender) throws RemoteException;

    /**
     * Callers must handle null, which LightweightAdManager returns.
     */
    public abstract VideoController getVideoController() throws RemoteException;

    public abstract void setAdUnitId(String adUnitId) throws RemoteException;

    public abstract void setAdEventCallback(AdEventCallback adEventCallback) throws RemoteException;

    public abstract void setCorrelator(a0_2 correlator) throws RemoteException;

    public abstract AppEventListener getAppEventListener() throws RemoteException;

    public abstract InAppPurchaseListener getInAppPurchaseListener() throws RemoteException;

    public abstract void setAdMetadataCallback(AdMetadataCallback adMetadataCallback) throws RemoteException;

    public abstract String getMediationAdapterClassName() throws RemoteException;

    /**
     * LightweightAdManager returns a fresh empty Bundle rather than null.
     */
    public abstract Bundle getAdMetadata() throws RemoteException;

    public abstract void setRawAdListener(t5 rawAdListener) throws RemoteException;

    public abstract String getAdUnitId() throws RemoteException;

    public abstract void showAd() throws RemoteException;

    public abstract void stopLoading() throws RemoteException;

    public abstract void setImmersiveMode(boolean enabled) throws RemoteException;

    public abstract String getMediationAdapterName() throws RemoteException;

    public abstract void setAdLoadingListener(d6 adLoadingListener) throws RemoteException;

    public abstract void setAdLabel(String str) throws RemoteException;

    public abstract void setAppEventListener(AppEventListener appEventListener) throws RemoteException;

    public abstract void setRewardListener(RewardListener rewardListener) throws RemoteException;
}
