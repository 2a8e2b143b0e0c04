/*
 * Shows banner and interstitial ads for one activity by trying ad sources in a fixed order until
 * one reports success. showBanner starts with failBanner, which reports failure at once, so it
 * moves on to loadAdMobBanner and, if that fails, to loadStartAppBanner. showInterstitial runs the
 * same way through failAd, loadAdMobInterstitial and loadStartAppAd, with a progress dialog shown
 * until the chain ends. Each loader wraps its callback so it fires at most once, and each next
 * step starts only after the previous one reports failure. The StartApp ad object is created in
 * the constructor and receives resume, pause and instance-state events through the activity
 * lifecycle callbacks this class implements.
 */
package ads;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import b0.g_2;
import b0.i_2;

import c0.a_2;
import c0.c_2;

import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class AdManager implements Application.ActivityLifecycleCallbacks {
    private StartAppAd startAppAd;
    Activity activity;

    //Admob Ids
    private String bannerAdUnitId = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    private String interstitialAdUnitId = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    private String testAdUnitId = "YOUR_ADMOB_TEST_AD_UNIT_ID";

    /**
     * Read only by the constructor, so it must hold its final value before an AdManager is built.
     */
    private String startAppId = "YOUR_STARTAPP_APP_ID";
    private String nativeBannerPlacementId = "YOUR_NATIVE_BANNER_PLACEMENT_ID";
    private String interstitialPlacementId = "YOUR_INTERSTITIAL_PLACEMENT_ID";

    /**
     * view is the loaded banner view, or null for interstitials and for failBanner; success is
     * false when a step could not load or show its ad.
     */
    public interface AdCallback {
        void onResult(View view, boolean success);
    }
    private ProgressDialog progressDialog;
    /**
     * Wall-clock millis of the last interstitial attempt that passed the 2-second guard; starting
     * at 0 lets the first call through.
     */
    private long lastShowTime = 0;


    /**
     * The dialog cannot be cancelled by the user, so only the interstitial chain closes it.
     * StartAppSDK.init runs before the StartAppAd is created.
     */
    public AdManager(Activity activity) {
        this.activity = activity;

        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        StartAppSDK.init(activity, startAppId, false);
        startAppAd = new StartAppAd(activity);
    }




    /**
     * Scales by densityDpi over the 160-dpi baseline, e.g. densityDpi 480 gives a factor of 3, so
     * 20 dp becomes 60 px.
     */
    public static float dpToPx(float dp, Context context){
        return dp * ((float)context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }


    /**
     * Clears the container and adds the i_2 view before loading; j reports success, c reports
     * failure, and the other listener methods do nothing.
     */
    private void loadAdMobBanner(AdCallback callback, ViewGroup container){

        container.removeAllViews();

        i_2 adView = new i_2(container.getContext());
        adView.setAdSize(g_2.o);
        adView.setAdUnitId(bannerAdUnitId);

        container.addView(adView);


        adView.setAdListener(new b0.c_2() {

            // Keeps the callback to one call even if j or c fires again later for the same view.
            boolean done = false;




            @Override
            public void j() {
                notifyResult(adView, true);
            }

            @Override
            public void c(b0.m_2 error) {
                notifyResult(adView, false);
            }

            @Override
            public void i() {
            }

            @Override
            public void h() {
            }

            @Override
            public void a() {
            }

            @Override
            public void f() {
            }

            private void notifyResult(View view, boolean success) {
                if(!done) {
                    done = true;
                    if(callback != null)
                        callback.onResult(view, success);
                }
            }
        });

        // The load starts only after the listener is attached, so no result can arrive unheard.
        adView.b(new b0.f_2.a_2().c());
    }

    /**
     * callback may be null, since onStartAppBannerFallback passes null; notifyResult checks for
     * it.
     */
    private void loadStartAppBanner(AdCallback callback, ViewGroup container){
        container.removeAllViews();
        Banner startAppBanner = new Banner(container.getContext(), new BannerListener() {
            boolean done = false;

            private void notifyResult(View view, boolean success) {
                if(!done) {
                    done = true;
                    if(callback != null)
                        callback.onResult(view, success);
                }
            }
            @Override
            public void onReceiveAd(View view) {
                notifyResult(view, true);

            }

            @Override
            public void onFailedToReceiveAd(View view) {
                notifyResult(view, false);

            }

            @Override
            public void onImpression(View view){

            }
            @Override
            public void onClick(View view){

            }
        });

        // Three 1 ms animations shrink the banner to 60% on both axes and then shift it down. All
        // of this happens before the banner is added to the container.
        ObjectAnimator scaler = ObjectAnimator.ofFloat(startAppBanner, "scaleY", 1, 0.6f);
        scaler.setDuration(1);
        scaler.start();

        scaler = ObjectAnimator.ofFloat(startAppBanner, "scaleX", 1, 0.6f);
        scaler.setDuration(1);
        scaler.start();

        // 20 dp in pixels, e.g. 60 px at densityDpi 480; the banner's current top is subtracted
        // from it to get the shift.
        float scaledHeight = dpToPx(20, activity);

        scaler = ObjectAnimator.ofFloat(startAppBanner, "translationY",  scaledHeight - startAppBanner.getTop());
        scaler.setDuration(1);
        scaler.start();


        // Wraps the banner's own size and centres it horizontally; -1 is the value RelativeLayout
        // rules use for true.
        RelativeLayout.LayoutParams adBannerParameters = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        adBannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        container.addView(startAppBanner, adBannerParameters);
    }


    /**
     * InterstitialCallback reports failure on a load error. Once loaded, it shows the ad on this
     * activity and reports success on dismissal or failure if the ad cannot be shown.
     */
    private void loadAdMobInterstitial(AdCallback callback){


        c_2.e(activity, interstitialAdUnitId, new a_2.a_3().c(),
                new InterstitialCallback(this, callback));
    }


    /**
     * Shows the ad as soon as it loads. Success is reported only when the ad is hidden, so the
     * caller resumes after the user closes it; a failed load or a failed display reports failure.
     */
    private void loadStartAppAd(AdCallback callback){

        startAppAd.loadAd(new AdEventListener() {
            boolean done = false;
            private void report(boolean success) {
                if(!done) {
                    done = true;
                    if(callback != null)
                        callback.onResult(null, success);
                }
            }

            @Override
            public void onReceiveAd(Ad ad) {
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(Ad ad) {
                        report(true);
                    }

                    @Override
                    public void adDisplayed(Ad ad) {

                    }

                    @Override
                    public void adClicked(Ad ad) {

                    }

                    @Override
                    public void adNotDisplayed(Ad ad) {
                        report(false);
                    }

                });

            }
            @Override
            public void onFailedToReceiveAd(Ad ad) {
                report(false);
            }
        });
    }


    /**
     * Reports failure synchronously without loading anything, so showBanner moves straight on to
     * the next source; container is not used.
     */
    private void failBanner(AdCallback callback, ViewGroup container){
        if(callback != null)
            callback.onResult(null, false);
    }

    private void failAd(AdCallback callback){
        if(callback != null)
            callback.onResult(null, false);
    }

    /**
     * Each step hands its result to the next fallback, which acts only on failure: failBanner,
     * then loadAdMobBanner, then loadStartAppBanner.
     */
    public void showBanner(ViewGroup container){
        failBanner( (view, success) -> onAdMobBannerFallback(container, view, success), container);
    }


    private void onAdMobBannerFallback(ViewGroup container, View view, boolean success){
        if(!success){
            loadAdMobBanner( (innerView, innerSuccess) -> onStartAppBannerFallback(container, innerView, innerSuccess), container);
        }
    }
    /**
     * Last banner step; it passes a null callback because nothing follows it.
     */
    private void onStartAppBannerFallback(ViewGroup container, View view, boolean success){

        if(!success){
            loadStartAppBanner(null, container);
        }
    }



    /**
     * A call within 2000 ms of the last attempt reports success at once without showing anything.
     * For example, with an attempt at t=10000 and a call at t=11500, 1500 < 2000. lastShowTime is
     * set before the chain runs, so failed attempts also open the window.
     */
    public void showInterstitial(AdCallback callback ) {

        if (System.currentTimeMillis() - lastShowTime < 2000)
        {
            callback.onResult(null, true);
            return;
        }

        progressDialog.show();

        lastShowTime = System.currentTimeMillis();

        failAd(new AdCallback() {

            // Makes complete run once, so the dialog is cancelled and the caller notified exactly
            // once when the chain ends.
            boolean done = false;
            private void complete(boolean success) {
                if(!done) {
                    progressDialog.cancel();
                    done = true;
                    if(callback != null)
                        callback.onResult(null, success);
                }
            }

            @Override
            public void onResult(View view, boolean success) {
                if(!success){
                    // Order: loadAdMobInterstitial, then loadStartAppAd; the first success ends
                    // the chain.
                    loadAdMobInterstitial((innerView, innerSuccess) -> onAdMobInterstitialResult(innerView, innerSuccess));
                }
                else
                {
                    complete(true);
                }
            }
            private void onAdMobInterstitialResult(View view, boolean success){
                if(!success){
                    loadStartAppAd((innerView, innerSuccess) -> onStartAppAdResult(innerView, innerSuccess));
                }
                else
                {
                    complete(true);
                }
            }


            // Last source: its result, success or failure, ends the chain.
            private void onStartAppAdResult(View view, boolean success){
                complete(success);
            }

        });
    }

    /**
     * Restores the StartApp ad's state only when the activity is being recreated from a saved
     * bundle.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        if (null != savedInstanceState)
            startAppAd.onRestoreInstanceState(savedInstanceState);

    }

    /**
     * Resume, pause and save-state events go straight to the StartApp ad object; the other
     * lifecycle events are ignored.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        startAppAd.onResume();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        startAppAd.onPause();

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        startAppAd.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Both ids are read at each load call, so a new value takes effect from the next banner or
     * interstitial load.
     */
    public void setBannerAdUnitId(String bannerAdUnitId) {
        this.bannerAdUnitId = bannerAdUnitId;
    }

    public void setInterstitialAdUnitId(String interstitialAdUnitId) {
        this.interstitialAdUnitId = interstitialAdUnitId;
    }
}
