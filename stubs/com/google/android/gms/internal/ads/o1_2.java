/*
 * Stand-in for the Google Mobile Ads SDK: mediation callback parameter type. No ad is ever served.
 */
package com.google.android.gms.internal.ads;

public interface o1_2 {
}
