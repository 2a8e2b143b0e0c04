/*
 * Ad manager whose calls mostly do nothing: setters are ignored, getters return null or false, and
 * getAdMetadata returns an empty Bundle. Only setAdListener keeps state. loadAdRequest uses that
 * state by logging a message, posting a FailedLoadNotifier that later tells the listener the load
 * failed, and returning false.
 */
package ads.client;

import android.os.Bundle;

import com.google.android.gms.internal.ads.a0_2;
import com.google.android.gms.internal.ads.d6;
import com.google.android.gms.internal.ads.g_2;
import com.google.android.gms.internal.ads.s6;
import com.google.android.gms.internal.ads.t5;
import com.google.android.gms.internal.ads.w5;
import com.google.android.gms.internal.ads.y6;
import wrapper.ObjectWrapper;

public final class LightweightAdManager extends AdManagerLiteStub {
    /**
     * The only state. setAdListener writes it, FailedLoadNotifier reads it only through the static
     * getListener, and nothing clears it, destroy included.
     */
    private AdListener listener;

    @Override
    public final void pause() {
    }

    @Override
    public final void setRewardListener(RewardListener rewardListener) {
    }

    @Override
    public final AdListener getAdListener() {
        // Returns null even when setAdListener stored a listener; the field can be read only
        // through getListener.
        return null;
    }

    @Override
    public final void setCorrelator(a0_2 correlator) {
    }

    @Override
    public final void setRawAdListener(t5 rawAdListener) {
    }

    @Override
    public final void setManualImpressionsEnabled(boolean enabled) {
    }

    @Override
    public final void setAdClickListener(AdClickListener adClickListener) {
    }

    @Override
    public final VideoController getVideoController() {
        return null;
    }

    @Override
    public final void setVideoOptions(VideoOptions videoOptions) {
    }

    @Override
    public final void setVideoListener(VideoListenerCallback videoListenerCallback) {
    }

    @Override
    public final String getAdUnitId() {
        return null;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final AdSize getAdSize() {
        return null;
    }

    @Override
    public final String getMediationAdapterName() {
        return null;
    }

    @Override
    public final ObjectWrapper getAdContext() {
        return null;
    }

    @Override
    public final void setAdSize(AdSize adSize) {
    }

    @Override
    public final AppEventListener getAppEventListener() {
        return null;
    }

    @Override
    public final String getMediationAdapterClassName() {
        return null;
    }

    @Override
    public final void setAdLabel(String str) {
    }

    @Override
    public final void setAdEventCallback(AdEventCallback adEventCallback) {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final boolean loadAdRequest(AdRequest adRequest) {
        // The message goes to y6.d; the failure itself is reported through the posted notifier
        // rather than thrown.
        y6.d("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // Each call posts its own notifier, so repeated loads produce one failure report per call.
        s6.b.post(new FailedLoadNotifier(this));
        // false tells the caller the request was not taken; the listener is told separately by the
        // notifier.
        return false;
    }

    @Override
    public final void setContextWrapper(ObjectWrapper objectWrapper) {
    }

    /**
     * Unlike loadAdRequest, neither this nor loadAd posts a notifier, so neither the callback nor
     * the listener hears of the request.
     */
    @Override
    public final void loadAdWithCallback(AdRequest adRequest, AdRequestCallback adRequestCallback) {
    }

    @Override
    public final void showAd() {
    }

    @Override
    public final void setAdUnitId(String str) {
    }

    @Override
    public final void setAdEventListener(AdEventListener adEventListener) {
    }

    @Override
    public final void setAppEventListener(AppEventListener appEventListener) {
    }

    @Override
    public final void setAdMetadataCallback(AdMetadataCallback adMetadataCallback) {
    }

    @Override
    public final void stopLoading() {
    }

    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final void setImmersiveMode(boolean enabled) {
    }

    @Override
    public final void setAdListener(AdListener adListener) {
        // Replaces any earlier listener; null is accepted and makes later failure reports skip the
        // callback.
        this.listener = adListener;
    }

    @Override
    public final void loadAd(w5 loadRequest, String str) {
    }

    @Override
    public final InAppPurchaseListener getInAppPurchaseListener() {
        return null;
    }

    @Override
    public final void setAdMetadataListener(AdMetadataListener adMetadataListener) {
    }

    @Override
    public final Bundle getAdMetadata() {
        // Builds a new empty Bundle on each call, so callers need no null check and one caller's
        // changes never reach another.
        return new Bundle();
    }

    @Override
    public final void setAdLoadingListener(d6 adLoadingListener) {
    }

    @Override
    public final void setAdSender(g_2 adSender) {
    }

    @Override
    public final void destroy() {
    }

    /**
     * Static package-private accessor that lets FailedLoadNotifier read the private field; it
     * returns the field as it is, possibly null.
     */
    static AdListener getListener(LightweightAdManager lightweightAdManager) {
        return lightweightAdManager.listener;
    }
}
