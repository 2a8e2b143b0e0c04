/*
 * Stand-in for the StartApp SDK: the banner view; its load fails once it is on the main looper. No ad is ever served: every load fails.
 */
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {
    public Banner(Context context, BannerListener listener) {
        super(context);
        post(() -> listener.onFailedToReceiveAd(this));
    }
}
