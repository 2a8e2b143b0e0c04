/*
 * Stand-in for the Google Mobile Ads SDK: correlator parameter type. No ad is ever served.
 */
package com.google.android.gms.internal.ads;

public interface a0_2 {
}
