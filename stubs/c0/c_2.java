/*
 * Stand-in for the Google Mobile Ads SDK: the interstitial ad; its load reports the failure to the callback at once. No ad is ever served: every load fails.
 */
package c0;

import android.app.Activity;
import android.content.Context;

import b0.l_2;
import b0.m_2;

public abstract class c_2 {
    /**
     * Fails at once; the SDK answers later.
     */
    public static void e(Context context, String adUnitId, a_2 request, d_2 callback) {
        callback.a(new m_2());
    }

    public abstract void b(l_2 callback);

    public abstract void d(Activity activity);
}
