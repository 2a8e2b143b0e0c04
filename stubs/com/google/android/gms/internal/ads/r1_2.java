/*
 * Stand-in for the Google Mobile Ads SDK: ad manager request parameter type. No ad is ever served.
 */
package com.google.android.gms.internal.ads;

public interface r1_2 {
}
