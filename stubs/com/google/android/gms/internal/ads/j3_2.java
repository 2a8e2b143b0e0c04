/*
 * Stand-in for the Google Mobile Ads SDK: ad manager parameters, passed across the binder as an interface. No ad is ever served.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface j3_2 extends IInterface {
}
