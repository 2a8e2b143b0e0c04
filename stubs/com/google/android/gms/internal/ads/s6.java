/*
 * Stand-in for the Google Mobile Ads SDK: its main-thread handler.
 */
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public class s6 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
