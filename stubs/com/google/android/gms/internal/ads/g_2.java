/*
 * Stand-in for the Google Mobile Ads SDK: ad sender parameter type. No ad is ever served.
 */
package com.google.android.gms.internal.ads;

public interface g_2 {
}
