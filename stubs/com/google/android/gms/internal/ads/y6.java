/*
 * Stand-in for the Google Mobile Ads SDK: its log.
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

public class y6 {
    private static final String TAG = "Ads";

    public static void d(String message) {
        Log.e(TAG, message);
    }

    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
