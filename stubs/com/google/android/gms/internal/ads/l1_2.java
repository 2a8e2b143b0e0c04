/*
 * Stand-in for the Google Mobile Ads SDK: mediation listener parameter type. No ad is ever served.
 */
package com.google.android.gms.internal.ads;

public interface l1_2 {
}
