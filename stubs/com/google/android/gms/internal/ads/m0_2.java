/*
 * Stand-in for the Google Mobile Ads SDK: video ad options parameter type. No ad is ever served.
 */
package com.google.android.gms.internal.ads;

public interface m0_2 {
}
