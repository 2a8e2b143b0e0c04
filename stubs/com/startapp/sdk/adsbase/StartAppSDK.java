/*
 * Stand-in for the StartApp SDK: its start-up. No ad is ever served: every load fails.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
